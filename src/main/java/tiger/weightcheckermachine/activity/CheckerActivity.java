/*
 * Runs a hold-to-scan screen whose displayed weight comes from Utils.calculate for the age and
 * gender in the Intent, converted to pounds, not from any measurement. Pressing the thumb image
 * starts a looping sound and puts two tasks on one Timer: a 50 ms ticker that posts count-up steps
 * to the text view, and a 7-second task that stops the ticker, vibrates and hands off to adRun.
 * Releasing early resets the count. Finishing shows the interstitial if it loaded, and either path
 * opens ResultsActivity with the same gender and age.
 */
package tiger.weightcheckermachine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import net.valtafen.weight.machine.scanner.apps.R;

import tiger.weightcheckermachine.utils.Utils;
import tiger.weightcheckermachine.utils.WCConstants;

public class CheckerActivity extends Activity implements View.OnTouchListener{

	private MediaPlayer player;
	private ImageView imgThumb;
	private TextView txtVisual;

	private int mGender;
	private int mAge;
	
	private AdView		adView;
	private AdRequest	adRequest;
	private InterstitialAd fullAd;
	
	/**
	 * weightLbs is the target in pounds, step the amount added per tick and current the value on
	 * screen; e.g. a 30-year-old male gets 76.0 kg × 2.20462 = 167.55112 lbs, so step ≈ 1.1968.
	 */
	private float	weightLbs;
	private float	step;
	private float	current;
	/**
	 * Set on press and cleared on early release; the posted tick Runnables read it on the UI
	 * thread.
	 */
	private boolean	counting;
	
	ProgressDialog	progressDialog;
	/**
	 * Press time in epoch milliseconds, compared on release against the 7000 ms scan length.
	 */
	private long mDowntime = 0;
	private long mUpTime = 0;
	/**
	 * One Timer thread runs both scan tasks; onDestroy cancels it, after which it accepts no more
	 * tasks.
	 */
	private Timer	runner = new Timer();
	private TimerTask	fakeTimer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checker);
		initialize();
	}
	
	/**
	 * Closing this ad starts ResultsActivity with mGender and mAge and finishes this screen, the
	 * same end as the no-ad branch of adRun.
	 */
	private void loadFullAd()
	{
		fullAd = new InterstitialAd(this);
		fullAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
		fullAd.setAdListener(new AdListener() {
			
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				Intent intent = new Intent(CheckerActivity.this, ResultsActivity.class);
				intent.putExtra("gender", mGender);
				intent.putExtra("age", mAge);
				startActivity(intent);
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
		player = new MediaPlayer();
		imgThumb = findViewById(R.id.imgThumb);
		txtVisual = findViewById(R.id.txtVisual);
		imgThumb.setOnTouchListener(this);
		
		mGender = getIntent().getIntExtra("gender", WCConstants.GENDER_NONE);
		mAge =  getIntent().getIntExtra("age", 30);
		// The weight is computed from the Intent extras, with age defaulting to 30 and gender to
		// GENDER_MALE when absent.
		weightLbs = Utils.calculate(getIntent().getIntExtra("age", 30), getIntent().getIntExtra("gender", WCConstants.GENDER_MALE)) * WCConstants.ONE_KG_IN_LBS;
		// counts up to the target in 140 ticks of 50 ms (the 7 second scan)
		step = weightLbs / 140;
		current = 0f;
	}
	
	private void startSound()
	{
		// reset() returns the player to its idle state so setDataSource is allowed again after an
		// earlier press; preparation is asynchronous and playback starts in onPrepared. Any
		// exception is printed and the scan goes on without sound.
		try {
			player.reset();
			AssetFileDescriptor sound = getAssets().openFd("scan.mp3");
			player.setDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength());
			player.setLooping(true);
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
			player.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void stopSound()
	{
		// A player still preparing is not yet playing, so it is reset, dropping the pending
		// preparation; a playing one is paused and the next startSound resets it.
		if(player.isPlaying())
			player.pause();
		else
			player.reset();
	}
	

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			startSound();
			mDowntime = System.currentTimeMillis();
			imgThumb.setImageResource(R.drawable.fingerprint_pressed);
			// New tasks are built on each press because a TimerTask that was already scheduled or
			// cancelled cannot be scheduled again.
			runner.schedule(createNewTimer(), 7000L);
			counting = true;
			fakeTimer = getFakeTimer();
			runner.schedule(fakeTimer, 50, 50);
			return true;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			stopSound();
			imgThumb.setImageResource(R.drawable.fingerprint_normal);
			// Releasing before 7000 ms cancels both tasks and zeroes the counter, so the next
			// press counts from zero; a tick posted before the release is dropped. A later release
			// leaves the finished scan alone.
			if(System.currentTimeMillis() - mDowntime < 7000)
			{
				timer.cancel();
				fakeTimer.cancel();
				txtVisual.setText("");
				counting = false;
				current = 0f;
			}
			return true;
		}
		return false;
	}
	
	private TimerTask getFakeTimer()
	{
		return new TimerTask() {
			
			@Override
			public void run() {
				// This runs on the Timer thread, so the count and the text change are posted to the
				// view to run on the UI thread, in turn with a release.
				DecimalFormat format = new DecimalFormat("#.##");
				txtVisual.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if(!counting)
							return;
						current = current + step;
						// "#.##" prints at most two decimals and no trailing zeros, so 1.19679
						// shows as 1.2 and 167.55112 as 167.55.
						txtVisual.setText(format.format(current));
					}
				}, 5);
			}
		};
	}
	
	/**
	 * Latest 7-second task, kept so an early release can cancel it.
	 */
	TimerTask timer;
	 private TimerTask createNewTimer()
	  {
	    timer = new TimerTask() {      
	      @SuppressWarnings("deprecation")
			@Override
	      public void run() {
			// The scan is over, so the counter stops here.
			fakeTimer.cancel();
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(250);
	        // Showing the ad and starting an activity are UI work, so adRun is passed from this
	        // Timer thread to the main thread.
	        runOnUiThread(adRun);
	      }
	    };
	    return timer;
	  }
	 
	private Runnable adRun = new Runnable() {
			
			@Override
			public void run() {
				// If the interstitial has not loaded, for example after a failed load, results
				// open at once; otherwise its onAdClosed opens them.
				if(fullAd.isLoaded())
					fullAd.show();
		        else
		        {
		        	Intent intent = new Intent(CheckerActivity.this, ResultsActivity.class);
					intent.putExtra("gender", mGender);
					intent.putExtra("age", mAge);
			        startActivity(intent);
			        finish();
		        }
			}
		};
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stop the scan's tasks and release the player so its resources are freed when the
		// screen goes away.
		runner.cancel();
		if(player != null)
		{
			if(player.isPlaying())
				player.stop();
			player.release();
		}
	}
}
