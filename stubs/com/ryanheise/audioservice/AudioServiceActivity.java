// Replacement for the audio_service plugin's activity (from pub, not reachable here), on the Flutter stand-in.
package com.ryanheise.audioservice;

import io.flutter.embedding.android.FlutterActivity;

public class AudioServiceActivity extends FlutterActivity {
}
