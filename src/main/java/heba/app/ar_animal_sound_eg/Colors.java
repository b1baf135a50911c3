/*
 * Builds a tap screen of nine colour buttons; each tap plays that colour's clip and shows its
 * label in a shared text view. The base onCreate runs first and sets the menu layout, loads its
 * ads and starts the looping background track, then this screen's own layout replaces it. Buttons,
 * clips and labels are three parallel arrays matched by index, and each button pulses gently until
 * it is tapped.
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

public class Colors extends MainActivity {

    TextView itemName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors);

        AdView mAdMain = findViewById(R.id.adColors);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMain.loadAd(adRequest);

        // The loop runs to buttons.length, so sounds and itemNames must hold the same number of
        // entries in the same order; index 3 pairs Green with its clip and its label.
        int[] buttons =
                {R.id.Red, R.id.Orange, R.id.Yellow, R.id.Green, R.id.Blue, R.id.Violet, R.id.Brown, R.id.Black,
                        R.id.White};

        int[] sounds =
                {R.raw.red, R.raw.orange, R.raw.yellow, R.raw.green, R.raw.blue, R.raw.violet, R.raw.brown, R.raw.black, R.raw.white};

        int[] itemNames =
                {R.string.red, R.string.orange, R.string.yellow, R.string.green, R.string.blue, R.string.violet, R.string.brown, R.string.black, R.string.white};


        // Each screen makes its own pool of up to five streams at once, and the base onDestroy
        // releases it.
        sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        itemName = findViewById(R.id.itemName);

        for (int i = 0; i < buttons.length; i++) {

            final ImageButton b = findViewById(buttons[i]);
            final int soundId = sp.load(this, sounds[i], 1);
            final int text = itemNames[i];

            pulse(b);

            b.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Replaces this button's idle pulse with the 100 ms tap animation. The call
                    // posted below restarts the pulse 7000 ms later.
                    b.startAnimation(growAndShrink);
                    sp.play(soundId, 1, 1, 0, 0, 1);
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
