/*
 * Opens each topic screen and taps two of its buttons. Each tap must swap the button's pulsing
 * ScaleAnimation for the screen's shared growAndShrink animation, play the button's clip from the
 * screen's SoundPool, and show the item's name or its stars. Seven seconds later the last-tapped
 * button must be pulsing again. The farm animals screen is also swiped between the pages of its
 * ViewFlipper.
 */
package heba.app.ar_animal_sound_eg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TopicScreensTest extends AppTestBase {

    /** Taps a pulsing button and checks the tap animation and the sound it plays. */
    private static void tap(MainActivity screen, int buttonId, int sound) throws Exception {
        View button = screen.findViewById(buttonId);
        // Before the tap, the button must already be pulsing.
        assertTrue(button.getAnimation() instanceof ScaleAnimation);
        button.performClick();
        // assertSame requires the screen's one shared animation object, not just an equal one.
        assertSame(screen.growAndShrink, button.getAnimation());
        // wasResourcePlayed checks only that the clip was played at some point, not the order or
        // the number of times.
        assertTrue(poolOf(screen).wasResourcePlayed(sound));
    }

    /** Seven seconds after its tap, the UI thread has set the button pulsing again. */
    private static void pulsesAgain(MainActivity screen, int buttonId) {
        // idleFor advances the main looper's clock, running any tasks posted to run within those
        // seven seconds.
        idle(7000);
        assertTrue(screen.findViewById(buttonId).getAnimation() instanceof ScaleAnimation);
    }

    /** Taps as above and checks the item's name shown in itemName. */
    private static void tap(MainActivity screen, int buttonId, int sound, String name) throws Exception {
        tap(screen, buttonId, sound);
        assertEquals(name, ((TextView) screen.findViewById(R.id.itemName)).getText().toString());
    }

    @Test
    public void shapesSayAndShowTheirNames() throws Exception {
        Shapes shapes = Robolectric.buildActivity(Shapes.class).setup().get();
        tap(shapes, R.id.Square, R.raw.s_square, "Square");
        tap(shapes, R.id.Star, R.raw.s_star, "Star");
        pulsesAgain(shapes, R.id.Star);
    }

    @Test
    public void colorsSayAndShowTheirNames() throws Exception {
        Colors colors = Robolectric.buildActivity(Colors.class).setup().get();
        tap(colors, R.id.Red, R.raw.red, "Red");
        tap(colors, R.id.White, R.raw.white, "White");
        pulsesAgain(colors, R.id.White);
    }

    @Test
    public void numbersSayTheCountAndShowItsStars() throws Exception {
        Numbers numbers = Robolectric.buildActivity(Numbers.class).setup().get();
        tap(numbers, R.id.One, R.raw.n1_one);
        // getCreatedFromResId shows which drawable the star picture was loaded from: star1 after
        // One, and star10 after Ten below.
        assertEquals(R.drawable.star1, shadowOf(numbers.stars.getDrawable()).getCreatedFromResId());
        tap(numbers, R.id.Ten, R.raw.n10_ten);
        assertEquals(R.drawable.star10, shadowOf(numbers.stars.getDrawable()).getCreatedFromResId());
        pulsesAgain(numbers, R.id.Ten);
    }

    @Test
    public void lettersSayTheirSounds() throws Exception {
        Letters letters = Robolectric.buildActivity(Letters.class).setup().get();
        tap(letters, R.id.Alef, R.raw.alif);
        tap(letters, R.id.Ya, R.raw.yaa);
        pulsesAgain(letters, R.id.Ya);
    }

    @Test
    public void daysSayTheirNamesFromSaturday() throws Exception {
        Days days = Robolectric.buildActivity(Days.class).setup().get();
        // Day clips are numbered from Saturday, so Sat plays d1_sat and Fri plays d7_fri.
        tap(days, R.id.Sat, R.raw.d1_sat);
        tap(days, R.id.Fri, R.raw.d7_fri);
        pulsesAgain(days, R.id.Fri);
    }

    @Test
    public void fruitsSayAndShowTheirNames() throws Exception {
        Fruits fruits = Robolectric.buildActivity(Fruits.class).setup().get();
        tap(fruits, R.id.Orange, R.raw.orangef, "Orange");
        tap(fruits, R.id.Banana, R.raw.banana, "Banana");
        pulsesAgain(fruits, R.id.Banana);
    }

    private static void swipe(View view, float fromX, float toX) {
        // The down and up events share one time and y = 10, so only the change in x tells the
        // screen which way the swipe went.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void farmAnimalsSayTheirSoundsAndSwipeBetweenPages() throws Exception {
        FarmAnimals farm = Robolectric.buildActivity(FarmAnimals.class).setup().get();
        tap(farm, R.id.Sheep, R.raw.sheep_sn);
        tap(farm, R.id.Chick, R.raw.chick_sn);
        pulsesAgain(farm, R.id.Chick);

        View area = farm.findViewById(R.id.relativeLayout);
        ViewFlipper flipper = farm.findViewById(R.id.flipper);
        // Moving from x = 300 to 250 is a 50 px leftward swipe, which shows the next page, index
        // 1.
        swipe(area, 300, 250);
        assertEquals(1, flipper.getDisplayedChild());
        assertTrue(flipper.getInAnimation() instanceof TranslateAnimation);
        swipe(area, 250, 300);
        assertEquals(0, flipper.getDisplayedChild());
        // A rightward swipe on the first page wraps round to the last page, index 2, so the
        // flipper holds three pages.
        swipe(area, 250, 300);
        assertEquals(2, flipper.getDisplayedChild());
        // On the last page, the Next button is expected to show page 1.
        button(farm, "Next").performClick();
        assertEquals(1, flipper.getDisplayedChild());
    }
}
