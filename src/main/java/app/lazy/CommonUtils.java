/*
 * Static helpers used across screens. They cover compact and decimal number formatting, string
 * truncation and blank checks, and a Compose helper that remembers a tab index and runs a keyed
 * effect. They also cover claiming a dispatched continuation, a recursive DER reader that builds
 * ASN.1 element trees, plugin configuration lookup, font variation settings, and device and MIME
 * type checks. The methods do not call each other, and no method here reads or writes the three
 * public static fields. Several text literals are stored shifted and are rotated back into the
 * printable range just before use.
 */
package app.lazy;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.compose.runtime.GP_2;
import androidx.compose.runtime.g2;

import app.api.GameCenterApi;
import app.asn1.Animation2;
import app.asn1.BitStringElement;
import app.asn1.DerReader;
import app.asn1.Element;
import app.asn1.GenericElement;
import app.asn1.IntegerElement;
import app.asn1.ObjectIdentifierElement;
import app.asn1.OctetStringElement;
import app.asn1.SequenceElement;
import app.strings.ReviewConfig;
import app.tagging.Tag;
import app.text.StringUtils;
import app.text.StringUtils2;
import app.utils.ActiveMarker;
import app.utils.CallStateTransferReason;
import checks.Requirements;
import collections.SpreadList;
import kotlin.coroutines.Continuation;
import app.logging.AppDebug;
import dispatch.ClaimableContinuation;
import dispatch.DispatchSymbols;
import dispatch.Symbol;
import font.AssetFont;
import font.FontSetting;
import font.FontSettings;
import font.ItalicSetting;
import font.Weight;
import font.WeightSetting;
import format.CharMessageBuilder;
import format.MessageBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import plugin.PluginConfiguration;
import plugin.PropertyRef;
import storage.TrimSegmentsJob;

import com.syradex.lib.ralratia.RalraTia;
import com.squareup.wire.Service;

