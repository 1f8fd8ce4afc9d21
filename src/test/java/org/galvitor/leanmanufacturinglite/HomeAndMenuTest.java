/*
 * Checks the home page and the options menu. Home buttons are collected by walking the pager's
 * view tree for buttons without ids, and each must start a store search. The menu is built through
 * `onCreatePanelMenu` and must hold four items in order; clicking them through the shadow must
 * start a mail intent, a store search, an about dialog, or a share of every tab's labels and
 * values. Started intents are read through `getNextStartedActivity`.
 */
package org.galvitor.leanmanufacturinglite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeAndMenuTest extends AppTest {
	private Intent started() {
		// Consumes the recorded intent, so each click's intent is read exactly once.
		return shadowOf(activity).getNextStartedActivity();
	}

	// The home page's buttons are the pager's only buttons with no id.
	private void homeButtons(View view, List<Button> found) {
		// Buttons with an id are skipped, which keeps the calculators' calculate and reset buttons
		// out of the count.
		if (view instanceof Button && view.getId() == View.NO_ID) {
			found.add((Button) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				homeButtons(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	@Test
	public void everyHomeButtonOpensTheFullVersionInTheStore() {
		List<Button> buttons = new ArrayList<Button>();
		homeButtons(activity.findViewById(R.id.pager), buttons);
		// Twelve id-less buttons across the pager's pages; adding or giving an id to one changes
		// this count.
		assertEquals(12, buttons.size());
		for (Button button : buttons) {
			assertFalse(button.getText().toString().isEmpty());
			// `performClick` returns true only when a click listener is attached.
			assertTrue(button.performClick());
			Intent intent = started();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			// Every button points at the same store search, for a package name without the "lite"
			// suffix.
			assertEquals("market://search?q=org.galvitor.leanmanufacturing", intent.getDataString());
		}
	}

	@Test
	public void optionsMenuHoldsItsFourItems() {
		// the window hands its menu to the activity; ActionBarSherlock wraps it for onCreateOptionsMenu
		Menu menu = new RoboMenu(activity);
		// Returns true when the menu is to be shown.
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		int[] ids = { R.id.contact, R.id.apps, R.id.aboutelm, R.id.data };
		assertEquals(ids.length, menu.size());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], menu.getItem(i).getItemId());
			assertFalse(menu.getItem(i).getTitle().toString().isEmpty());
		}
	}

	@Test
	public void contactSendsAMail() {
		// `clickMenuItem` returns true when the activity handled the item.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.contact));
		Intent intent = started();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertArrayEquals(new String[] { "support@mail.example" }, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Lean Manufacturing Android", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.messagemail), intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void appsSearchesTheStore() {
		assertTrue(shadowOf(activity).clickMenuItem(R.id.apps));
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=org.galvitor.*", intent.getDataString());
	}

	@Test
	public void aboutShowsTheDialog() {
		assertTrue(shadowOf(activity).clickMenuItem(R.id.aboutelm));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.titrealertdialoginfo), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.alertdialoginfo), shadowOf(dialog).getMessage().toString());
		ImageView icon = (ImageView) dialog.findViewById(android.R.id.icon);
		// The drawable's source resource shows the dialog uses the launcher icon.
		assertEquals(R.drawable.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
		Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("OK", ok.getText().toString());
	}

	@Test
	public void dataSendsEveryTabWithItsValues() {
		// Only the takt page is filled, so every other tab's lines carry a label followed by an
		// empty value.
		type(TT_FIELDS, "420", "24000", "240");
		click(R.id.btncalculatetakttime);

		assertTrue(shadowOf(activity).clickMenuItem(R.id.data));
		Intent intent = started();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		String text = intent.getStringExtra(Intent.EXTRA_TEXT);
		// Each section is a title ending in " : ", then one "label value" line per field, with two
		// blank lines before the next section.
		assertTrue(text, text.startsWith("Temps net : \nTemps total par jour \nArrêts imprévus \n"));
		assertTrue(text, text.contains("\n\n\nTakt time : \nTemps net par jour 420\nBesoin annuel 24000\n"
				+ "Jours travaillés par an 240\nConsommation moyenne journalière 100.0\nTakt time 4.2\n\n\n"));
		assertTrue(text, text.contains("\n\n\nRessources : \nTemps net par jour \n"));
		// The kanbans section comes last, with no blank lines after its final field.
		assertTrue(text, text.endsWith("\n\n\nKanbans : \nConsommation moyenne journalière \n"
				+ "Stock de sécurité (jours) \nEn-cours (jours) \nTaille du contenant \n"
				+ "Kanbans de lancement \nKanbans minimum \nKanbans en-cours \nTotal des kanbans \n"));
	}
}
