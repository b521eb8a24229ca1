// Stand-in for LevelPlay's ad info (com.unity3d.mediation.LevelPlayAdInfo).
package com.unity3d.mediation;

public final class LevelPlayAdInfo {
    private final String adUnitId;
    private final String auctionId;
    private final String adNetwork;
    private final String instanceName;

    public LevelPlayAdInfo(String adUnitId, String auctionId, String adNetwork, String instanceName) {
        this.adUnitId = adUnitId;
        this.auctionId = auctionId;
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
    }

    public String getAdUnitId() { return adUnitId; }
    public String getAuctionId() { return auctionId; }
    public String getAdNetwork() { return adNetwork; }
    public String getInstanceName() { return instanceName; }
}
