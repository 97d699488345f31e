// Stand-in for the ad service's banner view, which no registry here serves: no network, each
// load shows the next placeholder ad as plain text.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This stub is a TextView, unlike the real MoPubView, which is a FrameLayout.
 */
public class MoPubView extends TextView {
	private String adUnitId;
	private int loads = 0;

	public MoPubView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0, 0, 128));
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd() {
		setText("Ad " + ++loads + ": " + adUnitId);
	}

	public void destroy() {
		setText(null);
		setVisibility(GONE);
	}
}
