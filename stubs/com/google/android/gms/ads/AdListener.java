/*
 * Stand-in for the Google Mobile Ads SDK's AdListener: ad services are not rebuilt here. It holds
 * only the callbacks that StaptransformerActivity overrides; no ad is loaded, so none is called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	
	public void onAdLoaded() {
	}
	
	public void onAdFailedToLoad(int _errorCode) {
	}
	
	public void onAdOpened() {
	}
	
	public void onAdClosed() {
	}
}
