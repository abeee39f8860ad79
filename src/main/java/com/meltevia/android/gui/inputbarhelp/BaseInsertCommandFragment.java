/*
 * Loads a help page for the state's currentCommand into a WebViewContainer and lets the user
 * insert that command. loadCommandPage uses commandUrl when it is already set and otherwise asks
 * the help state for a URL. When no URL is found, it shows the search fragment with a localized
 * message. insertCommand passes currentCommand to the hosting activity, and onPageFinished reveals
 * the insert button.
 */
package com.meltevia.android.gui.inputbarhelp;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.meltevia.android.android.activity.InputBarHelpActivityBase;
import com.meltevia.android.android.fragment.webview.WebViewContainer;
import com.meltevia.android.main.AppA;

public class BaseInsertCommandFragment extends Fragment implements WebViewContainer.OnPageFinishedListener {
	protected AppA app;
	WebViewContainer webview_fragment;
	String commandUrl;
	Button insert_command;

	protected final void setInsertButtonText() {
		String caption = this.app.localization.b("InsertCommand");
		this.insert_command.setText(caption);
		this.insert_command.setContentDescription(caption);
	}

	protected final void insertCommand() {
		InputBarHelpState inputState = this.app.p().getInputBarHelpState();
		InputBarHelpActivityBase activity = (InputBarHelpActivityBase)this.getContext();
		activity.onCommandSelected(inputState.currentCommand);
	}

	@Override
	public final void onPageFinished() {
		if (this.insert_command != null) {
			this.insert_command.setVisibility(View.VISIBLE);
		}

	}

	protected final void loadCommandPage() {
		String commandName = this.app.p().getInputBarHelpState().currentCommand;
		// A local copy keeps the field unchanged, so a URL looked up from the state is not stored.
		String commandUrl = this.commandUrl;
		if (commandUrl == null) {
			commandUrl = this.app.p().getInputBarHelpState().a(commandName, "?caller=phone");
		}

		// A null result from the state lookup means no page exists for this command.
		if (commandUrl == null) {
			String caption = this.app.localization.d("UnknownCommand");
			this.webview_fragment.showSearchFragment(caption);
		} else {
			this.webview_fragment.loadUrl(commandUrl);
		}

	}
}
