// Stand-in for the ad SDK (an ad service is not rebuilt here): no ad is served, so a test device
// id has nothing to change.
package com.facebook.ads;

public class AdSettings {

    /**
     * Empty here; the SDK records the id so that device receives test ads.
     */
    public static void addTestDevice(String deviceId) {
    }

}
