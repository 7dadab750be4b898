/*
 * Checks NowPlayingBinding against the now_playing layout. Inflating binds the root and every
 * public field to the right view, inflating with a parent attaches the root under it, and binding
 * a tree that lacks a required view fails with that view's id named.
 */
package uk.co.galdenia.xigxagplayer;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import uk.co.galdenia.xigxagplayer.databinding.NowPlayingBinding;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void inflateBindsEachFieldToItsView() throws Exception {
        NowPlayingBinding binding = NowPlayingBinding.inflate(inflater);
        assertSame(binding.getRoot(), binding.widgetFrame);
        // Each public field must hold a View whose id entry matches the field name once
        // underscores are dropped and case is ignored, e.g. widget_play_button against
        // widgetPlayButton.
        for (Field field : NowPlayingBinding.class.getFields()) {
            String name = context.getResources().getResourceEntryName(((View) field.get(binding)).getId());
            assertTrue(name, name.replace("_", "").equalsIgnoreCase(field.getName()));
        }
        FrameLayout parent = new FrameLayout(context);
        assertSame(parent, NowPlayingBinding.inflate(inflater, parent, true).getRoot().getParent());
    }

    @Test
    public void bindNamesAMissingView() {
        View root = inflater.inflate(R.layout.now_playing, null);
        // Removing one required view is enough for bind to throw, and the message gives the full
        // resource name, package:id/entry.
        View quoteEnable = root.findViewById(R.id.widget_quote_enable);
        ((ViewGroup) quoteEnable.getParent()).removeView(quoteEnable);
        NullPointerException e = assertThrows(NullPointerException.class, () -> NowPlayingBinding.bind(root));
        assertEquals("Missing required view with ID: uk.co.galdenia.xigxagplayer:id/widget_quote_enable", e.getMessage());
    }
}
