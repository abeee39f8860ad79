/*
 * Connects the Android app to a common-library controller base class. Its overrides send update
 * notices to the app view and, if set, the fragment listener. Resize and release requests go to
 * the algebra controller, and title changes go to the fragment. Refreshes are posted to
 * AppA.handler as a RefreshRunnable, which later uses mainHandler and reloadInBackground. Settings
 * objects are built lazily and cached.
 */
package com.meltevia.android.gui;

import android.os.Handler;
import android.os.Looper;

import com.meltevia.android.algebra.AlgebraController;
import com.meltevia.android.algebra.SizeUpdateTask;
import com.meltevia.android.android.fragment.listener.FragmentListener;
import com.meltevia.android.gui.suggestion.AlgebraSuggestionView;
import com.meltevia.android.gui.input.AlgebraInputField;
import com.meltevia.android.gui.inputbarhelp.InputBarHelpState;
import com.meltevia.android.main.AppA;
import com.meltevia.android.plugin.GgbApiA;
import com.meltevia.android.uilibrary.util.ThreadUtils;

import org.obnenex.common.kernel.ao;
import org.obnenex.common.main.App;

public final class AppController extends org.obnenex.common.h.d_2 {

    public PerspectiveController view;
    public FragmentListener fragment;
    private org.obnenex.common.h.l.b.b_2 viewSettings;
    private InputBarHelpState settingsPanel;
    AppA app;
    Handler mainHandler;
    private String title;

    public AppController(AppA app) {
        super(app);
        this.app = app;
        // Main-looper handler that RefreshRunnable uses to post UpdateRunnable onto the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void a(int mode, ao geo1) {
        // The app view is always notified; the fragment listener only when one has been attached.
        app.appView.notifyUpdate(mode, geo1);
        if (this.fragment != null) {
            this.fragment.notifyUpdate(mode, geo1);
        }
    }

	@Override
	public boolean a() {
		return app.algebraController.h();
	}

	@Override
	public void b() {
        AlgebraController alg = app.algebraController;
        if (alg.algebraFragment != null) {
            AlgebraInputField inputField;
            // The size update is posted only when an input field exists, while refreshView runs
            // whenever the algebra fragment is set.
            if ((inputField = alg.algebraFragment.currentInput) != null) {
                ThreadUtils.runOnMainThread(
                        new SizeUpdateTask(alg, inputField));
            }
            alg.refreshView();
        }
    }

    @Override
    public void c() {
        app.algebraController.release();
    }
    @Override
    public void d() {
        refreshAsync(true, null, false);
    }

    /**
     * showUi selects the main-thread UpdateRunnable path. onDone may be null. onlyIfChanged is
     * passed on as the reload flag that triggers reloadInBackground.
     */
    public void refreshAsync(boolean showUi, GgbApiA.Callback<Boolean> onDone, boolean onlyIfChanged) {
        AppA.handler.post(new RefreshRunnable(this, showUi, onDone, onlyIfChanged));
    }

    final void reloadInBackground() {
        ThreadUtils.runOnMainThread(new ShowUiRunnable(this));
    }

    @Override
    public org.obnenex.common.h.f_2 f() {
        return view;
    }

    public void setFragment(org.obnenex.common.h.f_2 view) {
        this.view = (PerspectiveController) view;
    }

    @Override
    public org.obnenex.common.h.l.b.b_2 g() {
        // Built once, on the first call, from the inherited f and e fields, then the same instance
        // is returned.
        if (viewSettings == null) {
            viewSettings = new org.obnenex.common.h.l.b.b_2();
            viewSettings.a = f;
            viewSettings.b = e;
        }
        return viewSettings;
    }

    @Override
    public App h() {
        return app;
    }

    @Override
    public String i() {
        return title;

    }

    @Override
    public void a(String title) {
        this.title = title;
        if (fragment != null) {
            this.fragment.onTitleChanged();
        }
    }
    @Override
    public org.obnenex.common.h.l.b.a_2 a(int id) {
        return new AlgebraSuggestionView(app, id);

    }

    public InputBarHelpState getInputBarHelpState() {
        if (settingsPanel == null) {
            // Before the first InputBarHelpState is built, av() is called on f when f.a(8) returns
            // true; later calls reuse the cached state.
            if (f.a(8)) {
                f.av();
            }
            settingsPanel = new InputBarHelpState(f);
        }
        return this.settingsPanel;
    }

}
