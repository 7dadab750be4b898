// Replacement for the home_widget plugin (from pub, not reachable here): a PendingIntent that starts an activity.
package es.antonborri.home_widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class HomeWidgetLaunchIntent {
    public static PendingIntent getActivity(Context context, Class<?> activityClass) {
        return PendingIntent.getActivity(context, 0, new Intent(context, activityClass), PendingIntent.FLAG_IMMUTABLE);
    }
}
