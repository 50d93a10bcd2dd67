// Stand-in for the IM SDK's status-bar notification settings (the SDK is not served in a usable
// version): what the app may set in SDKOptions.statusBarNotificationConfig and NotifyController /
// StatusBarNotifier read. Left null in the options, the SDK shows no status-bar notifications.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    /** The activity a notification opens; null opens the package's launch activity. */
    public Class<?> notificationEntrance;
    public StatusBarNotificationFilter notificationFilter;
    public NotificationFoldStyle notificationFoldStyle;
    public NimPermissionRequester postNotificationsRequester;
    public int notificationSmallIconId;
    public int notificationColor;
    /** A sound URI string; null keeps the channel's sound. */
    public String notificationSound;
    public boolean ring;
    public boolean vibrate;
    /** -1 leaves the light unset; it is used only with positive on and off times. */
    public int ledARGB = -1;
    public int ledOnMs;
    public int ledOffMs;
    public boolean hideContent;
    public boolean titleOnlyShowAppName;
    /** The title of a team message whose team has no name; empty keeps the team name. */
    public String customTitleWhenTeamNameEmpty;
    /** Quiet hours: on/off, their start and end (hour and minute, as NotifyController parses them), and whether notifications still show. */
    public boolean downTimeToggle;
    public String downTimeBegin;
    public String downTimeEnd;
    public boolean downTimeEnableNotification;
}
