// Stand-in for the ad SDK (an ad service is not rebuilt here): the ad type its callbacks carry.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which has getPlacementId and destroy.
 */
public interface Ad {
}
