/*
 * Command help screen for the input bar, with three pages: categories, the command list, and help
 * for one command. The current page and search data live in a state object held by the app. Page
 * moves go through showFragment, which picks the slide direction from the stored page index, so
 * callers update that index only afterwards. Fragments are built lazily into a cache that
 * initViews creates, so initViews must run before any page is shown. Choosing a command records it
 * as recently used and finishes with its name in the "command" result extra. Backing out of the
 * first page finishes with null.
 */
package com.meltevia.android.android.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.meltevia.android.gui.inputbarhelp.BaseHelpCategoriesFragment;
import com.meltevia.android.gui.inputbarhelp.BaseHelpCommandsFragment;
import com.meltevia.android.gui.inputbarhelp.HelpCategoriesFragment;
import com.meltevia.android.gui.inputbarhelp.HelpCommandsFragment;
import com.meltevia.android.gui.inputbarhelp.InputBarHelpState;
import com.meltevia.android.gui.inputbarhelp.InsertCommandFragment;
import com.meltevia.android.gui.inputbarhelp.SearchTextWatcher;
import com.meltevia.android.library.R;
import com.meltevia.android.main.AppA;

import java.util.ArrayList;
import java.util.Calendar;

import org.obnenex.common.main.App;

/**
 * Page indexes of the input state: 0 = categories, 1 = commands, 2 = command help.
 */
