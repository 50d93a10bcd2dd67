/*
 * Holds four text fields, each set at construction from ReviewConfig.decodeString applied to an
 * empty string; title alone cannot be reassigned, and Holder creates one Content when it is built.
 */
package model;

import app.strings.ReviewConfig;

public final class Content {
    public String subtitle = ReviewConfig.decodeString("");
    public String summary = ReviewConfig.decodeString("");
    public final String title = ReviewConfig.decodeString("");
    public String description = ReviewConfig.decodeString("");

    public static final class Holder {
        public final Content content = new Content();
    }
}
