/*
 * Builds four fixed curve definitions once, when the class initializes, and publishes them in two
 * lookup tables keyed by name. Each EcCurve is made from three hex BigIntegers and a seed with a
 * counter. buildParams turns each curve into an EcKeyParams whose size figure is picked from the
 * modulus bit length. register checks the class of the first entry against the CurveKey's type,
 * then puts the whole array into a shared synchronized map and into a per-thread map.
 */
package com.netease.nimlib.push.packet.crypto.domain;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.push.packet.crypto.domain.spec.EcCurve;
import com.netease.nimlib.push.packet.crypto.domain.spec.EcGenerator;
import com.netease.nimlib.push.packet.crypto.domain.spec.EcKeyParams;
import com.netease.nimlib.push.packet.crypto.domain.spec.EcSeed;
import com.netease.nimlib.push.packet.crypto.util.encoding.HexUtil;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EcCurves {
    /**
     * Per-thread map from key name to entry array, created lazily by storeThreadLocal, so a thread
     * gets one only when it calls register.
     */
    private static final ThreadLocal<Map<String, Object[]>> threadStore = new ThreadLocal<>();
    /**
     * Shared by all threads; the synchronized wrapper guards single put and get calls, not
     * iteration over the map.
     */
    private static final Map<String, Object[]> cache = Collections.synchronizedMap(new HashMap<String, Object[]>());
    private static volatile SecureRandom random = null;

    /**
     * Pairs a lookup name with the class its stored entries must have; the private constructor
     * makes the two constants below the only keys.
     */
    public static final class CurveKey {
        public static final CurveKey DOMAINS = new CurveKey(ReviewConfig.decodeString("hweHijeypxTeveqw"), EcCurve.class);

        public static final CurveKey PARAMS = new CurveKey(ReviewConfig.decodeString("hlHijeypxTeveqw"), EcKeyParams.class);

        private final String name;
        private final Class type;

        private CurveKey(String name, Class type) {
            this.name = name;
            this.type = type;
        }

        public static String getName(CurveKey key) {
            return key.name;
        }

        public static Class getType(CurveKey key) {
            return key.type;
        }
    }

    /**
     * While random is null, each call returns a new SecureRandom; otherwise every caller gets the
     * same stored instance.
     */
    public static SecureRandom getSecureRandom() {
        if (random == null) {
            return new SecureRandom();
        } else {
            return random;
        }
    }

    /**
     * Maps modulus size in bits to a size figure by thresholds: up to 1024 gives 160, up to 2048
     * gives 224, up to 3072 gives 256, up to 7680 gives 384, and anything larger gives 512. For
     * example, 2048 is not above 2048, so it gives 224, and 3000 gives 256.
     */
    private static int keySizeFor(int bits) {
        return bits > 1024 ? (bits > 2048 ? (bits > 3072 ? (bits > 7680 ? 512 : 384) : 256) : 224) : 160;
    }

    /**
     * Copies modulus, base and order from the curve and derives the size figure from the modulus
     * bit length. It passes 0 and null for the next two arguments and rebuilds an EcGenerator from
     * the seed bytes and counter.
     */
    private static EcKeyParams buildParams(EcCurve cdom) {
        return new EcKeyParams(cdom.getModulus(), cdom.getBase(), cdom.getOrder(), keySizeFor(cdom.getModulus().bitLength()),
                0, null, new EcGenerator(cdom.getSeed().getBytes(), cdom.getSeed().getCounter()));
    }

    /**
     * The map is created on a thread's first call and set into threadStore; a later call with the
     * same key name replaces the earlier array.
     */
    private static <T> void storeThreadLocal(CurveKey key, T[] params) {
        Map<String, Object[]> local = threadStore.get();
        if (null == local) {
            local = new HashMap<String, Object[]>();
            threadStore.set(local);
        }
        local.put(CurveKey.getName(key), params);
    }

    @SuppressWarnings("unchecked")
    private static <T> void register(CurveKey key, T... params) {
        if (CurveKey.getType(key).isAssignableFrom(params[0].getClass())) {
            storeThreadLocal(key, params);
            cache.put(CurveKey.getName(key), params);
        } else {
            // Shift the printable characters to build the exception message
            char[] buf = "Feh tvstivx} zepyi tewwih".toCharArray();
            // Each character from 33 to 127 goes through DB.hW with 33, 4 and 94. A negative
            // result is folded into 0..93 by adding 94, then shifted back up by 33. Characters
            // outside that range, such as spaces, are kept as they are.
            for (int i = 0; i < buf.length; i++) {
                int cp = buf[i];
                if (cp <= 127 && cp >= 33) {
                    int rem = DB.hW(cp, 33, 4, 94);
                    rem = rem >= 0 ? rem : rem + 94;
                    cp = rem + 33;
                }
                buf[i] = (char) cp;
            }
            String message = new String(buf);
            // Because this is thrown while the static block runs, it surfaces as an
            // ExceptionInInitializerError when the class loads.
            throw new IllegalArgumentException(message);
        }
    }

    static {
        // Each curve takes three hex strings parsed with radix 16 and a seed made of
        // HexUtil-decoded bytes plus an integer counter.
        EcCurve curve1 = new EcCurve(
                new BigInteger(ReviewConfig.decodeString("jge:<6gi<i56gefe6:ijggj;554i96:hf4;<f49ihigfgh5if8e64<j7ei5:5;ei45j79f=5e8;i:hj:7857g9i56ih4<==fgh576egh94h==595fhg87ii;7;9=6i5;"), 16),
                new BigInteger(ReviewConfig.decodeString("=:6ihhgg7:=gfe<iff6:4ii:f:e56:h=78:i7<g9"), 16),
                new BigInteger(ReviewConfig.decodeString(":;<8;5f6;e=gj88ii=5e8=g958;hf5e=eej688j49e878h:8<:=75h6h586;5f=i79474f;5jh;7he5;=4:=f76i6=79:74i5g64:6798h4he64e:g85:i94fi;=8ge8"), 16),
                new EcSeed(HexUtil.decode(ReviewConfig.decodeString("f<:=g<6f79h;4i5f5jj=5f6<i7;e:6ighg7884=f")), 123));
        EcCurve curve2 = new EcCurve(
                new BigInteger(ReviewConfig.decodeString("i=i:869==h799j7;g=;jjh79:;564f<i69g=gh87i=6;f7e=:;4jfig9h<=4585=66h6g7f7eh68<44=7;==<:=h5i<8:eef8=jef4eh6:h6gi:e6665=h8;4fgi;h;;;h8e65jfi=g6;4f9;j:4;446j7gij<7=7:=8gj89ii7:<<g55e<g9:ef56;e7hej"), 16),
                new BigInteger(ReviewConfig.decodeString("=ghfh<8g=j5eg6j7<h4j<4j86ef=96i;77<fj955"), 16),
                new BigInteger(ReviewConfig.decodeString("748;4eh9e449jf58gi6h=hgh<;i7<fg;h5f5g9jegfeigfi=9j5=4ee;e75h67g8hffgfi4:5;8988845e9f6g464=:9h<g6fh65;5h7::<889;;5j;8fe4<8h646=h<7g5g59<98;j7e=j5e6;59fi67h95ei8h7i9e5j:e;4:8j75:=77e78:h7j96=696"), 16),
                new EcSeed(HexUtil.decode(ReviewConfig.decodeString(";;h4j<g8heh59if<g8j6j<h:;6:gijh=:h9ff7==")), 263));
        EcCurve curve3 = new EcCurve(
                new BigInteger(ReviewConfig.decodeString("jh;j97<55h;9566=96hj8e=g6iigi8i;j:55f;967gij8844g75i7j<4f:956::=899h846695jf9=7h<h9<jefjg9j9fe74j:gf=f99:gh;<57f<45h78:jj6:::4f;:f==94e9e8=j=ji<48;f5466g68jffe=h;jif;g:5fj<7f9;i;g:e<e:594j48jf<7j:h7g95ig7467998579e5:=576j:;9j7ei6f:5h;6eijj666475==hh58<45g;"), 16),
                new BigInteger(ReviewConfig.decodeString("=;:494<j59674fggf6=6f=<6e6if<84fj49<5gj9"), 16),
                new BigInteger(ReviewConfig.decodeString("j;i5e4<9h:=f7hhigffgef9g7:f<9;f=;==8ejffje7eie<6j=9;8g4f7h4;<6:;959=9;<ifeh89=8ji:;54;54<5<4f88=5:;567i<8g6<5:57f;gj4=76<gg<e:i57g5:;e<f98;g<h6<i4e7ei5i6ff7e:;9=5:ie7;j4fje6579:6j5jf:6;e45687fgge8j5fie<95=4<=e<<7hji59ei9=j4:=6<f::9i<4;f9969:8458g7fjigj8=6e"), 16),
                new EcSeed(HexUtil.decode(ReviewConfig.decodeString("<h9599<=866=h9i:<=ii45i:45<e67;i6gei:8gh")), 92));
        EcCurve curve4 = new EcCurve(
                new BigInteger(ReviewConfig.decodeString("=98;9gj9h=7i9=:g7jgh5h=46ehh46j86;j9j7g;654757ff89jf8h9ff6i9ji5gfh:;<gh8ffhh<8g=<7:fi5j75g4;;;;69eif:g6jg7<f<9j8<4;:je;:fgh<58:gg<=e:jf6j;4:hh;5=<=<g64<7hg<h<=:j<84:6i6g=g=8h57;f498e<h<4=:ehf<h95=967=<iige<96e4ej56hj<7i8;9ee:9h8ig4g7<e=9:4h9::55<:jj=<f=jg=if:4iii<f4747;:f67:fg;7fi7eghfh;8jh:5g5h68;9je74;;f<j4<48:;<<5jj;i5ge9:jii4::h;=94:ehi95ihff9887e9:7=6;hfg8fe9644<:;8:5;9g<<<9=69ifg:8g:58;=4:;;78=:==4gf;58ig::;748i6:5jeii77f7gfhj44<i4g7je=4:94h=;h7=4=g=6;9fj8eg<:jjgf7h47i:hjg<ehe9=78686hh:h7fgge6e84:gf4f"), 16),
                new BigInteger(ReviewConfig.decodeString("j<5<7::<fe9jg9ff4:f9=<5i:h<f;=9h74f<=;<h87ge4ig9;6i7;i4==7=e=;;7"), 16),
                new BigInteger(ReviewConfig.decodeString("86hiff=he9f7h<<gg=9:i4<;<;ig7j7e4=ffe9j8<f<<=e;8eej975;8ee4jfi;i7g9f<jgh;e97fij9:7f4i=<9:476<=:4e=95;j8458h7769jg;=:6fj5i48=7;4h;:h5758e;:57;i;=6j7j4hf<9=h4=9i8e9f=76468j4;=igj6ij4=g;=;896f4;;4i5794;<6ih9;hhj;=8=;=hgij67gf=:j5<74:5=:9g8ifg=7g=g;5g9:f=69=99e;9j=8gggj588=eg87h9<:h4fiii87695f4f66<;78=h:<hi4h588847j57i<46j858:h<<6i49;ej5=f:j:6;9g::;:g<je4i7ge6;57e769;jh5f6;h4:7=j:=9i78;h<h5gj=eg<5=e6:ge=f48gf4if=f;f479=<<h59ffeg:9656e9967=gjg;i9<jei7<h;694ef===5jjfg=;578469ji<gi48g87==eh=:9:=fi=5e98:j8=;<:=7g;e"), 16),
                new EcSeed(HexUtil.decode(ReviewConfig.decodeString("f4f885;:45f9=gfg=h<eg<j=79geheig8j9jff6j67;<9:4=ei8::;8<h=f9e97:")), 497));
        // Domains are registered before params, and both arrays keep the same order, so index i in
        // one belongs with index i in the other.
        register(CurveKey.DOMAINS, curve1, curve2, curve3, curve4);
        register(CurveKey.PARAMS,
                buildParams(curve1), buildParams(curve2), buildParams(curve3), buildParams(curve4));
    }
}
