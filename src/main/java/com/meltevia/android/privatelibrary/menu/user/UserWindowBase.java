/*
 * Panel that shows either the signed-in user (name, picture, sign-out button) or only a sign-in
 * button. A subclass must set app, call getLoginOperation and bind the four view fields before the
 * refresh methods run. refreshButtons passes the view to loginOperation.f().b, and
 * onDetachedFromWindow passes it to f().a. Callbacks arrive in a(...), which picks an action from
 * the runtime type of the event.
 */
package com.meltevia.android.privatelibrary.menu.user;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltevia.android.account.login.operation.LoginOperation;
import com.meltevia.android.main.AppA;
import com.meltevia.android.privatelibrary.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.obnenex.common.move.ggtapi.models.ObneNexTubeUser;

public class UserWindowBase extends RelativeLayout implements org.obnenex.common.move.d.c {

    /**
     * Must be set before getLoginOperation, which reads it without a null check.
     */
    protected AppA app;
    /**
     * Null until getLoginOperation runs. The refresh methods and getProfileLink use it unchecked.
     */
    private LoginOperation loginOperation;

    protected Button signOutButton;

    protected Button signInButton;

    protected TextView profileName;

    protected CircleImageView profileImage;

    public UserWindowBase (Context context) {
        super (context);
    }

    protected void getLoginOperation () {
        loginOperation = app.bw();
    }

    public final void refreshButtons () {
        loginOperation.f().b (this);
        signInButton.setText (app.j ("SignIn"));
        signOutButton.setText (app.j ("SignOut"));
    }

    public final void refreshUserState () {
        // When b().d() is true, the user stored at b().a is displayed; otherwise the panel shows
        // the signed-out state.
        if (loginOperation.b().d()) {
            setupLoggedIn (loginOperation.b().a);
        } else {
            showLoggedOut();
        }
    }

    protected void setupLoggedIn (ObneNexTubeUser user) {
        profileName.setVisibility (View.VISIBLE);
        profileImage.setVisibility (View.VISIBLE);
        // The cast throws if the view was created with a context that is not an Activity.
        Activity activity = (Activity) getContext();
        // isDestroyed only exists from API 17. Below that the image always loads; from 17 on, it
        // is skipped once the activity is destroyed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed()) {
            String imageUrl = user.h;
            // protocol-relative image links are loaded over https
        	com.bumptech.glide.DrawableRequestBuilder<String> request = Glide.with (getContext())
                    .load (imageUrl != null && imageUrl.startsWith ("//") ? "https:" + imageUrl : imageUrl).centerCrop().crossFade();
            // placeholder picked by the user's gender
            int placeholder;
            // A null gender, or any value other than "F" or "M", falls back to the _o image.
            if (user != null && user.i != null) {
                switch (user.i) {
                    case "F":
                        placeholder = R.drawable.default_user_image_f;
                        break;
                    case "M":
                        placeholder = R.drawable.default_user_image_m;
                        break;
                    default:
                        placeholder = R.drawable.default_user_image_o;
                        break;
                }
            } else {
                placeholder = R.drawable.default_user_image_o;
            }
            // The placeholder is shown in profileImage until the image arrives.
            request.placeholder (placeholder).dontAnimate().into (profileImage);
        }
        // The name and button updates run even when the image load was skipped.
        profileName.setText (user.a);
        signInButton.setVisibility (View.GONE);
        signOutButton.setVisibility (View.VISIBLE);
    }

    protected void showLoggedOut () {
        profileName.setVisibility (View.GONE);
        profileImage.setVisibility (View.GONE);
        signOutButton.setVisibility (View.GONE);
        signInButton.setVisibility (View.VISIBLE);
    }

    protected final void signOut () {
        // Obtains the operation from app again rather than using the stored field.
        app.bw().d();
    }

    /**
     * A user-bearing event type passes its b field to setupLoggedIn. A second type shows the
     * signed-out view, a third runs onSignedOutHook, and any other type is ignored.
     */
    public final void a (org.obnenex.common.move.a.a_2 event) {
        if (event instanceof org.obnenex.common.move.ggtapi.a.c) {
            setupLoggedIn (((org.obnenex.common.move.ggtapi.a.c) event).b);
        } else if (event instanceof org.obnenex.common.move.ggtapi.a.a_2) {
            showLoggedOut();
        } else if (event instanceof org.obnenex.common.move.ggtapi.a.b_2) {
            onSignedOutHook();
        }
    }
    
    protected void onDetachedFromWindow () {
        super.onDetachedFromWindow();
        // The null check lets detaching finish when no login operation was ever obtained.
        if (loginOperation != null) {
            loginOperation.f().a (this);
        }
    }

    String getProfileLink() {
        // Reads the stored user without first checking b().d().
        return loginOperation.b ().a.e;
    }

    /**
     * Empty by default. UserWindow overrides it only to route the call onto the main thread.
     */
    protected void onSignedOutHook () {}
}
