/*
 * Hosts the Flutter UI in an activity that takes its engine from the audio service plugin and
 * keeps that engine alive when the activity is destroyed.
 */
package uk.co.galdenia.xigxagplayer;

import android.content.Context;

import com.ryanheise.audioservice.AudioServicePlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterActivity {
    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        return AudioServicePlugin.getFlutterEngine(context);
    }

    @Override
    public boolean shouldDestroyEngineWithHost() {
        // Returning false lets the engine outlive this activity.
        return false;
    }
}
