/*
 * Binds a user card row: avatar, online status background, display name, age, address, and a uid
 * line whose prefix characters are computed from a constant string on each bind. ChatTextStyler
 * applies the age styling first. A code check then decides whether the age view's background and
 * text color are reset to fixed values.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.guide.ChatTextStyler;
import app.image3.ImageLoader;
import app.offline.GarveFenHelper;

public final class UserCardBinder extends BaseBinderAdapter {
   public UserCardBinder() {
      super(R.layout.pld, null);
   }

   @Override
   public final void convert(BaseViewHolder holder, Object data) {
      UserInfo userInfo = (UserInfo)data;
      if(userInfo != null && holder != null) {
         ImageLoader.loadUrlWithDefaults(this.context, (ImageView)holder.getView(R.id.ivAvatar), userInfo.getAvatarUrl(), 0.0F, 0, 56);
         View statusView = holder.getView(R.id.o4c);
         Drawable statusDrawable = ChatTextStyler.getDrawableById(ChatTextStyler.getStatusDrawableRes(userInfo.getUserOnlineStatus()));
         // The background is replaced only when a drawable exists, so otherwise a recycled view
         // keeps its previous status background.
         if(statusDrawable != null) {
            statusView.setBackground(statusDrawable);
         }

         holder.setText(R.id.tvName, userInfo.getDisplayName());
         TextView ageText = (TextView)holder.getView(R.id.iln);
         ChatTextStyler.applyUserInfoStyle(ageText, userInfo);
         int[] codes = new int[]{7, 8, 9};
         int count = codes.length;

         boolean matched = false;
         for(int index = 0; index < count; ++index) {
            if(62 == codes[index] && GarveFenHelper.isInterviewee()) {
               matched = true;
               break;
            }
         }

         // On no match, the age view's background resource is cleared and a fixed color is set,
         // after applyUserInfoStyle has already run.
         if(!matched) {
            ageText.setBackgroundResource(0);
            ageText.setTextColor(ageText.getResources().getColor(R.color.ckz, null));
         }

         ageText.setText(String.valueOf(userInfo.getAge()));
         holder.setText(R.id.ioc, userInfo.getAddress());
         StringBuilder uidBuilder = new StringBuilder();
         char[] prefixChars = new char[3];

         // Shift each printable character back by 37 within the 94-character printable range
         for(int i = 0; i < 3; ++i) {
            int original = "MH>".charAt(i);
            // Only codes 33 to 127 are shifted; all others are copied unchanged. Java's % keeps
            // the sign, so a negative remainder is lifted by 94. For '!' (33): 33 - 37 = -4, -4 %
            // 94 = -4, -4 + 94 = 90, and 90 + 33 = 123.
            if(original <= 127 && original >= 33) {
               original -= 37;
               int shifted = original % 94;
               if(shifted < 0) {
                  shifted += 94;
               }
               original = shifted + 33;
            }
            prefixChars[i] = (char)original;
         }
         holder.setText(R.id.ize, uidBuilder.append(new String(prefixChars)).append(userInfo.getUid()).toString());
      }

   }
}
