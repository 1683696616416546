/*
 * Shows the wallpaper list that Pager gives for tab 0, or for any position past 2, as a grid with
 * ads among the images, and opens WallImage for the wallpaper that is tapped. onCreateView finds
 * the grid, loads an interstitial, puts an AdmobAdapterWrapper around an ImageAdapter over the
 * list, starts a one-minute ad-refresh timer and sets the click handler. Both the timer and the
 * click handler rely on adapterWrapper, and onDestroy cancels the timer before it destroys the
 * wrapper's ads.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.wall_papers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.R;
import com.welrovan.phone.screen.theme.boost.wallpapers.free.admobadapter.AdmobAdapterWrapper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TopWall extends Fragment {
    GridView gridView;
    ImageAdapter adapter;
    ArrayList<WallpaperModelClass> list;
    /**
     * This field is static, so all TopWall instances share this counter. Its value starts at 2 and
     * each handled click adds one.
     */
    static int subpress = 2;
    /**
     * This field is static and holds the content index of the wallpaper clicked last, which is the
     * value sent to WallImage as img_pos.
     */
    static int listpos;
    AdmobAdapterWrapper adapterWrapper;
    Timer updateAdsTimer;
    private static final String ADMOB_AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
    private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    private InterstitialAd interstitial;
    public TopWall() {
    }
    public TopWall(ArrayList<WallpaperModelClass> list) {
        this.list=list;
        // Kept in the arguments too, so the fragment that the system restores has its list.
        Bundle arguments = new Bundle();
        arguments.putSerializable("list", list);
        setArguments(arguments);
    }
    private void initListViewItems() {
        // A fragment that the system rebuilds through the no-argument constructor has a null list,
        // so the list is restored from the arguments bundle.
        if (list == null) list = (ArrayList<WallpaperModelClass>) getArguments().getSerializable("list");
        adapter = new ImageAdapter(getActivity().getApplicationContext(), list);

        adapterWrapper = new AdmobAdapterWrapper(getActivity().getApplicationContext(), ADMOB_AD_UNIT_ID);
        adapterWrapper.setAdapter(adapter);
        // at most 8 ads, one after every 4 items, the first at index 1
        adapterWrapper.setLimitOfAds(8);
        adapterWrapper.setNoOfDataBetweenAds(4);
        adapterWrapper.setFirstAdIndex(1);
        gridView.setAdapter(adapterWrapper);
        adapter.notifyDataSetChanged();
    }
    private void initUpdateAdsTimer() {
        // a view made again replaces the timer of the one before
        if (updateAdsTimer != null) updateAdsTimer.cancel();
        updateAdsTimer = new Timer();
        // With 60 * 1000 ms as both the delay and the period, the first refresh comes a minute
        // after the view is created and each later one comes a minute after the previous run.
        long delayTime = 60 * 1000;
        updateAdsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the Timer's background thread, so the refresh is handed to
                // the main looper and requestUpdateAd runs on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        adapterWrapper.requestUpdateAd();
                    }
                });
            }
        }, delayTime, delayTime);
    }
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview =inflater.inflate(R.layout.gridviewfragment,container,false);
        gridView = (GridView) rootview.findViewById(R.id.grid_view);
        // An exception while the interstitial is built or its first ad is requested is swallowed,
        // and building the grid goes on.
        try {
            interstitial = new InterstitialAd(getActivity());
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest2 = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest2);
        } catch (Exception e) {

        }
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            // Closing an ad triggers a new request right away, so that displayInterstitial has a
            // loaded ad to show next time.
            @Override
            public void onAdClosed() {

                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);

            }

            // Each failed load sends a new request at once, so failures keep retrying.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        });
        // initListViewItems needs gridView to be set already, and it creates the wrapper that the
        // timer and the click handler later read.
        initListViewItems();
        initUpdateAdsTimer();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // An exception thrown while the position is mapped or WallImage is started is
                // swallowed, and nothing happens for that click.
                try {
                    gridView.getItemAtPosition(position);
                    // Grid positions include the ad cells that the wrapper inserts. The calculator
                    // takes the clicked position, the fetched-ad count and the content count, and
                    // its result is the list index sent as img_pos.
                    listpos = adapterWrapper.getAdapterCalculator().getOriginalContentPosition(position, adapterWrapper.getFetchedAdsCount(), adapterWrapper.getAdapter().getCount());
                    subpress++;
                    Intent i = new Intent(getActivity().getApplicationContext(), WallImage.class);
                    // The value 0 matches the position that Pager builds TopWall for.
                    i.putExtra("tab_pos", 0);
                    i.putExtra("img_pos", listpos);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                } catch (Exception e) {

                }
            }
        });
        return rootview;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so that no refresh tick is scheduled once the wrapper's ads
        // are destroyed.
        if (updateAdsTimer != null) {
            updateAdsTimer.cancel();
        }
        adapterWrapper.destroyAds();
    }

}
