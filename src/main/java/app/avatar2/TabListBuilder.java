/*
 * Builds the ordered list of string resource ids for the tabs from a TabConfig. ncf is always
 * first and sti always last. Between them come live, party, private and moment, in that order,
 * each added only when the config enables it. A null config gives just ncf and sti.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.TabConfig;

import java.util.ArrayList;

import app.user.UserRepository;

public final class TabListBuilder extends androidx.lifecycle.Lx {
   public static ArrayList<Integer> buildTabs(TabConfig config) {
      // Each flag defaults to false for a null config, so no optional tab appears.
      boolean showLiveTab = config == null ? false : config.showLiveTab();
      boolean showMomentTab = config == null ? false : config.showMomentTab();
      if (config != null) {
         config.showPhotoWallTab();
      }
      boolean showPartyTab = config == null ? false : config.showPartyTab();
      boolean showPrivateTab = config == null ? false : config.showPrivateTab();
      if (config != null) {
         config.showVideoPictureTab();
      }
      UserRepository.isPartyAgencyLeader();
      ArrayList<Integer> tabIds = new ArrayList<>();
      tabIds.add(R.string.ncf);
      if (showLiveTab) {
         tabIds.add(R.string.nca);
      }

      if (showPartyTab) {
         tabIds.add(R.string.nd_);
      }

      if (showPrivateTab) {
         tabIds.add(R.string.ncc);
      }

      if (showMomentTab) {
         tabIds.add(R.string.stf);
      }

      tabIds.add(R.string.sti);
      return tabIds;
   }
}
