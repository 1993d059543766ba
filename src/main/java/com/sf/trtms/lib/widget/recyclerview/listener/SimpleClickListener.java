/*
 * Turns touches on a RecyclerView into item and item-child click and long-click callbacks.
 * onInterceptTouchEvent feeds each event to a gesture detector whose PressGestureListener finds
 * the row under the finger on down and marks as pressed either the row or its first enabled,
 * clickable child containing the touch. A later tap or long press is then reported on that view
 * together with the row's position. The pressing, pressHandled, pressedView and touchedChild
 * fields are shared between the listener and the outer class and are reset after a reported
 * gesture or on an unconsumed ACTION_UP.
 */
package com.sf.trtms.lib.widget.recyclerview.listener;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 模仿ListView的ItemClick，增加ItemChild的Click
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    public static final String TAG = "SimpleClickListener";

    /**
     * pressing is true from a down on a row until its gesture is reported; pressHandled is set
     * when onDown marks a view as pressed and cleared once that state is undone.
     */
    public boolean pressing = false;
    public boolean pressHandled = false;

    public RecyclerView recyclerView;
    public GestureDetectorCompat gestureDetector;
    public View pressedView = null;
    public View touchedChild = null;

    public abstract void onItemClick(View view, int position);

    public abstract void onItemChildClick(View view, int position);

    public abstract void onItemLongClick(View view, int position);

    public abstract void onItemChildLongClick(View view, int position);

    private int clampPosition(RecyclerView.ViewHolder vh) {
        // The layout position is capped to the last adapter index: position 5 with 3 items gives
        // 2.
        int position = vh.getLayoutPosition();
        int itemCount = recyclerView.getAdapter().getItemCount();

        if (position >= itemCount) {
            return itemCount - 1;
        }
        return position;
    }

    public class PressGestureListener extends GestureDetector.SimpleOnGestureListener {
        public RecyclerView recyclerView;

        public PressGestureListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /**
         * The pressed look and pressHandled are reset on the next frame via post, while the press
         * fields are cleared at once, so a later callback of the same gesture finds nothing to
         * report.
         */
        private void releasePress(final View pressedView) {
            if (pressedView != null) {
                pressedView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pressedView != null) {
                            pressedView.setPressed(false);
                        }
                        pressHandled = false;
                    }
                });
            }

            pressing = false;
            SimpleClickListener.this.pressedView = null;
            touchedChild = null;

        }

        @Override
        public boolean onDown(MotionEvent e) {
            pressing = false;
            // Writes the outer pressedView field; a down on empty space leaves pressing false, so
            // no tap or long press is reported for it.
            pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());

            if (pressedView == null) {
                return false;
            }

            pressing = true;

            if (pressedView instanceof ViewGroup) {
                ViewGroup group = (ViewGroup)pressedView;
                final int childCount = group.getChildCount();
                // Only direct children are checked, in index order; the first match wins and the
                // children before it are unpressed, so a touch on a clickable child reports child
                // events instead of row events.
                for (int i = 0; i < childCount; i++) {
                    View childAt = group.getChildAt(i);
                    if(childAt == null){
                        continue;
                    }
                    if (childAt.isEnabled() && childAt.isClickable() && isTouchInside(childAt, e)){
                        setHotspot(e, childAt);
                        childAt.setPressed(true);
                        touchedChild = childAt;
                        pressHandled = true;
                        return false;
                    }
                    childAt.setPressed(false);
                }
            }

            setHotspot(e, pressedView);
            pressedView.setPressed(true);

            pressHandled = true;

            // Returns false on every path, so the down is not reported as consumed.
            return false;
        }


        @Override
        public void onShowPress(MotionEvent e) {
        }


        @Override
        public void onLongPress(MotionEvent e) {
            // A long press during a scroll or fling only releases the press, with no callback.
            if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                releasePress(pressedView);
                return;
            }

            if (pressing && pressedView != null) {
                // Feedback plays for both row and child long presses; the position is always taken
                // from the row's holder, even when a child is reported.
                pressedView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

                RecyclerView recyclerView = this.recyclerView;
                RecyclerView.ViewHolder item = recyclerView.getChildViewHolder(pressedView);

                if (touchedChild != null) {
                    onItemChildLongClick(touchedChild, clampPosition(item));
                    releasePress(touchedChild);
                } else {
                    onItemLongClick(pressedView, clampPosition(item));
                    releasePress(pressedView);
                }
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (pressing && pressedView != null) {
                // A tap that ends while the list is still moving is dropped.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    releasePress(pressedView);
                    return false;
                }

                final View view = pressedView;
                RecyclerView.ViewHolder item = recyclerView.getChildViewHolder(view);

                if (touchedChild != null) {
                    onItemChildClick(touchedChild, clampPosition(item));
                    releasePress(touchedChild);
                    // Only a child tap reports the event as consumed; a row tap falls through to
                    // return false.
                    return true;
                } else {
                    onItemClick(view, clampPosition(item));
                    releasePress(view);
                }
            }
            return false;
        }
    }


    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The detector is built lazily on the first event and rebuilt when a different
        // RecyclerView calls in, so one instance can move between lists.
        if (recyclerView == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new PressGestureListener(recyclerView));
        } else if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new PressGestureListener(recyclerView));
        }
        if (!gestureDetector.onTouchEvent(e)) {
            // Clear the pressed state on an ACTION_UP the detector did not consume.
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                if (pressHandled) {
                    if (pressedView != null) {
                        pressedView.setPressed(false);
                    }
                    pressHandled = false;

                    pressing = false;
                    touchedChild = null;
                }
            }
        }

        // This listener never intercepts, so touches go on to the RecyclerView and its children as
        // usual.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Relies on gestureDetector having been created by onInterceptTouchEvent first.
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @TargetApi(21)
    private void setHotspot(MotionEvent event, View view) {
        // Moves the background's ripple origin toward the touch on API 21 and later; older
        // versions and views without a background are skipped.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP) {
            // @see Drawable#setHotspot(float x, float y)
            if(view != null && view.getBackground() != null){
                view.getBackground().setHotspot(event.getRawX(), event.getY() - view.getY());
            }
        }
    }

    public boolean isTouchInside(View view, MotionEvent ev) {
        int[] loc = new int[2];
        if (view != null && view.isShown()) {
            view.getLocationOnScreen(loc);
            // Bounds are inclusive, in screen coordinates: for a view at x 100 that is 50 wide,
            // raw x 150 counts as inside and 151 does not; a hidden view is never inside.
            return ev.getRawX() < loc[0]
                    || ev.getRawX() > loc[0] + view.getWidth()
                    || ev.getRawY() < loc[1]
                    || ev.getRawY() > loc[1] + view.getHeight()
                    ? false : true;
        } else {
            return false;
        }
    }
}