public class InputBarHelpActivityBase extends AppBaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * View whose soft keyboard is hidden when the touch ends
     */
    private View pendingHideView = null;

    /**
     * Time and view of the last ACTION_DOWN; onTouch compares them on ACTION_UP to detect a short
     * tap on the same view.
     */
    private long touchDownTime;
    private View touchedView;

    protected AppA app;
    /**
     * One slot per page index. showFragment fills a slot on first use and reuses it after that;
     * the array stays null until initViews.
     */
    private Fragment[] fragments;
    Tracker tracker;
    protected EditText inputField;
    protected TextView searchLabel;
    protected ImageButton hideButton;
    protected ImageButton clearButton;
    protected Toolbar toolbar;
    /**
     * Created in initViews. It switches the bar between search input and label and clears the
     * search text.
     */
    private SearchTextWatcher helpController;

    /**
     * The state comes from the app, so it outlives this activity and decides which page initViews
     * reopens.
     */
    public final InputBarHelpState getInputState() {
        return app.p().getInputBarHelpState();
    }

    protected final void handleBackState() {
        InputBarHelpState state = getInputState();

        // Back from categories finishes. Back from the list returns to categories. Back from help
        // returns to wherever it was opened from.
        switch (state.indexSet) {
            case 0:
                finishWithCommand(null);
                break;

            case 1:
                // Any active search is cleared so categories appear without a filter.
                if (state.searchState != InputBarHelpState.SearchState.OFF) {
                    resetState();
                }
                hideSoftKeyboard(inputField);
                showInitialFragment();
                break;

            case 2:
                // editing is set when help was opened from the categories page, so back goes
                // straight there instead of to the list.
                if (state.editing) {
                    state.editing = false;
                    showInitialFragment();
                } else {
                    showSuggestionsFragment();
                }
                break;

            default:
                break;
        }
    }

    protected final void onSearchButton() {
        // ON drops to EMPTY: search mode stays but the text is cleared. Any other state resets
        // search to OFF and refreshes the list.
        if (getInputState().searchState == InputBarHelpState.SearchState.ON) {
            getInputState().searchState = InputBarHelpState.SearchState.EMPTY;
            helpController.clearSearchText();
            showHelpButton();
        } else {
            resetState();
            refreshSuggestions();
        }
    }

    private void resetState() {
        getInputState().searchState = InputBarHelpState.SearchState.OFF;
        getInputState().replaceMode = false;
        helpController.clearSearchText();
    }

    private void showHelpButton() {
        hideButton.setVisibility(View.VISIBLE);
    }

    public final void onCommandSelected(String command) {
        InputBarHelpState state = getInputState();
        state.searchState = InputBarHelpState.SearchState.OFF;
        // A command chosen while editing on the list page resets the stored page to categories, so
        // the next opening starts there.
        if (state.editing && state.indexSet == 1) {
            state.editing = false;
            state.indexSet = 0;
        }
        // move the command to the end of the recently used commands
        App commonApp = app;
        if (commonApp.aG == null) {
            commonApp.aG = new ArrayList<>();
        }
        // Remove then add keeps one entry per command with the newest last. Example: [A, B] with A
        // chosen becomes [B, A].
        commonApp.aG.remove(command);
        commonApp.aG.add(command);
        // The name is cut at the first bracket, so "Circle( <Point>, <Radius> )" returns "Circle";
        // a name with no bracket is returned whole.
        int bracketPos = command.indexOf('(');
        finishWithCommand(bracketPos != -1 ? command.substring(0, bracketPos) : command);
    }

    private void finishWithCommand(String command) {
        Intent resultIntent = new Intent();
        // The command is null when the user backs out without choosing.
        resultIntent.putExtra("command", command);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void finish() {
        // Saving here means every way out keeps the list's scroll position.
        saveFragmentState();
        super.finish();
    }

    private void updateSearchLabel() {
        setSearchText(app.localize("SearchCommands"));
    }

    private void setSearchText(String text) {
        searchLabel.setText(text);
    }

    private void updateViewsForState() {
        // The help page shows a plain label with no hide button; the other pages show the search
        // input and the button.
        if (getInputState().indexSet == 2) {
            helpController.showLabel();
            hideButton.setVisibility(View.GONE);
        } else {
            helpController.showSearchInput();
            showHelpButton();
        }
    }

    protected final void updateSearchFromCursor() {
        InputBarHelpState state = getInputState();

        // searchText is refreshed from the buffer on every call, even when the buffer is empty.
        state.searchText = state.inputBuffer.toString();

        org.obnenex.common.p.b.c.b("updateSearchFromWordAroundCursor: " + state.searchText);

        // Non-empty text moves to the list page with nothing selected and runs the search. Empty
        // text only drops the focus request and leaves the page as it is.
        if (state.searchText.length() > 0) {
            if (state.searchText == null || state.searchText.isEmpty()) {
                state.searchState = InputBarHelpState.SearchState.EMPTY;
            } else {
                state.searchState = InputBarHelpState.SearchState.ON;
            }
            state.indexSet = 1;
            state.selectedIndex = -1;
            state.runSearch();
            state.focusRequested = true;
        } else {
            state.focusRequested = false;
        }
    }

    protected final void initViews() {
        helpController = new SearchTextWatcher(app, this, searchLabel, inputField);


        // The cache is rebuilt on each initViews, so fragments from an earlier cache are not
        // reused.
        fragments = new Fragment[3];
        // Reopens the stored page. A stored list page with editing set falls back to categories,
        // and any unknown index shows categories.
        switch (getInputState().indexSet) {
            case 1:
                if (getInputState().editing) {
                    showInitialFragment();
                } else {
                    showSuggestionsFragment();
                }
                break;

            case 2:
                helpController.showLabel();
                showHelpFragment();
                break;

            default:
                showInitialFragment();
        }

    }

    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // indexSet still holds the page on screen. Going from 0 to 2 slides in from the right, 2
        // to 1 slides in from the left, and the same page gets no custom animation.
        int oldIndex = getInputState().indexSet;
        if (index > oldIndex) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if(index < oldIndex) {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        }

        int container = R.id.fragment_container;
        if(fragments[index] == null) {
            switch (index) {
                case 0:
                    fragments[0] = HelpCategoriesFragment.builder().build();
                    break;

                case 1:
                    fragments[1] = HelpCommandsFragment.builder().build();
                    break;

                case 2:
                    fragments[2] = InsertCommandFragment.newInstance().build();
                    break;
            }
        }
        switch(index) {
            case 0:
                ((BaseHelpCategoriesFragment)fragments[0]).refreshLastUsedCommands();
                break;

            case 1:
                // This refresh works on the first showing too, because the slot was filled just
                // above.
                refreshSuggestions();
                break;
        }

        // The transaction replaces the container content under the tag "fragment" and is committed
        // at once.
        transaction.replace(container, fragments[index],"fragment").commit();
    }

    private void showInitialFragment() {
        // The list's scroll position is saved before the list fragment is replaced.
        saveFragmentState();
        updateSearchLabel();
        showFragment(0);
        // The index is updated only after showFragment, so the animation compares against the old
        // page.
        getInputState().indexSet = 0;
        getInputState().editing = false;
        updateViewsForState();
    }

    public final void selectCommand(int index) {
        // The selected index is stored before the list is shown, so the list can read it.
        getInputState().selectedIndex = index;
        showSuggestionsFragment();
    }

    private void showSuggestionsFragment() {
        InputBarHelpState state = getInputState();
        setSearchText(getInputState().getCurrentCommandName());
        showFragment(1);
        state.indexSet = 1;
        updateViewsForState();
    }

    private void showHelpFragment() {
        saveFragmentState();
        InputBarHelpState state = getInputState();
        // The label shows the localized display name of the command whose help opens.
        setSearchText(app.localization.b(state.currentCommand));
        showFragment(2);
        helpController.showLabel();
        // This matches the page-2 branch of updateViewsForState, since this method does not call
        // it.
        hideButton.setVisibility(View.GONE);
        state.indexSet = 2;
    }

    private void saveFragmentState() {
        // Only a list fragment that has already been created has a scroll position to keep.
        if (fragments[1] != null) {
            getInputState().rememberScrollPosition(((BaseHelpCommandsFragment)fragments[1]).scrollPosition);
        }
    }

    public final void refreshSuggestions() {
        if (fragments[1] != null) {
            ((BaseHelpCommandsFragment)fragments[1]).refreshCommands();
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the command name set by bindCommandViews.
        String command = (String) view.getTag();
        // The command text is a TextView and chooses the command. The question-mark ImageView is
        // not a TextView, so it opens help instead.
        if (view instanceof TextView) {
            onCommandSelected(command);
        } else {
            InputBarHelpState state = getInputState();
            if (state.indexSet == 0) {
                // Opening help from categories marks editing, so back returns to categories.
                state.editing = true;
            }
            state.currentCommand = command;
            showHelpFragment();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setWantHideSoftKeyboard(view);
                touchDownTime = Calendar.getInstance().getTimeInMillis();
                touchedView = view;
                break;

            case MotionEvent.ACTION_UP:
                if (touchedView == view) {
                    long duration = Calendar.getInstance().getTimeInMillis() - touchDownTime;
                    // A press released on the same view counts as a click only under 500 ms.
                    // Example: 320 ms clicks, 700 ms does not.
                    if (duration < 500) {
                        onClick(view);
                    }
                    touchedView = null;
                    // The keyboard hide requested on ACTION_DOWN happens here, after any click has
                    // been handled.
                    hideDelayedKeyboard();
                }
        }
        // Returning false leaves the event unconsumed.
        return false;
    }

    public void setWantHideSoftKeyboard(View view) {
        pendingHideView = view;
    }

    /**
     * Check if we saved the hide request for later
     */
    public final void hideDelayedKeyboard() {
        if (pendingHideView != null) {
            hideSoftKeyboard(pendingHideView);
            pendingHideView = null;
        }
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The hide uses the given view's window token with no flags.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public final void setInputBarHelpCommandGUI(View view) {
        TextView textView = view.findViewById(android.R.id.text1);
        // The command is read from the row's existing text instead of being set.
        bindCommandViews(view, textView, textView.getText().toString());
    }

    public final void setCommandText(View view, String command) {
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(command);
        bindCommandViews(view, textView, command);
    }

    private final void bindCommandViews(View view, TextView textView, String command) {
        // Both the text and the question mark carry the command in their tag, for onClick to read.
        textView.setTag(command);
        textView.setOnClickListener(this);
        textView.setOnTouchListener(this);

        ImageView questionMark = view.findViewById(R.id.command_question_mark);
        questionMark.setTag(command);

        // The question mark is hidden whenever app.bB() returns true.
        questionMark.setVisibility(app.bB() ? View.GONE : View.VISIBLE);
        // The accessibility description is localized with the command as its single argument.
        questionMark.setContentDescription(app.localization.a("Description.HelpOnA", null, new String[]{command}));
        questionMark.setOnClickListener(this);
        questionMark.setOnTouchListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.setScreenName("InputBarHelpActivity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public final AppA getApp() {
        return app;
    }
}
