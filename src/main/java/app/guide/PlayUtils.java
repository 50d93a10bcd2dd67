/*
 * Helpers for Google Play: opening a store URI for this app, checking Play services availability
 * through GoogleApiAvailability, and reading the current account name. The first two catch
 * exceptions and log them instead of passing them to callers.
 */
package app.guide;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.GoogleApiAvailability;

import account.AccountHolder;
import app.core3.AppApplication;
import app.strings.ReviewConfig;
import logging.ErrorLogger;

public final class PlayUtils {
    /**
     * Builds a view intent whose URI is a decoded prefix followed by this app's package name,
     * limited to one target package. Any exception, for example ActivityNotFoundException when
     * nothing handles it, is printed and ignored.
     */
    public static final void openPlayStore(final androidx.fragment.app.FragmentActivity activity) {
        try {
            Intent intent = new Intent(ReviewConfig.decodeString("erhvsmh2mrxirx2egxmsr2ZMI["));
            intent.setData(Uri.parse(ReviewConfig.decodeString("lxxtw>33tpe}2ksskpi2gsq3wxsvi3ettw3hixempwCmhA") + activity.getPackageName()));
            intent.setPackage(ReviewConfig.decodeString("gsq2erhvsmh2zirhmrk"));
            activity.startActivity(intent);
        } catch (
            Exception e
                ) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether Google Play services are available.
     * @return true if Google Play services are available, false otherwise.
     */
    public static final boolean isPlayServicesAvailable() {
        try {
            // Uses AppApplication.instance as the context. Only ConnectionResult.SUCCESS counts as
            // available, so codes such as SERVICE_MISSING or SERVICE_VERSION_UPDATE_REQUIRED
            // return false.
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();

            Application application = AppApplication.instance;
            int result = googleAPI.isGooglePlayServicesAvailable(application);
            return result == com.google.android.gms.common.ConnectionResult.SUCCESS;
        } catch (
            Exception e
                ) {
            String tag = ReviewConfig.decodeString("hu1kt");
            // Any exception is logged with the tag and reported as unavailable rather than thrown.
            ErrorLogger.log("ksskpiWivzmgiEzempefmpmx} iA", new StringBuilder(), e, tag);
            return false;
        }
    }

    /**
     * Returns the stored account name, or an empty string when there is none.
     */
    public static final String currentAccountName() {
        AccountHolder holder = AccountHolder.Companion.current();
        String name = holder != null ? holder.getName() : null;
        return name == null ? "" : name;
    }
}
