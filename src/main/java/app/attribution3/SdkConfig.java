/*
 * Persistent job host that carries the SDK name and a default logger; the logger's tag is built
 * from a character array in a static initializer, and the constructor only forwards its arguments.
 */
package app.attribution3;

import androidx.appcompat.widget.DB;

import format.FieldFormatter;

import job.JobConstants;
import job.PersistentJobHost;

import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.util.log.Logs;

import java.util.List;

public final class SdkConfig extends PersistentJobHost {

    public static final String sdkName = JobConstants.SDK_NAME;

    /**
     * Built once in the static block below, using the tag from the character loop.
     */
    public static final TaggedLogger defaultKey;

    static {
        LogWriter logWriter = Logs.getLogger();
        // Rotates the printable characters of the encoded tag back into place.
        char[] tagChars = new char[7];
        for (int i = 0; i < 7; i++) {
            int charAt = "".charAt(i);
            // Only characters in 33..127 are mapped; a negative result is wrapped by adding 94,
            // and the result is then offset by 33.
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            tagChars[i] = (char) charAt;
        }
        String tag = FieldFormatter.format(tagChars, logWriter);
        defaultKey = new TaggedLogger(logWriter, tag, sdkName);
    }

    /**
     * Forwards all arguments to PersistentJobHost unchanged.
     */
    public SdkConfig(String configKey, List hosts, TaggedLogger logWriter) {
        super(configKey, hosts, logWriter);
    }
}
