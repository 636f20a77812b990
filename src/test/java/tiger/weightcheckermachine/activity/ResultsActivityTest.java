/*
 * Starts the results screen for a 30-year-old male and checks the weight text, which is shown in
 * pounds to at most two decimals and followed by " lbs".
 */
package tiger.weightcheckermachine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.valtafen.weight.machine.scanner.apps.R;

/**
 * The results screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest
{
	@Test
	public void showsWeightInPounds()
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultsActivity.class).putExtra("gender", 1).putExtra("age", 30);
		ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
		// The value comes from the table's weight for male, age 30, times the kilograms-to-pounds
		// factor, formatted by the pattern "#.##".
		assertEquals("167.55 lbs", ((TextView) activity.findViewById(R.id.txtWeight)).getText().toString());
	}
}
