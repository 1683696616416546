package com.welrovan.phone.screen.theme.boost.wallpapers.free.appdiscovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A wheel of the adapter's item views, laid out evenly on a circle. The cursor is at the top: a
 * drag turns the wheel, a fling keeps it turning until it slows down, and the wheel then settles
 * with the nearest item at the cursor, which becomes the selected one.
 */
public class CursorWheelLayout extends ViewGroup {
    private static final float CURSOR_ANGLE = -90f;
    private static final float FLING_FRICTION = 0.92f;
    private static final float MIN_FLING_STEP = 0.5f;

    public interface OnMenuSelectedListener {
        void onItemSelected(CursorWheelLayout cwl, View view, int pos);
    }

    /** Supplies the wheel's items. */
    public abstract static class CycleWheelAdapter {
        public abstract int getCount();

        public abstract Object getItem(int position);

        public abstract View getView(View parent, int position);
    }

    private CycleWheelAdapter mAdapter;
    private OnMenuSelectedListener mListener;
    /** Degrees the wheel has turned, clockwise. */
    private float mRotation;
    private int mSelectedPosition;
    private float mLastAngle;
    private float mLastStep;
    private boolean mDragging;
    private FlingRunnable mFlingRunnable;
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public CursorWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(CycleWheelAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
        mRotation = 0;
        mSelectedPosition = 0;
        requestLayout();
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        mListener = listener;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * The item at the cursor once the wheel has turned by rotation degrees clockwise: item i sits
     * i steps of 360/count clockwise from the cursor at rotation 0, so turning clockwise brings
     * the items before it to the cursor.
     */
    static int itemAtCursor(float rotation, int count) {
        if (count == 0) {
            return -1;
        }
        float step = 360f / count;
        int steps = Math.round(rotation / step);
        return ((-steps) % count + count) % count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
        int child = MeasureSpec.makeMeasureSpec((int) (size * 0.3f), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(child, child);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        float centre = (r - l) / 2f;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            float radius = centre - size / 2f;
            double angle = Math.toRadians(CURSOR_ANGLE + i * 360f / count + mRotation);
            int cx = (int) (centre + radius * Math.cos(angle));
            int cy = (int) (centre + radius * Math.sin(angle));
            child.layout(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        }
    }

    private float touchAngle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mLastAngle = touchAngle(ev.getX(), ev.getY());
            stopFling();
            return false;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastAngle = touchAngle(event.getX(), event.getY());
                stopFling();
                return true;
            case MotionEvent.ACTION_MOVE:
                float angle = touchAngle(event.getX(), event.getY());
                mLastStep = ((angle - mLastAngle + 540f) % 360f) - 180f;
                mLastAngle = angle;
                mDragging = true;
                turnBy(mLastStep);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mFlingRunnable = new FlingRunnable(mLastStep);
                    post(mFlingRunnable);
                }
                return true;
        }
        return false;
    }

    private void turnBy(float degrees) {
        mRotation += degrees;
        requestLayout();
    }

    private void stopFling() {
        if (mFlingRunnable != null) {
            removeCallbacks(mFlingRunnable);
            mFlingRunnable = null;
        }
    }

    /** Settles the wheel with the nearest item at the cursor and reports it. */
    private void settle() {
        float step = 360f / Math.max(1, getChildCount());
        mRotation = Math.round(mRotation / step) * step;
        requestLayout();
        mSelectedPosition = itemAtCursor(mRotation, getChildCount());
        if (mListener != null && mSelectedPosition >= 0) {
            mListener.onItemSelected(this, getChildAt(mSelectedPosition), mSelectedPosition);
        }
    }

    /** Keeps the wheel turning after a fling, slowing each frame, then settles it. */
    public class FlingRunnable implements Runnable {
        private float mStep;

        FlingRunnable(float step) {
            mStep = step;
        }

        @Override
        public void run() {
            if (Math.abs(mStep) < MIN_FLING_STEP) {
                mFlingRunnable = null;
                settle();
                return;
            }
            turnBy(mStep);
            mStep *= FLING_FRICTION;
            postDelayed(this, 16);
        }
    }
}
