// Stand-in for the ad service, which is not rebuilt: only the members the app calls, and no ad ever loads.
package com.google.android.gms.ads;

public class AdRequest
{

	public static class Builder
	{
		public Builder addTestDevice(String deviceId)
		{
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest();
		}
	}

}
