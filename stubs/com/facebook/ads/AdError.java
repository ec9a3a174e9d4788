// Stand-in for the ad SDK (an ad service is not rebuilt here): a failed ad's error.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    /**
     * Takes only a message; the SDK's AdError also carries an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
