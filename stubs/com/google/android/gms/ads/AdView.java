// Stand-in for the AdMob AdView: a plain View with no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize mAdSize;
	private String mAdUnitId;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) { this.mAdSize = pAdSize; }

	public String getAdUnitId() { return this.mAdUnitId; }

	public void setAdUnitId(final String pAdUnitId) { this.mAdUnitId = pAdUnitId; }

	public void loadAd(final AdRequest pAdRequest) {
		// Nothing to fetch.
	}
}
