/*
 * Static helpers used across this transfer code. TaskManager calls validateRequest before building
 * a TransferTask, so null inputs fail early as a StorageException. Opening goes through openFile,
 * which removes a file it could not open. Response fields are read as strings with an empty
 * default. Every class here takes its log tag from getTag, which adds a shared prefix to the
 * class's simple name.
 */
package com.netease.nimlib.net.task.storage;

import static com.netease.nimlib.log.facade.LogFacade.verboseLog;

import android.content.Context;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.net.task.exception.StorageException;
import com.netease.nimlib.net.task.model.RequestInfo;
import com.netease.nimlib.net.task.model.ResponseData;
import com.netease.nimlib.net.task.model.TaskCallback;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

public class StorageUtils {
    private static final String TAG = getTag(StorageUtils.class);

    /**
     * requestInfo is dereferenced before the check and so must be non-null. All other arguments
     * and the three fields are checked together, and one message covers every case.
     */
    public static void validateRequest(Context context, File tempFile, Object data, RequestInfo requestInfo, TaskCallback listener) throws StorageException {
        String name = requestInfo.getName();
        String type = requestInfo.getType();
        String key = requestInfo.getKey();
        if (context == null || tempFile == null || data == null || listener == null
                || name == null || type == null || key == null) {
            char[] messageChars = new char[28];
            for (int i = 0; i < 28; i++) {
                int charAt = "teveqixivw gsyph rsx fi rypp".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                messageChars[i] = (char) charAt;
            }
            throw new StorageException(new String(messageChars));
        }
    }

    /**
     * A null file returns null instead of throwing. If the constructor throws IOException,
     * including FileNotFoundException, the file is deleted before the exception is rethrown to the
     * caller.
     */
    public static RandomFileReader openFile(Context context, File createFile, String info) throws IOException {
        RandomFileReader reader = null;
        if (createFile == null) {
            return null;
        }
        try {
            reader = new RandomFileReader(createFile, info);
        } catch (IOException e) {
            createFile.delete();
            throw e;
        }
        return reader;
    }

    /**
     * Starts from an empty string, so null data, missing JSON, an absent key or a JSONException
     * all return empty text rather than null. Only the exception case is logged.
     */
    public static String getResponseString(ResponseData data, String name) {
        String result = new String(new char[]{});
        if (data != null && data.getJson() != null && data.getJson().has(name)) {
            try {
                result = data.getJson().getString(name);
            } catch (JSONException e) {
                char[] messageChars = new char[35];
                for (int i = 0; i < 35; i++) {
                    int charAt = "kix viwypx wxvmrk tevwi nwsr jempih".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    messageChars[i] = (char) charAt;
                }
                verboseLog(TAG, new String(messageChars), e);
            }
        }
        return result;
    }

    /**
     * Each class here calls this once, from a static final initializer. The prefix is rebuilt from
     * the fixed literal on every call, using the same transform as the other loops, and then the
     * simple class name is appended.
     */
    public static String getTag(Class<?> clazz) {
        // Decode the tag prefix
        char[] prefixChars = new char[4];
        for (int i = 0; i < 4; i++) {
            int charAt = "RSWc".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            prefixChars[i] = (char) charAt;
        }
        return new String(prefixChars).concat(clazz.getSimpleName());
    }
}
