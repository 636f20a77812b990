package tiger.weightcheckermachine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.text.DecimalFormat;

import net.valtafen.weight.machine.scanner.apps.R;

import tiger.weightcheckermachine.utils.Utils;
import tiger.weightcheckermachine.utils.WCConstants;

/**
 * Results screen. It shows the weight that the scan counted up to, in pounds, for the "gender"
 * and "age" extras.
 */
public class ResultsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_results);
		float weightLbs = Utils.calculate(getIntent().getIntExtra("age", 30), getIntent().getIntExtra("gender", WCConstants.GENDER_MALE)) * WCConstants.ONE_KG_IN_LBS;
		((TextView) findViewById(R.id.txtWeight)).setText(new DecimalFormat("#.##").format(weightLbs) + " lbs");
	}
}
