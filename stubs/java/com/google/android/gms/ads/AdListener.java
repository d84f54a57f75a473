package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener. No ad loads here, so it is never called.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
