/*
 * Turns touches on a RecyclerView into row taps and long presses, each reported with the row's
 * adapter position, through a GestureDetector. onInterceptTouchEvent passes each event that lands
 * over a row to the detector. It reports a tap when the detector sees a single tap-up, while the
 * detector reports long presses on its own. Events are never intercepted, so the list and its rows
 * still handle every touch.
 */
package com.q4u.notificationsaver.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on a RecyclerView's rows with their positions.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Returning true marks the tap-up as a click, and onInterceptTouchEvent takes that
                // return value as its signal.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                // Looks the row up again from the press point, since the detector gets only the
                // event. Presses between rows report nothing.
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                // The position can be RecyclerView.NO_POSITION (-1) while the row is being removed
                // or the adapter is updating.
                if (child != null) mListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // Events outside every row never reach the detector, and onTouchEvent returns true only
        // for a completed single tap.
        if (child != null && mGestureDetector.onTouchEvent(event)) {
            mListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false keeps scrolling and the rows' own click handling working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
