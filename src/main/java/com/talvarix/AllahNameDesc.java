/*
 * Shows one entry at a time from a list of string maps passed in through the launching intent. The
 * previous and next buttons move an index and redraw four text views, and a sound button plays a
 * raw audio clip tied to the current entry. The index, the loaded list and the single MediaPlayer
 * are shared state: updatePage reads the entry at pageIndex and swaps in a new player, which the
 * sound listener then starts. A size picker stores a text size in shared preferences, and every
 * body view except the Arabic one reads it back. Leaving goes through a confirm dialog that may
 * show a loaded interstitial ad before the screen finishes.
 */
package com.talvarix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.adapter.imageAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sqldb.PMSharedPrefUtil;
import com.utils.NetInfo;
import com.view.dialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

// Activity class

public class AllahNameDesc extends AppCompatActivity {

	/**
	 * Application instance that owns the interstitial ad used when leaving; it is cast from
	 * getApplication, so the app must run with applicationClass as its application.
	 */
	private applicationClass admobApp;
	private Context con;
	/**
	 * Size picker dialog, kept in a field so the item listener and the close listener can both
	 * cancel it.
	 */
	private Dialog textShow_popup;
	private LinearLayout add_lay;

	private ListView listView;
	/**
	 * Entries received from the intent; each map is read by the keys arabic, name, banglameaning,
	 * fazilt and id.
	 */
	private ArrayList<HashMap<String, String>> listData_localList;
	/**
	 * Player for the current entry's clip; initializeMediaPlayer replaces it on each page that has
	 * audio, and the sound listener reads the field at click time so it gets the latest player.
	 */
	private MediaPlayer mediaPlayer;
	private ImageButton left_btn, sound_btn, info_btn, right_btn;
	/**
	 * Zero-based position in listData_localList; the two arrow listeners keep it between 0 and 98.
	 */
	private int pageIndex;

	// -----------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features have to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.allah_name_desc);

		con = this;

