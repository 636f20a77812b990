/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner view that the
 * layouts hold and that shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Loads no ad: the banner stays empty.
	 */
	public void loadAd(AdRequest request)
	{
	}
}
