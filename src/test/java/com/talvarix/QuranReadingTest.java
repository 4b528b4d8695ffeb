/*
 * Drives the Quran reading screens under Robolectric: the surah list, the verse list for one
 * surah, the go-to dialog and the text size popup. openSurah sets category 2, opens the list,
 * clicks a row and returns the started intent, and MainActivity is then built from that intent, as
 * a user would reach it. text and rowColor read a row's text and background color. goTo types a
 * number into the go-to dialog and presses OK.
 */
package com.talvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.levelsheet.LevelSheet;
import com.sqldb.PMSharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuranReadingTest
{

	private Intent openSurah(int row)
	{
		// Must be set before buildActivity, since Listclass takes its category from this static
		// field.
		LevelSheet.categoryID = 2;
		Listclass list = Robolectric.buildActivity(Listclass.class).setup().get();
		((ListView) list.findViewById(R.id.list_data)).performItemClick(null, row, row);
		return shadowOf(list).getNextStartedActivity();
	}

	private static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void surahListOpensTheChosenSurah()
	{
		LevelSheet.categoryID = 2;
		Listclass list = Robolectric.buildActivity(Listclass.class).setup().get();
		ListView rows = list.findViewById(R.id.list_data);
		// Category 2 lists four surahs, each row showing the surah number in text1 and its name in
		// text2; row 3 holds number 114.
		assertEquals(4, rows.getAdapter().getCount());
		View last = rows.getAdapter().getView(3, null, rows);
		assertEquals("114", text(last, android.R.id.text1));
		assertEquals("An-Nas", text(last, android.R.id.text2));

		rows.performItemClick(null, 1, 1);
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// For row 1 the surah extra is 2, one more than the row, while the name extra is the row's
		// surah name.
		assertEquals(2, started.getIntExtra("surah", 0));
		assertEquals("Al-Ikhlas", started.getStringExtra("name"));
	}

	@Test
	public void versesComeFromTheThreeFilesAfterTheOpeningLine()
	{
		ListView rows = Robolectric.buildActivity(MainActivity.class, openSurah(1)).setup().get()
				.findViewById(R.id.list_data);
		// Row 1 opens Al-Ikhlas, whose four verses become five rows, since the opening line comes
		// first and row n is verse n.
		assertEquals(5, rows.getAdapter().getCount());
		View opening = rows.getAdapter().getView(0, null, rows);
		assertEquals("Bismillahir Rahmanir Raheem.", text(opening, R.id.english));
		View first = rows.getAdapter().getView(1, null, rows);
		// Each verse row joins three sources at the same index: the Arabic text, the
		// transliteration and the translation.
		assertEquals("قُلْ هُوَ ٱللَّهُ أَحَدٌ", text(first, R.id.surah));
		assertEquals("Qul huwallahu ahad.", text(first, R.id.english));
		assertEquals("Say: He is Allah, the One.", text(first, R.id.english_tran));

		// Row 0 opens the first surah, which gets no opening line: its seven rows are its seven
		// verses, so row 2 is verse 3.
		ListView fatiha = Robolectric.buildActivity(MainActivity.class, openSurah(0)).setup().get()
				.findViewById(R.id.list_data);
		assertEquals(7, fatiha.getAdapter().getCount());
		assertEquals("Ar-Rahmanir Raheem.", text(fatiha.getAdapter().getView(2, null, fatiha), R.id.english));
	}

	private static int rowColor(ListView rows, int position)
	{
		// The cast holds because verse rows always get a plain color background, either the
		// highlight or TRANSPARENT.
		return ((ColorDrawable) rows.getAdapter().getView(position, null, rows).getBackground()).getColor();
	}

	private static void goTo(Dialog popup, String number)
	{
		((EditText) popup.findViewById(R.id.edittext)).setText(number);
		popup.findViewById(R.id.okBtn).performClick();
	}

	@Test
	public void goToSelectsTheRowAndRefusesEmptyOrInvalidNumbers()
	{
		MainActivity surah = Robolectric.buildActivity(MainActivity.class, openSurah(2)).setup().get();
		ListView rows = surah.findViewById(R.id.list_data);
		surah.findViewById(R.id.goto_btn).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		// Going to 3 highlights row 3, which is verse 3 since row 0 holds the opening line, and
		// closes the dialog.
		goTo(popup, "3");
		assertNotEquals(Color.TRANSPARENT, rowColor(rows, 3));
		assertEquals(Color.TRANSPARENT, rowColor(rows, 2));
		assertFalse(popup.isShowing());

		surah.findViewById(R.id.goto_btn).performClick();
		popup = ShadowDialog.getLatestDialog();
		// An empty entry and a number past the range each show a toast instead of moving the
		// highlight; the range message names 0 to 5.
		goTo(popup, "");
		assertEquals("You did not enter any number!!", ShadowToast.getTextOfLatestToast());
		goTo(popup, "6");
		assertEquals("Please select from 0 -5", ShadowToast.getTextOfLatestToast());
		// Text that is not a number clears the field; the dialog stays open and row 3 keeps its
		// highlight.
		goTo(popup, "3x");
		assertEquals("", ((EditText) popup.findViewById(R.id.edittext)).getText().toString());
		assertTrue(popup.isShowing());
		assertNotEquals(Color.TRANSPARENT, rowColor(rows, 3));
		assertEquals(Color.TRANSPARENT, rowColor(rows, 5));
	}

	@Test
	public void settingsButtonChangesTheVerseTextSize()
	{
		MainActivity surah = Robolectric.buildActivity(MainActivity.class, openSurah(3)).setup().get();
		surah.findViewById(R.id.setting_btn).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		((ListView) popup.findViewById(R.id.textList)).performItemClick(null, 6, 6);
		// idle lets the click on row 6 finish; it stores the textsize_xxlarge id and closes the
		// popup, and verse rows drawn afterwards use that size.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(R.dimen.textsize_xxlarge, PMSharedPrefUtil.getIntSetting(surah, "textSize", 0));
		ListView rows = surah.findViewById(R.id.list_data);
		TextView verse = rows.getAdapter().getView(1, null, rows).findViewById(R.id.english_tran);
		assertEquals(surah.getResources().getDimension(R.dimen.textsize_xxlarge), verse.getTextSize(), 0.01);
		assertFalse(popup.isShowing());
	}

}
