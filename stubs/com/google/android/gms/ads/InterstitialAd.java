// Stand-in for the AdMob InterstitialAd: no ad network, so a load is ready at once and show() closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
	}

	public String getAdUnitId() { return this.mAdUnitId; }

	public void setAdUnitId(final String pAdUnitId) { this.mAdUnitId = pAdUnitId; }

	public void setAdListener(final AdListener pAdListener) { this.mAdListener = pAdListener; }

	public boolean isLoaded() { return this.mLoaded; }

	public void loadAd(final AdRequest pAdRequest) {
		// Loaded at once, unlike AdMob, which loads over the network.
		this.mLoaded = true;
		if (this.mAdListener != null) {
			this.mAdListener.onAdLoaded();
		}
	}

	public void show() {
		if (!this.mLoaded) {
			return;
		}
		// Acts as if the user closed the ad straight away.
		this.mLoaded = false;
		if (this.mAdListener != null) {
			this.mAdListener.onAdClosed();
		}
	}
}
