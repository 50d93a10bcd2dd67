/*
 * Styles an activity's window bars, choosing one of three paths once per process and then applying
 * colours. The first call runs a command through RomInfo.runCommand and, if that fails, reads
 * RomInfo.getDisplayVersion to pick path 1, 2 or 3, which it stores in RomInfo.cachedVersion. Each
 * path calls EventChannelHolder.applyBarStyle or resetBarStyle, and some first set or clear a
 * window flag through reflection. Every exception is swallowed, so a step that fails skips all
 * later steps.
 */
package app.system;

import app.strings.ReviewConfig;

import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarHelper {

    public static void applyWindowStyle(AppCompatActivity activity, int color, int navColor, boolean isDark) {
        try {
            Window window = activity.getWindow();
            window.requestFeature(1);
            window.clearFlags(201326592);

            // Only a colour of exactly zero counts as black; the result goes to every
            // applyBarStyle call as isBlackColor.
            boolean isBlackColor = (color == 0);

            // Pick the styling path once and cache it
            if (RomInfo.cachedVersion == null) {
                char[] commandChars = new char[23];
                for (int index = 0; index < 23; index++) {
                    int ch = "vs2qmym2ym2zivwmsr2gshi".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int wrapped = ch % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        ch = wrapped + 33;
                    }
                    commandChars[index] = (char) ch;
                }
                String commandOutput = RomInfo.runCommand(new String(commandChars));
                boolean atLeastFour = false;
                if (!TextUtils.isEmpty(commandOutput)) {
                    try {
                        if (Integer.parseInt(commandOutput) >= 4) {
                            atLeastFour = true;
                        }
                    } catch (Exception ignored) {
                    }
                }

                // For example, output "5" parses to 5, which is at least 4, so path 1 is chosen;
                // empty or non-numeric output falls through to the display version, where 4 or
                // more gives path 2 and anything else, including 0 for an unrecognised display
                // string, gives path 3.
                if (atLeastFour) {
                    RomInfo.cachedVersion = 1;
                } else if (RomInfo.getDisplayVersion() >= 4) {
                    RomInfo.cachedVersion = 2;
                } else {
                    RomInfo.cachedVersion = 3;
                }
            }

            switch (RomInfo.cachedVersion) {
                case 1:
                    // Path 1 runs the same command again on every call; output of 7 or more goes
                    // straight to applyBarStyle, so "5" from the example above takes the
                    // reflective branch.
                    char[] recheckChars = new char[23];
                    for (int index = 0; index < 23; index++) {
                        int ch = "vs2qmym2ym2zivwmsr2gshi".charAt(index);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int wrapped = ch % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            ch = wrapped + 33;
                        }
                        recheckChars[index] = (char) ch;
                    }
                    String recheckOutput = RomInfo.runCommand(new String(recheckChars));
                    boolean atLeastSeven = false;
                    if (!TextUtils.isEmpty(recheckOutput)) {
                        try {
                            if (Integer.parseInt(recheckOutput) >= 7) {
                                atLeastSeven = true;
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    if (atLeastSeven) {
                        EventChannelHolder.applyBarStyle(activity, false, false, isBlackColor, isDark);
                    } else {
                        EventChannelHolder.resetBarStyle(activity, false, false);
                        Class<?> windowClass = activity.getWindow().getClass();
                        try {
                            Class<?> flagHolderClass = Class.forName(ReviewConfig.decodeString("erhvsmh2zmi{2Qmym[mrhs{Qerekiv(Pe}syxTeveqw"));
                            // The flag is read from a static field, so the object passed to getInt
                            // is ignored.
                            int darkModeFlag = flagHolderClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(flagHolderClass);
                            Method flagsMethod = windowClass.getMethod(ReviewConfig.decodeString("wixI|xveJpekw"), new Class[]{int.class, int.class});
                            // The second argument is always the flag, and the first is the flag or
                            // 0 depending on isDark; any reflective failure falls back to
                            // applyBarStyle.
                            flagsMethod.invoke(activity.getWindow(), new Object[]{isDark ? darkModeFlag : 0, darkModeFlag});
                        } catch (Exception ignored) {
                            EventChannelHolder.applyBarStyle(activity, false, false, isBlackColor, isDark);
                        }
                    }
                    break;
                case 2:
                    EventChannelHolder.resetBarStyle(activity, false, false);
                    try {
                        WindowManager.LayoutParams wlp = activity.getWindow().getAttributes();
                        Field bitField = WindowManager.LayoutParams.class.getDeclaredField(ReviewConfig.decodeString("QIM^YcJPEKcHEVOcWXEXYWcFEVcMGSR"));
                        Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(ReviewConfig.decodeString("qim~yJpekw"));
                        bitField.setAccessible(true);
                        flagsField.setAccessible(true);

                        // The bit comes from a static field, hence getInt(null); the flags field
                        // is read from the live attributes and written back with the bit OR-ed in
                        // for dark and masked out otherwise.
                        int bit = bitField.getInt(null);
                        int value = flagsField.getInt(wlp);
                        flagsField.setInt(wlp, isDark ? (value | bit) : (value & ~bit));

                        // setAttributes pushes the edited attributes back to the window.
                        activity.getWindow().setAttributes(wlp);

                        // When the display version is 7 or more, applyBarStyle also runs after the
                        // reflective change.
                        if (RomInfo.getDisplayVersion() >= 7) {
                            EventChannelHolder.applyBarStyle(activity, false, false, isBlackColor, isDark);
                        }
                    } catch (Exception ignored) {
                        EventChannelHolder.applyBarStyle(activity, false, false, isBlackColor, isDark);
                    }
                    break;
                case 3:
                    EventChannelHolder.applyBarStyle(activity, false, false, isBlackColor, isDark);
                    break;
            }

            // The colours are set after whichever path ran, provided no exception escaped earlier.
            window.addFlags(Integer.MIN_VALUE); // 0x80000000
            window.setStatusBarColor(color);
            window.setNavigationBarColor(navColor);
        } catch (Exception ignored) {
            // Silently ignore
        }
    }
}
