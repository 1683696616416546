/*
 * Presents a wrapped BaseAdapter's items with loaded native app-install ads mixed in, using
 * AdmobAdapterCalculator to map each list position either to an ad index or to a content position.
 * setAdapter must be called before the list asks for counts or views, since every adapter method
 * reads mAdapter; setAdapter also requests an ad. Each loaded ad is appended to mFetchedAds and
 * the list refreshed, so ad cells appear only as ads arrive, within the calculator's limits. The
 * wrapped adapter's view types are shifted up by one, so type 0 is reserved for ads.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free.admobadapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and mixes fetched app-install ads into it at the calculator's positions.
 */
public class AdmobAdapterWrapper extends BaseAdapter {
    private static final int VIEW_TYPE_AD = 0;
    private final Context mContext;
    private final String mAdUnitId;
    private final AdmobAdapterCalculator mCalculator = new AdmobAdapterCalculator();
    /**
     * The k-th loaded ad fills the k-th ad cell; the list only grows until destroyAds clears it.
     */
    private final List<NativeAd> mFetchedAds = new ArrayList<NativeAd>();
    private BaseAdapter mAdapter;

    public AdmobAdapterWrapper(Context context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        // Changes in the wrapped data are passed on, so the mixed count and the ad positions are
        // worked out again.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        requestUpdateAd();
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setLimitOfAds(int limitOfAds) {
        mCalculator.setLimitOfAds(limitOfAds);
    }

    public void setNoOfDataBetweenAds(int noOfDataBetweenAds) {
        mCalculator.setNoOfDataBetweenAds(noOfDataBetweenAds);
    }

    public void setFirstAdIndex(int firstAdIndex) {
        mCalculator.setFirstAdIndex(firstAdIndex);
    }

    public AdmobAdapterCalculator getAdapterCalculator() {
        return mCalculator;
    }

    public int getFetchedAdsCount() {
        return mFetchedAds.size();
    }

    /** Asks for one more ad; once it loads, it takes the next free ad cell. */
    public void requestUpdateAd() {
        new AdLoader.Builder(mContext, mAdUnitId).forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                mFetchedAds.add(nativeAppInstallAd);
                notifyDataSetChanged();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void destroyAds() {
        mFetchedAds.clear();
        notifyDataSetChanged();
    }

    private int adIndex(int position) {
        return mCalculator.getAdIndex(position, mFetchedAds.size(), mAdapter.getCount());
    }

    private int contentPosition(int position) {
        return mCalculator.getOriginalContentPosition(position, mFetchedAds.size(), mAdapter.getCount());
    }

    @Override
    public int getCount() {
        // With the calculator's defaults (limit 3, 10 items between ads, first ad at 0), 25 items
        // and 2 fetched ads give 25 + min(2, 3, 25/10 + 1 = 3) = 27 rows.
        return mAdapter.getCount() + mCalculator.getAdsCountToPublish(mFetchedAds.size(), mAdapter.getCount());
    }

    @Override
    public Object getItem(int position) {
        int ad = adIndex(position);
        return ad >= 0 ? mFetchedAds.get(ad)
                : mAdapter.getItem(contentPosition(position));
    }

    @Override
    public long getItemId(int position) {
        // The row's position is used as its id, so a content row's id changes when an ad is
        // inserted before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return adIndex(position) >= 0 ? VIEW_TYPE_AD
                : mAdapter.getItemViewType(contentPosition(position)) + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int ad = adIndex(position);
        if (ad < 0) {
            return mAdapter.getView(contentPosition(position),
                    convertView, parent);
        }
        InstallAppAdLayoutContext layout = InstallAppAdLayoutContext.getDefault();
        // Ad cells have their own view type, so a recycled convertView here comes from an earlier
        // ad cell; when there is none, a new view is inflated from the default layout.
        NativeAdView adView = convertView instanceof NativeAdView ? (NativeAdView) convertView
                : (NativeAdView) LayoutInflater.from(mContext).inflate(layout.getAdLayoutId(), parent, false);
        layout.bind(adView, mFetchedAds.get(ad));
        return adView;
    }
}
