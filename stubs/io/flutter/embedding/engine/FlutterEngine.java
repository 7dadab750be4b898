// Stand-in for Flutter's engine (not served here): no Dart runs, it only tells whether it was destroyed.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {
    private boolean destroyed;

    public FlutterEngine(Context context) {
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
