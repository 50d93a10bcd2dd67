/*
 * Account session contract extending DeviceInfo2: identity and credential getters plus close,
 * logout, reconnect and refresh operations.
 */
package app.net3;

import com.syradex.lib.scommon.Gender;

public interface Session extends DeviceInfo2 {
    void close();
    String getAccountName();
    Gender getGender();
    String getNickname();
    String getPassword();
    String getRegion();
    String getServerAddress();
    String getToken();
    String getUid();
    void logout();
    void reconnect();
    void refresh();
    String getSessionKey();
}
