/*
 * View model holding observable error text, color, background color and a loading flag that starts
 * false, plus a static helper that parses color strings.
 */
package app.viewmodel2;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.Lx;
import androidx.lifecycle.zM;

import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;
import app.strings.ReviewConfig;
import unnamed.LogHelper;

public final class ColorViewModel extends Lx {
    public final zM<String> errorMessage = new zM<>();
    public final zM<Integer> colorValue = new zM<>();
    public final zM<Integer> backgroundColor = new zM<>();
    public final zM<Boolean> isLoading = new zM<>(Boolean.valueOf(false));

    /**
     * Null or empty input gives 0. Otherwise it starts from the value looked up for R.color.gqn,
     * logs the input, and keeps that value if Color.parseColor rejects the string; "#FF0000" gives
     * 0xFFFF0000.
     */
    public static int parseColorOrDefault(String hex) {
        int i = AppResources.getDimensionById(R.color.gqn);
        if (hex != null && !TextUtils.isEmpty(hex)) {
            String tag = ReviewConfig.decode("NWF1[ifJvekqirx");
            LogHelper.appendAndSend("gspsvWxvA", new StringBuilder(), hex, tag);
            try {
                i = Color.parseColor(hex);
            } catch (Exception ignored) {
            }
        } else {
            i = 0;
        }
        return i;
    }
}
