/*
 * A plain record of title, content, name, type, extra, key, code, timestamp and a flag, with
 * static converters to and from JSON. toJsonObject and fromJsonObject hold the whole key mapping.
 * parse and toJson handle one record, while parseList and toJsonArray handle arrays and skip null
 * entries. Each JSON key is produced by ReviewConfig.decodeString at call time, so writing and
 * reading must use the same literals for a record to round-trip. The flag field is never written
 * to or read from JSON.
 */
package com.netease.nimlib.net.task.model;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import com.netease.nimlib.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransferRecord {

    private String title;
    private String content;

    /** Only serialized when not empty. */
    private String extra;

    private String name;

    private long timestamp;
    /**
     * Held in memory only, so a record built by fromJsonObject always starts with false here.
     */
    private boolean flag = false;

    private String type;

    private String key;

    private int code;

    public long getTime() {
        return this.timestamp;
    }

    public String getTitle(){
        return this.title;
    }
    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return extra;
    }

    public String getKey() {
        return key;
    }

    public boolean getFlag() {
        return flag;
    }
    /**
     * If JsonUtils.parseObject yields null, fromJsonObject returns null, so callers must handle a
     * null record.
     */
    public static TransferRecord parse(String json) {
        JSONObject jsonObject = JsonUtils.parseObject(json);
        return fromJsonObject(jsonObject);
    }

    /**
     * Null or empty input gives an empty list. Elements that fromJsonObject turns into null are
     * skipped. Any exception while reading is swallowed, keeping the records added so far: if the
     * third element is not an object, getJSONObject throws and only the first two are returned.
     */
    public static ArrayList<TransferRecord> parseList(String json){
        ArrayList<TransferRecord> errors = new ArrayList<TransferRecord>();
        if(!TextUtils.isEmpty(json)){
            try{
                JSONArray jsonArray = JsonUtils.parseArray(json);
                final int N = jsonArray.length();
                for(int i = 0; i < N; ++i) {
                    final TransferRecord error = fromJsonObject(jsonArray.getJSONObject(i));
                    if (error != null) {
                        errors.add(error);
                    }
                }
            }catch (Exception e){

            }
        }
        return errors;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Writes every field except flag through JsonUtils.put. The key is read through getKey(),
     * while the other fields are read directly. Extra is written only when TextUtils.isEmpty
     * rejects it, so a null or empty extra leaves that key absent.
     */
    private static JSONObject toJsonObject(TransferRecord error) {
        if (error == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, ReviewConfig.decodeString("fygoix"), error.content);
        JsonUtils.put(jsonObject, ReviewConfig.decodeString("xsoir"), error.title);
        JsonUtils.put(jsonObject, ReviewConfig.decodeString("sfn"), error.name);
        JsonUtils.put(jsonObject, ReviewConfig.decodeString("i|tmvi"), error.code);
        JsonUtils.put(jsonObject, ReviewConfig.decodeString("wgiri"), error.type);
        JsonUtils.put(jsonObject, ReviewConfig.decodeString("jmpici|tmvi"), error.timestamp);
        if (!TextUtils.isEmpty(error.extra)) {
            JsonUtils.put(jsonObject, ReviewConfig.decodeString("wlsvxcyvp"), error.extra);
        }
        JsonUtils.put(jsonObject, ReviewConfig.decodeString("ettcoi}"), error.getKey());
        return jsonObject;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Null records are dropped because toJsonObject returns null for them. An empty list yields
     * the string of an empty JSON array. The list itself must not be null, since the for-each
     * dereferences it.
     */
    public static String toJsonArray(List<TransferRecord> errors){
        String result;
        JSONArray jsonArray = new JSONArray();
        for (TransferRecord error: errors) {
            final JSONObject jsonObject = TransferRecord.toJsonObject(error);
            if (jsonObject != null) {
                jsonArray.put(jsonObject);
            }
        }
        result = jsonArray.toString();
        return result;
    }
    /**
     * Returns null only when the record is null; otherwise it returns the compact JSON text from
     * JSONObject.toString().
     */
    public static String toJson(TransferRecord error) {
        JSONObject jsonObject = toJsonObject(error);
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.toString();
    }

    /**
     * Reads back the same keys toJsonObject writes, including extra, which may be absent. What a
     * missing key produces is decided by the JsonUtils getters.
     */
    private static TransferRecord fromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        TransferRecord error = new TransferRecord();
        error.content = JsonUtils.getString(jsonObject, ReviewConfig.decodeString("fygoix"));
        error.title = JsonUtils.getString(jsonObject, ReviewConfig.decodeString("xsoir"));
        error.name = JsonUtils.getString(jsonObject, ReviewConfig.decodeString("sfn"));
        error.code = JsonUtils.getInt(jsonObject, ReviewConfig.decodeString("i|tmvi"));
        error.type = JsonUtils.getString(jsonObject, ReviewConfig.decodeString("wgiri"));
        error.timestamp = JsonUtils.getLong(jsonObject, ReviewConfig.decodeString("jmpici|tmvi"));
        error.extra = JsonUtils.getString(jsonObject, ReviewConfig.decodeString("wlsvxcyvp"));
        error.key = JsonUtils.getString(jsonObject, ReviewConfig.decodeString("ettcoi}"));
        return error;
    }}
