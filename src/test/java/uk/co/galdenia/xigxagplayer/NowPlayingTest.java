/*
 * Tests the NowPlaying widget provider. Data goes into the home-widget preferences, and a fresh
 * widget is created so the provider fills its views from that data. The views are then read back
 * as one string or clicked. Clicks are checked by the intent they start: media keys for
 * AudioService, a dummy action from the quote frame when not playing, and AudioServiceActivity
 * from the frame.
 */
package uk.co.galdenia.xigxagplayer;

import static android.view.KeyEvent.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ryanheise.audioservice.AudioService;
import com.ryanheise.audioservice.AudioServiceActivity;
import es.antonborri.home_widget.HomeWidgetPlugin;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NowPlayingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private View widget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        return shadowOf(manager).getViewFor(shadowOf(manager).createWidget(NowPlaying.class, R.layout.now_playing));
    }

    /** Title, percentage, cover set, play and pause visibility, quote colour, quote-enable visibility. */
    private String shown(View w) {
        // Play and pause visibilities are joined with no space, so 80 means play gone (8) and
        // pause visible (0), and 08 the reverse; the colour is ARGB hex.
        return ((TextView) w.findViewById(R.id.title)).getText() + " " + ((TextView) w.findViewById(R.id.completePC)).getText()
                + " " + (((ImageView) w.findViewById(R.id.cover)).getDrawable() != null) + " " + w.findViewById(R.id.widget_play_button).getVisibility()
                + w.findViewById(R.id.widget_pause_button).getVisibility() + " " + Integer.toHexString(((TextView) w.findViewById(R.id.grabQuote)).getCurrentTextColor())
                + " " + w.findViewById(R.id.widget_quote_enable).getVisibility();
    }

    @Test
    public void showsTheStoredState() throws Exception {
        // A real 4 by 4 PNG, so the cover decodes and the ImageView gets a drawable.
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeWidgetPlugin.getData(app).edit().putString("title", "Chapter 3").putBoolean("playing", true)
                .putInt("completedPC", 42).putString("cover", cover.getPath()).commit();
        assertEquals("Chapter 3 42 true 80 ffffffff 0", shown(widget()));

        // The cover no longer decodes, so its drawable becomes null. At commit, clear is applied
        // before the put whatever the call order, so only the cover key survives and the rest fall
        // back to No title, 0 and not playing.
        Files.writeString(cover.toPath(), "no image");
        HomeWidgetPlugin.getData(app).edit().clear().putString("cover", cover.getPath()).commit();
        assertEquals("No title 0 false 08 ffb0b0b0 8", shown(widget()));
    }

    /**
     * Idling the main looper delivers the click's pending intent before the started service is
     * taken. Taking it consumes it, so each click reads its own intent, or null if none was
     * started.
     */
    private Intent click(View widget, int id) {
        widget.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    private int keyCode(Intent sent) {
        assertEquals(AudioService.class.getName(), sent.getComponent().getClassName());
        return sent.<KeyEvent>getParcelableExtra(Intent.EXTRA_KEY_EVENT).getKeyCode();
    }

    @Test
    public void controlsReachTheAudioServiceAndTheFrameOpensTheApp() {
        View widget = widget();
        assertEquals(KEYCODE_MEDIA_REWIND, keyCode(click(widget, R.id.widget_rewind_button)));
        assertEquals(KEYCODE_MEDIA_FAST_FORWARD, keyCode(click(widget, R.id.widget_forward_button)));
        assertEquals(KEYCODE_MEDIA_PLAY, keyCode(click(widget, R.id.widget_play_button)));
        assertEquals(KEYCODE_MEDIA_PAUSE, keyCode(click(widget, R.id.widget_pause_button)));
        // With no playing flag stored, the quote frame starts AudioService with the action dummy
        // and no key event.
        Intent dummy = click(widget, R.id.widget_quote_frame);
        assertEquals("dummy " + AudioService.class.getName(), dummy.getAction() + " " + dummy.getComponent().getClassName());
        widget.findViewById(R.id.widget_frame).performClick();
        assertEquals(AudioServiceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A new widget is created so its views are built with playing set, and the quote frame
        // then sends a next key.
        HomeWidgetPlugin.getData(app).edit().putBoolean("playing", true).commit();
        assertEquals(KEYCODE_MEDIA_NEXT, keyCode(click(widget(), R.id.widget_quote_frame)));
    }
}
