package app.core;

import androidx.appcompat.widget.DB;

import device2.DeviceInfo2;

import java.util.HashMap;

import metrics.Event2;

import ranges.CardLoader;

/**
 * Base for managers gated by the network settings in the device config, which requireConfig must
 * supply.
 */
public abstract class BaseResourceManager extends Event2 {
    public static NetworkSettings getSettings() {
        return DeviceInfo2.requireConfig().networkSettings;
    }

    public boolean isEnabled() {
        return getSettings().getEnabled();
    }

    public int getVersion() {
        // Returns the retryLimit setting; isUpdateRequired uses it as the exclusive upper bound of
        // the accepted range.
        return getSettings().getRetryLimit();
    }

    /**
     * False when disabled, when the key is absent from the collected info, or when the value is
     * outside the range.
     */
    public boolean isUpdateRequired() {
        Integer versionValue;
        if (!isEnabled()) {
            return false;
        }
        // Covers 0 to limit minus 1; a limit of 5 accepts 0 through 4.
        CardLoader range = new CardLoader(0, getVersion() - 1, 1);
        HashMap<String, String> systemInfo = DeviceInfo2.instance.collectInfo();
        // Decode the obfuscated lookup key
        char[] cArr = new char[6];
        for (int i = 0; i < 6; i++) {
            int cCharAt = "fygoix".charAt(i);
            if (cCharAt <= 127 && cCharAt >= 33) {
                int shifted = DB.hW(cCharAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                cCharAt = shifted + 33;
            }
            cArr[i] = (char) cCharAt;
        }
        String versionData = systemInfo.get(new String(cArr));
        if (versionData != null) {
            // A non-numeric value makes parseInt throw NumberFormatException out of this method.
            versionValue = Integer.valueOf(Integer.parseInt(versionData));
        } else {
            versionValue = null;
        }
        if (versionValue != null) {
            return range.contains(versionValue.intValue());
        }
        return false;
    }
}
