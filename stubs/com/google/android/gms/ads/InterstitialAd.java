// Stand-in for the ad service, which is not rebuilt: only the members the app calls, and no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void loadAd(AdRequest request)
	{
	}

	/** Always false: no ad ever loads. */
	public boolean isLoaded()
	{
		return false;
	}

	public void show()
	{
	}

	public void setAdListener(AdListener listener)
	{
	}

}
