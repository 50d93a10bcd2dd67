/*
 * Builds and sends connection-timing extensions measured from two anchors. logStartTime records
 * the anchor that createRecord measures from, and logNtpStartTime records the one that
 * createTimedRecord and createRequestRecord measure from. Each anchor is stored with the clock
 * flag in force when it was taken, so stop times are read on the same clock. The creators return
 * null when the core switch is off or their anchor was never set; otherwise they send the
 * extension through IpcClient and return it. fillRemoteInfo links a failed attempt to a later one
 * through the extension held by ReportManager2.
 */
package com.netease.nimlib.report;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.link.LinkContext;
import com.netease.nimlib.report.extension.ExtensionInfo;
import com.netease.nimlib.report.extension.ReportExtension2;

public class ReportTimeRecorder {

    /**
     * Anchor for createRecord; zero means logStartTime has not run, and createRecord then returns
     * null.
     */
    private long startTime = 0;

    /**
     * Clock flag taken together with startTime and reused for createRecord's stop time.
     */
    private boolean ntpStartFlag = false;

    /**
     * Anchor for the timed and request records; while it is zero, both return null.
     */
    private long ntpStartTime = 0;

    /**
     * Clock flag taken together with ntpStartTime.
     */
    private boolean ntpStartFlagNtp = false;

    static public ReportTimeRecorder getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final ReportTimeRecorder INSTANCE = new ReportTimeRecorder();

