/*
 * Drives the Asmaul Husna screens under Robolectric: the category list, a description page, the
 * list of the 99 names and the page for a single name. Each test builds real activities, clicks
 * views, and reads the resulting intents, dialogs, media players and preferences through
 * Robolectric's shadows. openName is the shared setup. It walks from the names list to one name
 * page and records the MediaPlayers created along the way for the sound checks.
 */
package com.talvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.levelsheet.LevelSheet;
import com.sqldb.PMSharedPrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AsmaulHusnaTest
{

	@Test
	public void listRowsOpenTheirPagesAndRowFourTheNames()
	{
		// Listclass takes its category from this static field, so it must be set before the
		// activity is built.
		LevelSheet.categoryID = 1;
		Listclass list = Robolectric.buildActivity(Listclass.class).setup().get();
		ListView rows = list.findViewById(R.id.list_data);
		// Category 1 shows five rows. Row 0 opens DescActivity with id "A_0", and row 4 opens the
		// names list.
		assertEquals(5, rows.getAdapter().getCount());

		rows.performItemClick(null, 0, 0);
		Intent desc = shadowOf(list).getNextStartedActivity();
		assertEquals(DescActivity.class.getName(), desc.getComponent().getClassName());
		assertEquals("A_0", desc.getStringExtra("id"));

		rows.performItemClick(null, 4, 4);
		assertEquals(AllahName.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void descriptionShowsItsHtmlAndAsksBeforeClosing()
	{
		Intent intent = new Intent().putExtra("id", "A_1").putExtra("header", "Title");
		DescActivity desc = Robolectric.buildActivity(DescActivity.class, intent).setup().get();
		String text = ((TextView) desc.findViewById(R.id.show_data)).getText().toString();
		// The page renders the string resource named by the id extra as HTML, so no tags remain in
		// the shown text.
		assertEquals(Html.fromHtml(desc.getString(R.string.A_1)).toString(), text);
		assertFalse(text.contains("<"));

		assertTrue(desc.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The negative button must leave the page open; idle runs the main-looper work posted by
		// the click before the check.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(desc.isFinishing());

		desc.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The positive button of the same back-key dialog finishes the page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(desc.isFinishing());
	}

	@Test
	public void namesListOpensTheChosenName()
	{
		AllahName names = Robolectric.buildActivity(AllahName.class, new Intent().putExtra("header", "The 99 Names"))
				.setup().get();
		ListView rows = names.findViewById(R.id.list_data);
		assertEquals(99, rows.getAdapter().getCount());

		rows.performItemClick(null, 5, 5);
		Intent started = shadowOf(names).getNextStartedActivity();
		assertEquals(AllahNameDesc.class.getName(), started.getComponent().getClassName());
		assertEquals(5, started.getIntExtra("id", -1));
		// The full list of 99 maps travels with the intent, so the name page can step between
		// names.
		assertEquals(99, ((ArrayList<?>) started.getSerializableExtra("list")).size());
	}

	/**
	 * Filled by the create listener that openName installs, so tests can inspect the most recent
	 * player.
	 */
	private final ArrayList<MediaPlayer> players = new ArrayList<>();

	private AllahNameDesc openName(int id)
	{
		AllahName names = Robolectric.buildActivity(AllahName.class).setup().get();
		((ListView) names.findViewById(R.id.list_data)).performItemClick(null, id, id);
		// Registers a 500 ms source for the raw resources a1 to a98, because Robolectric's shadow
		// player needs media info for a source before it can prepare and play it.
		for (int i = 1; i < 99; i++)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.talvarix/"
					+ names.getResources().getIdentifier("a" + i, "raw", "com.talvarix")),
					new ShadowMediaPlayer.MediaInfo(500, 0));
		// Installed after the names list is built, so only players created from here on, including
		// those of the name page, are recorded.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// The intent started by the click becomes the name page's own intent, carrying its list
		// and id.
		return Robolectric.buildActivity(AllahNameDesc.class, shadowOf(names).getNextStartedActivity()).setup().get();
	}

	@Test
	public void namePageWalksThePagesAndPlaysItsSound()
	{
		AllahNameDesc page = openName(97);
		HashMap<String, String> entry = ((ArrayList<HashMap<String, String>>) page.getIntent()
				.getSerializableExtra("list")).get(97);
		assertEquals(entry.get("arabic"), ((TextView) page.findViewById(R.id.arbi)).getText().toString());
		assertEquals(entry.get("name"), ((TextView) page.findViewById(R.id.uccharon)).getText().toString());
		assertEquals(entry.get("banglameaning"), ((TextView) page.findViewById(R.id.ortho)).getText().toString());
		assertEquals(entry.get("fazilt"), ((TextView) page.findViewById(R.id.fojilot)).getText().toString());

		// From position 97, one step right reaches 98, the last name, where the right button
		// hides; the sound button then leaves the newest player playing.
		page.findViewById(R.id.right_btn).performClick();
		assertEquals(View.INVISIBLE, page.findViewById(R.id.right_btn).getVisibility());
		page.findViewById(R.id.sound_btn).performClick();
		assertTrue(players.get(players.size() - 1).isPlaying());

		// From position 1, one step left reaches 0, where the left and sound buttons hide and the
		// right button shows.
		page = openName(1);
		page.findViewById(R.id.left_btn).performClick();
		assertEquals(View.INVISIBLE, page.findViewById(R.id.left_btn).getVisibility());
		assertEquals(View.INVISIBLE, page.findViewById(R.id.sound_btn).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.right_btn).getVisibility());
	}

	@Test
	public void textSizePopupStoresAndAppliesTheChosenSize()
	{
		AllahNameDesc page = openName(3);
		// A freshly opened name page already has the textsize_large id stored as its setting.
		assertEquals(R.dimen.textsize_large, PMSharedPrefUtil.getIntSetting(page, "textSize", 0));

		page.findViewById(R.id.info_btn).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		((ListView) popup.findViewById(R.id.textList)).performItemClick(null, 0, 0);
		// idle lets the row click finish. Row 0 of the popup list stands for the smallest size, so
		// afterwards its id is stored, the text is resized and the popup is closed.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(R.dimen.textsize_smallest, PMSharedPrefUtil.getIntSetting(page, "textSize", 0));
		float smallest = page.getResources().getDimension(R.dimen.textsize_smallest);
		assertEquals(smallest, ((TextView) page.findViewById(R.id.ortho)).getTextSize(), 0.01);
		assertFalse(popup.isShowing());
	}

}
