/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: ad services are not rebuilt here. It is
 * only the type of StaptransformerActivity's ad field, which nothing sets.
 */
package com.google.android.gms.ads;

/**
 * This stub has no members, unlike the SDK's InterstitialAd, which can show an ad.
 */
public class InterstitialAd {
}
