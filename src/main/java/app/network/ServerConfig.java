/*
 * Holds a set of string settings plus an enabled flag. The nested Builder fills its own fields in
 * its constructor, and copy() moves them into a fresh ServerConfig. Most Builder fields pick one
 * of two encoded literals according to Constants2.TRUE and are decoded by the Builder's local
 * shift. The rest go through ReviewConfig.decodeString. Only host, token and locale stay writable
 * on the Builder, so they are the only values a caller can change between construction and copy.
 */
package app.network;

import app.pay.Constants2;
import app.strings.ReviewConfig;

public final class ServerConfig {

    public String tag;
    public String identifier;

    public String host;

    public String token;

    public String path;

    public String locale;

    public String sessionId;

    public String region;
    public String baseUrl;

    public String secret;
    public String apiKey;

    public boolean enabled;

    public String label;
    public String clientId;

    public String version;

    public static final class Builder {

        public final String region;
        public final String tag;

        public final String identifier;

        public final String version;

        public final String path;

        public final String sessionId;

        public final String apiKey;

        public final String label;

        public final String clientId;

        public String host;
        public final String baseUrl;

        public String token;
        public final String secret;

        public String locale;

        public Builder() {
            // In each ternary the branch depends only on Constants2.TRUE, so all fields chosen
            // this way follow the same branch.
            identifier = Constants2.TRUE
                    ? decode("lxxt>33etm1xiwx2keqiwgleps2gsq><445")
                    : decode("lxxt>33xiwx2te}1jewxiv2gsq");
            host = Constants2.TRUE
                    ? decode("lxxtw>33te}2keqiwgleps2gsq")
                    : decode("lxxtw>33etm2te}1jewxiv2gsq");
            clientId = Constants2.TRUE
                    ? decode("lxxt>33etm1xiwx2keqiwgleps2gsq><44=")
                    : decode("lxxt>33xiwx2te}1jewxiv2gsq");
            path = Constants2.TRUE
                    ? decode("lxxtw>33etm2keqiwgleps2gsq")
                    : decode("lxxtw>33etm2te}1jewxiv2gsq");
            baseUrl = decode("lxxt>338;2;825<42559><45=");
            version = Constants2.TRUE
                    ? decode("lxxtw>33psk2wleviqywmg92gsq")
                    : decode("lxxtw>33p2te}1jewxiv2gsq");
            token = ReviewConfig.decodeString("");
            locale = ReviewConfig.decodeString("");
            secret = Constants2.TRUE
                    ? decode("3etm3te}3te}3svhiv")
                    : decode("3etm3te}jewxiv3te}3svhiv");
            apiKey = Constants2.TRUE
                    ? decode("3etm3te}3te}3kixcte}cgsrjmk")
                    : decode("3etm3te}jewxiv3te}3kixcte}cx}ticz6");
            // Results are not kept.
            ReviewConfig.decodeString("3etm3te}3te}3kixcferocgevhcpmwx");
            ReviewConfig.decodeString("3etm3te}3te}3hipcferocgevh");
            ReviewConfig.decodeString("3etm3te}3te}3kixcgmx}");
            sessionId = Constants2.TRUE
                    ? decode("3etm3te}3geppfego3whocgf")
                    : decode("3etm3te}jewxiv3geppfego3whocgeppfego");
            label = Constants2.TRUE
                    ? decode("3etm3ettgsrjmk3gsrjmk3kix")
                    : decode("3jetm3ettgsrjmk3gsrjmk3kix");
            region = ReviewConfig.decodeString("3psk");
            tag = ReviewConfig.decodeString("3etm3te}3te}3gergip");
        }

        // Shifts each printable ASCII character back by 37 within the 94-character range.
        private static String decode(String encoded) {
            char[] chars = new char[encoded.length()];
            for (int i = 0; i < chars.length; i++) {
                int c = encoded.charAt(i);
                // Characters outside 33..127 pass through unchanged, so spaces are kept.
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    // Java's % can return a negative value, hence the +94 correction: '!' (33)
                    // becomes -4, then 90, then 123.
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            return new String(chars);
        }

        /**
         * Each call builds a new ServerConfig, so the copies share no mutable object with the
         * Builder or with one another.
         */
        public final ServerConfig copy() {
            ServerConfig config = new ServerConfig();
            config.identifier = identifier;
            // host, token and locale are read when copy runs, so later writes to the Builder show
            // up in later copies.
            config.host = host;
            config.clientId = clientId;
            config.path = path;
            config.baseUrl = baseUrl;
            config.version = version;
            config.token = token;
            config.locale = locale;
            config.secret = secret;
            config.apiKey = apiKey;
            config.sessionId = sessionId;
            config.label = label;
            config.tag = region;
            config.region = tag;
            // Every copy starts disabled, whatever the Builder holds.
            config.enabled = false;
            return config;
        }
    }
}
