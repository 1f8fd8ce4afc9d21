/*
 * Drives the four calculator pages through the base class: types a page's required inputs, clicks
 * its calculate or reset button, then checks the outputs. Short results are compared as exact
 * strings such as "420.0", while long decimals go through `assertNumber` with a 0.01 tolerance.
 * The net-time page is also checked for the background and text colour of its three rate fields,
 * and one loop checks every page's toast for a missing or malformed input.
 */
package org.galvitor.leanmanufacturinglite;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CalculatorsTest extends AppTest {
	/**
	 * Ordered availability, quality, overall, matching the order of the colours passed to
	 * `assertRates`.
	 */
	private static final int[] TN_RATES = { R.id.ettauxdisponibilite1, R.id.ettauxqualite1, R.id.ettrs1 };

	private int color(int id) {
		return activity.getResources().getColor(id);
	}

	private int background(int id) {
		// Assumes the background is a plain colour drawable; any other drawable throws
		// ClassCastException here.
		return ((ColorDrawable) field(id).getBackground()).getColor();
	}

	private void assertNumber(double expected, int id) {
		// A 0.01 tolerance lets a value such as 92.857 match 92.86.
		assertEquals(expected, Double.parseDouble(text(id)), 0.01);
	}

	private void assertRates(int... colors) {
		for (int i = 0; i < TN_RATES.length; i++) {
			assertEquals(color(colors[i]), background(TN_RATES[i]));
			// The text stays white whichever background the rate gets.
			assertEquals(color(R.color.white), field(TN_RATES[i]).getCurrentTextColor());
		}
	}

	private void assertCleared(int... ids) {
		for (int id : ids) {
			assertEquals("", text(id));
		}
	}

	@Test
	public void netTimeComputesTimesAndColouredRates() {
		type(TN_FIELDS, "480", "30", "60", "10");
		click(R.id.btncalculatetempsnet);

		// From 480 total, 30 unplanned, 60 planned and 10 non-quality: 480 − 60 = 420 required,
		// 420 − 30 = 390 net, 390 − 10 = 380 useful.
		assertEquals("420.0", text(R.id.ettempsrequisparjour1));
		assertEquals("390.0", text(R.id.ettempsnetparjour1));
		assertEquals("380.0", text(R.id.ettempsutileparjour1));
		// availability over the required time, as the overall rate: 390 / 420
		assertNumber(92.86, R.id.ettauxdisponibilite1);
		// Quality is 380 / 390 = 97.44 and overall is 380 / 420 = 90.48.
		assertNumber(97.44, R.id.ettauxqualite1);
		assertNumber(90.48, R.id.ettrs1);
		// Quality shows red at 97.44 although availability is green at 92.86, so the two rates are
		// judged against different limits.
		assertRates(R.color.green, R.color.red, R.color.green);
	}

	@Test
	public void rateColoursFollowTheirThresholds() {
		// 100 required, 90 net and useful give 90 %, 100 % and 90 %, all green.
		type(TN_FIELDS, "100", "10", "0", "0");
		click(R.id.btncalculatetempsnet);
		assertRates(R.color.green, R.color.green, R.color.green);

		// The same activity is reused and the four inputs are overwritten: 480 required, 380 net
		// give 79.17 % availability and overall (red) but 100 % quality (green).
		type(TN_FIELDS, "480", "100", "0", "0");
		click(R.id.btncalculatetempsnet);
		assertRates(R.color.red, R.color.green, R.color.red);
	}

	@Test
	public void netTimeResetClearsFieldsAndGreysRates() {
		type(TN_FIELDS, "480", "30", "60", "10");
		click(R.id.btncalculatetempsnet);
		click(R.id.btnresettempsnet);

		assertCleared(TN_FIELDS);
		for (int id : TN_RATES) {
			assertEquals(color(R.color.gray), background(id));
		}
	}

	@Test
	public void taktTimeComputesDailyNeedAndTakt() {
		// 24000 / 240 days = 100 per day, then 420 / 100 = 4.2 per unit.
		type(TT_FIELDS, "420", "24000", "240");
		click(R.id.btncalculatetakttime);

		assertEquals("100.0", text(R.id.etcmj2));
		assertEquals("4.2", text(R.id.ettakttime2));
	}

	@Test
	public void taktTimeResetClearsFields() {
		type(TT_FIELDS, "420", "24000", "240", "100", "4.2");
		click(R.id.btnresettakttime);
		assertCleared(TT_FIELDS);
	}

	@Test
	public void resourcesComputesOperators() {
		type(RES_FIELDS, "420", "3.5", "2");
		click(R.id.btncalculateressources);

		// 60 equals 420 / 3.5 / 2.
		assertEquals("60.0", text(R.id.etressources3));
	}

	@Test
	public void resourcesResetClearsFields() {
		type(RES_FIELDS, "420", "3.5", "2", "60");
		click(R.id.btnresetressources);
		assertCleared(RES_FIELDS);
	}

	@Test
	public void kanbansComputesRoundedCounts() {
		type(KA_FIELDS, "100", "0.5", "1", "10", "2");
		click(R.id.btncalculatekanbans);

		// With 100 per day and a container of 10: 100 × 0.5 / 10 = 5 minimum, 100 × 1 / 10 = 10 in
		// progress, and 2 + 5 + 10 = 17 in total.
		assertEquals("5.0", text(R.id.etkanbanmini4));
		assertEquals("10.0", text(R.id.etkanbanencours4));
		assertEquals("17.0", text(R.id.etsommekanban4));
	}

	@Test
	public void kanbansResetClearsFields() {
		// Outputs are filled by hand as well, so this also checks that reset clears computed
		// fields, not only inputs.
		type(KA_FIELDS, "100", "0.5", "1", "10", "2", "5", "10", "17");
		click(R.id.btnresetkanbans);
		assertCleared(KA_FIELDS);
	}

	@Test
	public void anEmptyOrHalfTypedInputShowsToastAndComputesNothing() {
		// Each row holds the page's field ids, how many leading inputs are required, its calculate
		// button, and an output that must stay empty.
		Object[][] pages = {
				{ TN_FIELDS, 4, R.id.btncalculatetempsnet, R.id.ettrs1 },
				{ TT_FIELDS, 3, R.id.btncalculatetakttime, R.id.ettakttime2 },
				{ RES_FIELDS, 3, R.id.btncalculateressources, R.id.etressources3 },
				{ KA_FIELDS, 5, R.id.btncalculatekanbans, R.id.etsommekanban4 } };
		for (Object[] page : pages) {
			// every required input, the last one empty, then a lone decimal point
			for (String last : new String[] { "", "." }) {
				// Clears earlier toasts so the assertion sees only this click's toast.
				ShadowToast.reset();
				String[] values = new String[(Integer) page[1]];
				Arrays.fill(values, "1");
				values[values.length - 1] = last;
				type((int[]) page[0], values);
				click((Integer) page[2]);

				assertEquals(activity.getString(R.string.notificationtext), ShadowToast.getTextOfLatestToast());
				// The output was never computed on this fresh activity, so any text here means the
				// click computed despite the bad input.
				assertCleared((Integer) page[3]);
			}
		}
	}
}
