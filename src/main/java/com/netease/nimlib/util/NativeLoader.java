/*
 * Loads native libraries, reads Android system properties and terminates the current process. Both
 * loaders call System.loadLibrary, and on failure they log the error and send a LIBRARY_LOAD
 * report through ReportHelper before either returning false or rethrowing. A property lookup first
 * tries SystemProperties by reflection, and runs a shell command only when that result equals the
 * caller's default. Log tags and messages are assembled at call time from mapped character data or
 * from StringDecoder.decode.
 */
package com.netease.nimlib.util;

import strings.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.model.ReportLogKind;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Objects;

public class NativeLoader {

    /**
     * 尝试加载native library，失败时记录Log并上报，不抛出异常。
     *
     * @param library 本地库名
     * @return 是否加载成功
     */
    public static boolean tryLoadLibrary(String library) {
        // Catching Throwable is needed because a missing library surfaces as UnsatisfiedLinkError,
        // which is an Error rather than an Exception.
        try {
            System.loadLibrary(library);
            return true;
        } catch (Throwable t) {
            char[] tagChars = new char[10];
            // The log tag is built by passing each printable ASCII character through DB.hW, adding
            // 94 when the result is negative, and then adding 33. Characters outside that range,
            // such as spaces, are copied unchanged.
            for (int i = 0 ; i < 10 ; i ++) {
                int k = "W}wxiqYxmp".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                tagChars[i] = (char) k;
            }
            String tag = new String(tagChars);
            StringBuilder message = new StringBuilder();
            char[] prefixChars = new char[13];
            for (int i = 0 ; i < 13 ; i ++) {
                int k = "pseh pmfvev} ".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                prefixChars[i] = (char) k;
            }
            // The message is the mapped prefix, then the library name, then the mapped suffix.
            StringBuilder messageWithName = message.append(new String(prefixChars)).append(library);
            char[] suffixChars = new char[7];
            for (int i = 0 ; i < 7 ; i ++) {
                int k = " jempih".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                suffixChars[i] = (char) k;
            }
            // The message is logged at verbose level together with the throwable, so the stack
            // trace is kept.
            LogFacade.verboseLog(tag, messageWithName.append(new String(suffixChars)).toString(), t);
            ReportLogKind kind = ReportLogKind.LIBRARY_LOAD;
            // t.toString() carries the exception class and its message into the report.
            String error = t.toString();
            // The report text is rebuilt with the same prefix and suffix rather than reusing the
            // log message, so a change to one must be mirrored in the other.
            StringBuilder report = new StringBuilder();
            char[] reportPrefixChars = new char[13];
            for (int i = 0 ; i < 13 ; i ++) {
                int k = "pseh pmfvev} ".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                reportPrefixChars[i] = (char) k;
            }
            StringBuilder reportWithName = report.append(new String(reportPrefixChars)).append(library);
            char[] reportSuffixChars = new char[7];
            for (int i = 0 ; i < 7 ; i ++) {
                int k = " jempih".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                reportSuffixChars[i] = (char) k;
            }
            // The report receives the library name, the LIBRARY_LOAD kind, the error text and the
            // description, in that argument order.
            ReportHelper.sendLogReport(library, kind, error, reportWithName.append(new String(reportSuffixChars)).toString());
            // Returning false lets callers choose a fallback instead of handling an exception.
            return false;
        }
    }

