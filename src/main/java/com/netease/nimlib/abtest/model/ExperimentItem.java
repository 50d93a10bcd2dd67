/*
 * Holds one experiment parameter as a key/value/type triple of strings. Typed getters parse the
 * value on demand. JSON conversion follows the same pattern as ExperimentGroup: toJson builds each
 * key character by character from a constant, and fromJson looks keys up through
 * StringDecoder.decode on those same constants. Null fields are omitted on output, and absent keys
 * leave fields null on input.
 */
package com.netease.nimlib.abtest.model;

import strings.StringDecoder;

import androidx.appcompat.widget.DB;

import org.json.JSONObject;

public class ExperimentItem {

    private String key;
    private String value;
    /**
     * Stored and serialized only; no getter returns it and the typed getters ignore it.
     */
    private String type;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Produces the JSON text of the fields that are set; an item with only key set gives a
        // one-member object.
        return toJson(this).toString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null, after printing the stack trace, when value is null or not a decimal int. "42"
     * gives 42, while "1.5" or "abc" give null.
     */
    public Integer getIntValue() {
        try {
            return Integer.parseInt(value);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same contract with a wider range: "3000000000" parses here but yields null from getIntValue.
     */
    public Long getLongValue() {
        try {
            return Long.parseLong(value);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Boolean.parseBoolean does not throw. It returns true only for "true" in any letter case, so
     * "yes", "1" or a null value give false, and this method does not return null.
     */
    public Boolean getBooleanValue() {
        try {
            return Boolean.parseBoolean(value);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONObject toJson(ExperimentItem item) {

        if (item == null) {
            return null;
        }

        JSONObject json = new JSONObject();

        try {
            // each key is de-obfuscated in place before use
            if (item.key != null) {
                // Same character mapping as in ExperimentGroup.toJson: characters in 33..127 go
                // through DB.hW, a negative result gets 94 added, then 33 is added.
                char[] name = new char[3];
                for (int i = 0; i < 3; i++) {
                    int ch = "oi}".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    name[i] = (char) ch;
                }
                json.put(new String(name), item.key);
            }
            if (item.value != null) {
                char[] name = new char[5];
                for (int i = 0; i < 5; i++) {
                    int ch = "zepyi".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    name[i] = (char) ch;
                }
                json.put(new String(name), item.value);
            }
            if (item.type != null) {
                char[] name = new char[4];
                for (int i = 0; i < 4; i++) {
                    int ch = "x}ti".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    name[i] = (char) ch;
                }
                json.put(new String(name), item.type);
            }
        } catch (Throwable e) {
            // Errors are printed, and a partially filled object is returned rather than null.
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Returns null for null input or on failure. The has() checks keep missing keys null rather
     * than empty strings.
     */
    public static ExperimentItem fromJson(JSONObject json) {

        if (json == null) {
            return null;
        }

        try {
            ExperimentItem item = new ExperimentItem();

            if (json.has(StringDecoder.decode("oi}"))) {
                item.setKey(json.optString(StringDecoder.decode("oi}")));
            }
            if (json.has(StringDecoder.decode("zepyi"))) {
                item.setValue(json.optString(StringDecoder.decode("zepyi")));
            }
            if (json.has(StringDecoder.decode("x}ti"))) {
                item.setType(json.optString(StringDecoder.decode("x}ti")));
            }
            return item;

        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
