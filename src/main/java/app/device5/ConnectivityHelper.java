/*
 * Hands out the ConnectivityManager only after confirming that the own package holds a permission,
 * so callers get either a non-null manager or an unchecked UnsupportedOperationException.
 */
package app.device5;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

public final class ConnectivityHelper {

    public static ConnectivityManager getConnectivityManager(Context context) throws UnsupportedOperationException {
        String permission = ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2EGGIWWcRIX[SVOcWXEXI");

        // Check Android permission
        if (context.getPackageManager().checkPermission(permission, context.getPackageName())
                != PackageManager.PERMISSION_GRANTED) {
            throw new UnsupportedOperationException(
                    ReviewConfig.decodeString("Qmwwmrk tivqmwwmsr EGGIWWcRIX[SVOcWXEXI")
            );
        }

        // Get ConnectivityManager from system service
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(
                        ReviewConfig.decodeString("gsrrigxmzmx}")
                );

        // A null service is turned into the same exception type.
        if (connectivityManager == null) {
            throw new UnsupportedOperationException(
                    ReviewConfig.decodeString("Yrefpi xs kix Gsrrigxmzmx}Qerekiv")
            );
        }

        return connectivityManager;
    }
}
