/*
 * Stores and reads int settings in one private preferences file named after the app's package;
 * apply updates the in-memory values at once and writes them to disk in the background.
 */
package com.sqldb;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class PMSharedPrefUtil
{

	private static SharedPreferences getPrefs(Context context)
	{
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static void setSetting(Context context, String key, int value)
	{
		getPrefs(context).edit().putInt(key, value).apply();
	}

	public static int getIntSetting(Context context, String key, int defaultValue)
	{
		return getPrefs(context).getInt(key, defaultValue);
	}

}
