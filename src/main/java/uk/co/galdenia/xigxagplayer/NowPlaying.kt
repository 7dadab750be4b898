/*
 * Builds the now-playing home-screen widget from values stored through HomeWidgetPlugin: each
 * update reads play state, title, a percentage and a cover image path, then fills a RemoteViews
 * layout and hands it to AppWidgetManager. Transport buttons get media-button PendingIntents, so
 * taps go to the media session without opening the app, while tapping the frame launches
 * AudioServiceActivity. The quote area triggers skip-to-next only while playing; otherwise it gets
 * an AudioService intent with a "dummy" action.
 */
package uk.co.galdenia.xigxagplayer

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.RemoteViews

import androidx.media.session.MediaButtonReceiver

import com.ryanheise.audioservice.AudioService
import com.ryanheise.audioservice.AudioServiceActivity

import es.antonborri.home_widget.HomeWidgetLaunchIntent
import es.antonborri.home_widget.HomeWidgetPlugin

import java.io.File

/**
 * The system passes every instance id of this widget, and each one is rebuilt separately with the
 * same stored data.
 */
class NowPlaying : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }
}

fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    val widgetData = HomeWidgetPlugin.getData(context)
    val views = RemoteViews(context.packageName, R.layout.now_playing).apply {
        // Open App on Widget Click
        val pendingIntent = HomeWidgetLaunchIntent.getActivity(context, AudioServiceActivity::class.java)
        setOnClickPendingIntent(R.id.widget_frame, pendingIntent)

        // A missing key counts as paused, so a widget with no saved data shows the play button,
        // hides pause and greys the quote text.
        val playing = widgetData.getBoolean("playing", false)
        setViewVisibility(R.id.widget_play_button, if (playing) View.GONE else View.VISIBLE)
        setViewVisibility(R.id.widget_pause_button, if (playing) View.VISIBLE else View.GONE)
        setTextColor(R.id.grabQuote, if (playing) Color.WHITE else Color.rgb(176, 176, 176))
        setViewVisibility(R.id.widget_quote_enable, if (playing) View.VISIBLE else View.GONE)

        // A click handler is attached only when the builder returns a non-null PendingIntent.
        getSkipBackIntent(context)?.let { setOnClickPendingIntent(R.id.widget_rewind_button, it) }
        getSkipForwardIntent(context)?.let { setOnClickPendingIntent(R.id.widget_forward_button, it) }
        getPlayIntent(context)?.let { setOnClickPendingIntent(R.id.widget_play_button, it) }
        getPauseIntent(context)?.let { setOnClickPendingIntent(R.id.widget_pause_button, it) }
        // The views are rebuilt on every update, so while paused the quote frame gets the dummy
        // intent and cannot trigger a skip.
        if (playing){
            getQuoteIntent(context)?.let { setOnClickPendingIntent(R.id.widget_quote_frame, it) }
        } else {
            getDummyIntent(context)?.let { setOnClickPendingIntent(R.id.widget_quote_frame, it) }
        }

        setTextViewText(R.id.title, widgetData.getString("title", null) ?: "No title")
        // A missing completedPC value shows as "0".
        setTextViewText(R.id.completePC, widgetData.getInt("completedPC", 0).toString())
        val coverPath = widgetData.getString("cover", null)
        // A null path is swapped for an empty one so that File can be built; the exists check then
        // decides whether decoding is tried.
        val coverFile = File(coverPath ?: "")
        if (coverFile.exists()){
            // decodeFile returns null for a file it cannot decode, and assigning that to the
            // non-null Bitmap throws the NullPointerException caught below, leaving the cover
            // unchanged.
            try {
                val coverBMP: Bitmap = BitmapFactory.decodeFile(coverFile.absolutePath)
                setImageViewBitmap(R.id.cover, coverBMP)
            } catch (e: NullPointerException){
                println("image not found!, looked @: $coverPath")
            }
        } else {
            println("image not found!, looked @: $coverPath")
        }
    }
    // Nothing reaches the screen until the finished views are pushed here.
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

private fun getPlayIntent(context: Context): PendingIntent? {
    return MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY)
}

private fun getQuoteIntent(context: Context): PendingIntent? {
    return MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
}

private fun getDummyIntent(context: Context): PendingIntent? {
    val intent = Intent(context, AudioService::class.java).apply { action = "dummy" }
    // Request code 0 and FLAG_IMMUTABLE: the intent cannot be altered by the widget host.
    return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
}

private fun getPauseIntent(context: Context): PendingIntent? {
    return MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE)
}

private fun getSkipBackIntent(context: Context): PendingIntent? {
    return MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_REWIND)
}

private fun getSkipForwardIntent(context: Context): PendingIntent? {
    return MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_FAST_FORWARD)
}
