/*
 * Binds a private room list row: the user's age, nickname, country image and avatar, then the room
 * title. Each bind of a row that has a user also builds an analytics event carrying the theme name
 * and the user's uid string, and passes it to FlagHelpers.Companion.track. Scrolling such a row
 * back into view therefore sends the event again.
 */
package app.feed;

import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;
import com.syradex.lite.vibe.app.data.model.user.Country;
import com.syradex.lite.vibe.app.data.model.user.UserInfo;

import analytics.AnalyticsTracker;
import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.di.FlagHelpers;
import app.image3.ImageLoader;
import app.strings.ReviewConfig;
import app.text.WindowInsetsHandler;

public final class PrivateRoomBinder extends BaseBinderAdapter {
   public PrivateRoomBinder() {
      super(R.layout.pla, null);
   }

   @Override
   public final void convert(BaseViewHolder holder, Object data) {
      PrivateRoomInfo privateRoomInfo = (PrivateRoomInfo)data;
      UserInfo userInfo = privateRoomInfo.getUserInfo();
      // Without a user, the user fields are left untouched, so a recycled row can keep the
      // previous room's age, name and images. Only the title is refreshed.
      if(userInfo != null) {
         holder.setText(R.id.iln, String.valueOf(userInfo.getAge()));
         holder.setText(R.id.tvName, userInfo.getNickname());
         Country country = userInfo.getCountry();
         String themeName = null;
         ImageLoader.loadWithFallbackDefaults(this.context, (ImageView)holder.getView(R.id.lb3), country != null ? country.getImage() : null, null, null, null, null, 120);
         ImageLoader.loadUrlWithDefaults(this.context, (ImageView)holder.getView(R.id.ivAvatar), userInfo.getAvatar(), 0.0F, 0, 56);
         String eventValue = ReviewConfig.decodeString("wls{");
         PrivateRoomThemeInfo themeInfo = privateRoomInfo.getUseTheme();
         if(themeInfo != null) {
            themeName = themeInfo.getThemeName();
         }

         // A room with no theme, or a theme with no name, still yields a value for the event
         // instead of null.
         String themeValue = themeName == null ? ReviewConfig.decodeString("") : themeName;
         String targetUid = userInfo.getUidString();
         AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("TvmzexiVssqcpmwx"));
         WindowInsetsHandler.putTwoMappings("izirxcegxmsr", tracker, eventValue, "xek", themeValue);
         tracker.putParam(ReviewConfig.decodeString("xevkixcerglsvcymh"), targetUid);
         FlagHelpers.Companion.track(tracker, false, 3);
      }

      holder.setText(R.id.i1o, privateRoomInfo.getTitle());
   }
}
