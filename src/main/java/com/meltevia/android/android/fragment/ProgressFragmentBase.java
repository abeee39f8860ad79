/*
 * Base for the loading screen: applyProgressTint builds one indeterminate drawable tinted with
 * tintColor and sets it as both the indeterminate and the progress drawable, so progressBar and
 * tintColor must be set first.
 */
package com.meltevia.android.android.fragment;

import android.support.v4.app.Fragment;
import android.widget.ProgressBar;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

public class ProgressFragmentBase extends Fragment
{

    protected ProgressBar progressBar;
    protected int tintColor;

    public ProgressFragmentBase() {
    }

	protected final void applyProgressTint() {
		IndeterminateProgressDrawable dr = new IndeterminateProgressDrawable(getContext());
		dr.setTint(tintColor);
		
		progressBar.setIndeterminateDrawable(dr);
		progressBar.setProgressDrawable(dr);
	}

}
