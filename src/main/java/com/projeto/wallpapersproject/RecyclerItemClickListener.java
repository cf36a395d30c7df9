/*
 * Turns single taps on a RecyclerView into item clicks. Each intercepted event goes to a
 * GestureDetector, which on tap-up finds the child under the finger and reports it with its
 * adapter position.
 */
package com.projeto.wallpapersproject;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                // Returning true only when a child was hit makes the RecyclerView intercept that
                // event. Taps on empty space pass through.
                return child != null;
            }
        });
    }

    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        return gestureDetector.onTouchEvent(e);
    }
}
