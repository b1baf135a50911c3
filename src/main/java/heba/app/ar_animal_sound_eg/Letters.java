/*
 * Builds a screen of twenty-eight letter buttons, each playing its letter's clip when tapped, with
 * no text or picture feedback. It follows the same steps as the other topic screens: base
 * onCreate, then its own layout and banner ad, one sound pool, and for each button a pulse, a tap
 * animation and a delayed pulse restart.
 */
package heba.app.ar_animal_sound_eg;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Letters extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letters);

        AdView mAdMain = findViewById(R.id.adLetters);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMain.loadAd(adRequest);

        int[] buttons =
                {R.id.Alef, R.id.Ba, R.id.Ta, R.id.Tha, R.id.Jim, R.id.H7a, R.id.Kha, R.id.Dal, R.id.Dhal,
                        R.id.Ra, R.id.Zay, R.id.Seen, R.id.Sheen, R.id.Sad, R.id.Dad, R.id.Tta, R.id.Ththa, R.id.Ayn,
                        R.id.Ghyn, R.id.Fa, R.id.Qaf, R.id.Kaf, R.id.Lam, R.id.Meem, R.id.Nun, R.id.Ha, R.id.Waw,
                        R.id.Ya};

        // Must keep the same order and length as buttons; for example, H7a at index 5 plays h7aa.
        int[] sounds =
                {R.raw.alif, R.raw.baa, R.raw.taa, R.raw.thaa, R.raw.jeem, R.raw.h7aa, R.raw.khaa, R.raw.dal, R.raw.thal,
                        R.raw.raa, R.raw.zay, R.raw.seen, R.raw.sheen, R.raw.sad, R.raw.dad, R.raw.tta, R.raw.ththa, R.raw.ayn,
                        R.raw.ghyn, R.raw.faa, R.raw.qaf, R.raw.kaf, R.raw.lam, R.raw.meem, R.raw.noon, R.raw.haa, R.raw.waw,
                        R.raw.yaa}; 

        sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

        for (int i = 0; i < buttons.length; i++) {

            final ImageButton b = findViewById(buttons[i]);
            // load returns an ID at once while the clip is decoded in the background; the listener
            // keeps that ID for play.
            final int soundId = sp.load(this, sounds[i], 1);

            pulse(b);

            b.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    b.startAnimation(growAndShrink);
                    sp.play(soundId, 1, 1, 0, 0, 1);

                    // Each tap posts its own runnable, so several quick taps call pulse several
                    // times, and each call builds a fresh pair of animations.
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
}
