// Stand-in for the ad service, which is not rebuilt: only the members the app calls, and no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener
{

	public void onAdClosed()
	{
	}

}
