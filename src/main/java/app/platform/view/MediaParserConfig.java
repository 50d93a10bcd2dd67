/*
 * Sets two MediaParser parameters: the TS mode to hls, and whether supplemental data is included.
 */
package app.platform.view;

import android.media.MediaParser;

public final class MediaParserConfig {
    public static void setTsModeHls(MediaParser mediaParser) { mediaParser.setParameter(MediaParser.PARAMETER_TS_MODE, "hls"); }
    public static void setIncludeSupplementalData(MediaParser mediaParser, Boolean z) { mediaParser.setParameter(MediaParser.PARAMETER_INCLUDE_SUPPLEMENTAL_DATA, z); }
}
