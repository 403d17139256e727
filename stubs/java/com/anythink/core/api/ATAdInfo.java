// Stand-in for the TopOn/Taku ad SDK (com.anythink), which is not served: only the members the app calls.
package com.anythink.core.api;

/** What an ad event carries: the placement id it was loaded for; the stand-in network has no other data. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }

    public String getNetworkPlacementId() { return placementId; }

    public int getNetworkFirmId() { return 0; }

    public String getNetworkName() { return ""; }

    public int getSegmentId() { return 0; }

    public int getAdsourceIndex() { return 0; }

    public double getEcpm() { return 0.0; }

    public String getCurrency() { return ""; }

    public boolean isHeaderBiddingAdsource() { return false; }

    public String getShowId() { return ""; }

    public int getAdSourceAdType() { return 0; }

    public int getBidType() { return 0; }

    public String getShowCustomExt() { return ""; }

    @Override
    public String toString() { return "ATAdInfo{placementId=" + placementId + "}"; }
}
