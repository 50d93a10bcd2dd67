/*
 * Gets a log archive path from the messaging SDK and unpacks it into a directory under the
 * external-files dir, and in packLogs it also zips that directory into a new timestamped file.
 * zipLogs turns the SDK callback into a suspending call through a SafeContinuation that
 * ZipLogsCallback resumes with the path or with null. saveZipFile and packLogs are state machines:
 * label 0 requests the path and may suspend, and label 1 resumes with it, each keeping its
 * progress in its own continuation frame. Both treat a null path as nothing to do: packLogs
 * returns null and saveZipFile returns Unit.
 */
package app.logexport;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import analytics.AnalyticsTracker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.di.FlagHelpers;
import kotlin.io.FilesKt;
import app.game.AppUtils;
import app.game.LayoutUtils;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import unnamed.TextCombiner;
import app.response.ServiceConstants;
import app.strings.ReviewConfig;
import app.text.StringUtils;

import com.syradex.lite.vibe.app.DatingApplication;
import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.misc.MiscService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.StringBuilders;

/**
 * Wraps the NIM SDK's zip-logs call in a suspending API and re-packages
 * the produced archive into the app's external-files dir.
 */
public final class LogArchiver {

    /**
     * Read once, in the static initializer, so the application instance must already exist.
     * String.valueOf turns a null directory into the text "null" rather than throwing.
     */
    public static final String EXTERNAL_DIR = String.valueOf(DatingApplication.instance.getExternalFilesDir(null));

    /**
     * Returns the path directly if the callback has already fired, or COROUTINE_SUSPENDED until
     * ZipLogsCallback resumes. Every failure the callback reports arrives here as a null path.
     */
    public static Object zipLogs(ContinuationImpl $completion) {
        // intercepted makes the later resume go through the caller's dispatcher. SafeContinuation
        // lets a resume that happens before getOrThrow hand back its value synchronously.
        SafeContinuation resultCallbackContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted($completion));

        MiscService miscService = NimHelper.miscService();
        // With no service or no future, no callback is registered, so nothing in this method
        // resumes the continuation.
        if (miscService != null) {
            InvocationFuture<String> future = miscService.zipLogs();
            if (future != null) {
                future.setCallback(new ZipLogsCallback(resultCallbackContinuation));
            }
        }

