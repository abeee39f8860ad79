/*
 * Fills the menu list with the entries offered during an exam: clear, exam log and exit exam.
 * createCommands must run before populate, or populate fails on a null commands field.
 */
package com.meltevia.android.privatelibrary.menu;

import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.privatelibrary.activity.MainActivity;

class ExamMenuItemsBase {
    protected MainActivity activity;
    private MenuCommands commands;

    protected final void createCommands() {
        commands = new MenuCommands(activity);
    }

    public void populate(MainMenuList listView) {
        // The list's adapter must be a MenuAdapter; MainMenuList installs a MainMenuAdapter, which
        // is one.
        MenuAdapter adapter = (MenuAdapter) listView.getAdapter();
        // suppress intermediate adapter updates until all items are added
        adapter.notifyEnabled = false;
        // With notifications off, clear does not notify either, so the view sees a single change
        // after all three adds.
        adapter.clear();

        adapter.add(commands.createClearItem(activity));

        adapter.add(
                new MenuItem(
                        commands.app.localize("exam_log_header"),
                        R.drawable.ic_assignment_black_24dp,
                        new ExamLogClickListener(commands, activity)));

        adapter.add(
                new MenuItem(
                        commands.app.localize("exam_menu_exit"),
                        R.drawable.ic_hourglass_empty_black_24dp,
                        new ExitExamClickListener(commands, activity)));

        adapter.notifyEnabled = true;

        // refresh the adapter
        adapter.notifyDataSetChanged();
    }
}
