/*
 * Holds the account screen's state in five zM fields, a retry runnable and a log tag built once at
 * construction. UserInfoFetcher writes errorMessage, loading, loggedIn and the inherited
 * userInfoData while a form is submitted. onCleared takes any pending retryRunnable off the
 * inherited mainHandler, so it cannot run once the model is cleared.
 */
package app.account3;

import androidx.lifecycle.zM;

import app.tasks2.LiveUserData;
import app.ui5.PostedLiveData;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class AccountViewModel extends PostedLiveData<UserInfo> {

    public final zM<Boolean> loading;
    public final zM<Boolean> loggedIn;
    public final zM<String> errorMessage;
    public final zM<String> infoMessage;
    public final zM<Boolean> canSubmit;
    public final LiveUserData retryRunnable;
    public int attempts;
    
    public final String logTag;

    public AccountViewModel() {
        // Shifts each printable ASCII character back by 37, wrapping within the printable range.
        char[] chars = new char[12];
        // logTag is rebuilt one character at a time from the fixed 12-character source. Characters
        // outside 33..127 are copied unchanged.
        for (int index = 0; index < 12; index++) {
            int c = "Te}GshiQship".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                // In Java, % keeps the sign, so a negative remainder is moved up by 94. For
                // example, code 34 becomes -3, then 91, and ends as 124.
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        logTag = new String(chars);
        loading = new zM<>(Boolean.FALSE);
        loggedIn = new zM<>(Boolean.FALSE);
        errorMessage = new zM<>();
        infoMessage = new zM<>();
        canSubmit = new zM<>(Boolean.TRUE);
        retryRunnable = new LiveUserData(this, 3);
    }

    @Override
    public final void onCleared() {
        mainHandler.removeCallbacks(retryRunnable);
    }
}
