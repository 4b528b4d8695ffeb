/*
 * Shows a full-screen splash with a frame animation and, after a two-second pause on a background
 * thread, opens manuPage and closes itself. Closing the splash early interrupts that thread so
 * that the next screen is not launched.
 */
package com.talvarix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class SplashScreenActivity extends Activity
{

	private Thread splashThread;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.screen);
		ImageView img = (ImageView)findViewById(R.id.SplashImageView);
		img.setBackgroundResource(R.drawable.flag);
		final AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
		// The animation is started from a posted Runnable because an AnimationDrawable started
		// directly in onCreate may not run before the view is attached.
		img.post(new Runnable()
		{
			public void run()
			{
				frameAnimation.start();
			}
		});

		splashThread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					// wait needs the monitor of the thread object, hence the synchronized block on
					// this.
					synchronized (this)
					{
						wait(2000);
					}
				}
				catch (InterruptedException ex)
				{
					// the splash was closed before the pause ended
					return;
				}
				Intent intent = new Intent();
				intent.setClass(SplashScreenActivity.this, manuPage.class);
				startActivity(intent);
				finish();
			}
		};
		splashThread.start();
	}

	@Override
	protected void onDestroy()
	{
		// Interrupting ends the wait with InterruptedException, so the run method returns without
		// starting manuPage.
		splashThread.interrupt();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt)
	{
		// Every touch is consumed, so tapping does not skip or affect the splash.
		return true;
	}

}
