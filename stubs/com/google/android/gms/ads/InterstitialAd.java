/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a full-screen ad that
 * reports itself loaded at once and closes as soon as it is shown, so the listener's callbacks run.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener listener = new AdListener() {};
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		listener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	/**
	 * Shows nothing and closes at once; a new loadAd is needed before the next show.
	 */
	public void show()
	{
		loaded = false;
		listener.onAdClosed();
	}
}
