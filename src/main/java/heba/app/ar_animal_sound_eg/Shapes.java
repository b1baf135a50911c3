/*
 * Shows the shape buttons with a name and a sound for each. onCreate loads one SoundPool sample
 * per button. Each tap animates the button, plays its sample, shows the shape's name and then
 * schedules pulse again. sp, pulse, growAndShrink and pulseDuration are taken from MainActivity.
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

public class Shapes extends MainActivity {
    TextView itemName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shapes);

        final AdView mAdMain = findViewById(R.id.adShapes);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMain.loadAd(adRequest);

        // The three arrays are matched by index: button i plays sound i and shows name i, so they
        // must stay the same length and order.
        int[] buttons = {R.id.Square,R.id.Circle,R.id.Triangle,R.id.Rectangle,R.id.Ellipse,R.id.Star};
        int[] sounds = {R.raw.s_square,R.raw.s_circle,R.raw.s_triangle,R.raw.s_rectangle,R.raw.s_ellipse,R.raw.s_star};
        int[] itemNames = {R.string.square,R.string.circle,R.string.triangle,R.string.rectangle,R.string.ellipse,R.string.star};

        // Allows up to five samples to play at once on the music stream.
        sp = new SoundPool( 5, AudioManager.STREAM_MUSIC, 0 );
        itemName = findViewById(R.id.itemName);

        for(int i = 0; i<buttons.length; i++){

            ImageButton b = findViewById(buttons[i]);
            // load returns the ID that play needs later. The ID is captured per button so that
            // each listener plays its own sample.
            final int soundId = sp.load(this, sounds[i], 1);
            final int text = itemNames[i];
            pulse(b);
            b.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    b.startAnimation(growAndShrink);
                    // Full volume on both channels, priority 0, no looping, normal playback rate.
                    sp.play(soundId,1,1,0,0,1);
                    itemName.setText(text);
                    // Calls pulse again 7000 ms after each tap. Every tap posts its own call, so
                    // quick repeated taps queue several calls.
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
