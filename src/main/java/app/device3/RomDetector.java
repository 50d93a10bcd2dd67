/*
 * Works out device details once, in a static initializer, and provides the manufacturer test that
 * StatusBarHeight relies on. Initialization stores the lowercased Build.BRAND and, only below API
 * 26, loads a properties file from the system root directory into a Properties object. It then
 * resolves a class and its String-taking declared method by reflection and passes both, with two
 * keys, to readProperty. A failure in the file load or the reflective lookup is reported through
 * ServiceResolver.resolveService() and does not stop class initialization.
 */
package app.device3;

import app.strings.ReviewConfig;
import app.di.ServiceResolver;

import android.os.Build;
import android.os.Environment;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.N1_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public final class RomDetector {

    public static final String brand;

    static {
        ReviewConfig.decodeString("q=");
        ReviewConfig.decodeString("Q=");
        ReviewConfig.decodeString("q|");
        ReviewConfig.decodeString("Q\\");
        brand = Build.BRAND.toLowerCase();

        Properties properties = new Properties();

        // From API 26 on, the file is not read, so properties stays empty and every readProperty
        // lookup falls through to the reflective method.
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream fis = null;

            try {
                fis = new FileInputStream(new File(Environment.getRootDirectory(), ReviewConfig.decodeString("fymph2tvst")));
                properties.load(fis);
            } catch (Exception e) {
                ServiceResolver.resolveService().d(ReviewConfig.decodeString("UQYMHizmgiLiptiv"), ReviewConfig.decodeString("vieh jmpi ivvsv"));
            } finally {
                // fis stays null when the stream constructor itself threw, so only a stream that
                // was actually opened gets closed, whether or not load succeeded.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        try {
            Class<?> spClz = Class.forName(ReviewConfig.decodeString("erhvsmh2sw2W}wxiqTvstivxmiw"));
            Method method = spClz.getDeclaredMethod(ReviewConfig.decodeString("kix"), String.class);

            readProperty(properties, method, ReviewConfig.decodeString("vs2qmym2ym2zivwmsr2reqi"));
            readProperty(properties, method, ReviewConfig.decodeString("vs2fymph2hmwtpe}2mh"));
        } catch (Exception e) {
            ServiceResolver.resolveService().e(ReviewConfig.decodeString("UQYMHizmgiLiptiv"), ReviewConfig.decodeString("vieh W}wxiqTvstivxmiw ivvsv"), e);
        }
    }

    // Reads a property from the loaded file, falling back to the given getter method
    public static void readProperty(Properties properties, Method method, String key) {
        String value = properties.getProperty(key);

        // Reflection is tried only for keys missing from the file; invoke gets a null receiver, so
        // a non-static method throws, and any exception leaves value null.
        if (value == null) {
            try {
                value = (String) method.invoke(null, key);
            } catch (Exception e) {
                // ignore
            }
        }

        if (value != null) {
            value = value.toLowerCase();
        }
    }

    public static boolean matchesManufacturer() {
        String value = Build.MANUFACTURER.toLowerCase();
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int ch = "|mesqm".charAt(i);
            // Only codes 33 to 127 are transformed and others are copied unchanged; a negative
            // result from DB.hW is raised by 94 before 33 is added back.
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return N1_2.fg(chars, value);
    }
}
