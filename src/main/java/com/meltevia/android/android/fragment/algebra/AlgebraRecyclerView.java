/*
 * RecyclerView that keeps its last scroll state for the fragment to read, has the fragment save
 * its last visible position whenever scrolling settles, and marks a row's input field as no longer
 * processable before removing that row's view.
 */
package com.meltevia.android.android.fragment.algebra;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.meltevia.android.gui.input.AlgebraInputField;
import com.meltevia.android.res.R;

public class AlgebraRecyclerView extends RecyclerView {

	private AlgebraFragment algebraFragment;


	/**
	 * Starts as idle in every constructor and is updated on each state change.
	 */
	private int lastScrollState;



	public AlgebraRecyclerView(Context context) {
		super(context);
		lastScrollState = SCROLL_STATE_IDLE;
	}

	public AlgebraRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lastScrollState = SCROLL_STATE_IDLE;
	}

	public AlgebraRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		lastScrollState = SCROLL_STATE_IDLE;
	}

	public void setAlgebraFragment(AlgebraFragment fragment) {
		algebraFragment = fragment;
	}

	@Override
	public void onScrollStateChanged(int state) {

       // Only the move from scrolling to idle counts, so repeated idle reports save once.
       if (state == SCROLL_STATE_IDLE &&
           lastScrollState != SCROLL_STATE_IDLE) {
           if (algebraFragment != null) {
               // Save the last visible position
               algebraFragment.saveLastVisiblePosition();
           }
       }

	    lastScrollState = state;
	   
	}

	public int getLastScrollState() {
	    return lastScrollState;
	}

	/**
	 * Expects each child row to contain a view with the input_view id.
	 */
	@Override
	public void removeViewAt(int index) {
	    // the removed row's input field is no longer processed
	    View child = getChildAt(index);
	    AlgebraInputField field =
	            child.findViewById(R.id.input_view);
	    field.setCanBeProcessed(false);
	    super.removeViewAt(index);
	}
}
