/*
 * Builds string keys for SSR projects in the same way as for resource projects: an
 * id-plus-update-time key, a file name, and one combined string for a whole SSR config. getUTimes
 * is overloaded, taking either one SSRProject or an SSRConfig. Each delimiter comes from
 * ReviewConfig.decodeString or from a one-character run-time shift that wraps codes into 33..126.
 * When the id or the project list is null, the result is an empty string or only the text gathered
 * so far.
 */
package com.syradex.lib.offline_resource.model;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import text.BooleanAppender;

import chars.CharConcat;

import androidx.appcompat.widget.DB;

import java.util.Iterator;
import java.util.List;

public final class SSRConfigKt {
    /**
     * Same steps as the per-project key in the resource model: one shifted separator, then the id,
     * then the update time appended through BooleanAppender.
     */
    public static final String getUTimes(SSRProject sSRProject) {
        String id = sSRProject.getId();
        if (id != null) {
            // Shift printable characters back within the 33..126 range
            char[] separator = new char[1];
            for (int index = 0; index < 1; index++) {
                int charAt = "d".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    // A negative DB.hW result is wrapped by adding 94 and then offset by 33, which
                    // keeps the character printable.
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                separator[index] = (char) charAt;
            }
            String prefix = CharConcat.concatChars(separator, id);
            if (prefix != null) {
                String uTime = BooleanAppender.startWith(prefix).append(sSRProject.getUTime()).toString();
                if (uTime != null) {
                    return uTime;
                }
            }
        }
        return new String(new char[0]);
    }

    /**
     * The file name is the id, a decoded infix, the update time and a decoded suffix, in that
     * order; a null id gives an empty name.
     */
    public static final String getFileName(SSRProject project) {
        String id = project.getId();
        if (id != null) {
            String prefix = id.concat(ReviewConfig.decodeString("c"));
            if (prefix != null) {
                String withTime = BooleanAppender.startWith(prefix).append(project.getUTime()).toString();
                if (withTime != null) {
                    // The suffix goes last, after the update time, so two builds of the same
                    // project differ only in the time part.
                    String fileName = withTime.concat(ReviewConfig.decodeString("2lxqp"));
                    if (fileName != null) {
                        return fileName;
                    }
                }
            }
        }
        return new String(new char[0]);
    }

    /**
     * The for-header appends each project's update time after the loop body, so every pass writes
     * an optional separator, the id, an id separator and then the time. Moving code out of the
     * body would change that order.
     */
    public static final String getUTimes(SSRConfig config) {
        StringBuilder ssrConfigUTime = new StringBuilder();
        List<SSRProject> projects = config.getProjects();
        if (projects != null) {
            SSRProject ssrProject;
            for (Iterator<SSRProject> ssrProjects = projects.iterator(); ssrProjects.hasNext(); ssrConfigUTime.append(ssrProject.getUTime())) {
                ssrProject = ssrProjects.next();
                // The leading separator is skipped for the first project, so no separator sits at
                // the front; with an empty list the result is "".
                if (ssrConfigUTime.length() > 0) {
                    // Shift printable characters back within the 33..126 range
                    char[] separator = new char[1];
                    for (int index = 0; index < 1; index++) {
                        int charAt = "0".charAt(index);
                        if (charAt <= 127 && charAt >= 33) {
                            // The shifted code is wrapped into 0..93 and offset by 33, as in the
                            // other separator loops.
                            int shifted = DB.hW(charAt, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        separator[index] = (char) charAt;
                    }
                    CharArrayAppender.addCharsTo(separator, ssrConfigUTime);
                }
                ssrConfigUTime.append(ssrProject.getId());
                // The id separator is rebuilt on every pass with the same shift, unlike the
                // per-project key, which writes its separator before the id.
                char[] idSeparator = new char[1];
                for (int index = 0; index < 1; index++) {
                    int charAt = "d".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    idSeparator[index] = (char) charAt;
                }
                // A null id from getId is written as the text "null" rather than causing an error.
                ssrConfigUTime.append(new String(idSeparator));
            }
        }
        return ssrConfigUTime.toString();
    }
}
