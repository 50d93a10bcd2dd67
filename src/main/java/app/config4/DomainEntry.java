/*
 * Gson-mapped single domain target with an optional scheme, host, port and filter. buildUrl joins
 * these into an address string. It falls back to a caller-supplied scheme and leaves out any
 * missing part. toDebugString and toString render the four fields as a map for logging.
 */
package app.config4;

import app.game.LayoutUtils;

import androidx.appcompat.widget.DB;

import app.strings.ReviewConfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class DomainEntry implements Serializable {
    @SerializedName("couFilter")
    private String couFilter;

    @SerializedName("domain")
    private String domain;

    @SerializedName("port")
    private Integer port;

    @SerializedName("scheme")
    private String scheme;

    public DomainEntry() {
        // Decode the shifted default filter
        char[] chars = new char[0];
        // The array and loop length are both 0, so the body never runs and couFilter starts as a
        // zero-length string rather than null.
        for (int i = 0; i < 0; i++) {
            int c = "".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        couFilter = new String(chars);
    }

    public final String getCouFilter() {
        return this.couFilter;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final Integer getPort() {
        return this.port;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final void setDomain(String str) {
        this.domain = str;
    }

    public final void setPort(Integer num) {
        this.port = num;
    }

    public final void setScheme(String str) {
        this.scheme = str;
    }

    /**
     * str is the fallback scheme, used only when the scheme field is null. Example: scheme null,
     * str empty, domain a.com and port 443 give a.com:443. A null domain adds nothing, and a null
     * port adds neither colon nor number.
     */
    public final String buildUrl(String str) {
        StringBuilder sb = new StringBuilder();
        String str2 = this.scheme;
        if (str2 != null) {
            str = str2;
        }
        // An empty scheme adds no prefix at all, so the result starts directly with the host.
        if (str.length() != 0) {
            // Decode the shifted scheme separator
            char[] chars = new char[3];
            // Each character in 33..127 is shifted down by 37, modulo 94, into the printable
            // range. LayoutUtils.concat then joins the three resulting characters with the scheme.
            for (int i = 0; i < 3; i++) {
                int c = ">33".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            str = LayoutUtils.concat(chars, str);
        }
        sb.append(str);
        String str3 = this.domain;
        if (str3 == null) {
            str3 = new String(new char[0]);
        }
        sb.append(str3);
        Integer num = this.port;
        String num2;
        // A null port yields an empty string, and the next line appends that without a colon.
        if (num == null || (num2 = num.toString()) == null) {
            num2 = new String(new char[0]);
        }
        sb.append(num2.length() != 0 ? ":".concat(num2) : num2);
        return sb.toString();
    }

    public final String toDebugString() {
        // Keys come from ReviewConfig.decodeString. Null fields stay in the map as null values and
        // print as null.
        return MapsKt.mapOf(
                new Pair(ReviewConfig.decodeString("wgliqi"), this.scheme),
                new Pair(ReviewConfig.decodeString("hsqemr"), this.domain),
                new Pair(ReviewConfig.decodeString("tsvx"), this.port),
            new Pair(ReviewConfig.decodeString("gsyJmpxiv"), this.couFilter)
        ).toString();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Decode the shifted label prefix
        char[] chars = new char[20];
        // Builds the label by passing each character in 33..127 through DB.hW and wrapping
        // negative results by 94. The debug map is appended after the label.
        for (int i = 0; i < 20; i++) {
            int c = "FegoytHsqemrPmwxMxiq".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        sb.append(new String(chars));
        sb.append(toDebugString());
        return sb.toString();
    }
}
