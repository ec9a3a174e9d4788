// Stand-in for the ad SDK (an ad service is not rebuilt here): keeps the test device ids.
package com.facebook.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdSettings {

    private static final Set<String> testDevices = new LinkedHashSet<>();

    public static void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

}
