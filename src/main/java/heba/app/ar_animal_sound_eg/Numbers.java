/*
 * Builds a screen of ten number buttons; a tap plays that number's clip and shows a matching star
 * picture in one image view. Buttons, clips and star drawables are three parallel arrays matched
 * by index, and the base onCreate runs before this layout replaces the menu's.
 */
package heba.app.ar_animal_sound_eg;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Numbers extends MainActivity {

    /**
     * Shared by all ten listeners, so it shows the star picture of whichever number was tapped
     * last.
     */
    ImageView stars;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers);

        AdView mAdMain = findViewById(R.id.adNumbers);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMain.loadAd(adRequest);

        int[] buttons =
                {R.id.One, R.id.Two, R.id.Three, R.id.Four, R.id.Five, R.id.Six, R.id.Seven, R.id.Eight, R.id.Nine,
                        R.id.Ten};

        int[] sounds =
                {R.raw.n1_one, R.raw.n2_two, R.raw.n3_three, R.raw.n4_four, R.raw.n5_five, R.raw.n6_six,
                        R.raw.n7_seven, R.raw.n8_eight, R.raw.n9_nine, R.raw.n10_ten};

        // Index i holds the picture for number i+1; tapping Three (index 2) shows star3.
        int[] starNumbers =
                {R.drawable.star1, R.drawable.star2, R.drawable.star3, R.drawable.star4, R.drawable.star5,
                        R.drawable.star6, R.drawable.star7, R.drawable.star8, R.drawable.star9, R.drawable.star10};

        sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

        stars = findViewById(R.id.starNumbers);

        for (int i = 0; i < buttons.length; i++) {

            final ImageButton b = findViewById(buttons[i]);
            final int soundId = sp.load(this, sounds[i], 1);
            // Copied into a final local so each listener captures its own drawable ID, because it
            // cannot capture the loop index.
            final int star = starNumbers[i];

            pulse(b);

            b.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    b.startAnimation(growAndShrink);
                    sp.play(soundId, 1, 1, 0, 0, 1);
                    // Each tap replaces the previous star picture with this button's picture.
                    stars.setImageResource(star);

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