import java.io.IOException;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class CommonUtils implements Tag, Service {
    /**
     * Picks a suffix by size. A million or more divides by 1E06 and appends m. 100000 to 999999
     * uses integer division by 1000 and appends k. 1000 to 99999 formats the thousands with FLOOR
     * rounding and appends k. Smaller values print as they are. When the StringUtils or
     * StringUtils2 check on the formatted text is true and the text is long enough, its last three
     * (or two) characters are dropped before the suffix. The length guard keeps substring in
     * range. Null input, and any exception while formatting, leave the rotated fallback in val.
     */
    public static String formatCompact(Number number) {
        // Printable characters are rotated back to recover the stored text
        char[] defaultChars = new char[1];
        // Codes 33 to 127 are moved back 37 places within the 94 codes starting at 33. Adding 94
        // to a negative remainder keeps the result in range: code 34 gives -3, then 91, then 124.
        int defaultChar = "4".charAt(0);
        if (defaultChar <= 127 && defaultChar >= 33) {
            defaultChar -= 37;
            int shifted = defaultChar % 94;
            defaultChar = (shifted < 0 ? shifted + 94 : shifted) + 33;
        }
        defaultChars[0] = (char) defaultChar;
        String val = new String(defaultChars);
        if (number != null) {
            final long likes = number.longValue();
            try {
                if (likes >= 1000000L) {
                    final DecimalFormat formatter = new DecimalFormat(ReviewConfig.decodeString("'2''"));
                    formatter.setRoundingMode(RoundingMode.FLOOR);
                    // likes / 1E06 is floating division, so the fraction of millions survives and
                    // FLOOR rounds it down rather than up.
                    final String format = formatter.format(likes / 1E06);
                    final int strLength = format.length();
                    val = StringUtils.aZt(format, ReviewConfig.decodeString("244"), false) && strLength > 3
                            ? format.substring(0, strLength - 3) + "m"
                            : format + "m";
                } else if (likes >= 100000L) {
                    final long v;
                    // Integer division already truncates, so 123456 gives 123k with no rounding
                    // step.
                    v = likes / (long) 1000;
                    val = "" + (v) + "k";
                } else if (likes >= 10000L) {
                    final DecimalFormat formatter = new DecimalFormat(ReviewConfig.decodeString("'2'"));
                    formatter.setRoundingMode(RoundingMode.FLOOR);
                    final String format = formatter.format(likes / 1000.0);
                    final int strLength = format.length();
                    val = StringUtils.aZt(format, ReviewConfig.decodeString("24"), false) && strLength > 2
                            ? format.substring(0, strLength - 2) + "k"
                            : format + "k";
                } else if (likes >= 1000L) {
                    final DecimalFormat formatter = new DecimalFormat(ReviewConfig.decodeString("'2''"));
                    formatter.setRoundingMode(RoundingMode.FLOOR);
                    final String format = formatter.format(likes / 1000.0);
                    final int strLength = format.length();
                    val = StringUtils2.aPX(format, ReviewConfig.decodeString("24"), false) && strLength > 2
                            ? format.substring(0, strLength - 2) + "k"
                            : format + "k";
                } else {
                    // Values below 1000, including negative ones, are printed unchanged.
                    val = String.valueOf(likes);
                }
            } catch (Exception ignored) {
            }
        }
        return val;
    }

    /**
     * Null gives the rotated fallback. Otherwise the pattern is a two-character rotated prefix
     * followed by two copies of one rotated character. The decimal separator is then forced to a
     * dot whatever the default locale, and rounding is set to HALF_UP, so ties round away from
     * zero.
     */
    public static String formatFloat(final Float rating2) {
        if (rating2 == null) {
            char[] fallbackChars = new char[1];
            int fallbackChar = "4".charAt(0);
            if (fallbackChar <= 127 && fallbackChar >= 33) {
                fallbackChar -= 37;
                int shifted = fallbackChar % 94;
                fallbackChar = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            fallbackChars[0] = (char) fallbackChar;
            return new String(fallbackChars);
        }
        else {
            final SpannableStringBuilder decimalPart = new SpannableStringBuilder();
            int k = 1;
            // Runs exactly twice, with k at 1 and then 2, appending the same rotated character
            // each time.
            while (true) {
                char[] digitChars = new char[1];
                int digitChar = "'".charAt(0);
                if (digitChar <= 127 && digitChar >= 33) {
                    digitChar -= 37;
                    int shifted = digitChar % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    digitChar = shifted + 33;
                }
                digitChars[0] = (char) digitChar;
                decimalPart.append(new String(digitChars));
                if (k == 2) {
                    break;
                }
                ++k;
            }
            // patternBuilder starts empty, so the pattern is just the prefix followed by
            // decimalPart.
            StringBuilder patternBuilder = new StringBuilder();
            char[] prefixChars = new char[2];
            for (int i = 0; i < 2; i++) {
                int prefixChar = "42".charAt(i);
                if (prefixChar <= 127 && prefixChar >= 33) {
                    prefixChar -= 37;
                    int shifted = prefixChar % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    prefixChar = shifted + 33;
                }
                prefixChars[i] = (char) prefixChar;
            }
            final String pattern = patternBuilder.append(new String(prefixChars)).append(decimalPart).toString();
            final DecimalFormat decimalFormat = new DecimalFormat(pattern);
            final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            return decimalFormat.format(rating2);
        }
    }

    /**
     * Works on the decimal text, not the value. Text longer than four characters loses its last
     * three and gains K, so 12345 becomes 12K, 1234567 becomes 1234K, and 9999 stays as it is. A
     * minus sign counts toward the length: -1234 becomes -1K. Null returns the rotated fallback.
     */
    public static String formatShortCount(Number count) {
        char[] fallbackChars = new char[1];
        int fallbackChar = "4".charAt(0);
        if (fallbackChar <= 127 && fallbackChar >= 33) {
            fallbackChar -= 37;
            int shifted = fallbackChar % 94;
            fallbackChar = (shifted < 0 ? shifted + 94 : shifted) + 33;
        }
        fallbackChars[0] = (char) fallbackChar;
        String fallback = new String(fallbackChars);

        return count != null ? (
                count.toString().length() > 4 ? count.toString().substring(0, count.toString().length() - 3) + "K" : count.toString()
        ) : fallback;
    }

    public static int sharedIndex = 0;
    public static int lastIndex = -1;
    public static volatile boolean enabled;

    /**
     * Negative counts are clamped to zero, so any negative count gives an empty result. A null
     * value throws NullPointerException at length().
     */
    public static String truncate(int count, String value) {
        // Ensure that count is non-negative
        int adjustedCount = Math.max(0, count);

        // Return the truncated string if its length is greater than adjustedCount
        return value.length() > adjustedCount ? value.substring(0, adjustedCount) : value;
    }

    /**
     * Looks up initialTab in tabs and remembers a state seeded with that index, or with 0 when
     * indexOf returns -1. effectKey keeps the raw index, so a missing tab keys the effect with -1
     * while the state starts at 0. A new TrimSegmentsJob is built and stored with pw only when dx
     * or Bh returns true, or when sc returned g2.g.u. Otherwise the cached effect is reused. The
     * Ge and uZ calls are nested, and the calls between them must keep this order.
     */
    public static final HomeFragment rememberIndexOf(List tabs, Object initialTab, g2 composer) {
        composer.Ge(1044459468);

        int linkerIndex = tabs.indexOf(initialTab);
        HomeFragment index = ListStates.remember(linkerIndex < 0 ? 0 : linkerIndex, composer, 2);
        Integer effectKey = linkerIndex;

        composer.Ge(880613832);
        boolean vibrancy = false;
        vibrancy |= composer.dx(linkerIndex);
        boolean nonEmptyPath = false;
        nonEmptyPath |= composer.Bh(index);

        Object iris = composer.sc();

        if (vibrancy | nonEmptyPath || iris == g2.g.u) {
            iris = new TrimSegmentsJob(linkerIndex, index, null);

            composer.pw(iris);
        }
        Function2 effect = (Function2) iris;

        composer.uZ();
        GP_2.al(effectKey, effect, composer);

        composer.uZ();
        return index;
    }

    /**
     * True only for a non-null array with at least two entries. hasTwoOrMoreElements has the same
     * body.
     */
    public static final boolean hasTwoOrMoreInts(int[] segments) {
        return segments != null && segments.length >= 2;
    }

    public static final boolean hasTwoOrMoreElements(int[] segments) {
        return segments != null && segments.length >= 2;
    }

    /**
     * A continuation that is not a ClaimableContinuation gets a new qOz.kg_2 built with 1.
     * Otherwise the loop reads the STATE_UPDATER field. A null state is set to CLAIMED and nothing
     * is reused. An existing qOz.kg_2 is swapped for CLAIMED with compareAndSet, retried while the
     * field still holds it, and the field is reread if it changed. The CLAIMED marker or a
     * Throwable makes the loop read again. Any other state throws IllegalStateException.
     */
    public static final qOz.kg_2 claimContinuation(Continuation continuation) {
        if (!(continuation instanceof ClaimableContinuation)) {
            return new qOz.kg_2<>(1, continuation);
        }
        ClaimableContinuation dispatched = (ClaimableContinuation) continuation;
        qOz.kg_2 result;
        qOz.kg_2 claimed;
        claimLoop:
        while (true) {
            AtomicReferenceFieldUpdater claimUpdater = ClaimableContinuation.STATE_UPDATER;
            Object state = claimUpdater.get(dispatched);
            Symbol claimedMarker = DispatchSymbols.CLAIMED;
            result = null;
            if (state == null) {
                claimUpdater.set(dispatched, claimedMarker);
                claimed = null;
                break;
            }
            if (state instanceof qOz.kg_2) {
                do {
                    if (claimUpdater.compareAndSet(dispatched, state, claimedMarker)) {
                        claimed = (qOz.kg_2) state;
                        break claimLoop;
                    }
                } while (claimUpdater.get(dispatched) == state);
                continue;
            }
            if (state != claimedMarker && !(state instanceof Throwable)) {
                String error = ("Inconsistent state " + state).toString();
                throw new IllegalStateException(error);
            }
        }

        // A claimed instance is reused only when its state is not a CallStateTransferReason with a
        // resumeToken. In that case nu is set to 536870911 and the state to ActiveMarker.INSTANCE.
        // Otherwise i5 is called on it, and a new instance built with 2 is returned instead.
        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = qOz.kg_2.pw;
            Object currentState = stateUpdater.get(claimed);
            if (currentState instanceof CallStateTransferReason && ((CallStateTransferReason) currentState).resumeToken != null) {
                claimed.i5();
            } else {
                qOz.kg_2.nu.set(claimed, 536870911);
                stateUpdater.set(claimed, ActiveMarker.INSTANCE);
                result = claimed;
            }

            if (result != null) {
                return result;
            }
        }

        return new qOz.kg_2<>(2, continuation);
    }

    /**
     * Whitespace-only text counts as blank, because trim removes characters up to code 32 from
     * both ends.
     */
    public static boolean isBlank(String str) {
        // Check if the string is null or, when trimmed, has a length of zero.
        return str == null || str.trim().isEmpty();
    }

    /**
     * Reads one tag byte and dispatches on it. SEQUENCE copies its length-prefixed content into a
     * fresh DerReader and parses children recursively, so nested sequences become nested
     * SequenceElement trees. INTEGER, OBJECT, BITSTRING and OCTETSTRING keep their raw content
     * bytes. Any other tag throws UnsupportedOperationException with a message built from rotated
     * text and the tag byte.
     */
    public static Element parseAsn1(DerReader reader) {
        byte[] tagBytes = reader.readBytes(1);
        // If readBytes gives back no byte, parsing stops with NoSuchElementException.
        if (tagBytes.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        byte type = tagBytes[0];

        if (type == Animation2.SEQUENCE.getTag()) {
            byte[] sequenceData = reader.readBytes(reader.readLength());
            DerReader sequenceReader = new DerReader(sequenceData);
            ArrayList<Element> elements = new ArrayList<>();
            // Each child parse advances sequenceReader.position, which ends the loop. Children
            // only see the bytes inside this sequence's length.
            while (sequenceReader.position < sequenceReader.data.length) {
                elements.add(parseAsn1(sequenceReader));
            }
            return new SequenceElement(elements);
        }

        if (type == Animation2.INTEGER.getTag()) {
            byte[] integerData = reader.readBytes(reader.readLength());
            return new IntegerElement(integerData);
        }

        Animation2 nullType = Animation2.NILL;
        if (type == nullType.getTag()) {
            // Skips the single length byte of a DER NULL instead of calling readLength.
            reader.readBytes(1);
            return new GenericElement(nullType, null); // NULL elements don't have content
        }
        if (type == Animation2.OBJECT.getTag()) {
            byte[] objectIdentifierData = reader.readBytes(reader.readLength());
            return new ObjectIdentifierElement(objectIdentifierData);
        }
        if (type == Animation2.BITSTRING.getTag()) {
            byte[] bitStringData = reader.readBytes(reader.readLength());
            return new BitStringElement(bitStringData);
        }
        if (type == Animation2.OCTETSTRING.getTag()) {
            byte[] octetStringData = reader.readBytes(reader.readLength());
            return new OctetStringElement(octetStringData);
        }

        StringBuilder builder = new StringBuilder();
        char[] messageChars = new char[24];
        // Characters are rotated back as in the other helpers. Spaces, at code 32, fall outside
        // 33..127 and stay unchanged.
        for (int i = 0; i < 24; i++) {
            int messageChar = "Yrwyttsvxih EWR25 X}ti> ".charAt(i);
            if (messageChar <= 127 && messageChar >= 33) {
                messageChar -= 37;
                int shifted = messageChar % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                messageChar = shifted + 33;
            }
            messageChars[i] = (char) messageChar;
        }
        String message = CharMessageBuilder.build(messageChars, builder, type);
        throw new UnsupportedOperationException(message);
    }

    /**
     * Returns the named charset when the platform supports it, else the platform default. The name
     * is decoded once for the check and again for the lookup.
     */
    public static Charset getUtf8Charset() {
        if (Charset.isSupported(ReviewConfig.decodeString("YXJ1<"))) {
            return Charset.forName(ReviewConfig.decodeString("YXJ1<"));
        }
        return Charset.defaultCharset();
    }

    /**
     * Returns the first configuration, in iteration order, whose runtime class is cls or a
     * subclass of it, or null when none matches. With AppDebug.enabled it logs the whole list and
     * each candidate checked.
     */
    public static final PluginConfiguration findPluginConfig(PropertyRef propertyRef, Class cls) {
        if (AppDebug.enabled) {
            String str = AppDebug.tag;
            String message = "Checking plugin Configurations : " + propertyRef.getConfigurations() + " for class : " + cls;
            Log.d(str, message);
        }

        Iterator<PluginConfiguration> it = propertyRef.getConfigurations().iterator();
        while (it.hasNext()) {
            PluginConfiguration config = it.next();
            if (AppDebug.enabled) {
                String str3 = AppDebug.tag;
                String message = "Checking plugin Configuration : " + config + " against plugin class : " + cls;
                Log.d(str3, message);
            }
            if (cls.isAssignableFrom(config.getClass())) {
                return config;
            }
        }

        return null;
    }

    /**
     * The first Ax result is discarded. The second is cast to Context and used to resolve the
     * string id, so an unknown id makes Resources.getString throw Resources.NotFoundException.
     */
    public static final String getStringResource(int stringValue, g2 composer) {
        composer.Ax(androidx.compose.ui.platform.al_2.u);

        Context context = (Context) composer.Ax(androidx.compose.ui.platform.al_2.aK_4);
        Resources resource = context.getResources();
        return resource.getString(stringValue);
    }

    /**
     * Resolves GameCenterApi through RalraTia. Callers never get null: an unregistered service
     * throws IllegalStateException with a message built around the class.
     */
    public static final GameCenterApi getRegisteredService() {
        Object service = RalraTia.RalraTiaCompanion.resolveInstance(GameCenterApi.class);
        if (service == null) {
            String message = MessageBuilder.build("Riih mqtp ", new StringBuilder(), GameCenterApi.class, " mrxivjegi");
            throw new IllegalStateException(message.toString());
        }
        return (GameCenterApi) service;
    }

    /**
     * Builds variation settings in a fixed order: weight, then italic, then the empty extra array.
     * A weight outside 1..1000, or a style outside 0.0..1.0 once widened to float, goes to
     * Requirements.fail with the actual value. Only style 0 or 1 is in range: weight 400 with
     * style 1 gives settings of 400 and 1.0.
     */
    public static AssetFont createTypeface(final String name, final AssetManager assetManager, final Weight weight, final int style) {
        FontSetting[] extraSettings = new FontSetting[0];
        SpreadList settingsList = new SpreadList(3);
        int weightVariationValue = weight.value;
        if (1 > weightVariationValue || weightVariationValue >= 1001) {
            Requirements.fail("'wght' value must be in [1, 1000]. Actual: " + weightVariationValue);
        }
        settingsList.add(new WeightSetting(weightVariationValue));
        float italic = style;
        if (!(0.0F <= italic) || !(italic <= 1.0F)) {
            Requirements.fail("'ital' must be in 0.0f..1.0f. Actual: " + italic);
        }
        settingsList.add(new ItalicSetting(italic));
        settingsList.addSpread(extraSettings);
        FontSetting[] settings = (FontSetting[]) settingsList.toArray(new FontSetting[settingsList.size()]);
        return new AssetFont(assetManager, name, weight, style, new FontSettings(settings));
    }

    public static void appendElement(StringBuilder builder, Object element, Function1 transform) throws IOException {
        // A transform wins and its result is appended as text. Otherwise null and CharSequence
        // values are appended directly, a Character as one char, and anything else through
        // String.valueOf.
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) element);
        } else if (element instanceof Character) {
            ((Appendable) builder).append(((Character) element).charValue());
        } else {
            ((Appendable) builder).append((CharSequence) String.valueOf(element));
        }
    }

    /**
     * Whether the app runs on a real device: emulators (a generic build, the emulator's hardware or
     * an SDK product) are not supported.
     */
    public static boolean isSupportedDevice() {
        String hardware = android.os.Build.HARDWARE;
        // Each test is a plain string match on a Build field, and any single match makes the
        // result false.
        return !(android.os.Build.FINGERPRINT.startsWith("generic")
                || "goldfish".equals(hardware) || "ranchu".equals(hardware)
                || android.os.Build.MODEL.contains("Emulator")
                || android.os.Build.MODEL.contains("Android SDK built for")
                || android.os.Build.PRODUCT.startsWith("sdk"));
    }

    /**
     * The extension comes from the URI's string form. When MimeTypeMap knows no type for it, the
     * null result is replaced with an empty string, so callers never receive null.
     */
    public static String getMimeType(Uri uri) {
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        if (mimeType == null) {
            char[] emptyChars = new char[0];
            mimeType = new String(emptyChars);
        }
        return mimeType;
    }
}
