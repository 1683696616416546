/*
 * An activity showing a preview image and six transition buttons; each click shows the chosen
 * button with its "1" drawable, resets the other five to their plain drawables, and animates the
 * preview. Cube, flip, sides and push set the preview to screen1, start an 800 ms animation, then
 * set screen2; spin rotates the preview without changing its image, and none only updates the
 * buttons. A pager adapter builds one ImageView per imageId entry and registers each with the
 * JazzyViewPager by position, which its lookups and page removal depend on.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.cleaner;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

import java.util.Timer;
import java.util.TimerTask;

public class ScreenTransitionPage extends Activity {
	ImageView screen_img;
	Button cube, flip, sides, push, spin, none;
	Handler handler;
	RotateAnimation rotateAnimation;
	private static final long DURATION = 800;
	/**
	 * Page drawables for MainAdapter; their count, 3, is the adapter's page count.
	 */
	Integer[] imageId = {
			R.drawable.screen1,
			R.drawable.screen2,
			R.drawable.screen3
	};

	int currentPage = 0;
	/**
	 * timerStart waits DELAY_MS (1000 ms) before the first post, then repeats every PERIOD_MS (500
	 * ms).
	 */
	long DELAY_MS = 1000;
	final long PERIOD_MS = 500;

	Timer timer;
	Runnable Update;
	private JazzyViewPager mJazzy;
	public static int NUM_PAGES = 4;

	/**
	 * The effect is set before a new adapter is attached; item 1 is the second of the three pages,
	 * and the 30 px margin separates pages while swiping.
	 */
	private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
		mJazzy.setTransitionEffect(effect);
		mJazzy.setAdapter(new MainAdapter());
		mJazzy.setCurrentItem(1);
		mJazzy.setPageMargin(30);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transition_page);
		screen_img = (ImageView) findViewById(R.id.jazzy_pager);

		cube = (Button) findViewById(R.id.btn1);
		flip = (Button) findViewById(R.id.btn2);
		sides = (Button) findViewById(R.id.btn3);
		push = (Button) findViewById(R.id.btn4);
		spin = (Button) findViewById(R.id.btn5);
		none = (Button) findViewById(R.id.btn6);

		// The screen2 background is set in the same callback, before the next frame is drawn, so
		// the cube animation plays over screen2.
		cube.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				{
					screen_img.setBackgroundResource(R.drawable.screen1);
					cube.setBackgroundResource(R.drawable.cube1);
					flip.setBackgroundResource(R.drawable.flip);
					sides.setBackgroundResource(R.drawable.slides);
					push.setBackgroundResource(R.drawable.push);
					spin.setBackgroundResource(R.drawable.spin);
					none.setBackgroundResource(R.drawable.none);
					CubeAnimation cubeAnimation = CubeAnimation.create(3, true, 800);
					screen_img.startAnimation(cubeAnimation);
					screen_img.setBackgroundResource(R.drawable.screen2);
				}
			}

		});

		flip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				screen_img.setBackgroundResource(R.drawable.screen1);
				flip.setBackgroundResource(R.drawable.flip1);
				cube.setBackgroundResource(R.drawable.cube);
				sides.setBackgroundResource(R.drawable.slides);
				push.setBackgroundResource(R.drawable.push);
				spin.setBackgroundResource(R.drawable.spin);
				none.setBackgroundResource(R.drawable.none);

				FlipAnimation flipAnimation = FlipAnimation.create(3, true, 800);
				screen_img.startAnimation(flipAnimation);
				screen_img.setBackgroundResource(R.drawable.screen2);

			}

		});

		sides.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				screen_img.setBackgroundResource(R.drawable.screen1);
				sides.setBackgroundResource(R.drawable.slides1);
				cube.setBackgroundResource(R.drawable.cube);
				flip.setBackgroundResource(R.drawable.flip);
				push.setBackgroundResource(R.drawable.push);
				spin.setBackgroundResource(R.drawable.spin);
				none.setBackgroundResource(R.drawable.none);

				// create(LEFT, ...) returns the horizontal variant: entering, the ratio is (t - 1)
				// negated to 1 - t, so rotationY goes from -90° at t=0 through -45° at t=0.5 to 0
				// while alpha rises 0→1, pivoting on the right edge.
				SidesAnimation sideAnimation = SidesAnimation.create(SidesAnimation.LEFT, true, 800);
				screen_img.startAnimation(sideAnimation);
				screen_img.setBackgroundResource(R.drawable.screen2);

			}

		});

		push.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				screen_img.setBackgroundResource(R.drawable.screen1);
				push.setBackgroundResource(R.drawable.push1);
				cube.setBackgroundResource(R.drawable.cube);
				flip.setBackgroundResource(R.drawable.flip);
				sides.setBackgroundResource(R.drawable.slides);
				spin.setBackgroundResource(R.drawable.spin);
				none.setBackgroundResource(R.drawable.none);

				PushPullAnimation pushPullAnimation = PushPullAnimation.create(3, true, 800);
				screen_img.startAnimation(pushPullAnimation);
				screen_img.setBackgroundResource(R.drawable.screen2);

			}

		});

		// Spin leaves the preview's background unchanged.
		spin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				spin.setBackgroundResource(R.drawable.spin1);
				cube.setBackgroundResource(R.drawable.cube);
				flip.setBackgroundResource(R.drawable.flip);
				sides.setBackgroundResource(R.drawable.slides);
				push.setBackgroundResource(R.drawable.push);
				none.setBackgroundResource(R.drawable.none);

				// One full turn about the view's centre (0.5 of its own width and height), played
				// once over 800 ms.
				rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				rotateAnimation.setDuration(800);
				rotateAnimation.setRepeatCount(0);
				screen_img.startAnimation(rotateAnimation);

			}

		});

		// None only updates the button drawables and starts no animation.
		none.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				none.setBackgroundResource(R.drawable.none1);
				cube.setBackgroundResource(R.drawable.cube);
				flip.setBackgroundResource(R.drawable.flip);
				sides.setBackgroundResource(R.drawable.slides);
				push.setBackgroundResource(R.drawable.push);
				spin.setBackgroundResource(R.drawable.spin);

			}

		});

	}

	/**
	 * TimerTask runs on the Timer's own background thread, so each tick posts Update to the
	 * handler rather than running it on the timer thread.
	 */
	public void timerStart() {
		timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				handler.post(Update);
			}
		}, DELAY_MS, PERIOD_MS);
	}

	/**
	 * Pager pages are plain ImageViews, one per imageId entry, each registered with mJazzy so it
	 * can be found again by position.
	 */
	private class MainAdapter extends PagerAdapter {

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view to remove is looked up by position in mJazzy, matching the registration in
			// instantiateItem, not taken from the object argument.
			container.removeView(mJazzy.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			return imageId.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView view = new ImageView(ScreenTransitionPage.this);

			// Returning false leaves each touch unconsumed by this listener, so normal touch
			// handling continues.
			view.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}

			});

			// Each pass sets imageId[position], so the view shows that position's drawable;
			// position 1 shows screen2.
			for (int i = position; i < imageId.length; i++) {
				view.setImageResource(imageId[position]);

			}

			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Registration lets mJazzy's transition effects and destroyItem reach this page by
			// position.
			mJazzy.setObjectForPosition(view, position);
			return view;

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// When the page view is an OutlineContainer wrapper, the bare ImageView returned by
			// instantiateItem is its first child, so that child is compared instead.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == object;
			} else {
				return view == object;
			}
		}

	}

}
