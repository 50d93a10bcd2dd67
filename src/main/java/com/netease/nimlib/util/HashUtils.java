/*
 * Computes message digests of strings, byte arrays, files on disk and content URIs through
 * java.security.MessageDigest, using an algorithm name decoded at runtime. hashString encodes its
 * text with a decoded charset and delegates to hashBytes. The file and URI variants stream their
 * input through a 4096-byte buffer and feed the digest incrementally. RoomSession.bytesToString
 * turns the digest bytes into the returned string. Byte and string hashing throw unchecked
 * exceptions on failure, while file and URI hashing report a thrown failure and return null.
 */
package com.netease.nimlib.util;

import strings.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.type.ReportType2;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class HashUtils {

    public static String hashString(String str) {
        // Null, empty or whitespace-only input returns null without hashing. The trim affects only
        // this check: the untrimmed text is what gets hashed.
        if (str == null || str.trim().length() < 1) {
            return null;
        }
        try {
            // Decode the obfuscated literal character by character
            char[] charsetName = new char[5];
            // Each character in the range 33..127 is passed through DB.hW, moved back into 0..93
            // if the result is negative, then offset by 33. Characters outside that range are
            // copied unchanged. The same loop recurs below for other literals.
            for (int i = 0; i < 5; i++) {
                int c = "YXJ1<".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                charsetName[i] = (char) c;
            }
            return hashBytes(str.getBytes(new String(charsetName)));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    // Failures are reported and yield null
    public static String hashFile(String str) {
        // str2 stays null unless the whole file is read and digested, so any failure makes the
        // method return null.
        String str2 = null;
        byte[] bArr = new byte[4096];
        BufferedInputStream bufferedInputStream = null;
        try {
            char[] algorithm = new char[3];
            for (int i = 0; i < 3; i++) {
                int c = "QH9".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                algorithm[i] = (char) c;
            }
            MessageDigest instance = MessageDigest.getInstance(new String(algorithm));
            bufferedInputStream = new BufferedInputStream(new FileInputStream(str));
            while (true) {
                int read = bufferedInputStream.read(bArr);
                // read returns -1 at end of stream, which ends the loop. The loop also stops on 0,
                // which read(byte[]) returns only for a zero-length buffer.
                if (read <= 0) {
                    break;
                }
                instance.update(bArr, 0, read);
            }
            bufferedInputStream.close();
            str2 = RoomSession.bytesToString(instance.digest());
        } catch (Throwable th) {
            char[] message = new char[36];
            for (int i = 0; i < 36; i++) {
                int c = "QH9'kixWxvieqQH9 jempih0i|gitxmsr A ".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[i] = (char) c;
            }
            ReportHelper.sendInfoReport(ReportType2.DIGEST_ERROR, str, new StringBuilder().append(new String(message)).append(th).toString());
            th.printStackTrace();
        } finally {
            // Runs on every path. After a successful read the stream has already been closed once
            // above.
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return str2;
    }

    /**
     * Digests the whole array in one call. Any failure, including an unavailable algorithm, is
     * rethrown as a RuntimeException.
     */
    public static String hashBytes(byte[] bArr) {
        try {
            char[] algorithm = new char[3];
            for (int i = 0; i < 3; i++) {
                int c = "QH9".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                algorithm[i] = (char) c;
            }
            return RoomSession.bytesToString(MessageDigest.getInstance(new String(algorithm)).digest(bArr));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String hashUri(Context context, Uri uri) {
        byte[] bArr = new byte[4096];
        String str = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        FileInputStream fileInputStream = null;
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decodeString("QH9"));
            // Opens the URI through the content resolver with a decoded mode string. An
            // unresolvable URI throws here and is handled by the catch below.
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, StringDecoder.decodeString("v"));
            // A resolver can return a null descriptor. In that case a decoded fallback string is
            // returned instead of a digest.
            if (parcelFileDescriptor == null) {
                String string = StringDecoder.decodeString("");
                if (parcelFileDescriptor != null) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return string;
            }
            fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                instance.update(bArr, 0, read);
            }
            fileInputStream.close();
            str = RoomSession.bytesToString(instance.digest());
        } catch (Throwable th) {
            LogFacade.verboseLog(StringDecoder.decodeString("QH9"), StringDecoder.decodeString("kixYvmQH9 mw ivvsv"), th);
            ReportHelper.sendInfoReport(ReportType2.DIGEST_ERROR, uri != null ? uri.toString() : StringDecoder.decodeString("yvm mw rypp"), StringDecoder.decodeString("QH9'kixYvmQH9 jempih0i|gitxmsr A ") + th);
        } finally {
            // Closes the stream and then the descriptor, whichever of them were opened.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return str;
    }
}
