/*
 * Database row for a followed user that adds rank time and a relationship string to the uid from
 * AccountDBInfo. Unlike BlockDBInfo, it is not final, so other types can extend it.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

import androidx.appcompat.widget.DB;

public class FollowDBInfo extends AccountDBInfo {
    public static final int $stable = 8;

    private Integer rankTime = 0;

    private String relationship;

    /**
     * Null becomes 0 here, the same way as in BlockDBInfo.getRankTime.
     */
    public final Integer getRankTime() {
        Integer rankTime = this.rankTime;
        return rankTime != null ? rankTime : 0;
    }

    /**
     * A null relationship yields a new zero-length string on every call. The field itself stays
     * null, because only the local copy is replaced.
     */
    public final String getRelationship() {
        String relationship = this.relationship;
        if (relationship == null) {
            // Shift-decodes the default value
            char[] chars = new char[0];
            for (int index = 0; index < 0; index++) {
                int code = "".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            relationship = new String(chars);
        }
        return relationship;
    }

    public final void setRankTime(Integer rankTime) {
        this.rankTime = rankTime;
    }

    public final void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
