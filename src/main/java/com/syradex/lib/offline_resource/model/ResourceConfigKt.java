/*
 * Builds string keys from project records: one joining a project's id and update time, one listing
 * id, update time and full MD5 for every project in a resource config, and a test for whether a
 * project is a main package. Separator characters are computed at run time with a wrap-around
 * shift rather than written as literals. A missing id or project list gives an empty string
 * instead of null.
 */
package com.syradex.lib.offline_resource.model;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import text.BooleanAppender;

import chars.CharConcat;

import androidx.appcompat.widget.DB;

import java.util.List;

public final class ResourceConfigKt {
    public static final String getUTime(Project project) {
        String id = project.getId();
        if (id != null) {
            // Shift printable characters back within the 33..126 range
            char[] separator = new char[1];
            // The loop runs once and produces the single separator character; only codes 33..127
            // are remapped, and any other code is copied unchanged.
            for (int index = 0; index < 1; index++) {
                int charAt = "d".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    // The DB.hW result is forced into 0..93 by adding 94 when negative, then moved
                    // up by 33, so the output is always a printable code from 33 to 126.
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                separator[index] = (char) charAt;
            }
            // The separator and the id are joined by CharConcat; if any step yields null, control
            // falls through to the empty string below.
            String prefix = CharConcat.concatChars(separator, id);
            if (prefix != null) {
                String uTime = BooleanAppender.startWith(prefix).append(project.getUTime()).toString();
                if (uTime != null) {
                    return uTime;
                }
            }
        }
        // Reached when the id is null, so callers always receive a non-null string.
        return new String(new char[0]);
    }

    public static final String getResourceUTimes(ResourceConfig config) {
        StringBuilder tempStr = new StringBuilder("");
        List<Project> projects = config.getProjects();
        if (projects != null) {
            for (Project project : projects) {
                // A separator is written only before the second and later projects, so the result
                // has no leading separator.
                if (tempStr.length() > 0) {
                    // Shift printable characters back within the 33..126 range
                    char[] separator = new char[1];
                    int charAt = "0".charAt(0);
                    if (charAt <= 127 && charAt >= 33) {
                        // Subtracting 37 can go negative for low codes: 34 becomes -3, -3 % 94
                        // stays -3 in Java, +94 gives 91, +33 gives 124.
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    separator[0] = (char) charAt;
                    CharArrayAppender.addCharsTo(separator, tempStr);
                }
                // Each project adds id, separator, update time, separator, full MD5; a null id or
                // MD5 is written by StringBuilder as the text "null".
                tempStr.append(project.getId());
                tempStr.append(ReviewConfig.decodeString("d"));
                tempStr.append(project.getUTime());
                tempStr.append(ReviewConfig.decodeString("d"));
                tempStr.append(project.getFullMD5());
            }
        }
        return tempStr.toString();
    }

    public static final boolean isMainPackage(Project project) {
        // Only split packages qualify, and only when their extend record exists and marks them as
        // not a sub package; a null extend returns false.
        if (project.isSplitPkg() == 1) {
            Extend extend = project.getExtend();
            return extend != null && extend.isSubPackage() == 0;
        }
        return false;
    }
}
