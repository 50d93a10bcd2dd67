/*
 * Holds one experiment group (name, version, tag and a list of ExperimentItem parameters) and
 * converts it to and from org.json objects. toJson writes each non-null field under a key built
 * character by character from a string constant. fromJson reads the same fields by passing the
 * same constants through StringDecoder.decode. Parameters are handed item by item to
 * ExperimentItem.toJson and ExperimentItem.fromJson. The group id never goes into JSON; fromJson
 * sets it from the current time instead.
 */
package com.netease.nimlib.abtest.model;

import strings.StringDecoder;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExperimentGroup
{
    /**
     * Not part of the JSON form; only fromJson or setGroupId give it a value.
     */
    private long groupId;
    private String name;
    private String version;
    private String tag;
    /**
     * Null means "no parameters". Entries can themselves be null, because ExperimentItem.fromJson
     * returns null for a missing or unparseable object.
     */
    private List<ExperimentItem> params;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setParams(List<ExperimentItem> params) {
        this.params = params;
    }

    /**
     * Null or empty text sets the list to null. A parse failure is printed and swallowed. If the
     * JSONArray constructor throws, the previous list stays in place. Entries that are not objects
     * become null elements, since optJSONObject returns null and ExperimentItem.fromJson(null)
     * returns null. For example, an array holding one object and the number 5 yields a two-element
     * list whose second element is null.
     */
    public void setParamsFromJson(String paramsJson) {
        if (TextUtils.isEmpty(paramsJson)) {
            this.params = null;
        } else {
            try {
                JSONArray paramsArray = new JSONArray(paramsJson);
                this.params = new ArrayList<>(paramsArray.length());
                for (int i = 0; i < paramsArray.length(); i++) {
                    this.params.add(ExperimentItem.fromJson(paramsArray.optJSONObject(i)));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public List<ExperimentItem> getParams() {
        return params;
    }

    /**
     * Null for a null list, "[]" for an empty one, so callers can tell "unset" from "empty". Each
     * element goes through ExperimentItem.toJson.
     */
    public String paramsToJsonString() {
        if (this.params == null)
            return null;
        JSONArray paramsArray = new JSONArray();
        for (ExperimentItem item : this.params) {
            paramsArray.put(ExperimentItem.toJson(item));
        }
        return paramsArray.toString();
    }

    @Override
    public String toString() {
        // Returns JSON text rather than a debug format, so groupId never appears in it.
        return toJsonString(this);
    }

    public static JSONObject toJson(ExperimentGroup group) {

        if (group == null) {
            return null;
        }

        JSONObject json = new JSONObject();

        // Each key is built by mapping every character of its constant. Characters in 33..127 go
        // through DB.hW, a negative result is lifted by 94, and 33 is added. Other characters are
        // copied unchanged. Null fields are left out rather than written as JSON null.
        try {
            // each key is de-obfuscated in place before use
            if (group.name != null) {
                char[] key = new char[13];
                for (int i = 0; i < 13; i++) {
                    int ch = "i|tivmqirxOi}".charAt(i);
                    // Only printable ASCII is remapped, so spaces and non-ASCII characters in a
                    // constant would pass through as they are.
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    key[i] = (char) ch;
                }
                json.put(new String(key), group.name);
            }
            if (group.version != null) {
                char[] key = new char[9];
                for (int i = 0; i < 9; i++) {
                    int ch = "wgliqiOi}".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    key[i] = (char) ch;
                }
                json.put(new String(key), group.version);
            }
            if (group.tag != null) {
                char[] key = new char[6];
                for (int i = 0; i < 6; i++) {
                    int ch = "i|xirh".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    key[i] = (char) ch;
                }
                json.put(new String(key), group.tag);
            }
            // The whole parameter list goes under a single key as one array. An empty list still
            // produces an empty array; only a null list omits the key.
            if (group.params != null) {
                JSONArray paramsArray = new JSONArray();
                for (ExperimentItem item : group.params) {
                    paramsArray.put(ExperimentItem.toJson(item));
                }
                char[] key = new char[8];
                for (int i = 0; i < 8; i++) {
                    int ch = "zevmexiw".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    key[i] = (char) ch;
                }
                json.put(new String(key), paramsArray);
            }
        } catch (Throwable e) {
            // A failure is printed, and the object filled so far is still returned instead of
            // null.
            e.printStackTrace();
        }

        return json;
    }

    public static String toJsonString(ExperimentGroup group) {
        JSONObject object = toJson(group);
        if (object == null)
            return null;
        return object.toString();
    }

    /**
     * Returns null for null input or on any exception. A params key holding a non-array makes
     * getJSONArray throw, and that discards the whole group.
     */
    public static ExperimentGroup fromJson(JSONObject json) {

        if (json == null) {
            return null;
        }

        try {
            ExperimentGroup group = new ExperimentGroup();

            // The has() checks keep absent keys from becoming the empty string that optString
            // would return, so missing fields stay null.
            if (json.has(StringDecoder.decode("i|tivmqirxOi}"))) {
                group.setName(json.optString(StringDecoder.decode("i|tivmqirxOi}")));
            }
            if (json.has(StringDecoder.decode("wgliqiOi}"))) {
                group.setVersion(json.optString(StringDecoder.decode("wgliqiOi}")));
            }
            if (json.has(StringDecoder.decode("i|xirh"))) {
                group.setTag(json.optString(StringDecoder.decode("i|xirh")));
            }
            if (json.has(StringDecoder.decode("zevmexiw"))) {
                JSONArray paramsArray  = json.getJSONArray(StringDecoder.decode("zevmexiw"));
                List<ExperimentItem> items = new ArrayList<>(paramsArray.length());
                for (int i = 0; i < paramsArray.length(); i++) {
                    items.add(ExperimentItem.fromJson(paramsArray.optJSONObject(i)));
                }
                group.setParams(items);
            }

            // Note：注入当前系统时间为分组id
            group.setGroupId(DateUtils2.getCurrentMillis());

            // groupId was taken from the clock just before this line. Parsing the same JSON twice
            // therefore gives different ids, and two groups parsed in the same millisecond share
            // one.
            return group;

        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
