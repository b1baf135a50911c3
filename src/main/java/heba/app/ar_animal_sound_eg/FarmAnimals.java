/*
 * Builds a set of pages holding twelve animal buttons, each playing its sound on tap. The page
 * changes with a horizontal swipe on the surrounding layout or through the NextFarm click handler.
 * onTouch keeps the down X in a field between events, so a down event must come before its up
 * event for the comparison to mean anything. The base onCreate runs first, then this layout
 * replaces the menu one.
 */
package heba.app.ar_animal_sound_eg;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FarmAnimals extends MainActivity implements View.OnTouchListener {

	ViewFlipper vf;
	/**
	 * downXValue is written on ACTION_DOWN and read on the following ACTION_UP; currentX only
	 * matters within a single up event.
	 */
	float downXValue, currentX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_farm_animals);

		AdView mAdMain = findViewById(R.id.adFarmAnimals);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdMain.loadAd(adRequest);

		RelativeLayout relativeLayout = findViewById(R.id.relativeLayout);
		relativeLayout.setOnTouchListener(this);

		vf = this.findViewById(R.id.flipper);

		int[] buttons = { R.id.Sheep, R.id.Goose, R.id.Bird, R.id.Bull,
				R.id.Duck, R.id.Goat, R.id.Cow, R.id.Rooster, R.id.Hen,
				R.id.Horse, R.id.Turkey, R.id.Chick };

		int[] sounds = { R.raw.sheep_sn, R.raw.goose_sn, R.raw.bird_sn,
				R.raw.bull_sn, R.raw.duck_sn, R.raw.goat_sn, R.raw.cow_sn,
				R.raw.rooster_sn, R.raw.hen_sn, R.raw.horse_sn,
				R.raw.turkey_sn, R.raw.chick_sn };

		sp = new SoundPool(5,AudioManager.STREAM_MUSIC, 0);

		for (int i = 0; i < buttons.length; i++) {

			final ImageButton b = findViewById(buttons[i]);
			final int soundId = sp.load(this, sounds[i], 1);

			pulse(b);

			b.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					b.startAnimation(growAndShrink);
					sp.play(soundId, 1, 1, 0, 0, 1);

					b.postDelayed(new Runnable() {
						@Override
						public void run() {
							pulse(b);
						}
					}, pulseDuration);
				}
			});
		}
	}

	/**
	 * Returning true consumes every event; if the down event were not consumed, the layout would
	 * not receive the ACTION_UP that follows it.
	 */
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		// Remember where the finger landed.
		case MotionEvent.ACTION_DOWN: {
			downXValue = event.getX();
			break;
		}

		// Compare with the down X to pick a direction. Equal X values, as in a plain tap, flip
		// nothing but still play the click.
		case MotionEvent.ACTION_UP: {
			currentX = event.getX();
			vf.setSoundEffectsEnabled(true);
			vf.playSoundEffect(SoundEffectConstants.CLICK);
			// A finger moving right, say from x=100 to x=300, shows the previous page;
			// ViewAnimator wraps from the first child to the last.
			if (downXValue < currentX) {
				vf.setOutAnimation(getApplicationContext(),
						R.anim.push_left_out);
				vf.setInAnimation(getApplicationContext(), R.anim.push_right_out);
				vf.showPrevious();
			}

			// A finger moving left, say from x=300 to x=100, shows the next page, wrapping from
			// the last child back to the first.
			if (downXValue > currentX) {
				vf.setOutAnimation(getApplicationContext(), R.anim.push_left_in);
				vf.setInAnimation(getApplicationContext(), R.anim.push_right_in);
				vf.showNext();
			}

			break;
		}
		}
			
		return true;
	}

	/**
	 * Does the same as a rightward swipe: it shows the previous page with the same push
	 * animations.
	 */
	public void NextFarm(View view) {
		vf.setOutAnimation(getApplicationContext(), R.anim.push_left_out);
		vf.setInAnimation(getApplicationContext(), R.anim.push_right_out);
		vf.showPrevious();
	}
}
