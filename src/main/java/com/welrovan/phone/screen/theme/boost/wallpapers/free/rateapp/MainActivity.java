/*
 * Shows a smiley rating screen and acts on the chosen rating when the submit image is tapped. The
 * rating view reports each selection through onRatingSelected, which stores it in the level field,
 * and the submit listener reads that field. A level of 0 means nothing was chosen yet and only
 * shows a prompt. Any positive level adds 10 to the "posi" counter in the default shared
 * preferences. A level above 4 also opens this app's store page, and the screen then closes.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.rateapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;

public class MainActivity extends Activity implements
		SmileRating.OnRatingSelectedListener,
		SmileRating.OnSmileySelectionListener {

	private static final String TAG = "MainActivity";
	private SmileRating mSmileRating;
	private ImageView selected;
	private ImageView close_rate;
	SharedPreferences app_Preferences1;
	private int posi;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ratinglayout);
		mSmileRating = (SmileRating) findViewById(R.id.ratingView);
		selected = (ImageView) findViewById(R.id.rate_submit_button);

			close_rate = (ImageView) findViewById(R.id.close_rate);

		mSmileRating.setOnSmileySelectionListener(this);

		// Only this callback updates level, so without it every submit tap would see 0 and show
		// the prompt.
		mSmileRating.setOnRatingSelectedListener(this);
		selected.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			

				if (level > 0) {
					app_Preferences1 = PreferenceManager
							.getDefaultSharedPreferences(MainActivity.this);
					// Read-modify-write of the counter: a stored 20 becomes 30, and a missing key
					// counts as 0, so it becomes 10. commit writes synchronously, before finish
					// runs.
					posi = app_Preferences1.getInt("posi", 0);
					editor = app_Preferences1.edit();
					editor.putInt("posi", posi+10);
					editor.commit();

					// A level of 5 or more opens the store page for getPackageName(). Lower
					// positive levels get a thank-you toast instead, and both cases then close the
					// screen.
					if (level > 4) {

						try {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(String.format(
											"market://details?id=%1$s",
											getPackageName())));
							startActivity(intent);
						} catch (Exception e) {
							
							Toast.makeText(MainActivity.this,
									"Exception occured", Toast.LENGTH_SHORT)
									.show();
						}
						
					}

					else {
						Toast.makeText(MainActivity.this,
								"Thank you for your feedback",

								Toast.LENGTH_SHORT).show();
					}
					
					finish();
				}else{
		              Toast.makeText(MainActivity.this, "Please select the Rating",Toast.LENGTH_SHORT).show();
				}

			}
		});
		close_rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	SharedPreferences.Editor editor;
	/**
	 * Holds the last level reported by the rating view. It starts at 0, which the submit handler
	 * treats as no selection.
	 */
	int level=0;
	
	
	@Override
	public void onRatingSelected(int level, boolean reselected) {

		Log.i(TAG, "Rated as: " + level + " - " + reselected);
		this.level=level;
	}

	@Override
	public void onSmileySelected(int smiley, boolean reselected) {
		// Only logs a label for values -1 to 4; any other value does nothing.
		switch (smiley) {
		case -1:
			Log.i(TAG, "None");
			break;
		case 0:
			Log.i(TAG, "Terrible");
			break;
		case 1:
			Log.i(TAG, "Bad");
			break;
		case 2:
			Log.i(TAG, "Okay");
			break;
		case 3:
			Log.i(TAG, "Good");
			break;
		case 4:
			Log.i(TAG, "Great");
			break;
		default:
			break;
		}
	}
}
