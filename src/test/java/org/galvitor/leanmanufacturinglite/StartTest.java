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
		assertEquals(5, ((ViewGroup) activity.findViewById(R.id.pager)).getChildCount());

		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
		String[] titles = { "Accueil", "Temps net", "Takt time", "Ressources", "Kanbans" };
		assertEquals(titles.length, tabs.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
		}

		int[] fields = { R.id.ettempstotal1, R.id.etarretsimprevus1, R.id.etarretsplanifies1,
				R.id.etarretsnonqualite1, R.id.ettempsrequisparjour1, R.id.ettempsnetparjour1,
				R.id.ettempsutileparjour1, R.id.ettauxdisponibilite1, R.id.ettauxqualite1, R.id.ettrs1,
				R.id.ettempsnetparjour2, R.id.etbesoinannuel2, R.id.etjourstravailles2, R.id.etcmj2,
				R.id.ettakttime2, R.id.ettempsnetparjour3, R.id.ettakttime3, R.id.etcapacitejour3,
				R.id.etressources3, R.id.etcmj4, R.id.etstocksecu4, R.id.etencours4,
				R.id.ettaillecontainer4, R.id.etkanbanlancement4, R.id.etkanbanmini4,
				R.id.etkanbanencours4, R.id.etsommekanban4 };
		for (int id : fields) {
			assertNotNull(field(id));
		}
	}
}
