/*
 * Builds a screen of seven day buttons, each playing its clip when tapped, with no text or picture
 * feedback. Like the other topic screens, it runs the base onCreate first, then swaps in its own
 * layout and loads one pooled sound per button.
 */
package heba.app.ar_animal_sound_eg;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Days extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days);

        AdView mAdMain = findViewById(R.id.adDays);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMain.loadAd(adRequest);

        int[] buttons =
                {R.id.Sat, R.id.Sun, R.id.Mon, R.id.Tues, R.id.Wed, R.id.Thur, R.id.Fri};

        // Paired with buttons by index, so Sat plays the first clip; both arrays must keep the
        // same length and order.
        int[] sounds =
                {R.raw.d1_sat, R.raw.d2_sun, R.raw.d3_mon, R.raw.d4_tues, R.raw.d5_wednes, R.raw.d6_thur, R.raw.d7_fri};
        
        sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

        for (int i = 0; i < buttons.length; i++) {

            final ImageButton b = findViewById(buttons[i]);
            final int soundId = sp.load(this, sounds[i], 1);

            pulse(b);

            b.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    b.startAnimation(growAndShrink);
                    // The arguments are full left and right volume, priority 0, no looping and
                    // normal playback rate.
                    sp.play(soundId, 1, 1, 0, 0, 1);

                    // Each tap posts pulse(b) to the UI thread 7000 ms after the tap.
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
