package app.guide;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;

import app.core3.AppApplication;
import logging.Logger;

/**
 * The device facts sent with the user's configuration and device reports, and checked before a
 * payment: whether a SIM card is ready, whether su binaries are present (a rooted device), and
 * whether a VPN interface is up.
 */
public final class EnvironmentChecker {
    private static final String TAG = "EnvironmentChecker";

    /** Where su or a superuser app sits on rooted devices. */
    private static final String[] ROOT_FILES = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk",
    };

    private EnvironmentChecker() {
    }

    /** False without a running application or telephony service. */
    public static boolean isSimPresent() {
        Context context = AppApplication.instance;
        if (context == null) {
            return false;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean hasRootFiles() {
        for (String path : ROOT_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** True when an interface that VPNs use (tun, ppp, pptp) is up. */
    public static boolean hasVpnInterface() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = network.getName();
                if (network.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.w(TAG, "network interfaces unreadable: " + e);
        }
        return false;
    }

    /** Records the three facts before a payment starts. */
    public static void checkEnvironment() {
        Logger.i(TAG, "sim=" + isSimPresent() + " root=" + hasRootFiles() + " vpn=" + hasVpnInterface());
    }
}