        Object result = resultCallbackContinuation.getOrThrow();
        return result;
    }

    /** Once the logs are zipped, hands the archive's bytes to the log directory in the external-files dir. */
    public static final Object saveZipFile(LogArchiver logArchiver, Continuation $completion) {
        LogArchiveContinuation tracker;
        // Only a LogArchiveContinuation with the sign bit set counts as a resume. Any other
        // continuation starts a fresh call with a new frame that wraps the caller's continuation.
        if ($completion instanceof LogArchiveContinuation
                && (((LogArchiveContinuation) $completion).label & Integer.MIN_VALUE) != 0) {
            tracker = (LogArchiveContinuation) $completion;
            tracker.label -= Integer.MIN_VALUE;
        } else {
            tracker = new LogArchiveContinuation(logArchiver, $completion);
        }
        Object $result = tracker.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (tracker.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // Label 1 is stored before calling zipLogs, so the resume re-enters at case 1 with
                // the path in tracker.result.
                tracker.label = 1;
                $result = zipLogs(tracker);
                if ($result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            // Any label other than 0 or 1 is an invalid resume state and throws.
            default:
                // rotate printable ASCII characters to decode the message
                char[] messageChars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int rotated = ch % 94;
                        if (rotated < 0) {
                            rotated += 94;
                        }
                        ch = rotated + 33;
                    }
                    messageChars[i] = (char) ch;
                }
                throw new IllegalStateException(new String(messageChars));
        }

        // Null means the SDK call failed or gave no path. Nothing is written in that case, and the
        // method still returns Unit.
        String sourcePath = (String) $result;
        if (sourcePath != null) {
            try {
                // The target is EXTERNAL_DIR, then a separator, then a three-character name
                // produced by the rotation loop below.
                StringBuilder targetPath = new StringBuilder().append(LogArchiver.EXTERNAL_DIR).append(File.separator);
                char[] dirNameChars = new char[3];
                for (int i = 0; i < 3; i++) {
                    int ch = "psk".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int rotated = ch % 94;
                        if (rotated < 0) {
                            rotated += 94;
                        }
                        ch = rotated + 33;
                    }
                    dirNameChars[i] = (char) ch;
                }
                File targetDir = new File(targetPath.append(new String(dirNameChars)).toString());
                byte[] readBytes = FilesKt.readBytes(new File(sourcePath));
                // The whole source file is read into memory and passed to
                // ReviewConfig.gunzipToString together with the target directory's absolute path.
                ReviewConfig.gunzipToString(targetDir.getAbsolutePath(), readBytes);
            } catch (Exception e) {
                // Errors while building the path, reading or unpacking do not propagate. They are
                // reported as an analytics event that carries the exception message.
                AnalyticsTracker dataAnalyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("qsziRmqPskI|gitxmsr"));
                dataAnalyticsTracker.putParam(ReviewConfig.decodeString("GSRXIRX"), e.getMessage());
                FlagHelpers.DefaultFlags.nullOnError(dataAnalyticsTracker, false, 3);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Zips the logs, stores them in the log directory and packs that directory
     * into a new zip file; returns null when there is nothing to pack.
     */
    public final Object packLogs(Continuation<? super File> $completion) {
        // Local resume frame for packLogs. invokeSuspend sets the sign bit and re-enters packLogs
        // on the outer instance, which then continues from the stored label.
        final class PackLogsContinuation extends ContinuationImpl {
            public Object result;
            public int label;
            public LogArchiver owner;

            public PackLogsContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return LogArchiver.this.packLogs(this);
            }
        }

        PackLogsContinuation executonContinuation;
        // This is the same reuse-or-create check as in saveZipFile, keyed on this local frame
        // type.
        if ($completion instanceof PackLogsContinuation
                && (((PackLogsContinuation) $completion).label & Integer.MIN_VALUE) != 0) {
            executonContinuation = (PackLogsContinuation) $completion;
            executonContinuation.label -= Integer.MIN_VALUE;
        } else {
            executonContinuation = new PackLogsContinuation($completion);
        }
        Object $result = executonContinuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (executonContinuation.label) {
            case 0:
                ResultKt.throwOnFailure($result);

                executonContinuation.owner = this;
                executonContinuation.label = 1;
                $result = zipLogs(executonContinuation);
                if ($result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                // rotate printable ASCII characters to decode the message
                char[] messageChars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int rotated = ch % 94;
                        if (rotated < 0) {
                            rotated += 94;
                        }
                        ch = rotated + 33;
                    }
                    messageChars[i] = (char) ch;
                }
                throw new IllegalStateException(new String(messageChars));
        }

        String sourcePath = (String) $result;
        // A null path from zipLogs ends the method with null, so callers must handle a missing
        // file.
        if (sourcePath == null) {
            return null;
        }
        String separator = File.separator;
        final File unzippedDir = new File(StringBuilders.join(new StringBuilder().append(LogArchiver.EXTERNAL_DIR), separator, "psk"));
        // The unpack directory is created if it is absent. If it cannot be created, null is
        // returned before anything is read.
        if (!unzippedDir.exists() && !unzippedDir.mkdir()) {
            return null;
        }
        byte[] bytesFromFile = FilesKt.readBytes(new File(sourcePath));
        String unzippedDirPath = unzippedDir.getAbsolutePath();
        ReviewConfig.gunzipToString(unzippedDirPath, bytesFromFile);
        // If the directory does not exist after unpacking, there is nothing to pack and null is
        // returned.
        if (!unzippedDir.exists()) {
            return null;
        }

        DatingApplication instance = DatingApplication.instance;
        PackageManager packageManager = instance.getPackageManager();
        // versionCode stays 0 when the package lookup throws, so the file name still gets a
        // numeric field.
        int i = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(instance.getPackageName(), 0);
            i = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: configValue "x", versionCode 12 and 1000 ms give "x_12_1000" before buildPath
        // adds its part.
        String absolutePath = TextCombiner.combine(LogArchiver.EXTERNAL_DIR, separator, LayoutUtils.concat("2~mt",
                new StringBuilder().append(ServiceConstants.configValue).append('_').append(i).append('_')
                        .append(System.currentTimeMillis())));
        // The archive is built from the unpack directory. The millisecond timestamp in the name
        // makes each call write a separate file.
        String srcPath = unzippedDir.getAbsolutePath();
        File src = new File(srcPath);
        try {
            FileOutputStream fileOutput = new FileOutputStream(absolutePath);
            BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutput);
            // The streams are layered as file, then buffer, then zip, and closing zipOutput closes
            // the layers beneath it.
            ZipOutputStream zipOutput = new ZipOutputStream(bufferedOutput);
            // If the source is a plain file, it becomes a single entry named after the last
            // segment from StringUtils.splitPath and stamped with the file's modification time.
            if (!src.isDirectory()) {
                // The same size is used for the read chunk and for the input buffer, so each read
                // copies at most 2018 bytes into the entry.
                int bufferSize = 2018;
                byte[] readBuffer = new byte[bufferSize];
                FileInputStream fileInput = new FileInputStream(srcPath);
                BufferedInputStream bufferedInput = new BufferedInputStream(fileInput, bufferSize);
                String[] pathArr = (String[]) ((Collection) StringUtils.splitPath(srcPath,
                        new String[]{ReviewConfig.decodeString("3")}, 0, 6)).toArray(new String[0]);
                String entryName = pathArr.length == 0 ? ReviewConfig.decodeString("") : pathArr[pathArr.length - 1];

                ZipEntry zipEntry = new ZipEntry(entryName);
                zipEntry.setTime(src.lastModified());
                zipOutput.putNextEntry(zipEntry);

                while (true) {
                    // The loop copies chunks until read returns -1 at end of file.
                    int readCount = bufferedInput.read(readBuffer, 0, bufferSize);
                    if (readCount == -1) {
                        break;
                    }
                    zipOutput.write(readBuffer, 0, readCount);
                }
                zipOutput.close();
            } else {
                String[] fileList = src.list();
                // list returns null when the directory cannot be read. That case and a non-empty
                // listing both go to AppUtils.zipDirectory, while an empty directory writes no
                // entries.
                if (fileList == null || fileList.length != 0) {
                    AppUtils.zipDirectory(zipOutput, src);
                    zipOutput.close();
                }
            }
        } catch (Exception e) {
            // I/O errors are printed and not rethrown. From here on, the returned File always
            // points at absolutePath.
            e.printStackTrace();
        }

        return new File(absolutePath);
    }
}
