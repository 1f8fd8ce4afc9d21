/*
 * Base for the app's Robolectric tests. Before each test it asks the package manager for the
 * package's launch intent, builds whichever activity that intent names through its full start-up
 * lifecycle, and drains the main looper, so every test begins on a laid-out screen. Subclasses use
 * the field id arrays with `type` to fill a page's leading inputs, then `click` and `text` to
 * drive a button and read results. The `activity` field is replaced before every test, so no state
 * carries between tests.
 */
package org.galvitor.leanmanufacturinglite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as Android does: the manifest's launcher activity, laid out with its pages.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	// each calculator page's fields, its required inputs first
	protected static final int[] TN_FIELDS = { R.id.ettempstotal1, R.id.etarretsimprevus1,
			R.id.etarretsplanifies1, R.id.etarretsnonqualite1, R.id.ettempsrequisparjour1,
			R.id.ettempsnetparjour1, R.id.ettempsutileparjour1, R.id.ettauxdisponibilite1,
			R.id.ettauxqualite1, R.id.ettrs1 };
	protected static final int[] TT_FIELDS = { R.id.ettempsnetparjour2, R.id.etbesoinannuel2,
			R.id.etjourstravailles2, R.id.etcmj2, R.id.ettakttime2 };
	protected static final int[] RES_FIELDS = { R.id.ettempsnetparjour3, R.id.ettakttime3,
			R.id.etcapacitejour3, R.id.etressources3 };
	protected static final int[] KA_FIELDS = { R.id.etcmj4, R.id.etstocksecu4, R.id.etencours4,
			R.id.ettaillecontainer4, R.id.etkanbanlancement4, R.id.etkanbanmini4,
			R.id.etkanbanencours4, R.id.etsommekanban4 };

	/**
	 * Cast to the app's main activity, so the launch fails with a ClassCastException if the
	 * manifest's launcher is another class.
	 */
	protected leanmanufacturinglite activity;

	@Before
	public void launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.galvitor.leanmanufacturinglite");
		// The class name is read from the resolved intent rather than hard-coded, so a wrong
		// launcher entry in the manifest breaks every test; no launcher makes
		// `getLaunchIntentForPackage` return null and this line throw.
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		// `setup()` drives the activity through create, start, post-create, resume and visible
		// before the tests look at its views.
		activity = (leanmanufacturinglite) Robolectric.buildActivity(type, launcher).setup().get();
		// Runs whatever the start-up posted to the main thread, such as the pager's page creation,
		// before any field is looked up.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected EditText field(int id) {
		return (EditText) activity.findViewById(id);
	}

	// Types the values into the fields in order, as a person would, the last one keeping the focus.
	protected void type(int[] ids, String... values) {
		// Only as many fields as values are filled, so passing fewer values than ids leaves the
		// rest untouched; more values than ids would overrun `ids`.
		for (int i = 0; i < values.length; i++) {
			field(ids[i]).setText(values[i]);
			shadowOf(activity).setCurrentFocus(field(ids[i]));
		}
	}

	protected String text(int id) {
		return field(id).getText().toString();
	}

	protected void click(int id) {
		activity.findViewById(id).performClick();
		// Idling after the click lets work the handler posted to the main thread finish before the
		// caller asserts on it.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
