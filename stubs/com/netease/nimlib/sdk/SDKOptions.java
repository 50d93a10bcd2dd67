// Stand-in for the IM SDK's options (the SDK is not served in a usable version): what the app
// sets before NIMClient.config and the SDK's parts read through SdkContext.getOptions().
package com.netease.nimlib.sdk;

import com.netease.nimlib.push.net.lbs.IPVersion;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    /** The app's key with the IM server, as the app hands it over. */
    public String appKey;
    public UserInfoProvider userInfoProvider;
    public MessageNotifierCustomization messageNotifierCustomization;
    public MixPushConfig mixPushConfig;
    /** The content type the app gives its custom push payloads; null when it sets none. */
    public String customPushContentType;
    /** Status-bar notifications of incoming messages; null shows none. */
    public StatusBarNotificationConfig statusBarNotificationConfig;
    /** The folder under which the SDK keeps its files (logs among them). */
    public String sdkStorageRootPath;
    public int thumbnailSize = 350;
    public boolean preloadAttach = true;
    public boolean sessionReadAck;
    public boolean animatedImageThumbnailEnabled;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public boolean checkManifestConfig;
    public boolean enableTeamMsgAck;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public boolean useXLog;
    public boolean openLog = true;
    public boolean consoleLogEnabled;
    /** Which values the SDK's log lines hide; null hides nothing. */
    public LogDesensitizationConfig logDesensitizationConfig;
    public boolean disableAwake;
    public boolean reportIgnoredMessage;
    /** The app's own IM deployment; null for the default servers. */
    public ServerAddresses serverConfig;
    public boolean enableChatRoomLocation;
    /** The address family the app asks the IM server to use for its links; null is the default (IPv4). */
    public IPVersion ipProtocolVersion;
}
