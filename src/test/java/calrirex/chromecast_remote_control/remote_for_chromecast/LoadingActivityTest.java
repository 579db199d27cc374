/*
 * Drives the app's launcher activity under Robolectric and checks its loading screen. launch
 * resolves the package's launch intent to a class and sets it up. runUntil and runFor then
 * alternate real sleeps with idling the main looper, so timer ticks posted to the UI get run. The
 * progress bar, the four step boxes and the Start view are read through their layout ids. Ad calls
 * are counted from the lines the ad stubs log, read back through ShadowLog. Each test builds its
 * own activity, and Start reuses launch, open, runUntil and boxes.
 */
package calrirex.chromecast_remote_control.remote_for_chromecast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

	/**
	 * The launcher is taken from the manifest rather than named, so
	 * launchOpensLoadingScreenFullScreen can check which class it is.
	 */
	static ActivityController<? extends Activity> launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	// starts and resumes the activity that the intent names
	static ActivityController<? extends Activity> open(Intent intent) throws Exception {
		// The class name comes from the intent's component, so an intent with no component fails
		// with a NullPointerException; setup runs create, start, post-create, resume and visible
		// in that order.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
	}

	// runs the main looper while the real timer ticks, 20 s at most
	static void runUntil(BooleanSupplier condition) throws InterruptedException {
		// 400 rounds of 50 ms make the 20 s cap, not counting idle time. The condition is checked
		// before each round. On timeout it returns quietly, and the caller's next assert reports
		// the failure.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++)
			runFor(50);
	}

	static void runFor(long millis) throws InterruptedException {
		// Sleeping lets wall-clock time pass for the timer; idle then runs the tasks already due
		// on the main looper.
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	// lets a tick already under way land, then checks that no more come
	static void assertStill(ProgressBar bar) throws InterruptedException {
		runFor(100);
		int at = bar.getProgress();
		// An unchanged value after 300 ms counts as a stopped timer, so a timer slower than that
		// would pass unseen.
		runFor(300);
		assertEquals(at, bar.getProgress());
	}

	static CheckBox[] boxes(Activity activity) {
		// Order matters: tests read boxes[0] as the step ticked first, at progress 25, and
		// boxes[1] as the one still off then.
		return new CheckBox[] { activity.findViewById(R.id.apanomzibarqpl), activity.findViewById(R.id.hlrxheanybdfjrcerghguf),
				activity.findViewById(R.id.ittvbqegfp), activity.findViewById(R.id.vlzruruaqmfiodiplnavvuvrzmkm) };
	}

	static long logged(String tag, String message) {
		// Counts exact message matches under one tag; the ad stubs log under UnityAds and
		// StartApp, so each count is a number of SDK calls.
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
	}

	@Test
	public void launchOpensLoadingScreenFullScreen() throws Exception {
		Activity activity = launch().get();
		assertEquals(LoadingActivity.class, activity.getClass());
		// Fullscreen is tested as one bit, since the window carries other flags too.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(0, ((ProgressBar) activity.findViewById(R.id.seexaeq)).getProgress());
		for (CheckBox box : boxes(activity))
			assertFalse(box.isChecked() || box.isEnabled() || box.isClickable());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.rnzqbujcyuvzcohbimm).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ryaztdyxofcfdla).getVisibility());
		// The interstitial is loaded exactly once during creation, before any show.
		assertEquals(1, logged("UnityAds", "load Interstitial_Android"));
	}

	@Test
	public void loadingTicksBoxesStopsOnPauseRestartsOnResumeAndKeepsItsEnd() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		ProgressBar bar = controller.get().findViewById(R.id.seexaeq);
		View start = controller.get().findViewById(R.id.rnzqbujcyuvzcohbimm);
		CheckBox[] boxes = boxes(controller.get());
		runUntil(() -> bar.getProgress() >= 25);
		assertTrue(boxes[0].isChecked() && boxes[0].isEnabled());
		assertFalse(boxes[1].isChecked() || boxes[1].isEnabled() || start.isShown());
		controller.pause();
		assertStill(bar);
		// Resuming starts the loading over instead of going on, so the bar drops from 25 or more
		// to under 5.
		controller.resume();
		runUntil(() -> bar.getProgress() < 25);
		assertTrue(bar.getProgress() < 5);

		runUntil(start::isShown);
		assertEquals(100, bar.getProgress());
		for (CheckBox box : boxes)
			assertTrue(box.isChecked() && box.isEnabled());
		// Once the loading has ended, a pause and resume must keep progress at 100 with Start
		// shown, not restart it.
		controller.pause().resume();
		runFor(300);
		assertEquals(100, bar.getProgress());
		assertTrue(start.isShown());
	}

	@Test
	public void tickedBoxesCannotBeUnticked() throws Exception {
		for (CheckBox box : boxes(launch().get())) {
			box.setChecked(true);
			// The activity refuses the untick even though the box is set directly rather than
			// clicked, and even while it is still disabled.
			box.setChecked(false);
			assertTrue(box.isChecked());
		}
	}

	@Test
	public void endOfLoadingShowsOneUnityInterstitialAndNoStartAppAd() throws Exception {
		View start = launch().get().findViewById(R.id.rnzqbujcyuvzcohbimm);
		runUntil(start::isShown);
		// The stubbed show completes at once, so one show line means the end of loading asked for
		// exactly one interstitial. The zero count checks that StartApp's showAd is not used
		// there.
		assertEquals(1, logged("UnityAds", "show Interstitial_Android"));
		assertEquals(0, logged("StartApp", "showAd"));
	}

	@Test
	public void startOpensPilotMenu() throws Exception {
		Activity activity = launch().get();
		View start = activity.findViewById(R.id.rnzqbujcyuvzcohbimm);
		runUntil(start::isShown);
		start.performClick();
		// The click's intent is only recorded, not launched, so the test compares its component
		// class name.
		assertEquals(PilotMenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backRunsStartAppThenFinishesAndDestroyStopsTheTimer() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		ProgressBar bar = controller.get().findViewById(R.id.seexaeq);
		// Some progress first, so the timer is known to be running when back is pressed.
		runUntil(() -> bar.getProgress() >= 5);
		controller.get().onBackPressed();
		assertEquals(1, logged("StartApp", "onBackPressed"));
		assertTrue(controller.get().isFinishing());
		// The lifecycle is driven to destroy by hand after finishing, and assertStill then shows
		// the timer stopped.
		controller.pause().stop().destroy();
		assertStill(bar);
	}
}
