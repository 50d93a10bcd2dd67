/*
 * Holds two keys computed by ReviewConfig.decodeString when the class initializes.
 */
package app.sync;

import app.strings.ReviewConfig;

public final class Constants2 {
   public static final String PRIMARY_KEY = ReviewConfig.decodeString("");
   public static final String SECONDARY_KEY = ReviewConfig.decodeString("");
}
