package app.report;

import device2.DeviceInfo2;
import app.offline.GarveFenHelper;
import app.route.ProbeDefaults;
import app.core3.AppApplication;

// Launches a ReportJob for the given request outcome, or only touches the device config
// when fireAndForget is set and not defaulted.
public final class ErrorReporter {

    /**
     * Flags select defaults: 0x4 drops altHost, 0x8 drops url, 0x10 swaps details for the probe
     * info, 0x20 drops cause, 0x40 forces a ReportJob. Example: 12 (0x4|0x8) nulls altHost and
     * url.
     */
    public static void report(int code,
                              String host,
                              String altHost,
                              String url,
                              String details,
                              Exception cause,
                              boolean fireAndForget,
                              int flags) {
        // Bits in flags mark the arguments that fall back to their defaults.
        final String altHostOrNull = (flags & 0x4) != 0 ? (String) null : altHost;
        final String urlOrNull = (flags & 0x8) != 0 ? (String) null : url;
        String detailsOrEmpty;
        if ((flags & 0x10) != 0) {
            if (AppApplication.instance != null) {
                detailsOrEmpty = ProbeDefaults.info.get();
            } else {
                detailsOrEmpty = null;
            }
            // Missing app or missing info both end as "", so details is never null once defaulted.
            if (detailsOrEmpty == null) {
                detailsOrEmpty = "";
            }
        } else {
            detailsOrEmpty = details;
        }
        final Exception causeOrNull = (flags & 0x20) != 0 ? (Exception) null : cause;

        // Without 0x40 and with fireAndForget true, no report is launched and only the device
        // config is touched.
        if ((flags & 0x40) != 0 || !fireAndForget) {
            ReportJob job = new ReportJob(code, host, altHostOrNull, urlOrNull,
                    causeOrNull, detailsOrEmpty, null);
            GarveFenHelper.launchOnMain(job);
        } else {
            DeviceInfo2.requireConfig();
        }
    }
}
