/*
 * Checks the screen the app opens on: the action bar is showing, the pager holds five pages, the
 * tab indicator shows five tabs titled in page order, and every field id listed in the base class
 * can be found.
 */
package org.galvitor.leanmanufacturinglite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void startShowsActionBarTabsAndEveryCalculatorField() {
		assertTrue(activity.getSupportActionBar().isShowing());
		// All five pages are attached at start, which is why the base class's `findViewById`
		// reaches fields on every page without paging.
		assertEquals(5, ((ViewGroup) activity.findViewById(R.id.pager)).getChildCount());

		// The indicator holds the tab views inside a single child layout, so the titles are that
		// child's children.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
		String[] titles = { "Accueil", "Temps net", "Takt time", "Ressources", "Kanbans" };
		assertEquals(titles.length, tabs.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
		}

		for (int[] page : new int[][] { TN_FIELDS, TT_FIELDS, RES_FIELDS, KA_FIELDS }) {
			for (int id : page) {
				assertNotNull(field(id));
			}
		}
	}
}
