/*
 * Adapts either a list of string maps or a plain string list to list rows. The type given at
 * construction picks the row layout, the data source and how each row is filled. Type 2 rows show
 * a verse in three text views, sized from the stored "textSize" setting, and highlight the row at
 * selectedIndex. Type 33 fills both lines of a two-line item, type 4 reads textList, and any other
 * type shows "name" from all_data. setSelectedIndex and setSelectedTextSize each change one of
 * these and redraw the list.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sqldb.PMSharedPrefUtil;
import com.talvarix.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows by type: 2 a verse ("surah", "english", "english_tran"), 3 a "name", 33 a surah's "id"
 * and "name", 4 a plain string.
 */
public class imageAdapter extends BaseAdapter
{

	private static final int SELECTED_COLOR = Color.rgb(200, 230, 201);

	private Context con;
	private int type;
	private ArrayList<HashMap<String, String>> all_data;
	private ArrayList<String> textList;
	/**
	 * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
	 */
	private int selectedIndex = -1;
	private float textSize;
	private Typeface arabicFont;

	public imageAdapter(Context con, ArrayList<HashMap<String, String>> all_data, int type)
	{
		this.con = con;
		this.all_data = all_data;
		this.type = type;
		// Only verse rows use the Arabic font and the pixel text size; for other types textSize
		// stays 0 and setRowText is never reached.
		if (type == 2)
		{
			arabicFont = Typeface.createFromAsset(con.getAssets(), "fonts/b2.TTF");
			setSelectedTextSize();
		}
	}

	/** The last int only keeps this constructor apart from the other one. */
	public imageAdapter(Context con, ArrayList<String> textList, int type, int unused)
	{
		// all_data stays null here, so an adapter built this way only works with type 4, since
		// getCount and getView read all_data for any other type.
		this.con = con;
		this.textList = textList;
		this.type = type;
	}

	public void setSelectedIndex(int index)
	{
		selectedIndex = index;
		notifyDataSetChanged();
	}

	public void setSelectedTextSize()
	{
		// The setting holds a dimension resource id, which getDimension turns into pixels for this
		// device.
		textSize = con.getResources().getDimension(
				PMSharedPrefUtil.getIntSetting(con.getApplicationContext(), "textSize", 0));
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return type == 4 ? textList.size() : all_data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return type == 4 ? textList.get(position) : all_data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The layout must match what the branches below look up: row_verse for the three verse
		// ids, simple_list_item_2 for text1 and text2, and for the other types a layout whose root
		// is itself a TextView, as the last branch casts it.
		int layout = type == 2 ? R.layout.row_verse
				: type == 33 ? android.R.layout.simple_list_item_2
				: type == 4 ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1;
		// Reusing convertView as is holds because one adapter only ever inflates one layout.
		View row = convertView != null ? convertView : LayoutInflater.from(con).inflate(layout, parent, false);

		if (type == 2)
		{
			HashMap<String, String> map = all_data.get(position);
			setRowText(row, R.id.surah, map.get("surah")).setTypeface(arabicFont);
			setRowText(row, R.id.english, map.get("english"));
			setRowText(row, R.id.english_tran, map.get("english_tran"));
			// Set on every bind, not only for the selected row, so a recycled view that was
			// highlighted turns transparent again.
			row.setBackgroundColor(position == selectedIndex ? SELECTED_COLOR : Color.TRANSPARENT);
		}
		else if (type == 33)
		{
			((TextView) row.findViewById(android.R.id.text1)).setText(all_data.get(position).get("id"));
			((TextView) row.findViewById(android.R.id.text2)).setText(all_data.get(position).get("name"));
		}
		else
			((TextView) row).setText(type == 4 ? textList.get(position) : all_data.get(position).get("name"));
		return row;
	}

	private TextView setRowText(View row, int id, String text)
	{
		TextView view = (TextView) row.findViewById(id);
		view.setText(text);
		// Pixel units, since textSize already comes from getDimension and must not be scaled
		// again.
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		return view;
	}

}
