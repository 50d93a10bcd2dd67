/*
 * Looks up install referral data from content providers exposed by other installed apps, and
 * accepts a source only after checking that the app behind it is installed and signed as expected.
 * resolveConfig walks the caller's list of source names in order. It gates each name with
 * isVendorInstalled, SignatureVerifier.isSignedBy or hasValidSignature, maps it to a provider
 * authority, and hands that authority to queryProvider, which reads one row into a
 * MetaReferrerData. fetchToken follows the same check-then-query path for one fixed provider and
 * returns one string column. The only static field is the logger; every method takes its inputs as
 * arguments.
 */
package app.auth;

import app.lazy.CommonUtils;

import app.strings.ReviewConfig;

import app.compat.PackageFlags;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.widget.TextHelper;

import app.json4.JsonObjectWrapper;

import app.logging2.TaggedLogger;

import app.referrer.meta.MetaReferrerData;

import app.signing.SignatureVerifier;

import app.util.log.Logs;

public final class AppVerifier {
    /**
     * Tagged logger; within this class only resolveConfig uses it, to report a source whose query
     * threw before the next source is tried.
     */
    public static final TaggedLogger logger = new TaggedLogger(
            Logs.getLogger(), ReviewConfig.decodeString("Xvegoiv"), ReviewConfig.decodeString("QixeYxmp")
    );

    /**
     * Delegates to SignatureVerifier.isSignedBy with a fixed package string and a fixed signature
     * string; fetchToken and the first gate in resolveConfig both depend on its result.
     */
    public static boolean isVendorInstalled(Context context) {
        return SignatureVerifier.isSignedBy(
                context,
                ReviewConfig.decodeString("gsq2jegifsso2oexere"),
                ReviewConfig.decodeString("74<646:<74<645h546488e=g8:54744h4:4=6e<:8<<:j;4h454548494474;e754f744=4:4799484:57469997754f744=4:4799484<57468785755674544:4799484;574=94:5:g:j6485:g;8:j755<745:4:4799484e574j8::5:7:9:6:j:j:f648h:j:6:=:g:97555744j4:4799484f574<8::5:7:9:6:j:j:f755h745f4:4799484757588::5:7:9:6:j:j:f6487:j;6;4:j;6:5;8:=:j:i74645;4h747=747<777576757976757:9e5<4j76747974747=767976757976757:9e74;e754f744=4:4799484:57469997754f744=4:4799484<57468785755674544:4799484;574=94:5:g:j6485:g;8:j755<745:4:4799484e574j8::5:7:9:6:j:j:f648h:j:6:=:g:97555744j4:4799484f574<8::5:7:9:6:j:j:f755h745f4:4799484757588::5:7:9:6:j:j:f6487:j;6;4:j;6:5;8:=:j:i74<5=j744h4:4=6e<:8<<:j;4h454545494447<5<h4474<5<=46<5<544g64;h95hj<if<g=;h=7fe4g<g5446g=6<jef44hg5f86jge9i::i==gg7467ih6h658h<66fg9=i<i79hhgj9j88g;ei<ehi94h;i4g878j944i:g575j8e6<78j=<;jg8:84:559hi645<ifff4h9e7g6:5fh=;9<5ggjij;:ejg;579e:h9=i<<99igh;iegg<j<;7;i;=8g:4e;:5g97:f;6f55jeg<i:47j9he5e6h98ee547f<e57g4hfg54647454445744h4:4=6e<:8<<:j;4h454548494447<5<5449ii=fi<fgff694:8<h7f;856=4e<6e5g=hg6i;:e4ej6j666<j5h=j=g844;96=g88:e;45;9g9e=44h9585<56<::hf8:fi:99=i6585:5:8<7==<655j8e:;758=jf6676e54h68;::7f6:e=475i59j<8fg5g;8h585jj=<e46h;:j<9f6g<ef69;5f:8:=f676h<i;:<e;j;ge48j;efi8e;;9:59=5:g4;=84:9:f9<;5;89;f86fh=6<e6"
                )
        );
    }

