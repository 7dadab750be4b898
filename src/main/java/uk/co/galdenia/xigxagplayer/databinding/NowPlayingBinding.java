/*
 * Binds the views of the now_playing layout to typed fields, so callers reach each child without
 * doing their own lookups. Callers either inflate the layout, optionally attaching it to a parent,
 * or pass an already inflated root to bind. Both paths end in bind, which finds each required
 * child by id and builds the immutable binding. The root itself must be a FrameLayout and serves
 * both as getRoot and as widgetFrame. If any child is absent, no binding is made and a
 * NullPointerException names the first missing id in lookup order.
 */
package uk.co.galdenia.xigxagplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.galdenia.xigxagplayer.R;

public final class NowPlayingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view below is non-null once constructed, because bind calls the constructor only
   * after all lookups have succeeded.
   */
  @NonNull
  public final TextView PCleftText;

  @NonNull
  public final TextView completePC;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView grabQuote;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout widgetForwardButton;

  /**
   * This is the same object as the root returned by getRoot, not a separately looked-up child.
   */
  @NonNull
  public final FrameLayout widgetFrame;

  @NonNull
  public final FrameLayout widgetPauseButton;

  @NonNull
  public final FrameLayout widgetPlayButton;

  @NonNull
  public final FrameLayout widgetQuoteButton;

  @NonNull
  public final FrameLayout widgetQuoteDisable;

  @NonNull
  public final FrameLayout widgetQuoteEnable;

  @NonNull
  public final LinearLayout widgetQuoteFrame;

  @NonNull
  public final FrameLayout widgetRewindButton;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument.
   */
  private NowPlayingBinding(@NonNull FrameLayout rootView, @NonNull TextView PCleftText,
      @NonNull TextView completePC, @NonNull ImageView cover, @NonNull TextView grabQuote,
      @NonNull TextView title, @NonNull FrameLayout widgetForwardButton,
      @NonNull FrameLayout widgetFrame, @NonNull FrameLayout widgetPauseButton,
      @NonNull FrameLayout widgetPlayButton, @NonNull FrameLayout widgetQuoteButton,
      @NonNull FrameLayout widgetQuoteDisable, @NonNull FrameLayout widgetQuoteEnable,
      @NonNull LinearLayout widgetQuoteFrame, @NonNull FrameLayout widgetRewindButton) {
    this.rootView = rootView;
    this.PCleftText = PCleftText;
    this.completePC = completePC;
    this.cover = cover;
    this.grabQuote = grabQuote;
    this.title = title;
    this.widgetForwardButton = widgetForwardButton;
    this.widgetFrame = widgetFrame;
    this.widgetPauseButton = widgetPauseButton;
    this.widgetPlayButton = widgetPlayButton;
    this.widgetQuoteButton = widgetQuoteButton;
    this.widgetQuoteDisable = widgetQuoteDisable;
    this.widgetQuoteEnable = widgetQuoteEnable;
    this.widgetQuoteFrame = widgetQuoteFrame;
    this.widgetRewindButton = widgetRewindButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always inflates with attach set to false and adds the view itself afterwards. The
    // returned view is therefore the layout's own root rather than the parent, which is what bind
    // expects. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.now_playing, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent set to true needs a non-null parent, otherwise this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowPlayingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.PCleftText;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when none carries the id.
      TextView PCleftText = ViewBindings.findChildViewById(rootView, id);
      if (PCleftText == null) {
        break missingId;
      }

      id = R.id.completePC;
      TextView completePC = ViewBindings.findChildViewById(rootView, id);
      if (completePC == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.grabQuote;
      TextView grabQuote = ViewBindings.findChildViewById(rootView, id);
      if (grabQuote == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widget_forward_button;
      FrameLayout widgetForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetForwardButton == null) {
        break missingId;
      }

      // The frame needs no lookup because it is the root. This cast throws a ClassCastException if
      // the layout's root is not a FrameLayout.
      FrameLayout widgetFrame = (FrameLayout) rootView;

      id = R.id.widget_pause_button;
      FrameLayout widgetPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetPauseButton == null) {
        break missingId;
      }

      id = R.id.widget_play_button;
      FrameLayout widgetPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetPlayButton == null) {
        break missingId;
      }

      id = R.id.widget_quote_button;
      FrameLayout widgetQuoteButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetQuoteButton == null) {
        break missingId;
      }

      id = R.id.widget_quote_disable;
      FrameLayout widgetQuoteDisable = ViewBindings.findChildViewById(rootView, id);
      if (widgetQuoteDisable == null) {
        break missingId;
      }

      id = R.id.widget_quote_enable;
      FrameLayout widgetQuoteEnable = ViewBindings.findChildViewById(rootView, id);
      if (widgetQuoteEnable == null) {
        break missingId;
      }

      id = R.id.widget_quote_frame;
      LinearLayout widgetQuoteFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetQuoteFrame == null) {
        break missingId;
      }

      id = R.id.widget_rewind_button;
      FrameLayout widgetRewindButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetRewindButton == null) {
        break missingId;
      }

      // This is reached only after all thirteen child lookups succeed, and rootView appears here
      // both as the root and as widgetFrame.
      return new NowPlayingBinding((FrameLayout) rootView, PCleftText, completePC, cover,
          grabQuote, title, widgetForwardButton, widgetFrame, widgetPauseButton, widgetPlayButton,
          widgetQuoteButton, widgetQuoteDisable, widgetQuoteEnable, widgetQuoteFrame,
          widgetRewindButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // widget_play_button is reported with a name ending in id/widget_play_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
