/*
 * Builds a list of maps from string array resources, binds it to a ListView and sends each tap to
 * a detail screen with the tapped row's id and name as extras. all_data is filled by a loader and
 * read by that loader's click listener, so list positions must match indexes in all_data. onCreate
 * picks which loader runs once, and a banner ad is added when a connection is available.
 */
package com.talvarix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.adapter.imageAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.levelsheet.LevelSheet;
import com.utils.NetInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List screen whose content depends on LevelSheet.categoryID: 1 lists the name descriptions, 2
 * lists the surahs. Any other value leaves the list empty.
 */
public class Listclass extends AppCompatActivity {

    private applicationClass admobApp;
    private Context con;
    private LinearLayout add_lay;
    /**
     * Rows shown in the list; each map carries an id and a name, and row positions index straight
     * into this list.
     */
    private ArrayList<HashMap<String, String>> all_data = new ArrayList<>();
    private ListView listView;

    // -----------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.listclass);

        // Lifts StrictMode checks for this thread, so disk or network work done on the main thread
        // is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        con = this;

        // listView has to be found before a loader runs, because both loaders bind their adapter
        // to it.
        listView = (ListView) findViewById(R.id.list_data);
        add_lay = (LinearLayout) findViewById(R.id.layout_adview);
        all_data.clear();

        // Offline the banner container is made INVISIBLE, so it still takes its space in the
        // layout.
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
            add_lay.setVisibility(View.INVISIBLE);
        }

        if (LevelSheet.categoryID == 1) {
            get_AllahName_Data_array();
            getSupportActionBar().setTitle("Asmaul Husna");
        } else if (LevelSheet.categoryID == 2) {
            get_allsurah_Data_array();
            getSupportActionBar().setTitle("Quran Reading");
        }

        admobApp = ((applicationClass) getApplication());

    }

    public void get_AllahName_Data_array() {
        final String[] allDesc = getResources().getStringArray(R.array.all_desc);


        // Ids are built from the array position; for example, the third entry (i = 2) gets A_2,
        // which DescActivity later uses as a string resource name to load its text.
        for (int i = 0; i < allDesc.length; i++) {
            final HashMap<String, String> map = new HashMap<>();
            map.put("name", allDesc[i]);
            map.put("id", "A_" + Integer.toString(i));
            all_data.add(map);
        }

        showData_listView_AllahName();
    }

    public void get_allsurah_Data_array() {
        final String[] allSurah = getResources().getStringArray(R.array.allsurah);
        final String[] allSurah_no = getResources().getStringArray(R.array.all_Surah_number);

        // The number array is read at the same index, so it must have at least as many items as
        // the name array.
        for (int i = 0; i < allSurah.length; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", allSurah_no[i]);
            map.put("name", allSurah[i]);
            all_data.add(map);
        }

        showData_listView_Surah();
    }

    public void showData_listView_AllahName() {

        final imageAdapter ad = new imageAdapter(this, all_data, 3);

        listView.setAdapter(ad);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                // The row at position 4 opens AllahName with only the header. Every other row
                // opens DescActivity, which loads the text named by that row's id.
                if (position == 4) {
                    Intent intent = new Intent(Listclass.this, AllahName.class);
                    intent.putExtra("header", all_data.get(position).get("name"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Listclass.this, DescActivity.class);
                    intent.putExtra("id", all_data.get(position).get("id"));
                    intent.putExtra("header", all_data.get(position).get("name"));
                    startActivity(intent);
                }

            }
        });
    }

    public void showData_listView_Surah() {

        final imageAdapter ad = new imageAdapter(this, all_data, 33);

        listView.setAdapter(ad);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                // surah is the one-based row number, so the first row sends 1; it is passed next
                // to the id and name taken from the number and name arrays.
                Intent intent = new Intent(Listclass.this, MainActivity.class);
                intent.putExtra("id", all_data.get(position).get("id"));
                intent.putExtra("name", all_data.get(position).get("name"));
                intent.putExtra("surah", position + 1);
                startActivity(intent);

            }
        });
    }


    // -----------------------------------------------------

    public int getwidth() {
        // Width and height come from the default display metrics, in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int getHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


}
