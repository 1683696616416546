/*
 * A five-face rating bar drawn on one canvas. onTouchEvent maps a finger lift to a face by which
 * fifth of the width it falls in, stores it in mSelected and notifies both listeners. onDraw reads
 * mSelected to enlarge that face and dim the others. The rating listener gets the same pick
 * shifted up by one.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.rateapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five faces from terrible to great, side by side; tapping one selects it. The picked face is
 * reported as smiley 0 to 4 and as rating level 1 to 5, with reselected true when the same face is
 * tapped again.
 */
public class SmileRating extends View {
	/**
	 * NONE means nothing is picked yet; onDraw then shows every face at full opacity.
	 */
	public static final int NONE = -1;
	private static final int FACES = 5;
	private static final int[] COLOURS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF43A047};

	public interface OnSmileySelectionListener {
		void onSmileySelected(int smiley, boolean reselected);
	}

	public interface OnRatingSelectedListener {
		void onRatingSelected(int level, boolean reselected);
	}

	private final Paint mFacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnSmileySelectionListener mSmileyListener;
	private OnRatingSelectedListener mRatingListener;
	private int mSelected = NONE;

	public SmileRating(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLinePaint.setStyle(Paint.Style.STROKE);
		mLinePaint.setColor(0xFF212121);
	}

	public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
		mSmileyListener = listener;
	}

	public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
		mRatingListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a finger lift selects, and a zero width is skipped since the face index divides by
		// it.
		if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
			// Example: width 500 and x 320 gives 320*5/500 = 3.2, face 3, level 4. The clamp maps
			// x at or past the right edge (500 gives 5) to face 4 and negative x to face 0.
			int smiley = Math.max(0, Math.min(FACES - 1, (int) (event.getX() * FACES / getWidth())));
			boolean reselected = smiley == mSelected;
			mSelected = smiley;
			invalidate();
			if (mSmileyListener != null) {
				mSmileyListener.onSmileySelected(smiley, reselected);
			}
			if (mRatingListener != null) {
				mRatingListener.onRatingSelected(smiley + 1, reselected);
			}
		}
		// Returning true for every event, DOWN included, keeps the gesture with this view so the
		// UP arrives.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = getWidth() / (float) FACES;
		float cy = getHeight() / 2f;
		for (int i = 0; i < FACES; i++) {
			float cx = cell * i + cell / 2;
			// The radius comes from the smaller of cell width and height, 0.45 of it for the
			// picked face and 0.35 for the rest.
			float r = Math.min(cell, getHeight()) * (i == mSelected ? 0.45f : 0.35f);
			mFacePaint.setColor(COLOURS[i]);
			mFacePaint.setAlpha(mSelected == NONE || i == mSelected ? 255 : 140);
			canvas.drawCircle(cx, cy, r, mFacePaint);
			mLinePaint.setStrokeWidth(r / 8);
			canvas.drawCircle(cx - r / 3, cy - r / 4, r / 10, mLinePaint);
			canvas.drawCircle(cx + r / 3, cy - r / 4, r / 10, mLinePaint);
			// the mouth bends from a frown (face 0) to a smile (face 4)
			float bend = (i - 2) * r / 5;
			RectF mouth = new RectF(cx - r / 2, cy + r / 4 - Math.abs(bend), cx + r / 2, cy + r / 4 + Math.abs(bend));
			if (bend == 0) {
				canvas.drawLine(cx - r / 2, cy + r / 3, cx + r / 2, cy + r / 3, mLinePaint);
			} else {
				canvas.drawArc(mouth, bend > 0 ? 0 : 180, 180, false, mLinePaint);
			}
		}
	}
}
