package app.session7;

/**
 * The install steps that SessionState records once each in its event trail (recordKey); the
 * key written to the trail is the step's name.
 */
public enum InstallEvent {
   InstallStarted,
   InstallReady,
   InstantAppDeeplinkReady,
   HuaweiReferrerCompleted,
   MetaReferrerCompleted,
   SamsungReferrerCompleted,
   SamsungCloudAdvertisingIdCompleted;

   public final String key = name();
}
