/*
 * Turns raw touches on a RecyclerView into item callbacks. A GestureDetector classifies each
 * event: single taps are reported from onInterceptTouchEvent and long presses from the detector's
 * onLongPress, each with the child view under the finger and its position.
 */
package pack.lateriaguna.kamusmandarin.main;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public OnItemClickListener listener;

    public GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        this.listener = listener;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes gestureDetector.onTouchEvent return true on the up event that
            // ends a tap, which is what onInterceptTouchEvent checks.
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override public void onLongPress(MotionEvent e) {
                // The detector callback gets only coordinates, so the child is looked up here.
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

                if (childView != null && listener != null) {
                    listener.onItemLongClick(childView, recyclerView.getChildPosition(childView));
                }
            }
        });
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());

        // a single tap on a child counts as an item click
        if ((childView != null) && (listener != null) && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, view.getChildPosition(childView));
        }

        // Never intercepting leaves the touch stream with the RecyclerView and its rows, so
        // scrolling and the rows' own touch handling keep working.
        return false;
    }

    /**
     * Left empty because this listener never intercepts.
     */
    @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

    }
}
