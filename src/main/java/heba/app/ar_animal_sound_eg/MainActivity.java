/*
 * Serves both as the main menu and as the base class for every topic screen. It builds the shared
 * 100 ms tap animation, loads the banner and interstitial ads, and starts a looping background
 * track. It also provides the pulse helper and the click handlers that open each screen, most of
 * them after a spoken announcement. Subclasses call this onCreate and then swap in their own
 * layout, so each screen gets its own background player, which onPause, onResume and onDestroy
 * pause, restart and release along with any sound pool.
 */
package heba.app.ar_animal_sound_eg;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends FragmentActivity {

	/**
	 * Peak scale of the tap animation: 1.2 makes the view 20 percent larger, scaled about its
	 * centre.
	 */
	public final float growTo = 1.2f;
	/**
	 * Total length of the tap animation in milliseconds, split evenly: the view grows from 0 to 50
	 * ms and shrinks from 50 to 100 ms.
	 */
	public final long duration = 100;
	/**
	 * Delay in milliseconds before a tapped button's idle pulse starts again.
	 */
	public final long pulseDuration = 7000;

	MediaPlayer menuSound;
	MediaPlayer backgroundAudio;
	// The topic screens load their sounds into this pool. It is released in onDestroy.
	SoundPool sp;

	public AnimationSet growAndShrink;

	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so this runs before
		// super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Animation grow = new ScaleAnimation(1f, growTo, 1f, growTo,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		grow.setDuration(duration / 2);

		Animation shrink = new ScaleAnimation(growTo, 1f, growTo, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		shrink.setDuration(duration / 2);
		shrink.setStartOffset(duration / 2);

		// true makes both scale animations share the set's linear interpolator.
		growAndShrink = new AnimationSet(true);
		growAndShrink.setInterpolator(new LinearInterpolator());
		growAndShrink.addAnimation(grow);
		growAndShrink.addAnimation(shrink);

		AdView mAdMain = findViewById(R.id.adMain);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdMain.loadAd(adRequest);

		// The interstitial is only requested here; Exit shows it only if it has finished loading
		// by then.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.loadAd(adRequest);

		backgroundAudio = MediaPlayer.create(MainActivity.this,
				R.raw.rainforest_ambience);
		// MediaPlayer.create returns an already prepared player, so start can be called on it
		// directly.
		backgroundAudio.start();
		backgroundAudio.setLooping(true);

	}

	@Override
	protected void onPause() {
		super.onPause();
		backgroundAudio.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, when the track is already playing, and each time the
		// activity comes back to the foreground.
		backgroundAudio.start();
		backgroundAudio.setLooping(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backgroundAudio.release();
		// Null on the menu itself, which never builds a pool.
		if (sp != null) sp.release();
	}

	/**
	 * Shows the interstitial if it is ready, then finishes this activity; finish is called right
	 * after show, without waiting for the ad.
	 */
	public void Exit(View view) {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		finish();
	}

	public void Back(View view) {
		finish();
	}

	public void openShapesScreen(View view) {

		// Announces the chosen topic before opening its screen. The quiz opens without an
		// announcement. The previous announcement's player is released first.
		if (menuSound != null) menuSound.release();
		menuSound = MediaPlayer.create(this, R.raw.letslearnshapes);
		menuSound.start();

		Intent i = new Intent(this, Shapes.class);
		startActivity(i);

	}

	public void openColorsScreen(View view) {

		if (menuSound != null) menuSound.release();
		menuSound = MediaPlayer.create(this, R.raw.letslearncolors);
		menuSound.start();

		Intent i = new Intent(this, Colors.class);
		startActivity(i);
	}

	public void openNumbersScreen(View view) {

		if (menuSound != null) menuSound.release();
		menuSound = MediaPlayer.create(this, R.raw.letslearnnumbers);
		menuSound.start();

		Intent i = new Intent(this, Numbers.class);
		startActivity(i);
	}

	public void openLettersScreen(View view) {

		if (menuSound != null) menuSound.release();
		menuSound = MediaPlayer.create(this, R.raw.letslearnletters);
		menuSound.start();

		Intent i = new Intent(this, Letters.class);
		startActivity(i);
	}

	public void openDaysScreen(View view) {

		if (menuSound != null) menuSound.release();
		menuSound = MediaPlayer.create(this, R.raw.letslearndays);
		menuSound.start();

		Intent i = new Intent(this, Days.class);
		startActivity(i);
	}

	public void openQuizScreen(View view) {
		Intent i = new Intent(this, Quiz2.class);
		startActivity(i);
	}

	public void openFruitsScreen(View view) {

		if (menuSound != null) menuSound.release();
		menuSound = MediaPlayer.create(this, R.raw.letslearnfruits);
		menuSound.start();

		Intent i = new Intent(this, Fruits.class);
		startActivity(i);
	}

	public void openAnimalsScreen(View view) {

		if (menuSound != null) menuSound.release();
		menuSound = MediaPlayer.create(this, R.raw.letslearnfarmanimals);
		menuSound.start();

		Intent i = new Intent(this, FarmAnimals.class);
		startActivity(i);
	}

	/**
	 * Starts an idle pulse on the view: it scales from 1.0 to 1.04 over 400 ms and back over 400
	 * ms. The end listener of each animation starts the other, so the cycle repeats with no set
	 * count. Both scales are centred on the view.
	 */
	public void pulse(final View view) {

		final Animation growAnim = new ScaleAnimation(1f, 1.04f, 1f, 1.04f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);

		final Animation shrinkAnim = new ScaleAnimation(1.04f, 1f, 1.04f, 1f,
				Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
				.5f);

		growAnim.setDuration(200 * 2);
		shrinkAnim.setDuration(200 * 2);

		view.setAnimation(growAnim);
		growAnim.start();

		growAnim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				view.setAnimation(shrinkAnim);
				shrinkAnim.start();
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});

		shrinkAnim.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				view.setAnimation(growAnim);
				growAnim.start();

			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		});

	}

}
