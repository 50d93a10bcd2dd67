/*
 * Shared helpers for the payment list flow. A class-wide log tag serves the list callbacks.
 * showMessage logs and stores a preference under TranOption.NULL. createListData turns an
 * installed package name into a NativeListData entry using the package's label and icon.
 */
package payment2;

import app.core5.Logger;
import app.core5.PrefsStore;
import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOption;

public final class AppHelper {
    /**
     * Built once in the static initializer; MelrivoListCallback and NativeListAddCallback log
     * through it.
     */
    public static final Logger.ActivityHelper logTag;

    static {
        // Decode the obfuscated text by rotating printable ASCII characters
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "Lmwxsv}Yxmp".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String tagName = new String(chars);
        logTag = new Logger.ActivityHelper(tagName);
    }

    /**
     * Empty marker type; holders cast it to TranListListener to call onMatched or onMissing.
     */
    public interface CompletionListener {
    }

    /**
     * Does nothing for a null context. FinishCallback always calls it, and the list callbacks call
     * it only when no entry matches.
     */
    public static void showMessage(Context context) {
        if (context != null) {
            String str = ReviewConfig.decodeString("gpievLmwxsv}");
            Logger.info(logTag, str);
            PrefsStore.putPref(context, TranOption.NULL, ReviewConfig.decodeString("lmwxsv}XverStxmsr"));
        }
    }

    public static NativeListData createListData(Application application, String str) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = application.getApplicationContext().getPackageManager();
        // Throws NameNotFoundException for a package that is not installed, and the exception
        // passes to the caller.
        PackageInfo packageInfo = packageManager.getPackageInfo(str, 256);
        if (packageInfo != null) {
            String charSequence = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            Drawable loadIcon = packageInfo.applicationInfo.loadIcon(packageManager);
            // An entry is built only when the package name, label and icon are all present;
            // otherwise the result is null.
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(charSequence) && loadIcon != null) {
                return new NativeListData.Builder(3, charSequence).code(str).enable(1).icon(loadIcon).build();
            }
        }
        return null;
    }
}
