package heba.app.ar_animal_sound_eg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app on Robolectric, whose MediaPlayer stands for the device's audio: every clip lasts
 * one second, and each player made is kept so that a test can tell which clips are playing.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void audio() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    boolean playing(int raw) {
        for (ShadowMediaPlayer player : players) {
            if (player.getSourceResId() == raw && player.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The button of the screen's layout that shows this text. */
    static View button(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The SoundPool that a topic screen's buttons play from. */
    static ShadowSoundPool poolOf(MainActivity screen) {
        return shadowOf(screen.sp);
    }
}
