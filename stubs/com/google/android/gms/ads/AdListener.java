/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the ad callbacks, each
 * doing nothing until overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdClosed()
	{
	}

	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}
}
