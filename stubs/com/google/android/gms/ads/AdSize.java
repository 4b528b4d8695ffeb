// Stand-in for the ad service, which is not rebuilt: only the members the app calls, and no ad ever loads.
package com.google.android.gms.ads;

public class AdSize
{

	public static final AdSize SMART_BANNER = new AdSize();

}
