package com.welrovan.phone.screen.theme.boost.wallpapers.free.admobadapter;

/**
 * Where ad cells sit among the content: the first at firstAdIndex, then one after every
 * noOfDataBetweenAds items, at most limitOfAds, and only as many as were fetched and as the
 * content has room for.
 */
public class AdmobAdapterCalculator {
    private int limitOfAds = 3;
    private int noOfDataBetweenAds = 10;
    private int firstAdIndex = 0;

    public void setLimitOfAds(int limitOfAds) {
        this.limitOfAds = limitOfAds;
    }

    public void setNoOfDataBetweenAds(int noOfDataBetweenAds) {
        this.noOfDataBetweenAds = noOfDataBetweenAds;
    }

    public void setFirstAdIndex(int firstAdIndex) {
        this.firstAdIndex = firstAdIndex;
    }

    /**
     * How many ad cells are shown: ad k needs firstAdIndex + k * noOfDataBetweenAds items before it.
     */
    public int getAdsCountToPublish(int fetchedAdsCount, int sourceItemsCount) {
        if (sourceItemsCount < firstAdIndex) {
            return 0;
        }
        int fitting = (sourceItemsCount - firstAdIndex) / noOfDataBetweenAds + 1;
        return Math.min(Math.min(fetchedAdsCount, limitOfAds), fitting);
    }

    /**
     * The index of the ad shown at this position, or -1 when the position holds content.
     */
    public int getAdIndex(int position, int fetchedAdsCount, int sourceItemsCount) {
        int offset = position - firstAdIndex;
        if (offset < 0 || offset % (noOfDataBetweenAds + 1) != 0) {
            return -1;
        }
        int index = offset / (noOfDataBetweenAds + 1);
        return index < getAdsCountToPublish(fetchedAdsCount, sourceItemsCount) ? index : -1;
    }

    /**
     * The content index shown at this position of the mixed list: the position less the ads
     * before it.
     */
    public int getOriginalContentPosition(int position, int fetchedAdsCount, int sourceItemsCount) {
        int ads = getAdsCountToPublish(fetchedAdsCount, sourceItemsCount);
        int adsBefore = position <= firstAdIndex ? 0
                : Math.min(ads, (position - firstAdIndex - 1) / (noOfDataBetweenAds + 1) + 1);
        return position - adsBefore;
    }
}
