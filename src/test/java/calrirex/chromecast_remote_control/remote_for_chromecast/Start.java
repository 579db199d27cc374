/*
 * Runs the app once under Robolectric and prints what a user would see, asserting nothing. It
 * waits for the loading to end, presses each step box, presses Start and opens the activity Start
 * asked for, then presses back.
 */
package calrirex.chromecast_remote_control.remote_for_chromecast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The app's start, not a test: mvn test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		// Sends log lines, the ad stubs' included, to the console among the printouts.
		ShadowLog.stream = System.out;
		Activity activity = LoadingActivityTest.launch().get();
		View start = activity.findViewById(R.id.rnzqbujcyuvzcohbimm);
		LoadingActivityTest.runUntil(start::isShown);
		System.out.println(activity.getClass().getSimpleName() + ": bar " + ((ProgressBar) activity.findViewById(R.id.seexaeq)).getProgress());
		for (CheckBox box : LoadingActivityTest.boxes(activity)) {
			// The boxes are ticked by now, so this shows whether a press can untick them.
			box.performClick();
			System.out.println("step box pressed: ticked " + box.isChecked() + ", enabled " + box.isEnabled());
		}
		System.out.println("Start visible: " + start.isShown() + ", More gone: " + (activity.findViewById(R.id.ryaztdyxofcfdla).getVisibility() == View.GONE));
		start.performClick();
		// The started intent is only recorded, so open builds PilotMenuActivity in order to print
		// it.
		System.out.println("Start pressed, opened " + LoadingActivityTest.open(shadowOf(activity).getNextStartedActivity()).get());
		activity.onBackPressed();
		System.out.println("back pressed on the loading screen, finishing: " + activity.isFinishing());
	}
}
