/*
 * Tests the input screen that the launcher opens. next can click a gender button, then types an
 * age and presses next. assertRefused checks the latest toast and checks that nothing was started.
 * The gender choice carries over between calls within one test, so later calls pass 0 to keep it.
 */
package tiger.weightcheckermachine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import net.valtafen.weight.machine.scanner.apps.R;

/**
 * The input screen: its start, its checks and the hand-over to the scan screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity activity;

	@Before
	public void setUp()
	{
		String app = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
		// Confirms the launcher entry opens this screen, and then starts the screen from that same
		// intent.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private void next(int buttonId, String age)
	{
		// Passing 0 clicks no button, so the current gender choice stays.
		if(buttonId != 0)
			activity.findViewById(buttonId).performClick();
		((EditText) activity.findViewById(R.id.editAge)).setText(age);
		activity.findViewById(R.id.btnNext).performClick();
	}

	private void assertRefused(String toast)
	{
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity takes the start it returns, so a later check sees only new
		// starts.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void nextRefusesMissingGenderAndBadAge()
	{
		next(0, "45");
		assertRefused("Please Select Male or Female");
		// Female stays selected from here on, so the next two calls test only the age checks.
		next(R.id.btnFemale, "");
		assertRefused("Please enter age first");
		// 0 and 71 sit just outside the 1 to 70 range and are both refused.
		next(0, "0");
		assertRefused("Please enter age between 1 to 70");
		next(0, "71");
		assertRefused("Please enter age between 1 to 70");
	}

	@Test
	public void nextStartsScanWithGenderAndAge()
	{
		next(R.id.btnFemale, "45");
		Intent scan = shadowOf(activity).getNextStartedActivity();
		assertEquals(CheckerActivity.class.getName(), scan.getComponent().getClassName());
		assertEquals(2, scan.getIntExtra("gender", 0));
		assertEquals(45, scan.getIntExtra("age", 0));

		RadioGroup gender = activity.findViewById(R.id.radioGender);
		// The group's first child is the male choice, which sends gender 1.
		gender.getChildAt(0).performClick();
		next(0, "30");
		assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("gender", 0));
	}

	@Test
	public void backFinishes()
	{
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
