/*
 * Live-room component that finds two FrameLayouts and handles TaggedValue events from the event
 * bus. bindView finds the top and bottom frames. It searches the hosting Activity when the
 * container's context is one, and otherwise searches only the container. onLiveUtilBtnEvent runs
 * on the main thread and acts only while the lifecycle owner is RESUMED. For tags 81921 and 81922
 * it posts code 4143 and then calls start or refresh on a Session obtained from RalraTia. The
 * int-flag constructor supplies defaults for the device id and the visibility flag.
 */
package app.live.ui4;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.AppEventBus;
import eventbus.Subscribable;
import app.live.features.TaggedValue;
import app.flags2.FeatureFlags;
import app.live.room.LiveRoomBase;
import app.contract2.Session;
import app.fragment.AppUtils;

@Subscribable
public final class LiveUtilOverlay extends LiveRoomBase {
  /**
   * Set only when the container's context is an Activity. Otherwise it stays null, and events with
   * tag 81921 return early.
   */
  public FrameLayout frameTop;
  /**
   * May be null if the id is not found (findViewById returns null). In that case, events with tag
   * 81922 return early.
   */
  public FrameLayout frameBottom;

  public LiveUtilOverlay(View containerView, androidx.lifecycle.LifecycleOwner activity, String deviceId, boolean isVisibleToUser) {
    super(containerView, activity, isVisibleToUser);
  }

  @Override
  public final void bindView(View containerView) {
    // A lookup through the Activity searches the whole window, so the frames do not have to be
    // inside containerView.
    if (containerView.getContext() instanceof Activity) {
      this.frameTop = (FrameLayout) ((Activity) containerView.getContext()).findViewById(com.syradex.lite.vibe.app.R.id.i41);
      this.frameBottom = (FrameLayout) ((Activity) containerView.getContext()).findViewById(com.syradex.lite.vibe.app.R.id.i54);
    } else {
      this.frameBottom = (FrameLayout) containerView.findViewById(com.syradex.lite.vibe.app.R.id.i54);
    }
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public final void onLiveUtilBtnEvent(TaggedValue event) {
    // Events that arrive while the owner is not RESUMED are dropped, not queued.
    if (this.lifecycleOwner.getLifecycle().getCurrentState() != androidx.lifecycle.Lifecycle.State.RESUMED) {
      return;
    }
    Integer missingId = null;
    switch (event.tag) {
      // Tag 81921 needs frameTop. It posts 4143 with no payload and then starts the session if
      // RalraTia supplies one.
      case 81921: {
        if (this.frameTop == null) {
          return;
        }

        AppEventBus.post(4143, null);
        // resolveInstance can return null. The start call is then skipped, but 4143 has already
        // been posted.
        Session session = (Session) RalraTia.RalraTiaCompanion.resolveInstance(Session.class);
        if (session != null) {
          View frameTop = this.frameTop;
          (frameTop != null ? Integer.valueOf(frameTop.getId()) : missingId).intValue();
          char[] chars = new char[8];
          for (int i = 0; i < 8; i++) {
            int c = "mrcpmziw".charAt(i);
            if (c <= 127 && c >= 33) {
              c -= 37;
              int shifted = c % 94;
              if (shifted < 0) {
                shifted += 94;
              }
              c = shifted + 33;
            }
            chars[i] = (char) c;
          }
          new String(chars);
          session.start();
        }
        break;
      }
      // Tag 81922 needs frameBottom. It may hide a child view inside the event's value, then posts
      // 4143 and a TaggedValue tagged 81925, in that order, before refreshing the session.
      case 81922: {
        if (this.frameBottom == null) {
          return;
        }

        FeatureFlags.debugFlag.previewFlag();
        AppEventBus.post(4143, null);
        Object value = event.value;

        View source;
        // A value that is null or not a View skips the icon hiding, and the rest of the branch
        // still runs.
        if (value instanceof View) {
          source = (View) value;
        } else {
          source = null;
        }

        if (source != null) {
          // The id le9 is looked up inside the source view only, so an icon elsewhere in the
          // window is left unchanged.
          ImageView icon = (ImageView) source.findViewById(com.syradex.lite.vibe.app.R.id.le9);
          if (icon != null) {
            AppUtils.setVisible(icon, false);
          }
        }

        AppEventBus.post(new TaggedValue(81925, null));
        // The refresh happens only if RalraTia resolves a Session. Both bus posts have already
        // gone out either way.
        Session session = (Session) RalraTia.RalraTiaCompanion.resolveInstance(Session.class);
        if (session != null) {
          View frameBottom = this.frameBottom;
          (frameBottom != null ? Integer.valueOf(frameBottom.getId()) : missingId).intValue();
          session.refresh();
        }
        break;
      }
      // Any other tag is ignored.
      default:
        break;
    }
  }

  @Override
  public final void onRelease() {
  }

  @Override
  public final void onRoomInfo(LiveRoomInfo roomInfo) {
  }

  /**
   * Flag constructor. Bit 4 replaces deviceId with defaultDeviceId(), and bit 8 becomes
   * isVisibleToUser. For example, defaults = 12 uses the default id with true, defaults = 8 keeps
   * the given id with true, and defaults = 0 keeps the id with false.
   */
  public LiveUtilOverlay(View containerView, androidx.lifecycle.LifecycleOwner activity, String deviceId, int defaults) {
    this(containerView, activity, (defaults & 4) != 0 ? defaultDeviceId() : deviceId, (defaults & 8) != 0);
  }

  // Default value for the third constructor argument, restored by shifting each printable ASCII character back by 4.
  private static String defaultDeviceId() {
    char[] chars = new char[8];
    for (int i = 0; i < 8; i++) {
      int c = "mrcpmziw".charAt(i);
      // Characters outside 33..127, such as spaces, are copied unchanged. Characters inside the
      // range map to (c - 37) mod 94 + 33. For example, 33 gives -4, which is corrected to 90, and
      // then 123, so characters just below 37 wrap around to the top of the range.
      if (c <= 127 && c >= 33) {
        c -= 37;
        int shifted = c % 94;
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    return new String(chars);
  }
}