    /**
     * 按library的名称加载本地库。
     * 如果加载失败，这里会记录Log、上报并抛出异常。
     *
     * @param library 库文件名称。例如，名称是 "libHelloWorld.so" 则应该输入 "HelloWorld"。
     * @return 加载成功返回true
     */
    public static boolean loadLibraryOrThrow(String library) {
        try {
            System.loadLibrary(library);
            return true;
        } catch (Throwable t) {
            // Logging and reporting here mirror tryLoadLibrary step for step, and only the final
            // rethrow differs.
            char[] tagChars = new char[10];
            for (int i = 0 ; i < 10 ; i ++) {
                int k = "W}wxiqYxmp".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                tagChars[i] = (char) k;
            }
            String tag = new String(tagChars);
            StringBuilder message = new StringBuilder();
            char[] prefixChars = new char[13];
            for (int i = 0 ; i < 13 ; i ++) {
                int k = "pseh pmfvev} ".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                prefixChars[i] = (char) k;
            }
            StringBuilder messageWithName = message.append(new String(prefixChars)).append(library);
            char[] suffixChars = new char[7];
            for (int i = 0 ; i < 7 ; i ++) {
                int k = " jempih".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                suffixChars[i] = (char) k;
            }
            LogFacade.verboseLog(tag, messageWithName.append(new String(suffixChars)).toString(), t);
            ReportLogKind kind = ReportLogKind.LIBRARY_LOAD;
            String error = t.toString();
            StringBuilder report = new StringBuilder();
            char[] reportPrefixChars = new char[13];
            for (int i = 0 ; i < 13 ; i ++) {
                int k = "pseh pmfvev} ".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                reportPrefixChars[i] = (char) k;
            }
            StringBuilder reportWithName = report.append(new String(reportPrefixChars)).append(library);
            char[] reportSuffixChars = new char[7];
            for (int i = 0 ; i < 7 ; i ++) {
                int k = " jempih".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                reportSuffixChars[i] = (char) k;
            }
            ReportHelper.sendLogReport(library, kind, error, reportWithName.append(new String(reportSuffixChars)).toString());
            // Rethrowing the caught Throwable compiles without a throws clause because the try
            // block throws only unchecked types. Adding a call that throws a checked exception
            // inside the try would break compilation.
            throw t;
        }
    }

    public static String getSystemProperty(String name, String defaultValue) {
        // defaultValue survives only if the class lookup, the method lookup or the invoke throws.
        // Otherwise the getter's result is returned, even for an unset property.
        String value = defaultValue;
        try {
            Class<?> systemProperties = Class.forName(StringDecoder.decode("erhvsmh2sw2W}wxiqTvstivxmiw"));
            Method method = systemProperties.getMethod(StringDecoder.decode("kix"), String.class, String.class);
            // The getter is invoked with the Class object as receiver and with a decoded constant,
            // not defaultValue, as its own fallback argument.
            value = (String) method.invoke(systemProperties, name, StringDecoder.decode(""));
            // Each successful lookup is logged at debug level with its key and value.
            LogFacade.debugLog(StringDecoder.decode("W}wxiqYxmp"), StringDecoder.decode("kixTvstivx}F}W}wxiq0 oi} A ") + name + StringDecoder.decode("0zepyi A ") + value);
        } catch (Throwable t) {
            LogFacade.verboseLog(StringDecoder.decode("W}wxiqYxmp"), StringDecoder.decode("kix tvstivx} f} W}wxiqTvstivxmiw ivv 0 oi} A ") + name, t);
        }
        return value;
    }

    public static String getSystemPropertyOrShell(String name, String defaultValue) {
        String value = getSystemProperty(name, defaultValue);
        // Objects.equals treats two nulls as equal. For example, with default "x", a failed
        // reflective call returns "x", so the shell command is tried next.
        if (Objects.equals(value, defaultValue)) {
            value = runShellCommand(name, defaultValue);
        }
        return value;
    }

    public static void killCurrentProcess(Context context) {
        // The process is killed by its own pid, and System.exit(0) follows as a second termination
        // step.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static String runShellCommand(String key, String defaultValue) {
        String value = defaultValue;
        try {
            // A child process is started with a decoded program path and the key as its only
            // argument.
            Process process = new ProcessBuilder(StringDecoder.decode("3w}wxiq3fmr3kixtvst"), key).start();
            // Only the first line of standard output is read, and readLine returns null when there
            // is no output.
            value = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            LogFacade.debugLog(StringDecoder.decode("W}wxiqYxmp"), StringDecoder.decode("kixTvstivx}F}Tvsgiww0 oi} A ") + key + StringDecoder.decode("0zepyi A ") + value);
            // A null or whitespace-only line is logged as an error and replaced by defaultValue.
            if (value == null || TextUtils.isEmpty(value.trim())) {
                LogFacade.errorLog(StringDecoder.decode("W}wxiqYxmp"), StringDecoder.decode("kix tvstivx} iqtx} 0 oi} A ") + key);
                value = defaultValue;
            }
        } catch (Throwable t) {
            // If starting or reading fails, value keeps whatever it held when the exception was
            // thrown, which is defaultValue unless the read already succeeded.
            LogFacade.verboseLog(StringDecoder.decode("W}wxiqYxmp"), StringDecoder.decode("kix tvstivx} ivv 0 oi} A ") + key, t);
        }
        return value;
    }
}
