/*
 * Click handler for a row avatar in UserListAdapter that opens a FakeMatch for that row's user
 * through CoroutineHelper.launchWithContext. The row index comes from the Integer tag that
 * onBindItem stores on binding.rootLayout, so the listener holds no position of its own. The view
 * is made unclickable on tap, and AvatarClickReenabler restores it 600 ms later.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import app.binding2.AbstractDetailBinding2;

import app.activation.CoroutineHelper;

import app.diag.MatchType;

public final class MatchAvatarClickListener implements View.OnClickListener {
   public final UserListAdapter adapter;
   public final AbstractDetailBinding2 binding;
   public final View view;

   @Override
   public final void onClick(View clicked) {
      View view = this.view;
      // Blocks repeated taps until the re-enabler runs.
      view.setClickable(false);
      UserListAdapter adapter = this.adapter;
      // The index is read at click time, so a recycled row uses its current position. Unboxing the
      // tag throws if onBindItem has not yet tagged the row.
      UserProperties user = (UserInfo) adapter.users.get((Integer) binding.rootLayout.getTag());
      CoroutineHelper.launchWithContext(adapter.context, user.getUid(), MatchType.FakeMatch, null, null, null);
      // Any tap within the 600 ms window finds the view unclickable, so a double tap triggers one
      // launch.
      view.postDelayed(new AvatarClickReenabler(view), 600L);
   }

   public MatchAvatarClickListener(ImageView view, AbstractDetailBinding2 binding, UserListAdapter adapter) {
      this.view = view;
      this.adapter = adapter;
      this.binding = binding;
   }

   public static final class AvatarClickReenabler implements Runnable {
      public final View view;

      public AvatarClickReenabler(View view) {
         this.view = view;
      }

      @Override
      public final void run() {
         view.setClickable(true);
      }
   }
}
