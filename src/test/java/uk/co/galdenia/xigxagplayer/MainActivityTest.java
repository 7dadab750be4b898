/*
 * Checks that MainActivity runs on the engine held by AudioServicePlugin and leaves that engine
 * alive when the activity is destroyed.
 */
package uk.co.galdenia.xigxagplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.ryanheise.audioservice.AudioServicePlugin;
import io.flutter.embedding.engine.FlutterEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void runsOnThePluginsEngineAndKeepsIt() {
        FlutterEngine engine = AudioServicePlugin.getFlutterEngine(RuntimeEnvironment.getApplication());
        // The second pass shows that a new activity, started after the first was destroyed, still
        // gets the same engine and that the engine is still not destroyed.
        for (int start = 0; start < 2; start++) {
            ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
            assertSame(engine, activity.get().getFlutterEngine());
            activity.destroy();
            assertFalse(engine.isDestroyed());
        }
    }
}
