/*
 * Drives MainActivity and its subclasses through Robolectric lifecycles and real clicks. It checks
 * the menu window, the ambience player from start to destroy, that each menu button starts its
 * screen and plays its announcement, that Exit finishes the menu, and that Back finishes every
 * topic screen and the quiz. Buttons are found by their visible text, so a label changed in a
 * layout breaks these tests.
 */
package heba.app.ar_animal_sound_eg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

public class MenuTest extends AppTestBase {

    @Test
    public void startShowsTheMenuFullScreenWithLoopingAmbience() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNotNull(menu.findViewById(R.id.adMain));

        ShadowMediaPlayer ambience = shadowOf(menu.backgroundAudio);
        assertEquals(R.raw.rainforest_ambience, ambience.getSourceResId());
        assertTrue(menu.backgroundAudio.isPlaying());
        assertTrue(menu.backgroundAudio.isLooping());
        // Pausing must stop the ambience and resuming must restart it, so going in and out of the
        // app does not leave two loops playing.
        controller.pause();
        assertFalse(menu.backgroundAudio.isPlaying());
        controller.resume();
        assertTrue(menu.backgroundAudio.isPlaying());
        // END is the player's state after release, so reaching it shows that destroy let go of the
        // ambience player.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, ambience.getState());
    }

    @Test
    public void menuButtonsAnnounceTheTopicAndOpenItsScreen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        button(menu, "Quiz").performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // opened by the latest click.
        assertEquals(Quiz2.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The quiz button plays no announcement, so menuSound is still unset at this point because
        // no other button has been clicked yet.
        assertNull(menu.menuSound);

        // Each row holds the button text, the screen it should open and the announcement clip it
        // should play.
        Object[][] topics = {
                {"Shapes", Shapes.class, R.raw.letslearnshapes}, {"Colours", Colors.class, R.raw.letslearncolors},
                {"Numbers", Numbers.class, R.raw.letslearnnumbers}, {"Letters", Letters.class, R.raw.letslearnletters},
                {"Days", Days.class, R.raw.letslearndays}, {"Fruits", Fruits.class, R.raw.letslearnfruits},
                {"Farm animals", FarmAnimals.class, R.raw.letslearnfarmanimals}};
        for (Object[] topic : topics) {
            button(menu, (String) topic[0]).performClick();
            assertEquals(((Class<?>) topic[1]).getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // menuSound is replaced on every click, so only the clip of the latest button is
            // checked.
            assertEquals(topic[2], shadowOf(menu.menuSound).getSourceResId());
            assertTrue(menu.menuSound.isPlaying());
        }
    }

    @Test
    public void exitFinishesTheMenu() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        button(menu, "Exit").performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backFinishesEveryTopicScreenAndTheQuiz() {
        for (Class<? extends MainActivity> screen : Arrays.asList(Shapes.class, Colors.class, Numbers.class,
                Letters.class, Days.class, Fruits.class, FarmAnimals.class, Quiz2.class)) {
            MainActivity activity = Robolectric.buildActivity(screen).setup().get();
            button(activity, "Back").performClick();
            // The screen's simple name is used as the assertion message, so a failure names the
            // screen whose Back did nothing.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
