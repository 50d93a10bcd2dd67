/*
 * Keeps an in-memory map of experiment groups, keyed by group name and version joined with one
 * separator character, and keeps it in line with a database table reached through ABTestDBHelper.
 * loadExperiments fills the map from the table. saveExperiments replaces the table's rows but
 * leaves the map untouched, so lookups see newly saved groups only after the next load.
 * getExperiment and getExperimentItem read only the map and never touch the database. Failures in
 * the database paths are logged and not thrown to the caller.
 */
package com.netease.nimlib.abtest;

import app.strings.ReviewConfig;

import app.chars.CharLoopHelper;

import app.text.BooleanAppender;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.model.ExperimentGroup;
import com.netease.nimlib.abtest.model.ExperimentItem;
import com.netease.nimlib.abtest.db.ABTestDBHelper;
import com.netease.nimlib.config.DebugConfig;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.sdk.msg.model.SearchOrderEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ABTestManager {

    /**
     * Lookup cache shared by all methods; loadExperiments adds or replaces entries here, and no
     * method removes them.
     */
    private Map<String, ExperimentGroup> experiments = new HashMap<>();

    /**
     * Builds the map key from the two parts, so loading and both lookups must all go through this
     * method or stored keys and requested keys stop matching. The builder is seeded from k, and
     * CharLoopHelper.joinChars combines it with the separator and v.
     */
    private String buildKey(String k, String v) {
        StringBuilder sb = BooleanAppender.newBuilder(k);
        // decode the separator placed between both key parts
        char[] separator = new char[1];
        // Runs once to produce the single separator character: a character from 33 to 127 is
        // remapped through DB.hW, raised by 94 if negative and offset by 33, and any other
        // character is kept as is.
        for (int i = 0; i < 1; i++) {
            int ch = "c".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            separator[i] = (char) ch;
        }
        return CharLoopHelper.joinChars(separator, sb, v);
    }

    /**
     * Opens the database, reads every stored group and indexes it by name and version. The map is
     * not cleared first, so keys missing from the table keep their earlier entries, and if the
     * read throws, groups put before the failure stay in the map.
     */
    public void loadExperiments() {
        Logger.log(ReviewConfig.decodeString("EFXiwxGegli psehHexe "));
        try {
            ABTestDBHelper.getInstance().open(SdkContext.getContext());
            // The list comes in descending time order; groups sharing a name and version collapse
            // into one entry, and the one later in the list replaces the earlier.
            List<ExperimentGroup> list = ABTestDBHelper.getInstance().getAllExperimentOrderByTime(SearchOrderEnum.DESC);
            // A null result only logs and returns, leaving the map exactly as it was.
            if (list == null) {
                Logger.log(ReviewConfig.decodeString("EFXiwxGegli psehHexe efXiwxI|tivmqirx A rypp"));
                return;
            }
            for (ExperimentGroup group : list) {
                experiments.put(buildKey(group.getName(), group.getVersion()), group);
            }
            // The JSON dump of every group is built only in debug mode, so other runs skip
            // serializing the list.
            if (DebugConfig.isDebug()) {
                JSONArray array = new JSONArray();
                for (ExperimentGroup group : list) {
                    array.put(ExperimentGroup.toJson(group));
                }
                // The log prefix is built per call: each character from 33 to 127 is lowered by
                // 37, wrapped modulo 94 into 0..93 and offset by 33, while spaces and other
                // characters pass through.
                char[] prefix = new char[23];
                for (int i = 0; i < 23; i++) {
                    int ch = "EFXiwxGegli psehHexe A ".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    prefix[i] = (char) ch;
                }
                Logger.log(new StringBuilder().append(new String(prefix)).append(array).toString());
            }
        } catch (Exception e) {
            // Same character loop as the debug prefix above; the caught exception is appended
            // after it.
            char[] prefix = new char[29];
            for (int i = 0; i < 29; i++) {
                int ch = "EFXiwxGegli psehHexe ivvsv A ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                prefix[i] = (char) ch;
            }
            Logger.log(new StringBuilder().append(new String(prefix)).append(e).toString());
        }
    }

    /**
     * Returns null for a null or empty name or version without building a key; otherwise a plain
     * map lookup, which is also null when nothing was loaded under that key.
     */
    public ExperimentGroup getExperiment(String k, String v) {
        if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v)) {
            return null;
        }
        return experiments.get(buildKey(k, v));
    }

    /**
     * Writes the given list to the database only; the in-memory map keeps its old contents until
     * loadExperiments runs again.
     */
    public void saveExperiments(List<ExperimentGroup> list) {
        char[] message = new char[21];
        for (int i = 0; i < 21; i++) {
            int ch = "EFXiwxGegli weziHexe ".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            message[i] = (char) ch;
        }
        Logger.log(new String(message));
        try {
            ABTestDBHelper.getInstance().open(SdkContext.getContext());
            // Clearing runs before saving, so the stored set is replaced by the list rather than
            // merged with it.
            ABTestDBHelper.getInstance().clearExperiment();
            ABTestDBHelper.getInstance().saveExperiment(list);
            if (DebugConfig.isDebug()) {
                JSONArray array = new JSONArray();
                for (ExperimentGroup group : list) {
                    array.put(ExperimentGroup.toJson(group));
                }
                char[] prefix = new char[23];
                for (int i = 0; i < 23; i++) {
                    int ch = "EFXiwxGegli weziHexe A ".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    prefix[i] = (char) ch;
                }
                Logger.log(new StringBuilder().append(new String(prefix)).append(array).toString());
            }
        } catch (Throwable e) {
            char[] prefix = new char[29];
            for (int i = 0; i < 29; i++) {
                int ch = "EFXiwxGegli weziHexe ivvsv A ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                prefix[i] = (char) ch;
            }
            Logger.log(new StringBuilder().append(new String(prefix)).append(e).toString());
        }
    }

    /**
     * Name, version and parameter key p must all be non-empty. The group is fetched from the map
     * and its params are scanned in order, returning the first item whose key equals p. The result
     * is null when an input is empty, the group or its params are missing, no key matches, or an
     * exception was logged.
     */
    public ExperimentItem getExperimentItem(String k, String v, String p) {
        try {
            if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v) || TextUtils.isEmpty(p)) {
                return null;
            }
            ExperimentGroup group = experiments.get(buildKey(k, v));
            if (group == null) {
                return null;
            }
            List<ExperimentItem> params = group.getParams();
            if (CollectionUtils.isEmpty(params)) {
                return null;
            }
            for (ExperimentItem item : params) {
                // Calling equals on p, which is non-empty here, means an item with a null key
                // simply fails to match.
                if (p.equals(item.getKey())) {
                    return item;
                }
            }
        } catch (Exception e) {
            char[] prefix = new char[40];
            for (int i = 0; i < 40; i++) {
                int ch = "EFXiwxGegli efXiwxJsvI|tivmqirx ivvsv A ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                prefix[i] = (char) ch;
            }
            Logger.log(new StringBuilder().append(new String(prefix)).append(e).toString());
        }
        return null;
    }
}
