/*
 * Holds four insertion-ordered tables that map encoded keys to encoded values. Each entry is
 * decoded through StringDecoder.decodeString once, when the class is first initialised. The
 * extended table has every key of routeTable plus four more. The short and fallback tables share
 * the same two keys, both of which also appear in the extended table. The same key maps to
 * different values in different tables, so a lookup's result depends on which table is chosen.
 */
package app.diag;

import app.strings.StringDecoder;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RouteTable {

    /**
     * Six entries. linkedMapOf keeps the pairs in listed order, and a repeated key would keep only
     * its last value; none repeats here.
     */
    public static final LinkedHashMap<String, String> routeTable = MapsKt.linkedMapOf(new Pair[]{
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2t}eevoev2pmzi2hiz"),
                    StringDecoder.decodeString("kp:eui")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2t}eevoev2pmzi"),
                    StringDecoder.decodeString("w;snwl")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2fspsnm2tvs2hiz"),
                    StringDecoder.decodeString(":g{5gm")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2fspsnm2tvs"),
                    StringDecoder.decodeString("5{g;m;")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2hievqix2zmhisgepp2glex2hiz"),
                    StringDecoder.decodeString("jt;w6}")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2hievqix2zmhisgepp2glex"),
                    StringDecoder.decodeString("=;n7t}")
            )
    });
    /**
     * Ten entries. The first six keys match routeTable's in the same order, but their values
     * differ; the last four keys occur only here.
     */
    public static final LinkedHashMap<String, String> extendedRouteTable = MapsKt.linkedMapOf(new Pair[]{
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2t}eevoev2pmzi2hiz"),
                    StringDecoder.decodeString("z}6:in")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2t}eevoev2pmzi"),
                    StringDecoder.decodeString("x:5sos")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2fspsnm2tvs2hiz"),
                    StringDecoder.decodeString("z|g66h")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2fspsnm2tvs"),
                    StringDecoder.decodeString("qnh64=")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2hievqix2zmhisgepp2glex2hiz"),
                    StringDecoder.decodeString("p<hv<}")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2hievqix2zmhisgepp2glex"),
                    StringDecoder.decodeString("m<yq4w")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2hswxmxepo2pmzi"),
                    StringDecoder.decodeString("myis8z")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2glex2pmzi2hiz"),
                    StringDecoder.decodeString("rsp|l~")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2ivew}2zmfi"),
                    StringDecoder.decodeString("ml<xte")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2ivew}2zmfi2hiz"),
                    StringDecoder.decodeString("ghzkjh")
            )
    });
    /**
     * Two entries whose keys are the seventh and eighth keys of the extended table, with values of
     * their own.
     */
    public static final LinkedHashMap<String, String> shortRouteTable = MapsKt.linkedMapOf(new Pair[]{
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2hswxmxepo2pmzi"),
                    StringDecoder.decodeString("j9giz6")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2glex2pmzi2hiz"),
                    StringDecoder.decodeString(":gi8ky")
            )
    });
    /**
     * Same two keys as shortRouteTable but with different encoded values. Any exception thrown by
     * decodeString in these initialisers surfaces when the class is loaded.
     */
    public static final LinkedHashMap<String, String> fallbackRouteTable = MapsKt.linkedMapOf(new Pair[]{
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2hswxmxepo2pmzi"),
                    StringDecoder.decodeString(";9x{<i")
            ),
            new Pair<String, String>(
                    StringDecoder.decodeString("gsq2glex2pmzi2hiz"),
                    StringDecoder.decodeString("6f{s7e")
            )
    });

}
