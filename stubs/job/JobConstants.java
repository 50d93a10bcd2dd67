// Stand-in for the attribution SDK's job ids (com.kochava, not served; its list is not in the
// tree): the ids under which the copied jobs and job groups register, and the dependency lists the
// copied jobs read. Each id names the class that registers under it; the lists are empty.
package job;

import java.util.Collections;
import java.util.List;

public final class JobConstants {
    private JobConstants() {
    }

    public static final String SYNC = "SyncRequest";
    public static final String EVENT = "EventHandler";
    public static final String CONFIG = "ConfigRequest";
    public static final String LOG = "LogRequest";
    public static final String SDK_NAME = "SdkConfig";

    public static final String CONFIG_KEY_TARGET = "JobSetupGate";
    public static final String CONFIG_KEY_MARKER = "JobExpiryCheck";
    public static final String CONFIG_KEY_PROVIDER = "DeeplinkGateJob";
    public static final String CONFIG_KEY_BADGE = "DeeplinkWaitJob";
    public static final String CONFIG_KEY_LABEL = "EventUploadJob";
    public static final String CONFIG_KEY_ROOT = "EventUpload";
    public static final String CONFIG_KEY_SECONDARY = "JobInstall";

    public static final List<String> ENDPOINTS = Collections.emptyList();
    public static final List<String> JOB_NAMES = Collections.emptyList();
    public static final List<String> DEFAULTS = Collections.emptyList();
}
