/*
 * Builds one map per name from four parallel string arrays, shows the maps through imageAdapter
 * type 3, and opens AllahNameDesc for a tapped row. A banner view is added to the ad box only when
 * NetInfo reports a connection. The whole list goes to the description page together with the
 * chosen position, so that page can move between names on its own.
 */
package com.talvarix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.adapter.imageAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.utils.NetInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The 99 names under the "header" extra; a row opens AllahNameDesc at that name.
 */
public class AllahName extends AppCompatActivity {

    /**
     * Filled once in onCreate and handed whole to AllahNameDesc as a Serializable extra, which
     * works because ArrayList and HashMap are both serializable.
     */
    private ArrayList<HashMap<String, String>> all_data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listclass);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("header"));

        LinearLayout add_lay = (LinearLayout) findViewById(R.id.layout_adview);
        if (NetInfo.isOnline(this)) {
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
            // INVISIBLE rather than GONE, so the box keeps its layout space while offline.
            add_lay.setVisibility(View.INVISIBLE);
        }

        final String[] arabic = getResources().getStringArray(R.array.names_arabic);
        final String[] name = getResources().getStringArray(R.array.names_name);
        final String[] meaning = getResources().getStringArray(R.array.names_meaning);
        final String[] fazilt = getResources().getStringArray(R.array.names_fazilt);
        // The loop is bounded by name.length, so the other three arrays need at least as many
        // entries, and entry i of each must describe the same name.
        for (int i = 0; i < name.length; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("arabic", arabic[i]);
            map.put("name", name[i]);
            map.put("banglameaning", meaning[i]);
            map.put("fazilt", fazilt[i]);
            // The zero-based index, stored as a string; type 3 rows show only "name".
            map.put("id", Integer.toString(i));
            all_data.add(map);
        }

        ListView listView = (ListView) findViewById(R.id.list_data);
        listView.setAdapter(new imageAdapter(this, all_data, 3));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AllahName.this, AllahNameDesc.class);
                intent.putExtra("list", all_data);
                // position indexes all_data directly, since the list has no header rows; for
                // example, tapping the sixth row sends 5.
                intent.putExtra("id", position);
                startActivity(intent);
            }
        });
    }

}
