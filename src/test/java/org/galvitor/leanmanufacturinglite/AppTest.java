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
	protected leanmanufacturinglite activity;

	@Before
	public void launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.galvitor.leanmanufacturinglite");
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		activity = (leanmanufacturinglite) Robolectric.buildActivity(type, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected EditText field(int id) {
		return (EditText) activity.findViewById(id);
	}

	// Types the values into the fields in order, as a person would, the last one keeping the focus.
	protected void type(int[] ids, String... values) {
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
		shadowOf(Looper.getMainLooper()).idle();
	}
}
