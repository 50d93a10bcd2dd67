/*
 * Click handler for a text label on a UserCardAdapter card. A tap opens a FakeMatch for the card's
 * user through CoroutineHelper.launchWithContext, using the UserInfo stored as the rootLayout tag
 * and the owner's context. The label stays unclickable until TextClickReenabler runs 600 ms later,
 * which turns quick repeated taps into one launch.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import app.binding2.AbstractLayoutBinding;

import app.activation.CoroutineHelper;

import app.diag.MatchType;

public final class MatchTextClickListener implements View.OnClickListener {
   public final AbstractLayoutBinding binding;
   public final UserCardAdapter owner;
   public final View view;

   @Override
   public final void onClick(View clicked) {
      View view = this.view;
      // Blocks repeated taps until the re-enabler runs.
      view.setClickable(false);
      // The tag must be a UserInfo; a non-UserInfo value throws ClassCastException, and a null tag
      // fails at getUid.
      UserProperties user = (UserInfo) binding.rootLayout.getTag();
      CoroutineHelper.launchWithContext(owner.context, user.getUid(), MatchType.FakeMatch, null, null, null);
      // Re-enabling is posted on the label itself after the launch call has returned.
      view.postDelayed(new MatchTextClickListener.TextClickReenabler(view), 600L);
   }

   public MatchTextClickListener(TextView view, AbstractLayoutBinding binding, UserCardAdapter owner) {
      this.view = view;
      this.binding = binding;
      this.owner = owner;
   }

   public static final class TextClickReenabler implements Runnable {
      public final View view;

      public TextClickReenabler(View view) {
         this.view = view;
      }

      @Override
      public final void run() {
         view.setClickable(true);
      }
   }
}
