/*
 * Displays one HTML text taken from a string resource whose name arrives in the launching intent,
 * with a toolbar title that is also passed in. The text view uses a bundled font and the size that
 * the size picker stored in shared preferences. Leaving goes through a confirm dialog that can
 * show a loaded interstitial before the screen finishes.
 */
package com.talvarix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sqldb.PMSharedPrefUtil;
import com.utils.NetInfo;

// Activity class

public class DescActivity extends AppCompatActivity {

	private applicationClass admobApp;
	private Context con;
	private LinearLayout add_lay;
	TextView text_view;

	// -----------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.view_tisfir);

		con = this;

		add_lay = (LinearLayout) findViewById(R.id.layout_adview);

		admobApp = ((applicationClass) getApplication());

		// Initialize the Toolbar
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// Header is read when the arrow is tapped, so the dialog title is the header from
				// the intent, or an empty string when none was passed.
				alartboxBackBtn(Header, "Are You Want To Exit?");
			}
		});

		// A banner is added only when online; otherwise the container is set to GONE.
		if (NetInfo.isOnline(con)) {
			add_lay.setVisibility(View.VISIBLE);
			final AdView adView = new AdView(this);
			adView.setAdUnitId(getString(R.string.add_banner));
			add_lay.addView(adView);
			final AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("YOUR_TEST_DEVICE_ID")
					.build();
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.loadAd(adRequest);
		} else {
			add_lay.setVisibility(View.GONE);
		}


		// The id extra names the string resource to show. Without extras the text stays empty and
		// the toolbar title is not set here.
		Bundle b = getIntent().getExtras();
		if(b != null) {
			view_page_popup(b.getString("id"));
			Header = b.getString("header");
			getSupportActionBar().setTitle(Header);
		}

	}

	// ----------- View Page Popup ----------------
	public void view_page_popup(String id) {
		// The id is a resource name, not a numeric id; for example, getIdentifier turns A_3 into
		// the string resource with that name.
		text_view = (TextView) findViewById(R.id.show_data);

		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/b2.TTF");
		text_view.setTypeface(font);
		text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				con.getResources()
						.getDimension(
							PMSharedPrefUtil.getIntSetting(con.getApplicationContext(), "textSize", 0)));

		try {

			// getIdentifier returns 0 when no string has that name, and getString then throws; the
			// empty catch leaves the view blank.
			int resSrc_Text = getResources().getIdentifier(id, "string", getPackageName());
			String text = getResources().getString(resSrc_Text);
			text_view.setText(Html.fromHtml(text));

		} catch (Exception e) {
		}

	}

	// -------------------------------------------------

	@Override
	protected void onResume() {
		super.onResume();
	}

	// -------------------------------------------------

	@Override
	protected void onPause() {
		super.onPause();
	}

	// -----------------------------------------

	@Override
	public void onDestroy() {
		super.onDestroy();
		exit();
	}

	// ----------- Exit Code -------------------//

	public void exit() {

		finish();
	}

	/**
	 * Title for the toolbar and the exit dialog; it stays empty until the intent supplies a
	 * header.
	 */
	private String Header = "";

	/**
	 * Yes either waits for a loaded interstitial to be closed and then finishes, or finishes at
	 * once when no ad is loaded; Not Yet only closes the dialog.
	 */
	public void alartboxBackBtn(String title, String mymessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setCancelable(false);
		builder.setMessage(mymessage);
		builder.setIcon(R.drawable.icon);

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (admobApp.isAdLoaded()) {
					admobApp.displayLoadedAd();
					admobApp.mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							admobApp.requestNewInterstitial();
							exit();
						}
					});
				} else {

					exit();

				}

			}
		});

		builder.setNegativeButton("Not Yet", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes only the first back event, so the dialog replaces the default finish; other
		// events fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			alartboxBackBtn(Header, "Are You Want To Exit?");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
