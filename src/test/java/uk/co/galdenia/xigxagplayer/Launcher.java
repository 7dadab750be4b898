/*
 * Seeds the home-widget data from system properties, starts MainActivity, then has Robolectric's
 * shadow AppWidgetManager create a NowPlaying widget, prints what it shows and saves it as a PNG.
 * Nothing is asserted. The data is committed first because the widget's views are filled from it
 * when the widget is created, and native graphics mode lets the draw put real pixels in the
 * bitmap.
 */
package uk.co.galdenia.xigxagplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import es.antonborri.home_widget.HomeWidgetPlugin;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import uk.co.galdenia.xigxagplayer.databinding.NowPlayingBinding;

/** The start: runs the app and its widget in the Robolectric host, with the widget data given as -Dname=value. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An unset title or cover gives null, which SharedPreferences treats as removing the key.
        // Playing is true only for the value true in any case, and completedPC defaults to 0.
        HomeWidgetPlugin.getData(app).edit().putString("title", System.getProperty("title"))
                .putBoolean("playing", Boolean.getBoolean("playing")).putInt("completedPC", Integer.getInteger("completedPC", 0))
                .putString("cover", System.getProperty("cover")).commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity runs on engine " + activity.getFlutterEngine());

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        View widget = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(NowPlaying.class, R.layout.now_playing));
        NowPlayingBinding binding = NowPlayingBinding.bind(widget);
        System.out.println("Now Playing: " + binding.title.getText() + ", " + binding.completePC.getText()
                + binding.PCleftText.getText() + ", " + (binding.widgetPlayButton.getVisibility() == View.VISIBLE ? "play" : "pause") + " shows");

        // Measuring and laying out at exactly 250 by 110 gives the root the bitmap's size; without
        // these steps the root is 0 by 0 and draws nothing.
        widget.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(110, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, 250, 110);
        Bitmap picture = Bitmap.createBitmap(250, 110, Bitmap.Config.ARGB_8888);
        widget.draw(new Canvas(picture));
        // The path is relative to the working directory and target must already exist; the quality
        // 100 is ignored for lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/now_playing.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Widget drawn to target/now_playing.png");
    }
}
