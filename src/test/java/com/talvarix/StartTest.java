/*
 * Covers the app's entry path under Robolectric: the splash screen handing over to the menu, the
 * two menu buttons choosing a category for Listclass, and the ad box following the network state.
 * The splash test polls in real time, with up to 50 sleeps of 100 ms, rather than idling the
 * looper.
 */
package com.talvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.levelsheet.LevelSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{

	@Test
	public void splashOpensTheMenuAfterTwoSecondsAndFinishes() throws Exception
	{
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// A touch on the splash is consumed: onTouchEvent returns true even for a null event.
		assertTrue(splash.onTouchEvent(null));
		ShadowActivity shadow = shadowOf(splash);
		// Waits at most five seconds, stopping as soon as the splash is finishing.
		for (int i = 0; i < 50 && !splash.isFinishing(); i++)
			Thread.sleep(100);

		assertTrue(splash.isFinishing());
		assertEquals(manuPage.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuButtonsSetTheCategoryAndOpenItsList()
	{
		assertMenuOpens(R.id.asmaul_husna_btn, 1, "Asmaul Husna");
		assertMenuOpens(R.id.quran_reading_btn, 2, "Quran Reading");
	}

	private void assertMenuOpens(int button, int category, String title)
	{
		manuPage menu = Robolectric.buildActivity(manuPage.class).setup().get();
		menu.findViewById(button).performClick();

		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(Listclass.class.getName(), started.getComponent().getClassName());
		// Checked on LevelSheet because the menu hands the category over there and not in the
		// intent extras.
		assertEquals(category, LevelSheet.categoryID);
		Listclass list = Robolectric.buildActivity(Listclass.class, started).setup().get();
		// The list's toolbar title names the chosen category.
		assertEquals(title, list.getSupportActionBar().getTitle());
	}

	@Test
	public void adBoxShowsOnlyWhenOnline()
	{
		LevelSheet.categoryID = 1;
		LinearLayout online = Robolectric.buildActivity(Listclass.class).setup().get().findViewById(R.id.layout_adview);
		assertEquals(View.VISIBLE, online.getVisibility());
		// While online, the ad box holds exactly one child, the banner view.
		assertEquals(1, online.getChildCount());

		Context context = RuntimeEnvironment.getApplication();
		// A null active network makes NetInfo.isOnline return false for activities built after
		// this point.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		LinearLayout offline = Robolectric.buildActivity(Listclass.class).setup().get().findViewById(R.id.layout_adview);
		assertEquals(View.INVISIBLE, offline.getVisibility());
		// While offline, the box is invisible and no banner is added.
		assertEquals(0, offline.getChildCount());
	}

}
