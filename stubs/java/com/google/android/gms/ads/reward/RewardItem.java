package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' reward of a watched video (the ad service is not here).
 */
public interface RewardItem {
}
