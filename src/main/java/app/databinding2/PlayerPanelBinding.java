/*
 * Holds every view of a player panel for its subclass. Six views are passed in directly and stored
 * as given. Five nested bindings are stored and also unpacked: their roots and children, some two
 * levels deep, are copied into plain fields. The constructor reads into every nested binding it
 * receives, so all five must be non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlayerPanelBinding extends ViewDataBinding {
  public static final int NONE;
  public final TrackRowBinding barBinding;
  public final MainContentBinding controlsBinding;
  public final ConstraintLayout barContainer;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ConstraintLayout controlsContainer;
  public final ImageView playButton;
  public final LinearLayout controlsRow;
  public final LinearLayout queueContainer;
  public final TextView positionText;
  public final ImageView shuffleButton;
  public final View progressDivider;
  public final ConstraintLayout seekContainer;
  public final ImageView repeatButton;
  public final View divider;
  public final TextView durationText;
  public final ImageView artImage;
  public final ConstraintLayout titleView;
  public final TrackItemBinding seekBinding;
  public final SeekBar seekBar;
  public final ConstraintLayout queueView;
  public final ConstraintLayout miniPlayerView;
  public final ImageView coverImage;
  public final RecyclerView playlistView;
  public final ImageView nextImage;
  public final ImageOnlyBinding4 footerBinding;
  public final SeekBarBinding overlayBinding;

  static {
    NONE = 0;
  }

  public PlayerPanelBinding(Object _bindingComponent, View _root,
      TrackRowBinding barBinding, MainContentBinding controlsBinding, ConstraintLayout titleView,
      TrackItemBinding seekBinding, ConstraintLayout queueView, ConstraintLayout miniPlayerView,
      ImageView coverImage, RecyclerView playlistView, ImageView nextImage,
      ImageOnlyBinding4 footerBinding, SeekBarBinding overlayBinding) {
    // 5 is the number of nested bindings; the subclass handles them as field ids 0 to 4.
    super(_root, 5, _bindingComponent);
    this.barBinding = barBinding;
    this.controlsBinding = controlsBinding;
    this.titleView = titleView;
    this.seekBinding = seekBinding;
    this.queueView = queueView;
    this.miniPlayerView = miniPlayerView;
    this.coverImage = coverImage;
    this.playlistView = playlistView;
    this.nextImage = nextImage;
    this.footerBinding = footerBinding;
    this.overlayBinding = overlayBinding;
    // The title and subtitle text views each sit in a further binding inside barBinding, one level
    // below its name and label members.
    this.barContainer = barBinding.root;
    this.titleText = barBinding.name.name;
    this.subtitleText = barBinding.label.label;
    this.controlsContainer = controlsBinding.root;
    this.playButton = controlsBinding.thumbnail;
    // The controls row is the root layout of the controls binding nested in controlsBinding.
    this.controlsRow = controlsBinding.controls.rootLayout;
    QueueBinding queue = controlsBinding.progress;
    // The queue container is the panel of controlsBinding's progress binding.
    this.queueContainer = queue.panel;
    TextView queueLabel = queue.label.root;
    this.shuffleButton = controlsBinding.badge;
    this.progressDivider = controlsBinding.overlay;
    this.positionText = controlsBinding.position.root;
    // The repeat button and the divider are each the root of a further binding inside seekBinding,
    // while the duration text is a direct member of it.
    this.seekContainer = seekBinding.root;
    this.repeatButton = seekBinding.icon.root;
    this.durationText = seekBinding.title;
    this.divider = seekBinding.divider.root;
    // The art image and the seek bar come straight from the footer and overlay bindings.
    this.artImage = footerBinding.image;
    this.seekBar = overlayBinding.seekBar;
  }
}
