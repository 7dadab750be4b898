// Replacement for the audio_service plugin's service (from pub, not reachable here): it takes the media buttons, and plays nothing.
package com.ryanheise.audioservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
