// Part of the in-process stand-in for the IM SDK (the SDK is not served in a usable version): the
// miscellaneous service. zipLogs packs the files of the "log" folder under the SDK's storage root
// into one zip in the cache folder; with no log file there it fails with 404.
package com.netease.nimlib.local;

import android.content.Context;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.misc.MiscService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LocalMiscService implements MiscService {
    @Override
    public InvocationFuture<String> zipLogs() {
        Context context = SdkContext.getContext();
        String root = SdkContext.getOptions().sdkStorageRootPath;
        File[] logs = root == null ? null : new File(root, "log").listFiles(File::isFile);
        if (context == null || logs == null || logs.length == 0) {
            return LocalFuture.failed(404);
        }
        File zip = new File(context.getCacheDir(), "nim_logs.zip");
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File log : logs) {
                out.putNextEntry(new ZipEntry(log.getName()));
                try (InputStream in = new FileInputStream(log)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            LocalFuture<String> failed = new LocalFuture<>();
            failed.fail(e);
            return failed;
        }
        return LocalFuture.succeeded(zip.getAbsolutePath());
    }
}