		admobApp = ((applicationClass) getApplication());

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// حذف نام برنامه از تولبار
		getSupportActionBar().setTitle("");
		// The toolbar's up arrow opens the same exit confirmation as the back key instead of
		// finishing straight away.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				alartboxBackBtn(getResources().getString(R.string.app_name), "Are You Want To Exit?");
			}
		});

		listView = (ListView) findViewById(R.id.list_data);
		add_lay = (LinearLayout) findViewById(R.id.layout_adview);
		arbi = (TextView) findViewById(R.id.arbi);

		uccharon = (TextView) findViewById(R.id.uccharon);
		ortho = (TextView) findViewById(R.id.ortho);
		fojilot = (TextView) findViewById(R.id.fojilot);

		// The stored textSize setting holds a dimen resource id, not a size; getDimension resolves
		// that id to pixels, which is why the unit is COMPLEX_UNIT_PX. The Arabic view is left out
		// because updatePage gives it a fixed size.
		uccharon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources()
						.getDimension(PMSharedPrefUtil.getIntSetting(con.getApplicationContext(), "textSize", 0)));
		ortho.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources()
						.getDimension(PMSharedPrefUtil.getIntSetting(con.getApplicationContext(), "textSize", 0)));
		fojilot.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources()
						.getDimension(PMSharedPrefUtil.getIntSetting(con.getApplicationContext(), "textSize", 0)));

		left_btn = (ImageButton) findViewById(R.id.left_btn);
		left_btn.setOnClickListener(left_btnListener);
		sound_btn = (ImageButton) findViewById(R.id.sound_btn);
		sound_btn.setOnClickListener(sound_btnListener);
		info_btn = (ImageButton) findViewById(R.id.info_btn);
		info_btn.setOnClickListener(info_btnListener);
		right_btn = (ImageButton) findViewById(R.id.right_btn);
		right_btn.setOnClickListener(right_btnListener);

		// Gives the sound button and onDestroy a player to act on before any clip is loaded;
		// initializeMediaPlayer releases it when the first page with audio is shown.
		mediaPlayer = new MediaPlayer();

		// The banner is requested only when a connection is available; offline the container is
		// set to GONE so it takes no space.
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


		final Intent intent = getIntent();
		// The caller has to pass both the list and the starting index; with no extras there is
		// nothing to show, so the screen closes at once.
		if (intent.getExtras() != null) {
			listData_localList = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("list");
			pageIndex = intent.getIntExtra("id", 0);
			updatePage();
		} else {
			exit();
		}

	}

	// ---------Release Memory------------------------

	@Override
	protected void onPause() {
		super.onPause();
		// Only a hint to the runtime to collect garbage while the screen is in the background.
		System.gc();
	}

	// -------------------------------------------------

	@Override
	protected void onResume() {
		super.onResume();
	}

	// -----------------------------------------

	@Override
	public void onDestroy() {
		super.onDestroy();

		// A failure while releasing the last player is ignored because the activity is being torn
		// down.
		try {
			mediaPlayer.release();
		} catch (Exception e) {
		}
	}

	// ----------- Exit Code -------------------//

	public void exit() {

		finish();
	}

	public void updatePlay(MediaPlayer mediaPlayer) {
		// A tap while the clip is still playing does nothing. After the clip ends, the completion
		// listener has rewound it to 0, so the next tap plays it from the start.
		if (!mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		}
	}

	// left button
	private View.OnClickListener left_btnListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Stops at the first entry so pageIndex never goes below 0.
			if (pageIndex > 0) {
				pageIndex--;
				updatePage();
			}
		}
	};

	// sound button
	private View.OnClickListener sound_btnListener = new View.OnClickListener() {
		public void onClick(View v) {
			updatePlay(mediaPlayer);
		}
	};

	// info button
	private View.OnClickListener info_btnListener = new View.OnClickListener() {
		public void onClick(View v) {
			textSize();
		}
	};

	// right button
	private View.OnClickListener right_btnListener = new View.OnClickListener() {
		public void onClick(View v) {
			// 98 is the last index this screen shows, so the list needs at least 99 entries for
			// get(pageIndex) to stay in range.
			if (pageIndex < 98) {
				pageIndex++;
				updatePage();
			}
		}
	};

	private String Header;

	private TextView arbi, uccharon, ortho, fojilot;

	/**
	 * Redraws the four text views from the entry at pageIndex, then sets button visibility and
	 * audio for that position. The clip is found by a raw resource name built from the entry's id;
	 * for example, id 7 gives a7. Index 0 hides the sound and previous buttons and loads no clip.
	 * Index 98 hides the next button but still loads its clip. Every other index loads a clip and
	 * shows all three buttons.
	 */
	private void updatePage() {
		// The Arabic line goes through the Extra variant, which ignores the stored size and always
		// uses the extra-extra-large dimen.
		view_page_popupExtra(arbi, listData_localList.get(pageIndex).get("arabic"));
		view_page_popup(uccharon, listData_localList.get(pageIndex).get("name"));
		view_page_popup(ortho, listData_localList.get(pageIndex).get("banglameaning"));
		view_page_popup(fojilot, listData_localList.get(pageIndex).get("fazilt"));

		if (pageIndex == 0) {
			sound_btn.setVisibility(View.INVISIBLE);
			left_btn.setVisibility(View.INVISIBLE);
		} else if (pageIndex == 98) {
			right_btn.setVisibility(View.INVISIBLE);
			int res = getResources().getIdentifier("a" + listData_localList.get(pageIndex).get("id"), "raw", getPackageName());
			initializeMediaPlayer(res);
		} else {

			int res = getResources().getIdentifier("a" + listData_localList.get(pageIndex).get("id"), "raw", getPackageName());
			initializeMediaPlayer(res);

			sound_btn.setVisibility(View.VISIBLE);
			left_btn.setVisibility(View.VISIBLE);
			right_btn.setVisibility(View.VISIBLE);
		}
	}

	// ------------- Open Mp3 ---------------------
	public void initializeMediaPlayer(int audio) {
		// free the previous page's player before loading the next one
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}

		try {
			// MediaPlayer.create builds the player from the raw resource id and prepares it in the
			// same call.
			mediaPlayer = MediaPlayer.create(this, audio);
			mediaPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// On completion the clip is rewound to 0 so the next start plays it from the beginning;
		// the listener reads the field, which still refers to this player until the page changes.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mediaPlayer.seekTo(0);
			}
		});

	}

	// ----------- View Page Popup ----------------
	public void view_page_popup(TextView show, String text) {
		// Applies the bundled font and the stored size to the view, then renders the text as HTML
		// so markup in the entries shows as styling.
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/b2.TTF");
		show.setTypeface(font);
		show.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				con.getResources()
						.getDimension(
								PMSharedPrefUtil.getIntSetting(con.getApplicationContext(), "textSize", 0)));

		// If rendering throws, the view keeps whatever text it showed before.
		try {
			show.setText(Html.fromHtml(text));
		} catch (Exception e) {
		}

	}

	public void view_page_popupExtra(TextView show, String text) {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/b2.TTF");
		show.setTypeface(font);
		// Fixed size that does not depend on the stored setting.
		show.setTextSize(TypedValue.COMPLEX_UNIT_PX, con.getResources().getDimension(R.dimen.textsize_xxlarge));

		try {
			show.setText(Html.fromHtml(text));
		} catch (Exception e) {
		}

	}

	// ----------------text Size -------------------------

	private void textSize() {
		// The dialog is sized to 90% of the screen width and 75% of its height; on a 1080 by 1920
		// display that is 1080 - 108 = 972 by 1920 - 480 = 1440 pixels.
		textShow_popup = dialog.showBottomDialog(this, R.layout.text_size_popup,
				getwidth() - (getwidth() / 10),
				getHeight() - (getHeight() / 4),
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		textShow_popup.setCancelable(true);
		TextView text_close = (TextView) textShow_popup.findViewById(R.id.textClose);

		// Labels run from smallest to largest, and each position maps to one of the seven dimen
		// resources stored in the click listener below.
		ArrayList<String> list = new ArrayList<>();
		list.clear();
		list.add("Smallest");
		list.add("Smaller");
		list.add("Small");
		list.add("Medium");
		list.add("Large");
		list.add("Larger");
		list.add("Largest");

		ListView textList = (ListView) textShow_popup.findViewById(R.id.textList);
		imageAdapter ad = new imageAdapter(con, list, 4, 1);
		textList.setAdapter(ad);
		textList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		textList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Each position stores a dimen resource id, not a pixel value, under textSize; for
				// example, tapping Medium (position 3) stores R.dimen.textsize_large. A position
				// outside 0 to 6 leaves the setting unchanged.
				if (position == 0)
					PMSharedPrefUtil.setSetting(getApplicationContext(), "textSize", R.dimen.textsize_smallest);
				else if (position == 1)
					PMSharedPrefUtil.setSetting(getApplicationContext(), "textSize", R.dimen.textsize_small);
				else if (position == 2)
					PMSharedPrefUtil.setSetting(getApplicationContext(), "textSize", R.dimen.textsize_mediam);
				else if (position == 3)
					PMSharedPrefUtil.setSetting(getApplicationContext(), "textSize", R.dimen.textsize_large);
				else if (position == 4)
					PMSharedPrefUtil.setSetting(getApplicationContext(), "textSize", R.dimen.textsize_xlarge);
				else if (position == 5)
					PMSharedPrefUtil.setSetting(getApplicationContext(), "textSize", R.dimen.textsize_x_large);
				else if (position == 6)
					PMSharedPrefUtil.setSetting(getApplicationContext(), "textSize", R.dimen.textsize_xxlarge);

				// The new size is applied to the three body views at once. The Arabic view keeps
				// its fixed size, and updatePage reads the setting again on the next page change.
				uccharon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources().getDimension(
								PMSharedPrefUtil.getIntSetting(con.getApplicationContext(), "textSize", 0)));
				ortho.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources()
								.getDimension(
										PMSharedPrefUtil.getIntSetting(con.getApplicationContext(), "textSize", 0)));
				fojilot.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getResources()
								.getDimension(
										PMSharedPrefUtil.getIntSetting(con.getApplicationContext(), "textSize", 0)));

				textShow_popup.cancel();
			}

		});

		text_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				textShow_popup.cancel();
			}
		});

	}

	// -----------------------getwidth---------------------------------

	public int getwidth() {
		// Pixel size of the default display as the window manager reports it; in this class it is
		// used only to size the picker dialog.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public int getHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * Non-cancelable confirm dialog shared by the back key and the toolbar arrow, so the user must
	 * choose one of the two buttons.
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
				// When an interstitial is ready, the screen finishes only after the ad is closed,
				// and a new ad is requested just before that. With no ad loaded, the screen
				// finishes at once.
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
		// Only the first event of a back press opens the dialog and is consumed, so the default
		// back handling does not finish the activity. Repeats from a held key and all other keys
		// go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			alartboxBackBtn(getResources().getString(R.string.app_name), "Are You Want To Exit?");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
