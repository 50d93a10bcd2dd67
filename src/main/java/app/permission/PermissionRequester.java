package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks them, asks for them (first showing the given rationale when the
 * system says the user should be told why) and hands the answer to the screens that asked, as the
 * lists of granted and of denied permissions.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    /** Told which permissions of a request were granted and which denied. */
    public interface ClickListener {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, ArrayList<String> perms);
    }

    /** Told how the user answered the rationale shown before a request. */
    public interface PermissionCallback {
        /** The user went on from the rationale, and the permissions are asked for. */
        void onPermissionRationale(int requestCode);

        /** The user turned the rationale down; nothing is asked for. */
        void onPermissionError(int requestCode);
    }

    /** Whether every one of the permissions is granted; false without a context. */
    public static boolean hasPermissions(Context context, String... perms) {
        if (context == null) {
            return false;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions at once; the answer comes to the activity's onRequestPermissionsResult. */
    public static void request(Activity activity, String[] perms, int requestCode) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * Asks for the permissions. When all are granted already the activity is told so at once,
     * through the same path as an answer. When the system says the user should be told why, the
     * rationale is shown first: going on asks, turning it down reports the permissions denied.
     */
    public static void request(Activity activity, String rationale, int requestCode, String... perms) {
        if (hasPermissions(activity, perms)) {
            int[] granted = new int[perms.length];
            onRequestPermissionsResult(requestCode, perms, granted, activity);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                showRationale = true;
                break;
            }
        }
        if (!showRationale || rationale == null || rationale.isEmpty()) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (activity instanceof PermissionCallback) {
                        ((PermissionCallback) activity).onPermissionRationale(requestCode);
                    }
                    ActivityCompat.requestPermissions(activity, perms, requestCode);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (activity instanceof PermissionCallback) {
                        ((PermissionCallback) activity).onPermissionError(requestCode);
                    }
                    ArrayList<String> denied = new ArrayList<>();
                    for (String perm : perms) {
                        denied.add(perm);
                    }
                    if (activity instanceof ClickListener) {
                        ((ClickListener) activity).onPermissionsDenied(requestCode, denied);
                    }
                })
                .show();
    }

    /**
     * Splits an answer into the granted and the denied permissions and tells each receiver that
     * is a ClickListener: granted first, then denied, each only when its list is not empty.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof ClickListener)) {
                continue;
            }
            ClickListener listener = (ClickListener) receiver;
            if (!granted.isEmpty()) {
                listener.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                listener.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
