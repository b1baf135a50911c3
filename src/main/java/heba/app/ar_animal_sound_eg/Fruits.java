/*
 * Builds a screen of fifteen fruit buttons; a tap plays the fruit's clip, shows its name in one
 * text view and runs the short tap animation. Three parallel arrays bind each button to a clip and
 * a string by index. The loop copies each value into a final local, so each listener keeps its own
 * values. The base onCreate runs first, then this layout replaces the menu's.
 */
package heba.app.ar_animal_sound_eg;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Fruits extends MainActivity {

    /**
     * Shared by all fifteen listeners, so it shows the name of whichever fruit was tapped last.
     */
    TextView itemName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fruits);

        AdView mAdMain = findViewById(R.id.adFruits);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMain.loadAd(adRequest);

        int[] buttons =
                {R.id.Grapes, R.id.Plums, R.id.Pears, R.id.Apples, R.id.Kiwi, R.id.Orange, R.id.Strawberry,
                        R.id.Lemon, R.id.Berry, R.id.Cherry, R.id.Peaches, R.id.Watermelon, R.id.Melon, R.id.Pineapple,
                        R.id.Banana};

        // Index 5 pairs the Orange button with the orangef clip, and index 5 of itemNames holds
        // the matching label.
        int[] sounds =
                {R.raw.grapes, R.raw.plums, R.raw.pears, R.raw.apples, R.raw.kiwi, R.raw.orangef, R.raw.strawberry,
                        R.raw.lemon, R.raw.berry, R.raw.cherry, R.raw.peaches, R.raw.watermelon, R.raw.melon,
                        R.raw.pineapple, R.raw.banana};

        int[] itemNames =
                {R.string.grapes, R.string.plums, R.string.pears, R.string.apple, R.string.kiwi, R.string.orangef, R.string.strawberry,
                        R.string.lemon, R.string.berry, R.string.cherry, R.string.peaches, R.string.watermelon, R.string.melon,
                        R.string.pineapple, R.string.banana};

        sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        itemName = findViewById(R.id.itemName);

        for (int i = 0; i < buttons.length; i++) {

            final ImageButton b = findViewById(buttons[i]);
            final int soundId = sp.load(this, sounds[i], 1);
            // Copied into a final local so the anonymous listener captures this iteration's string
            // ID, because it cannot capture the changing loop index i.
            final int text = itemNames[i];

            pulse(b);

            b.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    b.startAnimation(growAndShrink);
                    sp.play(soundId, 1, 1, 0, 0, 1);
                    // setText is given a string resource ID, so the view shows the label from the
                    // app's resources for the current locale.
                    itemName.setText(text);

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
