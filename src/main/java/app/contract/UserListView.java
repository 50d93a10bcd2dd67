/*
 * Contract for a user list screen. Several methods return zM holders of RefreshInfo<UserInfo>
 * pages or of title, message, error and hint strings. The rest act on the view, most taking a Cs
 * argument for record, state, removal and dialog updates.
 */
package app.contract;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.zM;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;

import app.live.ui5.RefreshResultHandler;

import app.utils.Cs;

public interface UserListView {
   zM<RefreshInfo<UserInfo>> observeRefresh();
   zM<RefreshInfo<UserInfo>> observeUserPage();
   /**
    * Returns a raw ArrayList, so the element type is not checked at compile time.
    */
   ArrayList getSelectedItems();

   zM<RefreshInfo<UserInfo>> observeUserRefresh();
   zM<RefreshInfo<UserInfo>> observeUserList();

   int getPageSize();

   void setProgress(int progress);

   zM<String> observeTitle();

   zM<String> observeMessage();

   void applyRecords(Cs scope, boolean clear);

   void updateState(Cs scope, boolean enabled);

   zM<String> observeError();

   zM<String> observeHint();

   void openDetail(
           int position,
           LifecycleCoroutineScope owner,
           String id,
           String nickname,
           RefreshResultHandler resultHandler);


   void removeItem(Cs scope);

   void showDialog(Cs scope, boolean showCancel, String title, String message);
}
