/*
 * Opens Listclass from two menu buttons, handing over the chosen category through the static
 * LevelSheet.categoryID rather than an intent extra.
 */
package com.talvarix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.levelsheet.LevelSheet;

/**
 * The menu: each button sets the category that Listclass shows and opens it.
 */
public class manuPage extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manu_page);

		findViewById(R.id.asmaul_husna_btn).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				openList(1);
			}
		});
		findViewById(R.id.quran_reading_btn).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				openList(2);
			}
		});
	}

	private void openList(int categoryID)
	{
		// Set before startActivity, so the field already holds the new category when Listclass
		// reads it.
		LevelSheet.categoryID = categoryID;
		startActivity(new Intent(this, Listclass.class));
	}

}
