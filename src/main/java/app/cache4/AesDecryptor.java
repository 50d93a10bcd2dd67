/*
 * Holds a ten-character table built once when the class loads, and decrypts byte arrays with a
 * javax.crypto Cipher whose transformation and key algorithm names come from
 * ReviewConfig.decodeString.
 */
package app.cache4;

import app.strings.ReviewConfig;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
   public static final char[] prefs;

   static {
      // Rotates each printable ASCII character to restore the stored text
      char[] chars = new char[10];
      for (int i = 0; i < 10; i++) {
         // Each character from 33 to 127 moves down four places and wraps inside the range 33 to
         // 126; for example, 33 becomes 123.
         int charAt = "56789:;<=4".charAt(i);
         if (charAt <= 127 && charAt >= 33) {
            charAt -= 37;
            int shifted = charAt % 94;
            if (shifted < 0) {
               shifted += 94;
            }
            charAt = shifted + 33;
         }
         chars[i] = (char) charAt;
      }
      prefs = new String(chars).toCharArray();
   }

   public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
      Cipher cipher = Cipher.getInstance(ReviewConfig.decodeString("EIW3GFG3TOGW9Tehhmrk"));
      // Mode 2 is Cipher.DECRYPT_MODE. The same key bytes act as both the secret key and the IV,
      // so their length must suit both.
      cipher.init(2, new SecretKeySpec(key, ReviewConfig.decodeString("EIW")), new IvParameterSpec(key));
      return cipher.doFinal(data);
   }
}