    /**
     * Returns the one string column from the first row of a fixed provider, and only after
     * isVendorInstalled passes. Every failure, including the checks thrown inside the try, is
     * rethrown by the catch as a new Exception whose message is a fixed prefix followed by the
     * original message, so callers see a single exception type.
     */
    public static String fetchToken(Context context) throws Exception {
        Cursor cursor = null;
        String token;
        try {
            // Checked before any provider lookup, so nothing is queried when the vendor check
            // fails.
            if (!isVendorInstalled(context)) {
                throw new Exception(new String(decodeChars("Jegifsso ett mw rsx mrwxeppih")));
            }

            ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(
                    ReviewConfig.decodeString("gsq2jegifsso2oexere2tvszmhiv2ExxvmfyxmsrMhTvszmhiv"), 0
            );
            // resolveContentProvider returns null when no installed app exposes the authority;
            // that case is reported here instead of being left to the query.
            if (providerInfo == null) {
                throw new Exception(ReviewConfig.decodeString("Jempih xs jmrh Gsrxirx Tvszmhiv"));
            }

            Uri providerUri = Uri.parse(
                    ReviewConfig.decodeString("gsrxirx>33gsq2jegifsso2oexere2tvszmhiv2ExxvmfyxmsrMhTvszmhiv")
            );
            String[] projection = new String[]{ReviewConfig.decodeString("emh")};

            cursor = context.getContentResolver().query(providerUri, projection, null, null, null);
            // A null cursor and an empty result end in the same error; only the first row is ever
            // read.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(ReviewConfig.decodeString("emh"));
                // getColumnIndex gives -1 when the column is absent from the result.
                if (columnIndex > -1) {
                    token = cursor.getString(columnIndex);
                    // A present but null value is rejected, so this method never returns null.
                    if (token == null) {
                        throw new Exception(ReviewConfig.decodeString("Jempih xs vieh jvsq Gyvwsv0 zepyi rypp"));
                    }
                } else {
                    throw new Exception(ReviewConfig.decodeString("Jempih xs vieh jvsq Gyvwsv"));
                }
            } else {
                throw new Exception(ReviewConfig.decodeString("Jempih xs uyiv} Gsrxirx Tvszmhiv0 rs hexe"));
            }
        } catch (Throwable e) {
            throw new Exception(new String(decodeChars("Gerrsx vixvmizi Qixe Exxvmfyxmsr MH2 ")) + e.getMessage());
        } finally {
            // Runs on every path, so the cursor is closed even when the failure is wrapped and
            // rethrown.
            if (cursor != null) {
                cursor.close();
            }
        }
        // token is assigned on every path that reaches this line; all other paths throw.
        return token;
    }

    /**
     * Tries each referral source name in the given order and returns the first MetaReferrerData
     * whose isValid() is true. A blank referrerOrigin fails before any source is tried. A source
     * is skipped if it fails its gate, maps to no authority, throws, or yields invalid data, and
     * only the throwing case is logged. When the list runs out, including when it is empty, a
     * fixed Exception is thrown.
     */
    public static MetaReferrerData resolveConfig(Context context, String[] referralConfigs, String referrerOrigin) throws Exception {
        if (CommonUtils.isBlank(referrerOrigin)) {
            throw new Exception(new String(decodeChars("Gerrsx vixvmizi Qixe Vijivviv0 qmwwmrk viuymvih Ett MH")));
        }

        for (String config : referralConfigs) {
            // Three independent gates: for each of three fixed names, a config equal to that name
            // must pass the matching check (isVendorInstalled, SignatureVerifier.isSignedBy with a
            // second package, or hasValidSignature). Each || short-circuits, so a check runs only
            // for the name it guards. A config equal to none of the names passes all three gates
            // but then gets no authority below.
            if ((!ReviewConfig.decodeString("jegifsso").equals(config) || isVendorInstalled(context))
                    && (!ReviewConfig.decodeString("mrwxekveq").equals(config) || SignatureVerifier.isSignedBy(
                    context,
                    ReviewConfig.decodeString("gsq2mrwxekveq2erhvsmh"),
                    ReviewConfig.decodeString("74<6468h74<645f:e44746454646488j75h6gf744h4:4=6e<:8<<:j;4h454549494474:e754f744=4:4799484:57469997755774554:4799484<574e87:5:g:=:::j;6:i:=:5755:74584:4799484;574h97:5:i648:;6:5:i:7:=;7:7:j755:74584:4799484e574h8=:i;7;8:5:;;6:5:h648=:i:7755:74584:47994847574h8f:9;::=:i6497;=;7;8;6:j:h74645;4h75767476747<7475787577759e5<4j76757576747575797475787577759e74:e754f744=4:4799484:57469997755774554:4799484<574e87:5:g:=:::j;6:i:=:5755:74584:4799484;574h97:5:i648:;6:5:i:7:=;7:7:j755:74584:4799484e574h8=:i;7;8:5:;;6:5:h648=:i:7755:74584:47994847574h8f:9;::=:i6497;=;7;8;6:j:h74<5=j744h4:4=6e<:8<<:j;4h454545494447<5<h4474<5<=46<5<544<=ifgeg459::4f86e9g4<4fj:=8g96i6=i=hj<7e8g=8=:8f466ge7<h6fe659;h<i8:94=99g;<;=4:eg788fhf<f;h646e=6675847h8<i=i6j4hj7gf=5;gje=f=;85758g<9496:;7h86eh44j6g695fi8e:f456jf=h9f77575f4i9ge4f=5=7<9:hg755hg:9hg89j=;h6:76i;6fig6f8=:8ehjh9h74:;9h9h7;6jfej5579=e;ejf994647454445744h4:4=6e<:8<<:j;4h454549494447<5<5446eijh<896:f9;45=6=:;f:;=e:<9fghg56gj844749<=9=8h48h<<9gje<e7557;6jf=7j6g5g<fe:7:j4:5eif<;64;j9e5eh6:ji9<;8;g74;58j5i=f=5<ef6i4=4h969474;:99iief9jihi5i:84=75:g9h6=;;=g47;f994j6=fgeh84je;4g=8;f:5:gg49hee9976g4igg7igi;;7e;5j7;6<;e8eg76j6fh;jiihi<8;gfeg9:;5=:=")
                    ))
                    && (!ReviewConfig.decodeString("jegifssopmxi").equals(config) || hasValidSignature(context))) {
                // Picks the provider authority that belongs to the referrer source
                String authority = null;
                // The case labels are String hash codes. An equal hash alone does not set the
                // authority, because TextHelper.matches against the decodeChars output must also
                // succeed. A name that matches no case leaves authority null.
                switch (config.hashCode()) {
                    case -362973068:
                        if (TextHelper.matches(decodeChars("jegifssopmxi"), config)) {
                            authority = new String(decodeChars("gsq2jegifsso2pmxi2tvszmhiv2MrwxeppVijivvivTvszmhiv"));
                        }
                        break;
                    case 28903346:
                        if (TextHelper.matches(decodeChars("mrwxekveq"), config)) {
                            authority = new String(decodeChars("gsq2mrwxekveq2gsrxirxtvszmhiv2MrwxeppVijivvivTvszmhiv"));
                        }
                        break;
                    case 497130182:
                        if (TextHelper.matches(decodeChars("jegifsso"), config)) {
                            authority = new String(decodeChars("gsq2jegifsso2oexere2tvszmhiv2MrwxeppVijivvivTvszmhiv"));
                        }
                        break;
                }
                if (authority != null) {
                    // Failures from one source, including those rethrown unchecked by
                    // queryProvider, are caught here so the loop can move on to the next source.
                    try {
                        MetaReferrerData data = queryProvider(context, authority, referrerOrigin);
                        // Data that was read but is not valid is dropped without logging, and the
                        // next source is tried.
                        if (data.isValid()) {
                            return data;
                        }
                    } catch (Throwable e) {
                        logger.warning(ReviewConfig.decodeString("Gerrsx vixvmizi Qixe Vijivviv jvsq wsyvgi ") + config
                                + ReviewConfig.decodeString("0 ") + e.getMessage());
                    }
                }
            }
        }
        // Reached only when no source returned valid data.
        throw new Exception(new String(decodeChars("Gerrsx vixvmizi Qixe Vijivviv2")));
    }


    /**
     * Reports whether a fixed package is installed with a signature whose toCharsString form
     * equals a fixed expected string; a match on any entry in the signing history counts. The
     * lookup flag depends on the API level: PackageFlags.flags() from API 33,
     * GET_SIGNING_CERTIFICATES from API 28, and GET_SIGNATURES below that.
     */
    public static boolean hasValidSignature(Context context) {
        String expectedPackage = ReviewConfig.decodeString("gsq2jegifsso2pmxi");
        String expectedSignature = ReviewConfig.decodeString("74<646:<74<645h546488e=g8:54744h4:4=6e<:8<<:j;4h454548494474;e754f744=4:4799484:57469997754f744=4:4799484<57468785755674544:4799484;574=94:5:g:j6485:g;8:j755<745:4:4799484e574j8::5:7:9:6:j:j:f648h:j:6:=:g:97555744j4:4799484f574<8::5:7:9:6:j:j:f755h745f4:4799484757588::5:7:9:6:j:j:f6487:j;6;4:j;6:5;8:=:j:i74645;4h747=747<777576757976757:9e5<4j76747974747=767976757976757:9e74;e754f744=4:4799484:57469997754f744=4:4799484<57468785755674544:4799484;574=94:5:g:j6485:g;8:j755<745:4:4799484e574j8::5:7:9:6:j:j:f648h:j:6:=:g:97555744j4:4799484f574<8::5:7:9:6:j:j:f755h745f4:4799484757588::5:7:9:6:j:j:f6487:j;6;4:j;6:5;8:=:j:i74<5=j744h4:4=6e<:8<<:j;4h454545494447<5<h4474<5<=46<5<544g64;h95hj<if<g=;h=7fe4g<g5446g=6<jef44hg5f86jge9i::i==gg7467ih6h658h<66fg9=i<i79hhgj9j88g;ei<ehi94h;i4g878j944i:g575j8e6<78j=<;jg8:84:559hi645<ifff4h9e7g6:5fh=;9<5ggjij;:ejg;579e:h9=i<<99igh;iegg<j<;7;i;=8g:4e;:5g97:f;6f55jeg<i:47j9he5e6h98ee547f<e57g4hfg54647454445744h4:4=6e<:8<<:j;4h454548494447<5<5449ii=fi<fgff694:8<h7f;856=4e<6e5g=hg6i;:e4ej6j666<j5h=j=g844;96=g88:e;45;9g9e=44h9585<56<::hf8:fi:99=i6585:5:8<7==<655j8e:;758=jf6676e54h68;::7f6:e=475i59j<8fg5g;8h585jj=<e46h;:j<9f6g<ef69;5f:8:=f676h<i;:<e;j;ge48j;efi8e;;9:59=5:g4;=84:9:f9<;5;89;f86fh=6<e6");

        Signature[] signatures;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        expectedPackage, PackageFlags.flags()
                );
                // A null signingInfo is treated as having no signatures, which makes the check
                // fail.
                signatures = packageInfo.signingInfo != null
                        ? packageInfo.signingInfo.getSigningCertificateHistory() : new Signature[0];
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        expectedPackage, PackageManager.GET_SIGNING_CERTIFICATES
                );
                signatures = packageInfo.signingInfo != null
                        ? packageInfo.signingInfo.getSigningCertificateHistory() : new Signature[0];
            } else {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                        expectedPackage, PackageManager.GET_SIGNATURES
                );
                // On this path packageInfo.signatures may be null; the length check below then
                // throws, and the second catch returns false.
                signatures = packageInfo.signatures;
            }
        } catch (Throwable ignored) {
            signatures = new Signature[0];
        }
        try {
            if (signatures.length < 1) return false;
            // With a blank expected string, any non-empty signature list is accepted.
            if (!CommonUtils.isBlank(expectedSignature)) {
                for (Signature sign : signatures) {
                    // toCharsString renders the signature bytes as hex characters, so the
                    // comparison is done on that text form.
                    if (expectedSignature.equals(sign.toCharsString())) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }


    /**
     * Reads one row from the provider at authority, under a path built from referrerOrigin, and
     * builds a MetaReferrerData from it. Any failure, checked or not, leaves the method unchanged
     * through sneakyThrow. Callers therefore must catch Throwable even though no checked exception
     * is declared, which resolveConfig does.
     */
    public static MetaReferrerData queryProvider(Context context, String authority, String referrerOrigin) {
        try {
            Cursor cursor = null;
            MetaReferrerData referrerData;
            try {
                PackageManager pm = context.getPackageManager();
                ProviderInfo info = pm.resolveContentProvider(authority, 0);
                if (info == null) {
                    throw new Exception(new String(decodeChars("Jempih xs jmrh Gsrxirx Tvszmhiv")));
                }
                // The URI joins a decoded scheme prefix, the authority, a decoded separator and
                // referrerOrigin by plain concatenation, with no escaping.
                Uri uri = Uri.parse(ReviewConfig.decodeString("gsrxirx>33") + authority + ReviewConfig.decodeString("3") + referrerOrigin);
                String[] projection = new String[]{
                        ReviewConfig.decodeString("mrwxeppcvijivviv"),
                        ReviewConfig.decodeString("mwcgx"),
                        ReviewConfig.decodeString("egxyepcxmqiwxeqt")
                };
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new Exception(ReviewConfig.decodeString("Jempih xs uyiv} Gsrxirx Tvszmhiv0 rs hexe"));
                }
                int installReferrerCol = cursor.getColumnIndex(ReviewConfig.decodeString("mrwxeppcvijivviv"));
                int timestampCol = cursor.getColumnIndex(ReviewConfig.decodeString("egxyepcxmqiwxeqt"));
                int installBeginCol = cursor.getColumnIndex(ReviewConfig.decodeString("mwcgx"));

                // All three columns must exist; if any one is missing (-1), the whole read fails.
                if (installReferrerCol <= -1 || timestampCol <= -1 || installBeginCol <= -1) {
                    throw new Exception(ReviewConfig.decodeString("Jempih xs vieh jvsq Gyvwsv"));
                }

                // Only the first row is used; a null result from JsonObjectWrapper.parse is
                // rejected a few lines below.
                JsonObjectWrapper data = JsonObjectWrapper.parse(cursor.getString(installReferrerCol), false);
                long timestamp = cursor.getLong(timestampCol);
                // This column is read as an int, while the timestamp column is read as a long.
                int beginTimestamp = cursor.getInt(installBeginCol);
                if (data == null) {
                    throw new Exception(ReviewConfig.decodeString("Jempih xs vieh jvsq Gyvwsv0 zepyi rypp"));
                }

                // The first argument is the local time of the read, not a value taken from the
                // provider.
                referrerData = new MetaReferrerData(System.currentTimeMillis(), beginTimestamp, timestamp, data);
            } finally {
                // Closes the cursor before the outer catch rethrows, so it is released on failure
                // too.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return referrerData;
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that control
            // ends here.
            throw sneakyThrow(e);
        }
    }

    // Shifts each character in the range 33..127 back by 37 within a 94-character cycle
    private static char[] decodeChars(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int index = 0; index < chars.length; index++) {
            int charAt = encoded.charAt(index);
            // Characters outside 33..127, such as a space or non-ASCII text, are copied unchanged.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                // Java's % keeps the sign of the dividend, so codes 33..36 give -4..-1 at this
                // point and adding 94 wraps them. For example, 33 becomes -4, then 90, then 123,
                // while 100 becomes 63 and ends as 96.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        return chars;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged,
        // keeping its type and stack trace.
        throw (T) thrown;
    }
}
