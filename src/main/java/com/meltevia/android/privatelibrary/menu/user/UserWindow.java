/*
 * Builds the signed-in user panel in code and keeps its views in step with login state. create()
 * runs the private constructor, which briefly installs this view's own OnViewChangedNotifier and
 * registers the view with it, then calls onFinishInflate. That method inflates the layout once and
 * notifies the binder, which calls onViewChanged. onViewChanged finds the child views, attaches
 * click handlers, and fills in labels and user state. The three state-changing overrides run the
 * base-class UI work on the main thread, because login events may arrive on other threads.
 */
package com.meltevia.android.privatelibrary.menu.user;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.meltevia.android.android.activity.LoginActivity_;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.privatelibrary.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.obnenex.common.move.ggtapi.models.ObneNexTubeUser;

public final class UserWindow extends UserWindowBase implements HasViews, OnViewChangedListener {
    /**
     * Guards onFinishInflate so the layout is inflated and the views are bound at most once per
     * instance, even if the method is called again.
     */
    private boolean inflated = false;
    /**
     * Holds the listener registered in the constructor, so notifyViewChanged(this) after inflation
     * reaches this view's onViewChanged.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    /**
     * The value returned by OnViewChangedNotifier.replaceNotifier(viewBinder) is restored at the
     * end, so the swap lasts only for this constructor. app is set before getLoginOperation(), which needs it.
     */
    private UserWindow (Context context) {
        super (context);
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier (viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener (this);
        app = AppProvider.getApp (getContext());
        getLoginOperation ();
        OnViewChangedNotifier.replaceNotifier (previousBinder);
    }

    public static UserWindowBase create (Context context) {
        // A view built in code is not inflated from XML, so the framework never calls
        // onFinishInflate for it; create() calls it itself to inflate and bind.
        UserWindow result = new UserWindow (context);
        result.onFinishInflate();
        return result;
    }

    public final void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflates the layout as children of this view. Only after that can the ids looked up
            // in onViewChanged be found.
            inflate (getContext(), R.layout.main_menu_user_window, this);
            viewBinder.notifyViewChanged (this);
        }
        super.onFinishInflate();
    }

    /**
     * Required by HasViews: it lets the binder resolve child views by id through this layout.
     */
    public final <T extends View> T internalFindViewById (int resId) {
        return findViewById (resId);
    }

    /**
     * A lookup yields null if the id is absent from the layout, so each click handler is attached
     * only to a view that was found.
     */
    public final void onViewChanged (HasViews finder) {
        profileImage = finder.internalFindViewById (R.id.profile_image);
        profileName = finder.internalFindViewById (R.id.profile_name);
        signInButton = finder.internalFindViewById (R.id.sign_in_button);
        signOutButton = finder.internalFindViewById (R.id.sign_out_button);
        View userWindow = finder.internalFindViewById (R.id.user_window);
        if (profileImage != null) {
            profileImage.setOnClickListener (new ProfileImageClickListener (this));
        }
        if (signInButton != null) {
            signInButton.setOnClickListener (new OnClickListener () {
                public final void onClick (View v) {
                	LoginActivity_.builder(UserWindow.this.getContext())
                    .start();
                }
            });
        }
        if (signOutButton != null) {
            signOutButton.setOnClickListener (new OnClickListener () {
                public final void onClick (View v) {
                    UserWindow.this.signOut ();
                }
            });
        }
        if (userWindow != null) {
            // A no-op listener makes the container clickable, so it consumes taps on itself.
            userWindow.setOnClickListener (new OnClickListener () {
                public final void onClick (View v) {}
            });
        }
        // Buttons first: refreshButtons passes this view to the login operation and sets the
        // labels, and it assumes both buttons were found. Only then is the current state shown.
        refreshButtons();
        refreshUserState();
    }

    /**
     * Login events may arrive on another thread. View changes run directly on the main thread and
     * are otherwise handed to UiThreadExecutor.runTask to run later.
     */
    protected final void setupLoggedIn (final ObneNexTubeUser user) {
        if (Thread.currentThread() == Looper.getMainLooper ().getThread()) {
            super.setupLoggedIn (user);
        } else {
            // With an empty id and zero delay, the base-class call is posted to the main thread
            // and runs after the work already queued there.
            org.androidannotations.api.UiThreadExecutor.runTask ("", new Runnable () {
                public final void run () {
                    UserWindow.super.setupLoggedIn (user);
                }
            }, 0L);
        }
    }

    protected final void showLoggedOut () {
        if (Thread.currentThread() == Looper.getMainLooper ().getThread()) {
            super.showLoggedOut ();
        } else {org.androidannotations.api.UiThreadExecutor.runTask ("", new Runnable () {
                public final void run () {
                	UserWindow.super.showLoggedOut ();
                }
            }, 0L);
        }
    }
    
    protected final void onSignedOutHook () {
        if (Thread.currentThread() == Looper.getMainLooper ().getThread()) {
            // Same routing, so an override of the hook in the base class may touch views.
            super.onSignedOutHook ();
        } else {org.androidannotations.api.UiThreadExecutor.runTask ("", new Runnable () {
                public final void run () {
                    UserWindow.super.onSignedOutHook ();
                }
            }, 0L);
        }
    }
}