        public static ReportTimeRecorder getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Calling again moves the anchor, so a later createRecord measures from the newest call.
     * Nothing changes while the core switch is off.
     */
    public void logStartTime() {
        if (!CoreSwitch.isEnabled()) {
            return;
        }

        ntpStartFlag = com.netease.nimlib.report.ntp.TimeUtils.useNtpTime();
        startTime = com.netease.nimlib.report.ntp.TimeUtils.currentTime(ntpStartFlag);

        StringBuilder builder = new StringBuilder();
        char[] decoded = new char[21];
        for (int index = 0; index < 21; index++) {
            int value = "wxevxXvegoPFW xmqi A ".charAt(index);
            // For characters from 33 to 127, the value returned by the call is raised by 94 if it
            // is negative and then offset by 33; other characters are copied unchanged.
            if (value <= 127 && value >= 33) {
                int shifted = DB.hW(value, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                value = shifted + 33;
            }
            decoded[index] = (char) value;
        }
        CharArrayAppender.appendTo(decoded, builder);

        Logger.log(builder.append(startTime).toString());
    }

    public void logNtpStartTime() {
        if (!CoreSwitch.isEnabled()) {
            return;
        }

        // Same as logStartTime, but sets the anchor used by the timed and request records.
        ntpStartFlagNtp = com.netease.nimlib.report.ntp.TimeUtils.useNtpTime();
        ntpStartTime = com.netease.nimlib.report.ntp.TimeUtils.currentTime(ntpStartFlagNtp);

        StringBuilder builder = new StringBuilder();
        char[] decoded = new char[22];
        for (int index = 0; index < 22; index++) {
            int value = "wxevxXvegoPmro xmqi A ".charAt(index);
            if (value <= 127 && value >= 33) {
                int shifted = DB.hW(value, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                value = shifted + 33;
            }
            decoded[index] = (char) value;
        }
        CharArrayAppender.appendTo(decoded, builder);

        Logger.log(builder.append(ntpStartTime).toString());
    }

    public ReportExtension2 createRecord(int code, String key, String result) {
        if (!CoreSwitch.isEnabled()) {
            return null;
        }

        // Without a logged start there is no interval to report.
        if (startTime == 0) {
            return null;
        }

        try {
            ReportExtension2 extension = ReportExtension2.create();
            extension.setStartTime(startTime);
            // The stop time uses the flag saved with the start time; for example, a start of 1000
            // and a current reading of 1250 give a span of 250.
            extension.setStopTime(com.netease.nimlib.report.ntp.TimeUtils.currentTime(ntpStartFlag));
            extension.setCode(code);
            // Only code 200 counts as success; any other code, including other 2xx values, is a
            // failure whose description carries the result text.
            boolean succeed = code == 200;
            extension.setSucceed(succeed);

            String description;
            if (succeed) {
                char[] decoded = new char[11];
                for (int index = 0; index < 11; index++) {
                    int value = "pfw wyggiww".charAt(index);
                    if (value <= 127 && value >= 33) {
                        value -= 37;
                        int wrapped = value % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        value = wrapped + 33;
                    }
                    decoded[index] = (char) value;
                }
                description = new String(decoded);

            } else {
                StringBuilder builder = new StringBuilder();
                char[] decoded = new char[17];
                for (int index = 0; index < 17; index++) {
                    int value = "pfw ivvsv0 fsh}> ".charAt(index);
                    if (value <= 127 && value >= 33) {
                        value -= 37;
                        int wrapped = value % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        value = wrapped + 33;
                    }
                    decoded[index] = (char) value;
                }
                // result is appended as it is, and a null result appends the text null, as
                // StringBuilder does.
                description = builder.append(new String(decoded)).append(result).toString();
            }

            extension.setDescription(description);

            char[] typeChars = new char[4];
            for (int index = 0; index < 4; index++) {
                int value = "LXXT".charAt(index);
                if (value <= 127 && value >= 33) {
                    value -= 37;
                    int wrapped = value % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    value = wrapped + 33;
                }
                typeChars[index] = (char) value;
            }

            extension.setType(new String(typeChars));
            // The key argument becomes the target.
            extension.setTarget(key);
            IpcClient.send(extension);
            return extension;
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("TywlIzirxWirhiv"), ReviewConfig.decodeString("wxstXvegoPFWI|xirwmsr I|gitxmsr"), t);
            return null;
        }
    }

    // Keeps an unsuccessful record as pending, or merges the pending one into a record of a later address type.
    private static void fillRemoteInfo(LbsAddress address, ReportExtension2 extension, String ty) {
        // A missing address or address type falls back to a fixed type string.
        if (address == null || address.getType() == null) {
            char[] decoded = new char[3];
            for (int index = 0; index < 3; index++) {
                int value = "XGT".charAt(index);
                if (value <= 127 && value >= 33) {
                    int shifted = DB.hW(value, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    value = shifted + 33;
                }
                decoded[index] = (char) value;
            }

            extension.setType(new String(decoded));

        } else {
            extension.setType(address.getType().getValue());
        }

        // PRIMARY, or no type at all, goes to the else branch; a type that is none of PRIMARY,
        // SECONDARY or TERTIARY does nothing further.
        if (address != null && address.getType() != null && address.getType() != LbsAddress.AddressType.PRIMARY) {
            if (address.getType() == LbsAddress.AddressType.SECONDARY || address.getType() == LbsAddress.AddressType.TERTIARY) {
                ExtensionInfo extensionInfo = ReportManager2.getInstance().getExtension();
                if (extensionInfo != null) {
                    // Attaches the pending extension's target and type together with ty, then
                    // clears it, so it is attached to only one later attempt.
                    extension.addPreviousAttempt(extensionInfo.getTarget(), extensionInfo.getType(), ty);
                    ReportManager2.getInstance().setExtension(null);
                }
            }
        } else if (!extension.isSucceed()) {
            // Only failures are kept; a successful primary record leaves the current pending
            // extension as it is.
            ReportManager2.getInstance().setExtension(extension);
        }
    }

    /**
     * Always reports a failure; description is both the stored description and the ty passed to
     * fillRemoteInfo.
     */
    public ReportExtension2 createTimedRecord(String description, LbsAddress address, LinkContext linkContext) {
        if (!CoreSwitch.isEnabled()) {
            return null;
        }

        if (ntpStartTime == 0L) {
            return null;
        }

        try {
            ReportExtension2 extension = ReportExtension2.create();
            extension.setSucceed(false);
            // A preloaded address with a positive duration reports its own start and stop,
            // converted to the saved clock; otherwise the span runs from the anchor to now.
            if (address == null || !address.isPreloaded() || address.getDuration() <= 0L) {
                extension.setStartTime(ntpStartTime);
                extension.setStopTime(com.netease.nimlib.report.ntp.TimeUtils.currentTime(ntpStartFlagNtp));
            } else {
                extension.setStartTime(com.netease.nimlib.report.ntp.TimeUtils.convertTime(ntpStartFlagNtp, address.getStartTime()));
                extension.setStopTime(com.netease.nimlib.report.ntp.TimeUtils.convertTime(ntpStartFlagNtp, address.getStopTime()));
            }

            // For a failed PRIMARY or untyped address, this extension becomes the pending one that
            // a later SECONDARY or TERTIARY record takes in.
            fillRemoteInfo(address, extension, description);
            extension.setDescription(description);
            if (address != null) {
                extension.setTarget(address.toString());
                extension.setLinkMode(address.getLinkMode());
                // Proxy info is set only when the address has a proxy.
                if (address.getProxy() != null) {
                    extension.setProxyInfo(address.getProxyInfo());
                }
            }

            if (address != null && address.isPreloaded()) {
                extension.setPreloaded(true);
            }

            IpcClient.send(extension);
            return extension;
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("TywlIzirxWirhiv"), ReviewConfig.decodeString("wirhPmroI|gitxmsr I|gitxmsr"), t);
            return null;
        }
    }

    /**
     * Success counterpart of createTimedRecord. Because it is successful, it never becomes the
     * pending extension, but as a SECONDARY or TERTIARY record it still takes in one.
     */
    public ReportExtension2 createRequestRecord(LbsAddress address, LinkContext linkContext) {
        if (!CoreSwitch.isEnabled()) {
            return null;
        }

        if (ntpStartTime == 0L) {
            return null;
        }

        try {
            ReportExtension2 extension = ReportExtension2.create();
            extension.setSucceed(true);
            // Same interval choice as createTimedRecord, with the test written the other way
            // round.
            if (address != null && address.isPreloaded() && address.getDuration() > 0L) {
                extension.setStartTime(com.netease.nimlib.report.ntp.TimeUtils.convertTime(ntpStartFlagNtp, address.getStartTime()));
                extension.setStopTime(com.netease.nimlib.report.ntp.TimeUtils.convertTime(ntpStartFlagNtp, address.getStopTime()));
            } else {
                extension.setStartTime(ntpStartTime);
                extension.setStopTime(com.netease.nimlib.report.ntp.TimeUtils.currentTime(ntpStartFlagNtp));
            }

            char[] decoded = new char[12];
            for (int index = 0; index < 12; index++) {
                int value = "pmro wyggiww".charAt(index);
                if (value <= 127 && value >= 33) {
                    value -= 37;
                    int wrapped = value % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    value = wrapped + 33;
                }
                decoded[index] = (char) value;
            }

            String ty = new String(decoded);
            // The fixed text serves both as the description and as ty for any merged previous
            // attempt.
            extension.setDescription(ty);
            fillRemoteInfo(address, extension, ty);
            if (address != null) {
                extension.setTarget(address.toString());
                extension.setLinkMode(address.getLinkMode());
                if (address.getProxy() != null) {
                    extension.setProxyInfo(address.getProxyInfo());
                }
            }

            if (address != null && address.isPreloaded()) {
                extension.setPreloaded(true);
            }

            IpcClient.send(extension);
            return extension;
        } catch (Throwable t) {
            LogFacade.verboseLog(ReviewConfig.decodeString("TywlIzirxWirhiv"), ReviewConfig.decodeString("wirhPmroWyggiww I|gitxmsr"), t);
            return null;
        }
    }

}
