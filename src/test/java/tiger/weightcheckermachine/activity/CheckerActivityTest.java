/*
 * Drives the scan screen under Robolectric. setUp starts it for gender 2 and age 45, presses the
 * thumb, and checks the pressed image, the started sound and where that sound was read from. Each
 * test then keeps holding, lets go, or tears the screen down. hold moves the wall clock and the
 * main looper forward together so the screen's posted work runs, and it stops early once a new
 * activity start is recorded. sound holds the shadow of the latest player the screen created, and
 * the tests read its state.
 */
package tiger.weightcheckermachine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import net.valtafen.weight.machine.scanner.apps.R;

/**
 * The scan: holding the thumb for 7 seconds, letting go before that, and leaving the screen mid-scan.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerActivityTest
{
	private ShadowMediaPlayer sound;
	private ActivityController<CheckerActivity> controller;
	private CheckerActivity activity;
	private ImageView thumb;

	@Before
	public void setUp() throws Exception
	{
		// The host's player learns where in the resource package the sound was read from.
		DataSource.setFileDescriptorTransform((fd, offset) -> "scan@" + offset);
		// Gives every data source a 500 ms length and no preparation delay, so the shadow player
		// can prepare the sound without waiting.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(500, 0));
		// Runs for each player created; if the screen makes more than one, sound ends up holding
		// the last.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sound = shadow);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckerActivity.class).putExtra("gender", 2).putExtra("age", 45);
		// setup() takes the activity through create, start and resume, so the thumb is laid out
		// and takes touches.
		controller = Robolectric.buildActivity(CheckerActivity.class, intent).setup();
		activity = controller.get();
		thumb = activity.findViewById(R.id.imgThumb);

		touch(MotionEvent.ACTION_DOWN);
		// Gives the touch handling 200 ms to swap the image and start the sound before the checks.
		hold(200);
		assertEquals(R.drawable.fingerprint_pressed, shadowOf(thumb.getDrawable()).getCreatedFromResId());
		assertEquals(State.STARTED, sound.getState());
		long offset = activity.getAssets().openFd("scan.mp3").getStartOffset();
		// A positive offset shows the sound is read from inside the package's assets rather than
		// from a file of its own.
		assertTrue(offset > 0);
		// Matches only if the player was given the asset's file descriptor at that same offset,
		// which the transform turns into this string.
		assertEquals(DataSource.toDataSource("scan@" + offset), sound.getDataSource());
	}

	private void touch(int action)
	{
		// Down time, event time, x, y and meta state are all 0, since only the action matters
		// here.
		thumb.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	/**
	 * Waits for the scan's timer while the screen runs what it posts.
	 */
	private void hold(long millis) throws InterruptedException
	{
		// peek leaves the pending start in place so the test can still take it; for example,
		// hold(10000) returns soon after the results screen starts, not after 10 s.
		for(long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end
				&& shadowOf(activity).peekNextStartedActivity() == null;)
		{
			Thread.sleep(20);
			// Idles the looper by the same 20 ms the thread slept, so delayed posts fall due in
			// step with real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private TextView visual()
	{
		return activity.findViewById(R.id.txtVisual);
	}

	@Test
	public void holdingSevenSecondsCountsUpVibratesAndOpensResults() throws Exception
	{
		// 10 s is longer than the 7 s scan, and the loop returns as soon as results start.
		hold(10000);
		Intent results = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
		assertEquals(2, results.getIntExtra("gender", 0));
		assertEquals(45, results.getIntExtra("age", 0));
		assertTrue(activity.isFinishing());
		// female, 45: 67.7 kg is 149.25 lbs
		assertEquals(149.25f, Float.parseFloat(visual().getText().toString()), 10f);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// The shadow records the length of the last vibration requested.
		assertEquals(250, shadowOf(vibrator).getMilliseconds());
		// the count stops with the scan
		hold(100);
		String shown = visual().getText().toString();
		hold(300);
		// 300 ms more with no change shows nothing is still updating the count.
		assertEquals(shown, visual().getText().toString());
	}

	@Test
	public void leavingTheScreenMidScanStartsNothing() throws Exception
	{
		// Leaves the screen part way through the scan, while the thumb is still down.
		controller.pause().stop().destroy();
		// 7500 ms goes past the 7 s mark, so a timer that survived would have started results by
		// now.
		hold(7500);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void lettingGoEarlyClearsAndStartsNothing() throws Exception
	{
		touch(MotionEvent.ACTION_UP);
		assertEquals("", visual().getText().toString());
		// PAUSED, not stopped, which shows letting go pauses the sound.
		assertEquals(State.PAUSED, sound.getState());
		assertEquals(R.drawable.fingerprint_normal, shadowOf(thumb.getDrawable()).getCreatedFromResId());
		// Waits past 7 s to show that letting go also cancelled the pending results.
		hold(7500);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
