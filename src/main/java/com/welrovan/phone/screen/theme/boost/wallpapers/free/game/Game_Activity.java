/*
 * Runs a spin-the-wheel game. It fills a LuckyWheelView with twelve segments and, when play is
 * tapped, spins the wheel to a random index. When the wheel reports where it landed, overlay
 * animations play, and after timed delays the game awards points, shows an interstitial ad, or
 * shows a joker image. The running total is kept only as the score TextView's text: it is parsed
 * back each time it changes and written to shared preferences under GAME_SCORE. The overlayShowing
 * flag blocks new spins until retry, back or closing an ad hides the overlay again.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Game_Activity extends Activity {
	/**
	 * Private preferences file holding the saved total; it is opened in onCreate before any save
	 * can happen.
	 */
	SharedPreferences sp;
	public static final String GAME_SCORE = "GameScore";
	public static final String PREFS_GAME = "com.sj.launcher.GamePlay";
	
	TextView score;
	ImageView border,start_spin,back_game,box_anim,wontext,youwon,joker,retry;
	AnimationDrawable frameAnimation,frameAnimation1,box_animation;
	private InterstitialAd interstitial;
	private InterstitialAd interstitial2;
	
	
	/**
	 * Wheel segments in list order; the index the wheel reports back is a position in this list,
	 * so the index branches in the selection listener depend on this order.
	 */
	List<LuckyItem> data = new ArrayList<LuckyItem>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game_layout);
		
		final LuckyWheelView luckyWheelView = (LuckyWheelView) findViewById(R.id.luckyWheel);
		score = (TextView) findViewById(R.id.score_text);
		border = (ImageView) findViewById(R.id.border);
		start_spin=  (ImageView) findViewById(R.id.start_anim);
		back_game = (ImageView) findViewById(R.id.background_game);
		box_anim = (ImageView) findViewById(R.id.start_anim2);
		wontext = (ImageView) findViewById(R.id.text_prize);
		youwon = (ImageView) findViewById(R.id.text_prize_won);
		
		border.setBackgroundResource(R.drawable.game_anim);
		
		retry = (ImageView) findViewById(R.id.start_retry);
		joker = (ImageView) findViewById(R.id.joker);
		
		// The background is set first so that getBackground returns the animation drawable; if
		// game_anim were not an animation list, this cast would throw ClassCastException.
		frameAnimation1 = (AnimationDrawable) border.getBackground();
		frameAnimation1.start();
		
		
		start_spin.setBackgroundResource(R.drawable.game_anim_start);
		frameAnimation = (AnimationDrawable) start_spin.getBackground();
		
		box_anim.setBackgroundResource(R.drawable.game_anim_start2);
		box_animation = (AnimationDrawable) box_anim.getBackground();	
		
		sp = getSharedPreferences(PREFS_GAME,MODE_PRIVATE);
		// The total defaults to 0 on first launch.
		int total = sp.getInt(GAME_SCORE, 0);
		score.setText(""+total);
		
		// Retry hides every overlay view and clears overlayShowing, so play is accepted again.
		retry.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				start_spin.setVisibility(View.INVISIBLE);
				back_game.setVisibility(View.INVISIBLE);
				box_anim.setVisibility(View.INVISIBLE);
				wontext.setVisibility(View.INVISIBLE);
				youwon.setVisibility(View.INVISIBLE);
				joker.setVisibility(View.INVISIBLE);
				retry.setVisibility(View.INVISIBLE);
				overlayShowing = false;
			}
		});
		
		
		
		// The label text is only displayed; the points awarded come from the index branches, so
		// index 9, labelled "1000", adds 100.
		LuckyItem luckyItem1 = new LuckyItem();
		luckyItem1.text = "100";
		luckyItem1.icon = R.drawable.amazon;
		luckyItem1.color = getResources().getColor(R.color.game_color1);
		data.add(luckyItem1);
		
		LuckyItem luckyItem2 = new LuckyItem();
		luckyItem2.text = "200";
		luckyItem2.icon = R.drawable.a9;
		luckyItem2.color = getResources().getColor(R.color.game_color2);
		data.add(luckyItem2);
		
		LuckyItem luckyItem3 = new LuckyItem();
		luckyItem3.text = "300";
		luckyItem3.icon = R.drawable.a14;
		luckyItem3.color = getResources().getColor(R.color.game_color3);
		data.add(luckyItem3);
		
		LuckyItem luckyItem4 = new LuckyItem();
		luckyItem4.text = "400";
		luckyItem4.icon = R.drawable.a20;
		luckyItem4.color = getResources().getColor(R.color.game_color4);
		data.add(luckyItem4);
		
		LuckyItem luckyItem5 = new LuckyItem();
		luckyItem5.text = "500";
		luckyItem5.icon = R.drawable.a28;
		luckyItem5.color = getResources().getColor(R.color.game_color1);
		data.add(luckyItem5);
		
		LuckyItem luckyItem6 = new LuckyItem();
		luckyItem6.text = "600";
		luckyItem6.icon = R.drawable.a34;
		luckyItem6.color = getResources().getColor(R.color.game_color2);
		data.add(luckyItem6);
		
		LuckyItem luckyItem7 = new LuckyItem();
		luckyItem7.text = "700";
		luckyItem7.icon = R.drawable.gallery;
		luckyItem7.color = getResources().getColor(R.color.game_color3);
		data.add(luckyItem7);
		
		LuckyItem luckyItem8 = new LuckyItem();
		luckyItem8.text = "800";
		luckyItem8.icon = R.drawable.icon2_noti;
		luckyItem8.color = getResources().getColor(R.color.game_color4);
		data.add(luckyItem8);
		
		LuckyItem luckyItem9 = new LuckyItem();
		luckyItem9.text = "900";
		luckyItem9.icon = R.drawable.a14;
		luckyItem9.color = getResources().getColor(R.color.game_color1);
		data.add(luckyItem9);
		
		LuckyItem luckyItem10 = new LuckyItem();
		luckyItem10.text = "1000";
		luckyItem10.icon = R.drawable.a18;
		luckyItem10.color = getResources().getColor(R.color.game_color2);
		data.add(luckyItem10);
		
		LuckyItem luckyItem11 = new LuckyItem();
		luckyItem11.text = "2000";
		luckyItem11.icon = R.drawable.a9;
		luckyItem11.color = getResources().getColor(R.color.game_color3);
		data.add(luckyItem11);
		
		LuckyItem luckyItem12 = new LuckyItem();
		luckyItem12.text = "3000";
		luckyItem12.icon = R.drawable.a6;
		luckyItem12.color = getResources().getColor(R.color.game_color4);
		data.add(luckyItem12);
		
		
		luckyWheelView.setData(data);
		
		// getRandomRound gives a value from 3 to 7.
		luckyWheelView.setRound(getRandomRound());
		
		findViewById(R.id.play).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps are ignored while a result overlay is up, so a second spin cannot start
				// over it.
				if(!overlayShowing){
				int index = getRandomIndex();
				luckyWheelView.startLuckyWheelWithTargetIndex(index);}
			}
		});
		
		luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {

			@Override
			public void LuckyRoundItemSelected(final int index) {
				
				// The flag is raised at once, before the delayed steps, so play stays blocked
				// during the 250 to 640 ms gap.
				overlayShowing = true;
				start_spin.setVisibility(View.VISIBLE);
				back_game.setVisibility(View.VISIBLE);
				
				frameAnimation.start();
				
				// Timeline after landing: the box animation starts at 250 ms, the result is
				// applied at 590 ms, and retry appears at 640 ms.
				Handler h2 = new Handler();
				Runnable r2 = new Runnable() {
					public void run() {
				box_anim.setVisibility(View.VISIBLE);
				box_animation.start();

					}};
					h2.postDelayed(r2, 250);
				
				Handler h = new Handler();
				Runnable r = new Runnable() {
					public void run() {
				
				if(index==0||index==1){
					wontext.setVisibility(View.VISIBLE);
					wontext.setImageResource(R.drawable.pts10);
					youwon.setVisibility(View.VISIBLE);
					// The total is read back from the label, so "120" becomes 130; parseInt throws
					// if the text is not an integer.
					int totalscore = Integer.parseInt(score.getText().toString())+10;
					score.setText(String.valueOf(totalscore));
				}
				else if(index==3){
					wontext.setVisibility(View.VISIBLE);
					wontext.setImageResource(R.drawable.pts50);
					youwon.setVisibility(View.VISIBLE);
					int totalscore = Integer.parseInt(score.getText().toString())+50;
					score.setText(String.valueOf(totalscore));
				}
				else if(index==7){
					wontext.setVisibility(View.VISIBLE);
					wontext.setImageResource(R.drawable.pts20);
					youwon.setVisibility(View.VISIBLE);
					int totalscore = Integer.parseInt(score.getText().toString())+20;
					score.setText(String.valueOf(totalscore));
				}
				else if(index==9){
					wontext.setVisibility(View.VISIBLE);
					wontext.setImageResource(R.drawable.pts100);
					youwon.setVisibility(View.VISIBLE);
					int totalscore = Integer.parseInt(score.getText().toString())+100;
					score.setText(String.valueOf(totalscore));
				}
				else if(index==5){
					wontext.setVisibility(View.VISIBLE);
					wontext.setImageResource(R.drawable.pts5);
					youwon.setVisibility(View.VISIBLE);
					int totalscore = Integer.parseInt(score.getText().toString())+5;
					score.setText(String.valueOf(totalscore));
				}
				else if(index==2||index==6 || index==10 || index==11){
					
					// Ad segments award nothing. The first unit is tried, then the second, and if
					// neither is loaded no ad shows and the overlay stays until retry or back.
					if(interstitial.isLoaded()){
						displayInterstitial();
					}
					else if(interstitial2.isLoaded()){
						displayInterstitial2();
					}	
				}
				else if(index==4||index==8||index==12){
					joker.setVisibility(View.VISIBLE);
					joker.setImageResource(R.drawable.joker);
					youwon.setVisibility(View.VISIBLE);
				}
				
				// Saved after every result, including the ad and joker branches, whose totals are
				// unchanged.
				int total = Integer.parseInt(score.getText().toString());
				sp.edit().putInt(GAME_SCORE,total).commit();
				
					}
				 };
				 h.postDelayed(r, 590);
		
			
				
				 Handler h3 = new Handler();
					Runnable r3 = new Runnable() {
						public void run() {
			
				retry.setVisibility(View.VISIBLE);

						}};
						h3.postDelayed(r3, 640);
						}
		});
		
		// Create the interstitial.
		  try {
			// Both ad objects are created here, but only the first gets a unit id and a load
			// request; the second is set up in the first one's failure handler.
			interstitial = new InterstitialAd(this);
			interstitial2 = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				
			AdRequest request = new AdRequest.Builder().build();
			interstitial.loadAd(request);	
		  }
		  catch(Exception e){
		  }
		// Closing the first ad clears the overlay as retry does and requests a fresh ad, so a
		// later ad segment has one ready.
		interstitial.setAdListener(new AdListener() {
	        @Override
	        public void onAdClosed() {
	            super.onAdClosed();
	                	start_spin.setVisibility(View.INVISIBLE);
	    				back_game.setVisibility(View.INVISIBLE);
	    				box_anim.setVisibility(View.INVISIBLE);
	    				wontext.setVisibility(View.INVISIBLE);
	    				youwon.setVisibility(View.INVISIBLE);
	    				joker.setVisibility(View.INVISIBLE);
	    				retry.setVisibility(View.INVISIBLE);
	    				overlayShowing = false;
	    				
	    				AdRequest request = new AdRequest.Builder().build();
	    		        interstitial.loadAd(request);
	        	
	        	}
	
		@Override
	        public void onAdFailedToLoad(int errorCode) {
	            // Each failure of the first unit reruns the setup and load of the second unit; any
	            // exception during that setup is ignored.
	            super.onAdFailedToLoad(errorCode);

	            // Fall back to the second interstitial unit.
	            try {
	    				interstitial2.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
	    			AdRequest request = new AdRequest.Builder().build();
	    			interstitial2.loadAd(request);	
	    		  }
	    		  catch(Exception e){
	    		  }
		      // The listener is attached after loadAd is called.
		      interstitial2.setAdListener(new AdListener() {
	                @Override
	                public void onAdClosed() {
	                    super.onAdClosed();
	                	start_spin.setVisibility(View.INVISIBLE);
	    				back_game.setVisibility(View.INVISIBLE);
	    				box_anim.setVisibility(View.INVISIBLE);
	    				wontext.setVisibility(View.INVISIBLE);
	    				youwon.setVisibility(View.INVISIBLE);
	    				joker.setVisibility(View.INVISIBLE);
	    				retry.setVisibility(View.INVISIBLE);
	    				overlayShowing = false;
	    				
	    				AdRequest request = new AdRequest.Builder().build();
	    		        interstitial2.loadAd(request);
	                }
	                // A failed load of the second unit is retried immediately with a new request.
	                @Override
	                public void onAdFailedToLoad(int errorCode) {
	                    super.onAdFailedToLoad(errorCode);
	                    AdRequest request = new AdRequest.Builder().build();
	    		        interstitial2.loadAd(request);

	                }
	            });
	        }
		  });  

	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Saving on stop keeps the total when the screen is left without the back button.
		int total = Integer.parseInt(score.getText().toString());
		sp.edit().putInt(GAME_SCORE,total).commit();
	}

	
	/**
	 * Picks a segment with equal chance for each: with 12 items, nextInt(12) gives 0 to 11.
	 */
	private int getRandomIndex() {
		Random rand = new Random();
		
		int min = 0;
		int max = data.size()-1;

		// Any index from min to max, the last item included. nextInt needs a positive bound, so
		// this throws if data is empty.
		int randomNum = rand.nextInt((max - min) + 1) + min;
		
		return randomNum;
	}
	
	private int getRandomRound() {
		Random rand = new Random();
		// nextInt(5) gives 0 to 4, so the result is from 3 to 7.
		return rand.nextInt(5) + 3;
	}
	
	/**
	 * True from the moment the wheel lands until retry, back or an ad close hides the overlay.
	 */
	boolean overlayShowing = false;
	@Override
	public void onBackPressed() {
	
		// With no overlay, back saves the total and leaves the screen; with an overlay up, it only
		// hides the overlay views.
		if(overlayShowing==false){
		int total = Integer.parseInt(score.getText().toString());
		sp.edit().putInt(GAME_SCORE,total).commit();
		super.onBackPressed();
		}
		
		else{
			
			start_spin.setVisibility(View.INVISIBLE);
			back_game.setVisibility(View.INVISIBLE);
			box_anim.setVisibility(View.INVISIBLE);
			wontext.setVisibility(View.INVISIBLE);
			youwon.setVisibility(View.INVISIBLE);
			joker.setVisibility(View.INVISIBLE);
			retry.setVisibility(View.INVISIBLE);
		}
		// Cleared in both branches, so after an overlay is dismissed the next back press exits.
		overlayShowing= false;			
	
	}
/**
 * Does nothing if the first ad is not loaded.
 */
public void displayInterstitial() {
	  if (interstitial.isLoaded()) {
	    interstitial.show();
	  }
	}

/**
 * Does nothing if the second ad is not loaded.
 */
public void displayInterstitial2() {
	  if (interstitial2.isLoaded()) {
	    interstitial2.show();
	  }
	}
}
