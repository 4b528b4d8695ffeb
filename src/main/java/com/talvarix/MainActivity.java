/*
 * Shows one surah as a scrolling list, reading the surah number and title from the extras of the
 * launching intent. dataCollect parses three XML resources for that surah (Arabic text,
 * transliteration and translation) and merges them by index into rows that feed imageAdapter. The
 * goto popup jumps to a row by number, and the settings popup stores a text size and asks the
 * adapter to apply it. Back or the toolbar arrow asks before leaving; on Yes it first shows the
 * application's interstitial ad if one is loaded. A banner ad is added only when the device is
 * online.
 */
package com.talvarix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.XmlParser.XMLParser;
import com.adapter.imageAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sqldb.PMSharedPrefUtil;
import com.utils.NetInfo;
import com.view.dialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class MainActivity extends AppCompatActivity
{
	private LinearLayout add_lay;
	/** id must be increment from 0 static */
	private ArrayList<HashMap<String, String>> all_data = new ArrayList<HashMap<String, String>>();
	private Context con;
	private ListView listView;
	private TextView surahName;
	XmlPullParser xmlPullParser;
	imageAdapter adapter_search;
	private applicationClass admobApp;

	public ImageButton m_gotoButton, m_settingButton;

	Dialog numberShow_popup;
	private Dialog textShow_popup;

	private OnClickListener mSettingListener = new OnClickListener()
	{

		public void onClick(View v)
		{
			textSize();
		}
	};


	/**
	 * Opens a popup about 90% of the screen width and half its height; the hint shows the valid
	 * range, for example "0 - 6" when there are seven rows.
	 */
	private OnClickListener mGotoListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			numberShow_popup = dialog.showBottomDialog(MainActivity.this, R.layout.number_dialog, getwidth()
					- getwidth() / 10, getHeight() - getHeight() / 2, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);

			numberShow_popup.setCancelable(true);

			final EditText edittext = (EditText) numberShow_popup.findViewById(R.id.edittext);
			Button okButton = (Button) numberShow_popup.findViewById(R.id.okBtn);
			Button cancelButton = (Button) numberShow_popup.findViewById(R.id.cancelBtn);
			edittext.setHint("Enter Number Between 0 - " + (all_data.size() - 1));

			okButton.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					if (edittext.getText().toString().matches(""))
					{
						Toast.makeText(MainActivity.this, "You did not enter any number!!", Toast.LENGTH_SHORT).show();
						return;
					}
					// Input that is not a whole number, or too large for an int, is refused below
					// like a number out of range.
					int pos;
					try
					{
						pos = Integer.parseInt(edittext.getText().toString());
					}
					catch (NumberFormatException e)
					{
						pos = -1;
					}
					// With seven rows only 0..6 get through; "7", "-2" and text that failed to
					// parse (now -1) clear the field and leave the popup open.
					if ((pos < 0) || (pos > (all_data.size() - 1)))
					{
						edittext.setText("");
						Toast.makeText(con, "Please select from 0 -" + (all_data.size() - 1), Toast.LENGTH_SHORT).show();
						return;
					}
					// The row is selected before the popup closes, so the list moves while it is
					// still covered.
					selectListview(pos);
					numberShow_popup.cancel();
				}
			});

			cancelButton.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					numberShow_popup.cancel();
				}
			});

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main_activity);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				alartboxBackBtn("Surah", "Are You Want To Exit?");
			}
		});

		// con must be set before NetInfo.isOnline below and before the goto toast uses it.
		con = this;

		listView = (ListView) findViewById(R.id.list_data);


		//adii view


		add_lay = (LinearLayout) findViewById(R.id.layout_adview);
		surahName = (TextView) findViewById(R.id.surahName);
		m_settingButton = (ImageButton) findViewById(R.id.setting_btn);
		m_settingButton.setOnClickListener(mSettingListener);
		m_gotoButton = (ImageButton) findViewById(R.id.goto_btn);
		m_gotoButton.setOnClickListener(mGotoListener);
		// Starting from an empty list keeps the row indexes built by dataCollect beginning at 0.
		all_data.clear();

		// Offline, the ad container is hidden with GONE so it takes no space in the layout.
		if (NetInfo.isOnline(con))
		{
			add_lay.setVisibility(View.VISIBLE);
			final AdView adView = new AdView(this);
			adView.setAdUnitId(getString(R.string.add_banner));
			add_lay.addView(adView);

			// The ad size is set before loadAd is called.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("C9115CDE319428E4AE7ACF043DED1EA8").build();
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.loadAd(adRequest);
		}
		else
			add_lay.setVisibility(View.GONE);


		Bundle extras = getIntent().getExtras();
		// Without extras nothing is parsed: the list stays empty and adapter_search is never
		// created.
		if (extras != null)
		{
			int surahNum = extras.getInt("surah");
			surahName.setText(extras.getString("name"));
			dataCollect(surahNum);
		}

		// Ad Mob application class
		admobApp = (applicationClass) getApplication();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDestroy()
	{

		super.onDestroy();
		// Calls finish through exit.
		exit();
	}

	public void exit()
	{

		finish();
	}



	private void textSize()
	{

		// On a 1080x1920 screen the popup is 972 px wide and 1440 px tall: width minus a tenth,
		// height minus a quarter.
		textShow_popup = dialog.showBottomDialog(MainActivity.this, R.layout.text_size_popup,
				getwidth() - getwidth() / 10, getHeight() - getHeight() / 4, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		textShow_popup.setCancelable(true);

		// Close button
		TextView closeBnt = (TextView) textShow_popup.findViewById(R.id.textClose);

		// Label order fixes the positions that onItemClick maps to text sizes.
		ArrayList<String> sizeList = new ArrayList<String>();
		sizeList.clear();
		sizeList.add("Smallest");
		sizeList.add("Smaller");
		sizeList.add("Small");
		sizeList.add("Medium");
		sizeList.add("Large");
		sizeList.add("Larger");
		sizeList.add("Largest");

		ListView textListview = (ListView) textShow_popup.findViewById(R.id.textList);

		imageAdapter adapter_text = new imageAdapter(con, sizeList, 4, 1);
		textListview.setAdapter(adapter_text);
		textListview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		textListview.setOnItemClickListener(new OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
			{
				// Positions follow the order of sizeList; the seven labels map in turn to the
				// seven textsize dimens, so both lists must be reordered together.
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

				// Applies the newly saved size to the main list's adapter.
				adapter_search.setSelectedTextSize(); // for change text size ....
				textShow_popup.cancel();
			}
		});

		closeBnt.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v)
			{
				textShow_popup.cancel();
			} 
		});

	}

	/**
	 * The parser field is reused for all three resources, and each call is passed the surah number
	 * and that language's opening line. Rows are joined by index, so the transliteration and
	 * translation lists must have at least as many entries as the Arabic list, or get(i) throws
	 * IndexOutOfBoundsException.
	 */
	private void dataCollect(int surah)
	{

		xmlPullParser = getResources().getXml(R.xml.quran_uthmani);
		ArrayList<String> surahArabic = XMLParser.xmlparse(MainActivity.this, xmlPullParser, surah,
				"بِسْمِ ٱللَّهِ ٱلرَّحْمَٰنِ ٱلرَّحِيمِ");
		xmlPullParser = getResources().getXml(R.xml.english_transliteration);
		ArrayList<String> surahEnglish_lit = XMLParser.xmlparse(MainActivity.this, xmlPullParser, surah, "Bismillahir Rahmanir Raheem.");
		xmlPullParser = getResources().getXml(R.xml.english_translation);
		ArrayList<String> surahEnglish_tran = XMLParser.xmlparse(MainActivity.this, xmlPullParser, surah,
				"In the name of Allah, the Entirely Merciful, the Especially Merciful.");

		Log.e("...................test", "test" + surahArabic.size());

		for (int i = 0; i < surahArabic.size(); i++)
		{
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", i + "");
			map.put("surah", surahArabic.get(i) + "");
			map.put("english", surahEnglish_lit.get(i) + "");
			map.put("english_tran", surahEnglish_tran.get(i) + "");
			all_data.add(map);
		}

		// The adapter is built only once all_data is complete.
		showData_listView();
	}

	public void showData_listView()
	{

		// The adapter is shared with selectListview and the text-size handler through
		// adapter_search.
		adapter_search = new imageAdapter(this, all_data, 2);


		listView.setAdapter(adapter_search);

		listView.setOnItemClickListener(new OnItemClickListener()
		{

			@Override

			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{

				selectListview(position);

			}

		});

	}

	/**
	 * setSelection is posted so that it runs once the list has handled pending layout; the index
	 * is also passed to the adapter, so both must stay in range 0..size-1.
	 */
	public void selectListview(final int number)
	{
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.post(new Runnable()
		{
			public void run()
			{

				listView.setSelection(number);
			}
		});
		listView.setSelected(true);
		adapter_search.setSelectedIndex(number);

	}

	/**
	 * Both sizes are read fresh from the current display on each call, so they follow rotation.
	 */
	public int getwidth()
	{

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return displaymetrics.widthPixels;

	}

	public int getHeight()
	{

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return displaymetrics.heightPixels;

	}

	/**
	 * The dialog cannot be dismissed by tapping outside it, so the user must choose Yes or Not
	 * Yet.
	 */
	public void alartboxBackBtn(String title, String body)
	{
		AlertDialog.Builder dialog_show = new AlertDialog.Builder(this);
		dialog_show.setTitle(title);

		dialog_show.setCancelable(false);

		dialog_show.setMessage(body);

		dialog_show.setIcon(R.drawable.icon);

		dialog_show.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{

				dialog.dismiss();

				if (admobApp.isAdLoaded())
				{
					admobApp.displayLoadedAd();
					// The listener is attached to the shared ad object and replaces any earlier
					// one; when the ad closes, a new one is requested before the activity
					// finishes.
					admobApp.mInterstitialAd.setAdListener(new AdListener()
					{
						@Override
						public void onAdClosed()
						{
							admobApp.requestNewInterstitial();
							exit();
						}
					});
				}
				else
				{
					exit();
				}
			}
		});

		dialog_show.setNegativeButton("Not Yet", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});

		dialog_show.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first Back event opens the dialog; repeat events from a held key go to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			alartboxBackBtn("Surah", "Are You Want To Exit?");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
