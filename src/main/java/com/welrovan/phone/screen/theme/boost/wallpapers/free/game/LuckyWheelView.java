/*
 * Draws a prize wheel and spins it to a chosen slice. setData stores the items and decodes each
 * icon once into mIcons, index-aligned with mItems, which onDraw reads.
 * startLuckyWheelWithTargetIndex turns the whole view with its ViewPropertyAnimator to
 * targetRotation and reports the index when the animation ends. mSpinning makes any spin request
 * before then a no-op. onDraw counter-rotates the pointer so it stays at the top while the slices
 * turn with the view.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The Spin & Win wheel: one slice per item in its colour, with its icon and text, and a pointer at
 * the top. A spin turns the given number of rounds and stops with the target slice under the
 * pointer, then reports that slice.
 */
public class LuckyWheelView extends View {
	public interface LuckyRoundItemSelectedListener {
		void LuckyRoundItemSelected(int index);
	}

	private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<LuckyItem> mItems = new ArrayList<LuckyItem>();
	private final List<Bitmap> mIcons = new ArrayList<Bitmap>();
	private int mRound = 3;
	private boolean mSpinning;
	private LuckyRoundItemSelectedListener mListener;

	public LuckyWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTextPaint.setColor(0xFF212121);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mPointerPaint.setColor(0xFFFFFFFF);
	}

	public void setData(List<LuckyItem> items) {
		mItems = items;
		mIcons.clear();
		for (LuckyItem item : items) {
			// decodeResource gives null when the resource cannot be decoded; the list still gets
			// an entry so indexes match, and onDraw skips null icons.
			mIcons.add(BitmapFactory.decodeResource(getResources(), item.icon));
		}
		invalidate();
	}

	public void setRound(int round) {
		mRound = round;
	}

	public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
		mListener = listener;
	}

	/**
	 * The wheel's turn, in degrees, that puts the middle of slice index under the pointer after
	 * the given number of whole rounds.
	 */
	static float targetRotation(int index, int count, int rounds) {
		float sweep = 360f / count;
		// Slice index's middle lies index*sweep + sweep/2 degrees clockwise from the top, so
		// turning clockwise by 360 minus that brings it under the pointer. Example with 4 items,
		// index 1, 3 rounds: sweep 90, middle 135, result 1080 + 225 = 1305.
		return rounds * 360f + (360f - (index * sweep + sweep / 2f));
	}

	public void startLuckyWheelWithTargetIndex(final int index) {
		// An empty item list returns here, which also keeps targetRotation from dividing by zero.
		if (mSpinning || mItems.isEmpty()) {
			return;
		}
		mSpinning = true;
		// Reducing the current turn below 360 keeps each spin about mRound full turns, because
		// rotation() animates to an absolute angle. After a spin ending at 1305, the next starts
		// from 225, and the same target 1305 again means 1080 degrees, three rounds.
		setRotation(getRotation() % 360f);
		// Duration is one second per round; DecelerateInterpolator slows the wheel toward the
		// stop.
		animate().rotation(targetRotation(index, mItems.size(), mRound)).setDuration(mRound * 1000L)
				.setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				mSpinning = false;
				// The view's ViewPropertyAnimator is shared by later animate() calls, so the
				// listener is cleared here or it would fire again for them.
				animate().setListener(null);
				if (mListener != null) {
					mListener.LuckyRoundItemSelected(index);
				}
			}
		}).start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = mItems.size();
		if (count == 0) {
			return;
		}
		// The wheel is a circle sized to the shorter side and centred in the view.
		float size = Math.min(getWidth(), getHeight());
		float radius = size / 2f;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		float sweep = 360f / count;
		// Text size follows the radius, so labels scale with the wheel.
		mTextPaint.setTextSize(radius / 9f);
		for (int i = 0; i < count; i++) {
			// slice 0 starts at the pointer (the top) and the slices follow clockwise
			float start = -90f + i * sweep;
			mSlicePaint.setColor(mItems.get(i).color);
			canvas.drawArc(oval, start, sweep, true, mSlicePaint);
			double middle = Math.toRadians(start + sweep / 2f);
			// Labels sit on each slice's middle ray at 75% of the radius, icons nearer the centre
			// at 45%.
			float tx = cx + (float) Math.cos(middle) * radius * 0.75f;
			float ty = cy + (float) Math.sin(middle) * radius * 0.75f;
			canvas.drawText(mItems.get(i).text, tx, ty, mTextPaint);
			Bitmap icon = mIcons.get(i);
			if (icon != null) {
				float ix = cx + (float) Math.cos(middle) * radius * 0.45f;
				float iy = cy + (float) Math.sin(middle) * radius * 0.45f;
				// Each icon is drawn into a square of side radius/5, whatever its own size.
				float half = radius / 10f;
				canvas.drawBitmap(icon, null, new RectF(ix - half, iy - half, ix + half, iy + half), null);
			}
		}
		Path pointer = new Path();
		// The pointer is a small triangle on the top edge, radius/6 deep, pointing toward the
		// centre.
		pointer.moveTo(cx - radius / 12f, cy - radius);
		pointer.lineTo(cx + radius / 12f, cy - radius);
		pointer.lineTo(cx, cy - radius + radius / 6f);
		pointer.close();
		canvas.save();
		// The view rotates about its centre, the default pivot, so rotating the canvas back by the
		// same angle about (cx, cy) cancels the spin for the pointer alone.
		canvas.rotate(-getRotation(), cx, cy);
		canvas.drawPath(pointer, mPointerPaint);
		canvas.restore();
	}
}
