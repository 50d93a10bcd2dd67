/*
 * Sets up the NIM status bar strings and holds a single NimConfig paired with a StatusBarReceiver.
 * configureStrings fills every status bar text of a new NimStrings with the same resource string,
 * then applies it through NIMClient.updateStrings.
 */
package app.call8;

import android.content.Context;

import com.syradex.lite.vibe.app.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;

import app.context.ContextHolder;

public final class NimConfig {
   /**
    * Created in Holder with a back reference to this config; nothing here registers it.
    */
   public StatusBarReceiver receiver;

   public static void configureStrings() {
      Context context = ContextHolder.getContext();
      NimStrings strings = new NimStrings();
      strings.status_bar_multi_messages_incoming = context.getString(R.string.ssm);
      strings.status_bar_image_message = context.getString(R.string.ssm);
      strings.status_bar_audio_message = context.getString(R.string.ssm);
      strings.status_bar_custom_message = context.getString(R.string.ssm);
      strings.status_bar_file_message = context.getString(R.string.ssm);
      strings.status_bar_location_message = context.getString(R.string.ssm);
      strings.status_bar_notification_message = context.getString(R.string.ssm);
      strings.status_bar_ticker_text = context.getString(R.string.ssm);
      strings.status_bar_unsupported_message = context.getString(R.string.ssm);
      strings.status_bar_video_message = context.getString(R.string.ssm);
      strings.status_bar_hidden_message_content = context.getString(R.string.ssm);
      // The filled fields have no effect on the SDK until the object is passed here.
      NIMClient.updateStrings(strings);
   }

   /**
    * JVM class initialisation runs the static block once, on first use of Holder, so INSTANCE and
    * its receiver are built only once.
    */
   public static final class Holder {
      public static final NimConfig INSTANCE;

      static {
         NimConfig config = new NimConfig();
         config.receiver = new StatusBarReceiver(config);
         INSTANCE = config;
      }
   }
}
