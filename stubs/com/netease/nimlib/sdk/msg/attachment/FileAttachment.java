// Stand-in for the IM SDK's file attachment (the SDK is not served in a usable version): a local
// file sent with a message, and the URL it has once uploaded.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String displayName;
    protected String url;

    public FileAttachment() {
    }

    /** Reads back what toJson wrote. */
    public FileAttachment(String attach) {
        JSONObject json = parse(attach);
        path = json.optString("path", null);
        size = json.optLong("size", 0L);
        displayName = json.optString("name", null);
        url = json.optString("url", null);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        this.size = path == null ? 0L : new File(path).length();
    }

    public long getSize() {
        return size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The fields of this kind of attachment, added to its JSON. */
    protected void save(JSONObject json) throws JSONException {
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            if (!send) {
                json.put("path", path);
            }
            json.put("size", size);
            json.put("name", displayName);
            json.put("url", url);
            save(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    protected static JSONObject parse(String attach) {
        try {
            return attach == null ? new JSONObject() : new JSONObject(attach);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
