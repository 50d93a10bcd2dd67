/*
 * Gathers static helpers for a payment card screen. They build a URL query from sorted parameters,
 * route a transaction to a handler found by channel, load images with Glide, mark form fields, and
 * validate card fields. They also read a token over a bound service's binder, check the age of a
 * timestamped byte token, and run a block cipher keyed from HexKeyTable. The helpers share no
 * state apart from the two display-size fields, and each method stands alone. The exception is
 * decryptSafely, which wraps decrypt, and isTokenExpired, which relies on hasValidHeader and
 * copyRange to split the token.
 */
package app.http4;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.TranOption;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.analytics8.HexKeyTable;
import app.core5.Logger.LogTag;
import app.store.OaidClient.OaidConnection;
import app.sdk.payment.PaymentRouter;
import app.tran.registry.PaymentCallback;

import payment2.ActionCallback;
import payment2.ReservedHolder;

import text.StringBuilders;

import unnamed.UrlJoiner;

public final class CardHelper {
    /** The display's size in pixels, looked up once by dialog2.BaseDialog (0 until then). */
    public static int displayWidth;
    public static int displayHeight;

    /**
     * The TreeMap iterates in key order, so the same parameters always produce the same query
     * string. Returns the joined base URL unchanged when no usable pair remains.
     */
    public static String buildSignedQuery(String baseUrl, String path, TreeMap params) {
        String url = UrlJoiner.join(baseUrl, path);
        String query;
        // Builds the query while holding the ReservedHolder class lock. Only code that locks the
        // same class is serialised against it.
        synchronized (ReservedHolder.class) {
            StringBuilder builder = new StringBuilder();
            try {
                Iterator iterator = params.entrySet().iterator();
                // Stays false until the first kept pair is written, so the separator is placed
                // between pairs and never before the first one.
                boolean addIf = false;
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String name = (String) entry.getKey();
                    String value = (String) entry.getValue();

                    // Entries with a null name or null value are skipped. They don't set addIf, so
                    // no stray separator appears for them.
                    if (name != null && value != null) {
                        if (addIf) {
                            // shift the printable character back by 4 within the 94-character range
                            char[] separator = new char[1];
                            int charAt = "*".charAt(0);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            separator[0] = (char) charAt;
                            builder.append(new String(separator));
                        } else {
                            addIf = true;
                        }
                        builder.append(name);
                        builder.append(ReviewConfig.decodeString("A"));
                        // The value is URL-encoded with a charset name from
                        // ReviewConfig.decodeString; the name is appended as is.
                        builder.append(URLEncoder.encode(value, ReviewConfig.decodeString("YXJ1<")));
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            query = builder.toString();
        }
        // The query is attached only when it is non-empty. The join uses a separate one-character
        // separator derived the same way as the pair separator.
        if (!TextUtils.isEmpty(query)) {
            StringBuilder urlBuilder = StringBuilders.newBuilder(url);
            char[] separator = new char[1];
            int charAt = "C".charAt(0);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            separator[0] = (char) charAt;
            url = CharLoopHelper.concatString(separator, urlBuilder, query);
        }

        return url;
    }

    /**
     * Empty data or channel, or a null option, runs the callback at once. The handler lookup still
     * follows. Without a registered handler the callback is run; otherwise it is handed to the
     * handler as its listener.
     */
    public static void submitTransaction(Context context, String channel, TranOption option, String data, ActionCallback callback) {

        if ((TextUtils.isEmpty(data) || option == null) || TextUtils.isEmpty(channel)) {
            callback.run();
        }

        PaymentCallback handler = PaymentRouter.findHandler(channel);

        if (handler != null) {
            handler.setListener(callback);
        } else {
            callback.run();
        }
    }

    /**
     * A null view or an empty URL leaves the view untouched. The same drawable serves as both
     * placeholder and error image, and any exception from the Glide chain is printed and
     * swallowed.
     */
    public static void loadImage(ImageView img, String url, int placeholderResId) {
        try {
            if (img != null) {
                if (!TextUtils.isEmpty(url)) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(placeholderResId)
                            .error(placeholderResId);

                    com.bumptech.glide.Glide.with(img.getContext())
                            .load(url)
                            .apply(options)
                            .listener(null)
                            .into(img);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a field by applying the fdg background and the cpf text colour, and shows the given
     * message.
     */
    public static void showFieldError(EditText editText, TextView errorTextView, int errorMsgResId) {
        editText.setBackgroundResource(R.drawable.fdg);
        errorTextView.setText(errorMsgResId);
        errorTextView.setTextColor(androidx.core.content.ContextCompat.getColor(editText.getContext(), R.color.cpf));
    }

    /**
     * Empty text shows emptyMsgResId through showFieldError. An invalid value gets the fdf
     * background, the cj6 colour and errorMsgResId. A valid value also goes through showFieldError
     * with emptyMsgResId.
     */
    public static void updateFieldState(EditText editText, String text, TextView errorTextView, int emptyMsgResId, int errorMsgResId, boolean isValid) {
        if (TextUtils.isEmpty(text)) {
            showFieldError(editText, errorTextView, emptyMsgResId);
        } else if (!isValid) {
            editText.setBackgroundResource(R.drawable.fdf);
            errorTextView.setTextColor(androidx.core.content.ContextCompat.getColor(editText.getContext(), R.color.cj6));
            errorTextView.setText(errorMsgResId);
        } else {
            showFieldError(editText, errorTextView, emptyMsgResId);
        }
    }

    /**
     * Needs exactly two month characters and four year characters; anything shorter or longer
     * fails before parsing.
     */
    public static boolean isExpiryValid(String aMonth, String aYear) {
        if (TextUtils.isEmpty(aMonth) || aMonth.length() != 2) {
            return false;
        }
        if (TextUtils.isEmpty(aYear) || aYear.length() != 4) {
            return false;
        }

        boolean isValid = false;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int i_aMonth = Integer.parseInt(aMonth);
            int i_aYear = Integer.parseInt(aYear);
            if (i_aMonth >= 1 && i_aMonth <= 12) {
                // Compares year*100+month as one number, and the current month still counts as
                // valid. For example, in year Y and month 5, the input "04"/Y gives Y*100+4 <
                // Y*100+5 and fails, while "05"/Y passes.
                if (i_aYear >= year && i_aYear * 100 + i_aMonth >= year * 100 + month) {
                    isValid = true;
                }
            }
        } catch (NumberFormatException e) {
            // non-numeric input counts as invalid
        }
        return isValid;
    }

    /**
     * Must be called off the main thread, because it blocks on a binder queue. On the main looper
     * it throws IllegalStateException before doing any work.
     */
    public static LogTag fetchServiceToken(Context context) throws Exception {
        if (!(Looper.myLooper() != Looper.getMainLooper())) {
            char[] message = new char[37];
            for (int i = 0; i < 37; i++) {
                int charAt = "Gerrsx fi geppih jvsq xli qemr xlvieh".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                message[i] = (char) charAt;
            }
            throw new IllegalStateException(new String(message));
        }

        // getPackageInfo throws if the package is not installed. That ends the method before any
        // bind is attempted.
        context.getPackageManager().getPackageInfo(ReviewConfig.decodeString("gsq2erhvsmh2zirhmrk"), 0);

        OaidConnection waiter = new OaidConnection();
        Intent intent = new Intent(ReviewConfig.decodeString("gsq2ksskpi2erhvsmh2kqw2ehw2mhirxmjmiv2wivzmgi2WXEVX"));
        intent.setPackage(ReviewConfig.decodeString("gsq2ksskpi2erhvsmh2kqw"));

        // Flag 1 is BIND_AUTO_CREATE. A false result means no connection was made, so an
        // IOException is thrown and unbindService is never reached.
        if (!context.bindService(intent, waiter, 1)) {
            throw new IOException(ReviewConfig.decodeString("Ksskpi Tpe} gsrrigxmsr jempih"));
        }

        try {
            // Each OaidConnection may be consumed once. started is set before the blocking take so
            // a second use of the same waiter is rejected.
            if (waiter.started) {
                throw new IllegalStateException();
            }

            waiter.started = true;
            // Blocks until the connection callback puts the service binder into the queue.
            IBinder binderInterface = waiter.binderQueue.take();

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String token;

            try {
                data.writeInterfaceToken(ReviewConfig.decodeString("gsq2ksskpi2erhvsmh2kqw2ehw2mhirxmjmiv2mrxivrep2MEhzivxmwmrkMhWivzmgi"));
                // Transaction code 1 returns the token string. readException rethrows any remote
                // failure before the string is read.
                binderInterface.transact(1, data, reply, 0);
                reply.readException();
                token = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }

            Parcel data2 = Parcel.obtain();
            Parcel reply2 = Parcel.obtain();

            try {
                data2.writeInterfaceToken(ReviewConfig.decodeString("gsq2ksskpi2erhvsmh2kqw2ehw2mhirxmjmiv2mrxivrep2MEhzivxmwmrkMhWivzmgi"));
                // The second call, code 2, sends the int 1 and reads an int reply that is then
                // discarded. Only the token from the first call is returned.
                data2.writeInt(1);
                binderInterface.transact(2, data2, reply2, 0);
                reply2.readException();
                reply2.readInt();
            } finally {
                reply2.recycle();
                data2.recycle();
            }

            return new LogTag(token);
        } finally {
            // The unbind always runs in this finally, including when take or a transaction throws,
            // so the binding is never left open after a successful bind.
            context.unbindService(waiter);
        }
    }

    /**
     * Combines the field checks with short-circuit AND. The holder name must be non-empty and at
     * most 46 characters, and only the lengths of the number and CVV are checked, not their
     * digits.
     */
    public static boolean isValidCard(String cardNumber, String cardHolder, String expiryMonth, String expiryYear, String cvv) {
        return isCardNumberValid(cardNumber)
                && !TextUtils.isEmpty(cardHolder) && cardHolder.length() <= 46
                && isExpiryValid(expiryMonth, expiryYear)
                && isCvvValid(cvv);
    }

    public static boolean isCvvValid(String aCvv) {
        // Any three characters pass; the content is not checked to be numeric.
        return !TextUtils.isEmpty(aCvv) && aCvv.length() == 3;
    }

    public static boolean isCardNumberValid(String aCardNumber) {
        // Accepts lengths 13 to 19 inclusive, whatever the characters.
        return !TextUtils.isEmpty(aCardNumber)
                && aCardNumber.length() >= 13
                && aCardNumber.length() <= 19;
    }

    /**
     * Expects a token of the form <13-character time>-<duration> ... whose bytes are checked first
     * by hasValidHeader. The time field is read as milliseconds and the duration as seconds. For
     * example, a time of 1000 and a duration of 60 make the token expired once currentTimeMillis
     * exceeds 61000. Tokens without a valid header are reported as not expired.
     */
    public static boolean isTokenExpired(byte[] token) {
        String[] headers = null;
        if (hasValidHeader(token)) {
            String issuedAt = new String(copyRange(0, 13, token));
            int headerLength = 0;
            // Finds the first space. hasValidHeader already guaranteed one beyond index 14, so the
            // -1 branch is not reached here.
            while (true) {
                if (headerLength >= token.length) {
                    headerLength = -1;
                    break;
                }
                if (token[headerLength] == ' ') {
                    break;
                }
                headerLength++;
            }
            headers = new String[2];
            headers[0] = issuedAt;
            // Bytes 14 up to the space are the duration; byte 13 is the '-' separator.
            headers[1] = new String(copyRange(14, headerLength, token));
        }
        if (headers != null) {
            if (headers.length == 2) {
                String timestamp = headers[0];
                // Strips every leading copy of the derived prefix character from the time field
                // before parsing it.
                while (true) {
                    char[] prefix = new char[1];
                    int charAt = "4".charAt(0);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    prefix[0] = (char) charAt;
                    if (!CharLoopHelper.startsWith(prefix, timestamp)) {
                        break;
                    }
                    timestamp = timestamp.substring(1);
                }
                // A field that is not numeric makes Long.parseLong throw NumberFormatException,
                // which is not caught here.
                long tokenIssuedAt = Long.parseLong(timestamp);
                long expiryDuration = Long.parseLong(headers[1]);
                if (System.currentTimeMillis() > ((expiryDuration * 1000L) + tokenIssuedAt)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the bytes in [start, end). When the source ends early, the copy is shorter and the
     * tail of the result stays zero; for example, source length 10 with range 8 to 13 gives 2
     * copied bytes and 3 zeros.
     */
    public static byte[] copyRange(int start, int end, byte[] source) {
        int totalLength = end - start;
        // end before start throws IllegalArgumentException. The message joins start and end with a
        // three-character separator built at runtime.
        if (totalLength < 0) {
            StringBuilder builder = new StringBuilder().append(start);
            char[] separator = new char[3];
            for (int i = 0; i < 3; i++) {
                int charAt = " B ".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                separator[i] = (char) charAt;
            }
            throw new IllegalArgumentException(CharLoopHelper.concatInt(separator, builder, end));
        }
        byte[] clipped = new byte[totalLength];
        System.arraycopy(source, start, clipped, 0, Math.min(source.length - start, totalLength));
        return clipped;
    }

    public static boolean hasValidHeader(byte[] token) {
        // Requires more than 15 bytes and a '-' at index 13, which is the separator after the
        // 13-character time field.
        if (token == null || token.length <= 15 || token[13] != '-') {
            return false;
        }

        int spaceIndex = -1;
        for (int i = 0; i < token.length; i++) {
            if (token[i] == ' ') {
                spaceIndex = i;
                break;
            }
        }

        // The first space must come after index 14, so at least one duration byte lies between the
        // '-' and the space.
        return spaceIndex > 14;
    }

    /**
     * Picks a key from HexKeyTable by an index from 0 to 15, seeded with the current time. When
     * the index is at or beyond the table size, the key stays null and the resulting exception
     * makes the method return null.
     */
    public static String encrypt(String input) {
        int mathRandom = new Random(System.currentTimeMillis()).nextInt(16);
        String key = null;
        if (mathRandom < HexKeyTable.KEY_TABLE.size()) {
            SparseArray<String> keyTable = HexKeyTable.KEY_TABLE;
            key = keyTable.get(HexKeyTable.HEX_DIGITS[mathRandom]);
        }

        try {
            byte[] bytes = key.getBytes();
            Cipher instance = Cipher.getInstance(ReviewConfig.decodeString("EIW3GFG3RsTehhmrk"));
            int blockSize = instance.getBlockSize();
            byte[] inputBytes = input.getBytes();
            int length = inputBytes.length;
            int i = length;
            // Pads the input with zero bytes up to a multiple of the block size. For example, 20
            // bytes with a block size of 16 become 32, and 32 bytes stay 32.
            if (length % blockSize != 0) {
                i += blockSize - (inputBytes.length % blockSize);
            }
            byte[] padded = new byte[i];
            System.arraycopy(inputBytes, 0, padded, 0, inputBytes.length);
            // Mode 1 is ENCRYPT_MODE. The key bytes also serve as the IV, and the ciphertext is
            // returned as Base64 with the DEFAULT flag.
            instance.init(1, new SecretKeySpec(bytes, ReviewConfig.decodeString("EIW")), new IvParameterSpec(bytes));
            return Base64.encodeToString(instance.doFinal(padded), 0);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for empty input or on any failure. It chooses its key the same way as encrypt,
     * from a fresh time-seeded index.
     */
    public static String decrypt(String data) {
        int mathRandom = new Random(System.currentTimeMillis()).nextInt(16);
        String key = null;
        if (mathRandom < HexKeyTable.KEY_TABLE.size()) {
            SparseArray<String> keyTable = HexKeyTable.KEY_TABLE;
            key = keyTable.get(HexKeyTable.HEX_DIGITS[mathRandom]);
        }
        String result = null;

        if (!TextUtils.isEmpty(data)) {
            try {
                byte[] bytes = key.getBytes();
                byte[] encrypted = Base64.decode(data, 0);
                Cipher instance = Cipher.getInstance(ReviewConfig.decodeString("EIW3GFG3RsTehhmrk"));
                // Mode 2 is DECRYPT_MODE, using the same key-as-IV arrangement as encrypt.
                instance.init(2, new SecretKeySpec(bytes, ReviewConfig.decodeString("EIW")), new IvParameterSpec(bytes));
                byte[] decrypted = instance.doFinal(encrypted);
                if (decrypted != null) {
                    int length = decrypted.length;
                    int index = 0;
                    int i = 0;
                    // stop at the first zero padding byte
                    while (i < length && decrypted[i] != 0) {
                        index++;
                        i++;
                    }
                    // Keeps only the bytes before the first zero, which removes the zero padding
                    // added by encrypt. It also truncates plaintext that itself contained a zero
                    // byte.
                    result = new String(decrypted, 0, index);
                } else {
                    result = ReviewConfig.decodeString("");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * Returns null for empty input and for any exception escaping decrypt; otherwise it returns
     * whatever decrypt returns.
     */
    public static String decryptSafely(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return CardHelper.decrypt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null. An unknown name or a handler that reports null permissions yields an
     * empty array.
     */
    public static String[] getSavedValues(ContextWrapper context, String name) {
        PaymentCallback handler = PaymentRouter.findHandler(name);

        if (handler != null) {
            String[] permissions = handler.getPermissions(context);

            if (permissions != null) {
                return permissions;
            }
        }

        return new String[0];
    }

    /**
     * Despite the name, it checks every chain with the platform default X509TrustManager and
     * rethrows its CertificateException.
     */
    public static final class TrustAllCertificates implements X509TrustManager {

        // the platform's default trust manager, used to validate certificate chains
        private static X509TrustManager systemTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager available");
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            // Reports no accepted issuers, regardless of what the default manager would list.
            return new X509Certificate[0];
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] aArg0, String aArg1) throws CertificateException {
            systemTrustManager().checkClientTrusted(aArg0, aArg1);
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] aArg0, String aArg1) throws CertificateException {
            systemTrustManager().checkServerTrusted(aArg0, aArg1);
        }

    }

}
