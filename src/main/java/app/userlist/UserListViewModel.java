/*
 * Holds the user-list screen's state and starts its loading coroutines. Of its lists, userList is
 * replaced by ApplyUserList and pageUsers is filled page by page by ApplyUserPage. The page
 * counters pageIndex and nextPage are updated before each launch, so the coroutine reads the new
 * value. The observe methods expose LiveData fields whose names differ from the methods:
 * observeUserList gives moreLiveData, observeRefresh gives refreshLiveData, observeError gives
 * loadMsgLiveData and observeHint gives moreMsgLiveData, which are the fields the shown coroutines
 * post to.
 */
package app.userlist;

import androidx.appcompat.widget.DB;
import androidx.lifecycle.zM;

import Builders.CharArrayAppender;

import logging.Logger;
import app.contract.UserListView;
import app.live.ui5.RefreshResultHandler;

import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.ArrayList;

import app.utils.Cs;
import app.utils.Q5;

public final class UserListViewModel implements UserListView {
    public final ArrayList<UserInfo> allUsers;
    public final ArrayList<UserInfo> userList;
    public final ArrayList<UserInfo> pageUsers;
    public final String logTag;
    public final zM<RefreshInfo<UserInfo>> initialLoadLiveData;
    public final zM<String> refreshMsgLiveData;
    public final zM<String> moreMsgLiveData;
    public final zM<RefreshInfo<UserInfo>> refreshLiveData;
    public final zM<String> loadMsgLiveData;
    public final zM<RefreshInfo<UserInfo>> moreLiveData;
    public final zM<String> initialMsgLiveData;
    public final zM<RefreshInfo<UserInfo>> pageLoadLiveData;
    /**
     * Page requested by LoadUserPage; set by applyRecords, starting at 1 on refresh.
     */
    public int pageIndex;
    public int loadingCount = 0;
    /**
     * Page counter for RefreshUsers, managed by updateState in the same way.
     */
    public int nextPage;
    public final int pageLimit = 8;
    /**
     * Stored by setProgress and returned by getPageSize.
     */
    public int filter;

    public UserListViewModel() {
        this.allUsers = new ArrayList<>();
        this.userList = new ArrayList<>();
        this.pageUsers = new ArrayList<>();
        // Shifts each printable character to build the log tag.
        char[] chars = new char[20];
        for (int j = 0; j < 20; j++) {
            int c = "|lw1psk1PmziHexeMqtp".charAt(j);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[j] = (char) c;
        }
        // Tag for the debug log written in applyRecords.
        this.logTag = new String(chars);
        this.initialLoadLiveData = new zM<>();
        this.refreshMsgLiveData = new zM<>();
        new zM<>();
        new zM<>();
        this.refreshLiveData = new zM<>();
        this.loadMsgLiveData = new zM<>();
        this.moreLiveData = new zM<>();
        this.moreMsgLiveData = new zM<>();
        this.pageLoadLiveData = new zM<>();
        this.initialMsgLiveData = new zM<>();
    }

    @Override
    public final ArrayList getSelectedItems() {
        return userList;
    }

    @Override
    public final zM<String> observeError() {
        return loadMsgLiveData;
    }

    @Override
    public final zM<String> observeHint() {
        return moreMsgLiveData;
    }

    @Override
    public final zM<String> observeMessage() {
        return refreshMsgLiveData;
    }

    @Override
    public final zM<RefreshInfo<UserInfo>> observeRefresh() {
        return refreshLiveData;
    }

    @Override
    public final zM<String> observeTitle() {
        return initialMsgLiveData;
    }

    @Override
    public final zM<RefreshInfo<UserInfo>> observeUserList() {
        return moreLiveData;
    }

    @Override
    public final zM<RefreshInfo<UserInfo>> observeUserPage() {
        return initialLoadLiveData;
    }

    @Override
    public final zM<RefreshInfo<UserInfo>> observeUserRefresh() {
        return pageLoadLiveData;
    }

    @Override
    public final int getPageSize() {
        return filter;
    }

    @Override
    public final void setProgress(int filter) {
        this.filter = filter;
    }

    @Override
    public final void applyRecords(Cs coroutineContext, boolean refresh) {
        // The counter changes before launch, so with pageIndex at 2 a non-refresh call makes it 3
        // and LoadUserPage fetches page 3.
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        Logger logger = Logger.LoggerInstance;
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[28];
        for (int index = 0; index < 28; index++) {
            int c = "psehTevx}PmziHexe tevx}TekiA".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        // The log line is the built prefix followed by the new pageIndex.
        CharArrayAppender.append(chars, builder);
        String message = builder.append(pageIndex).toString();
        logger.d(logTag, message);
        // Launched in the given scope with no callback, so results reach the UI only through the
        // LiveData fields.
        qOz.gK.fg(coroutineContext, null, null, new LoadUserPage(this, refresh, null, null), 3);
    }

    @Override
    public final void showDialog(Cs coroutineContext, boolean flag, String text, String extra) {
        qOz.gK.fg(coroutineContext, null, null, new LoadRecommendations(flag, this, text, extra, null, null), 3);
    }

    @Override
    public final void removeItem(Cs coroutineScope) {
        // Launches RefreshUserList with a null callback; its output arrives through moreLiveData
        // and moreMsgLiveData.
        qOz.gK.fg(coroutineScope, null, null, new RefreshUserList(this, null, null), 3);
    }

    @Override
    public final void updateState(Cs coroutineContext, boolean refresh) {
        // Same counter rule as applyRecords, applied to nextPage.
        if (refresh) {
            nextPage = 1;
        } else {
            nextPage++;
        }
        qOz.gK.fg(coroutineContext, null, null, new RefreshUsers(this, refresh, null, null), 3);
    }

    @Override
    public final void openDetail(int position, androidx.lifecycle.LifecycleCoroutineScope owner, String text, String extra, RefreshResultHandler resultHandler) {
        // Unlike the other launches, this one uses the given lifecycle scope and Q5.fg.
        qOz.gK.fg(owner, Q5.fg, null, new UserListLoader(position, text, extra, resultHandler, null), 2);
    }
}
