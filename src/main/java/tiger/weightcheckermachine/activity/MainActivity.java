/*
 * Collects gender and age for the scan screen: a radio group sets mGender and the Next button
 * validates the input before starting CheckerActivity with both as Intent extras. A banner ad
 * loads on start and an interstitial is preloaded for the back button; closing that interstitial
 * finishes this screen.
 */
package tiger.weightcheckermachine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import net.valtafen.weight.machine.scanner.apps.R;

import tiger.weightcheckermachine.utils.WCConstants;

public class MainActivity extends Activity implements View.OnClickListener{

	RadioGroup radioGender;
	/**
	 * Stays GENDER_NONE until a radio button is picked, which doNext treats as no selection.
	 */
	private int mGender = WCConstants.GENDER_NONE;
	private Button	btnNext;
	private EditText	editAge;
	
	private AdView		adView;
	private AdRequest	adRequest;
	private InterstitialAd fullAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initialize();
	}
	
	private void showAds()
	{
		adView = findViewById(R.id.adView);
		adView.setVisibility(View.VISIBLE);
    	adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
	}
	
	private void initialize()
	{
		showAds();
		loadFullAd();
		radioGender = findViewById(R.id.radioGender);
		radioGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than btnFemale counts as male.
				if(checkedId == R.id.btnFemale)
					mGender = WCConstants.GENDER_FEMALE;
				else
					mGender = WCConstants.GENDER_MALE;
			}
		});
		
		btnNext = findViewById(R.id.btnNext);
		btnNext.setOnClickListener(this);
		
		editAge = findViewById(R.id.editAge);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnNext:
			doNext();
			break;

		default:
			break;
		}
	}
	
	private void loadFullAd()
	{
		fullAd = new InterstitialAd(this);
		fullAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
		fullAd.setAdListener(new AdListener() {
			
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				finish();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
		
		fullAd.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed() runs first; the interstitial appears only if it finished loading.
		if(fullAd != null && fullAd.isLoaded())
    		fullAd.show();
	}

	private void doNext()
	{
		// Checks run in order (gender, empty age, then the 1 to 70 range, the ages Utils.calculate
		// has values for), and only the first failing check shows a toast.
		if(mGender == WCConstants.GENDER_NONE)
		{
			Toast.makeText(this, "Please Select Male or Female", Toast.LENGTH_SHORT).show();
		}
		else if(editAge.getText().toString().equalsIgnoreCase(""))
			Toast.makeText(this, "Please enter age first", Toast.LENGTH_SHORT).show();
		else if(Integer.parseInt(editAge.getText().toString()) < 1 || Integer.parseInt(editAge.getText().toString()) > 70)
			Toast.makeText(this, "Please enter age between 1 to 70", Toast.LENGTH_SHORT).show();
		else
		{
			Intent intent = new Intent(MainActivity.this, CheckerActivity.class);
			intent.putExtra("gender", mGender);
			intent.putExtra("age", Integer.parseInt(editAge.getText().toString()));
	        startActivity(intent);	
		}
	}
}
