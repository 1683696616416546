/*
 * Binds a list of ThemesModelClass items to theme cards in a RecyclerView and opens Theme_Preview
 * for the tapped item. Each card shows a name, a download count, a banner and an icon. Both the
 * thumbnail and the view button pass the item as the "Theme_sel" extra, which Theme_Preview reads
 * when its stored flag is off. Two interstitial ads are kept: the first is loaded when a view
 * holder is created, and the second is loaded only after the first fails. After each launch,
 * whichever one is loaded first is shown.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.themes;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.MyViewHolder> {

	/**
	 * Used to start Theme_Preview and to build the ads. It need not be an activity, which is why
	 * the launches add FLAG_ACTIVITY_NEW_TASK.
	 */
	private Context mContext;

	private InterstitialAd interstitial;
	private InterstitialAd interstitial2;
	List<ThemesModelClass> themes;

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView title, count;
		public ImageView thumbnail, icon;
		public Button viewbtn;

		public MyViewHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(R.id.text);
			count = (TextView) view.findViewById(R.id.text_num);
			thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
			icon = (ImageView) view.findViewById(R.id.icon);
			viewbtn = (Button) view.findViewById(R.id.view_btn);
		}
	}

	public ThemesAdapter(Context mContext, List<ThemesModelClass> themes) {
		this.mContext = mContext;
		this.themes = themes;
	}

	/**
	 * Shows the first interstitial if it is ready, and otherwise requests a new load. Any
	 * exception is swallowed, so the call never throws.
	 */
	public void displayInterstitial() {

		try {

			if (interstitial.isLoaded()) {
				interstitial.show();

			} else {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}

		} catch (Exception e) {
		}
	}

	public void displayInterstitial2() {

		try {

			if (interstitial2.isLoaded()) {
				interstitial2.show();

			} else {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial2.loadAd(adRequest);
			}

		} catch (Exception e) {
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.themes_card, parent, false);

		// Runs once per created view holder. Each run replaces both interstitial fields with new
		// objects and requests an ad for the first one.
		try {
			interstitial = new InterstitialAd(mContext);
			interstitial2 = new InterstitialAd(mContext);

			interstitial
					.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);

		} catch (Exception e) {
		}
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Requests a fresh ad once the shown one closes, so a later tap has one ready.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

				// Fall back to the second ad unit when the first one fails.
				super.onAdFailedToLoad(errorCode);
				// The second unit gets its ad unit ID only here, so it has no ad until the first
				// unit fails to load.
				try {
					interstitial2
							.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
					AdRequest adRequest2 = new AdRequest.Builder().build();
					interstitial2.loadAd(adRequest2);
				} catch (Exception e) {
				}
				interstitial2.setAdListener(new AdListener() {

					@Override
					public void onAdClosed() {
						super.onAdClosed();
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitial2.loadAd(adRequest);
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
						// Requests another ad for the second unit every time a load fails.
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitial2.loadAd(adRequest);
					}

					@Override
					public void onAdLoaded() {
					}

				});
			}

			@Override
			public void onAdLoaded() {
			}

		});

		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		ThemesModelClass themesModelClass = themes.get(position);
		holder.title.setText(themesModelClass.getThemeName());
		holder.count.setText(themesModelClass.getDownloads());
		Picasso.with(mContext).load(themesModelClass.getBanner())
				.into(holder.thumbnail);
		Picasso.with(mContext).load(themesModelClass.getIcon()).into(holder.icon);

		holder.thumbnail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Looks up the item by the position captured when the card was bound. The preview
				// starts first, and then an ad is shown from the first unit if loaded, else from
				// the second if loaded, else none.
				ThemesModelClass selectedTheme = themes.get(position);
				Intent i = new Intent(mContext, Theme_Preview.class);
				i.putExtra("Theme_sel", selectedTheme);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(i);
				if (interstitial.isLoaded()) {
					displayInterstitial();

				} else {
					if (interstitial2.isLoaded()) {
						displayInterstitial2();
					}
				}

			}
		});
		holder.viewbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ThemesModelClass selectedTheme = themes.get(position);
				Intent i = new Intent(mContext, Theme_Preview.class);
				i.putExtra("Theme_sel", selectedTheme);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(i);
				if (interstitial.isLoaded()) {
					displayInterstitial();

				} else {
					if (interstitial2.isLoaded()) {
						displayInterstitial2();
					}
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// The count comes straight from the list reference passed to the constructor, so changes
		// to that list change the count.
		return themes.size();
	}

}
