/*
 * Starts the app the way Android's launcher does and prints a text picture of the first screen for
 * a person to read; it asserts nothing. The launcher intent is resolved inside this package, the
 * matching activity is built and brought up by Robolectric, and then its window flags, its view
 * tree and the state of its ambience player are printed. print walks the views depth-first, one
 * line per view.
 */
package heba.app.ar_animal_sound_eg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/**
 * Starts the app as Android's launcher does and prints what the menu screen shows.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Robolectric's MediaPlayer plays a clip only once it is told the clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own launcher entry, so other installed
        // activities cannot match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // If no activity in the package declares MAIN/LAUNCHER, resolveActivity returns null and
        // the next line throws.
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(context, info.activityInfo.name);
        // setup() runs create, start, resume and makes the window visible, so the ambience has
        // already started by the time it is printed.
        Activity menu = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

        System.out.println("started " + info.activityInfo.name);
        System.out.println("full screen: " + ((menu.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0)
                + ", no title: " + menu.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // android.R.id.content holds the layout the activity set, so the window decor is left out
        // of the printout.
        print(menu.findViewById(android.R.id.content), "");
        // The cast throws if the launcher entry resolves to a class that is not MainActivity.
        System.out.println("ambience playing: " + ((MainActivity) menu).backgroundAudio.isPlaying()
                + ", looping: " + ((MainActivity) menu).backgroundAudio.isLooping());
    }

    private static void print(View view, String indent) throws Exception {
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            // The entry name is the id as written in the layout, for example "adMain".
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        View.OnClickListener click = Shadows.shadowOf(view).getOnClickListener();
        if (click != null) {
            // A listener made from android:onClick keeps the method's name.
            Field method = click.getClass().getDeclaredField("mMethodName");
            method.setAccessible(true);
            line += " onClick=" + method.get(click);
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
