/*
 * Builds a fixed list of objects, one per encoded name, each carrying an ordered chain of numbered
 * stages whose two methods return arrays of strings; b() assembles all nineteen and a() returns
 * 31. Each private factory first turns a short literal into a name with a character loop: every
 * code in 33..127 goes through DB.hW(ch, 33, 4, 94), a negative result is wrapped by adding 94,
 * and 33 is added back. That name goes to the com.netease.nimlib.database.a.e constructor, and
 * stages are attached by chained .a(...) calls, each given an anonymous subclass of
 * com.netease.nimlib.database.a.e.a built with an integer that rises along the chain. In each
 * stage the no-argument a() returns a full set of strings, while a(previous) returns null, an
 * empty array or a shorter set. No state is shared, so every call builds new objects and arrays.
 */
package com.netease.nimlib.database;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

/**
 * Holds only static factories, so it has no instance state and the class is never instantiated
 * here; callers reach the data through b() and a() alone.
 */
public class e {
    /**
     * Calls all nineteen private factories and returns their results in this exact order, so an
     * index into the array is tied to the order listed. s() comes before r() here, which differs
     * from the alphabetical order of the method names. Each call builds every object again from
     * scratch, and nothing is cached.
     */
    public static com.netease.nimlib.database.a.e[] b() {
        return new com.netease.nimlib.database.a.e[]{c(), d(), e(), f(), g(), h(), i(), j(), k(), l(), m(), n(), o(),
                p(), q(), s(), r(), t(), u()};
    }

    /**
     * Builds the object with the longest chain in the file: sixteen stages numbered 1, 5, 9, 10,
     * 11, 12, 14, 15, 18, 19, 20, 24, 26, 27, 29 and 31. Its last number, 31, is the highest in
     * the file and equals what a() returns.
     */
    private static com.netease.nimlib.database.a.e c() {
        // Decode printable ASCII characters one by one
        char[] chars = new char[10];
        // The bound 10 must match both the array size and the literal's length. A shorter literal
        // would make charAt throw StringIndexOutOfBoundsException, and a longer one would be
        // silently cut to the first 10 characters. The same rule binds every copy of this loop
        // below.
        for (int index = 0; index < 10; index++) {
            int ch = "qwklmwxsv}".charAt(index);
            // Only codes from 33 to 127 are transformed. A space (32) or any other code outside
            // that range is copied into the output unchanged, so spaces keep their positions
            // between transformed runs.
            if (ch <= 127 && ch >= 33) {
                // The two constants 33 and 94 are the same base and span that the following lines
                // use to wrap and rebase the result, so DB.hW's return is treated as an offset
                // from 33 rather than as a character.
                int shifted = DB.hW(ch, 33, 4, 94);
                // Wraps a negative offset into the span: if DB.hW returned -3, adding 94 gives 91,
                // and adding 33 afterwards yields code 124. Any return from -94 to 93 ends up in
                // 0..93, so the written character falls in 33..126.
                if (shifted < 0) {
                    shifted += 94;
                }
                // Rebases the offset onto the printable range. Without this the result would land
                // in the control-character codes below 33.
                ch = shifted + 33;
            }
            // The narrowing cast cannot lose bits for codes from the literal or offsets kept in
            // range, because both stay well below 65536.
            chars[index] = (char) ch;
        }
        // The decoded name is built once per call of c() and handed to the constructor. No later
        // step in this method reads it again.
        String decoded = new String(chars);
        // The constructor result is the receiver of the first .a(...) call, and each .a(...)
        // returns the receiver for the next, as the chain shows. Stages are attached in ascending
        // number order. Inserting a stage out of order would break that pattern, which every chain
        // in the file follows.
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(1) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            // Returns three strings decoded by ReviewConfig.decodeString on every call, in a new
            // array each time. The second and third encoded literals reappear unchanged in every
            // later stage of this chain.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(5) {
            // The first literal here begins with the text of stage 1's first literal (without its
            // final character) and continues with five more comma-joined fragments. The second and
            // third literals are identical to stage 1's.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-")};
            }

            // The five literals returned here each end with one of the fragments appended to the
            // first literal of this stage's a(), in the same order. When a fragment is added to
            // one method, the other needs the matching change to keep the two forms consistent.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH viqsxii|x Zevglev,5468-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH psgepi|x Zevglev,5468-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH tywl Zevglev,644-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH te}pseh Zevglev,648<-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH gsrjmk Zevglev,5468-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(9) {
            // Unlike most stages, this one decodes its single literal with an inline copy of the
            // character loop instead of ReviewConfig.decodeString. The parameter, like every
            // previous parameter in the file, is never read.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                // 51 is the exact length of the literal below. A mismatch throws or truncates, as
                // noted for the loop in c().
                char[] chars = new char[51];
                for (int index = 0; index < 51; index++) {
                    int ch = "EPXIV XEFPI qwklmwxsv} EHH tywlstxmsr Zevglev,5468-".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                // Wraps the one decoded string in a new single-element array, so each call returns
                // a fresh array that callers may alter without affecting later calls.
                return new String[]{new String(chars)};
            }

            // Its first literal is stage 5's first literal plus one fragment, and that fragment is
            // the tail of the literal decoded inline by a(previous) in this stage. The other two
            // literals are unchanged.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(10) {
            // Stage 10 follows the stage 9 pattern: one literal, 55 characters long, decoded with
            // the inline loop and returned in a one-element array.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                // Buffer size and loop bound 55 must both equal the literal's length.
                char[] chars = new char[55];
                for (int index = 0; index < 55; index++) {
                    int ch = "EPXIV XEFPI qwklmwxsv} EHH jvsqgpmirx Mrxikiv HIJEYPX 4".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }

            // Extends stage 9's first literal by the fragment carried in this stage's a(previous),
            // and repeats the same second and third literals.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(11) {
            // Stage 11 again decodes a single literal inline. The 53 used for the buffer and the
            // loop must equal that literal's length.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                char[] chars = new char[53];
                for (int index = 0; index < 53; index++) {
                    int ch = "EPXIV XEFPI qwklmwxsv} EHH erxmwteqstxmsr Zevglev,:8-".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }

            // The first literal carries stage 10's text plus this stage's fragment, and the two
            // trailing literals stay the same.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(12) {
            // The encoded text decoded inline here is character for character the same as the
            // fourth literal that this stage's a() passes to ReviewConfig.decodeString. The result
            // therefore depends on two decoding routes applied to one source.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                char[] chars = new char[104];
                for (int index = 0; index < 104; index++) {
                    // The doubled backslash is a Java escape, so the literal holds a single
                    // backslash. That is why the 104 in the buffer size and the loop bound counts
                    // it as one character.
                    int ch = "GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-"
                            .charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }

            // The first three literals are identical to stage 11's, and a fourth is appended. The
            // chain's later a() forms keep this four-entry layout until stage 29 adds two more.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(14) {
            // a() is declared before a(previous) here. Declaration order inside an anonymous class
            // has no effect in Java, so only the stage number fixes the stage's place in the
            // chain.
            @Override
            public String[] a() {
                // The first literal extends stage 12's with four fragments that end in the same
                // suffix. The second, third and fourth literals equal those of stage 12.
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8-0 qwkego Mrxikiv HIJEYPX 40 egowirh Mrxikiv HIJEYPX 40 egogsyrx Mrxikiv HIJEYPX 40 yregogsyrx Mrxikiv HIJEYPX 4-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-")};
            }

            // Returns four literals whose endings match, in order, the four fragments added to
            // this stage's first a() literal.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH qwkego Mrxikiv HIJEYPX 4"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH egowirh Mrxikiv HIJEYPX 4"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH egogsyrx Mrxikiv HIJEYPX 4"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH yregogsyrx Mrxikiv HIJEYPX 4")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(15) {
            // Decodes one 54-character literal inline and returns it alone.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                char[] chars = new char[54];
                for (int index = 0; index < 54; index++) {
                    int ch = "EPXIV XEFPI qwklmwxsv} EHH mwfpegoih Mrxikiv HIJEYPX 4".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }

            // The first literal extends stage 14's with one fragment, which the text joins without
            // the space the earlier fragments use. The other three entries are unchanged.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8-0 qwkego Mrxikiv HIJEYPX 40 egowirh Mrxikiv HIJEYPX 40 egogsyrx Mrxikiv HIJEYPX 40 yregogsyrx Mrxikiv HIJEYPX 40mwfpegoih Mrxikiv HIJEYPX 4-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(18) {
            // Carries the largest single extension in the chain: twelve fragments appended to the
            // first literal, while the other three entries stay as in stage 15.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8-0 qwkego Mrxikiv HIJEYPX 40 egowirh Mrxikiv HIJEYPX 40 egogsyrx Mrxikiv HIJEYPX 40 yregogsyrx Mrxikiv HIJEYPX 40 mwfpegoih Mrxikiv HIJEYPX 40 vitp}qwkjvsqeggsyrx ZEVGLEV,76-0 vitp}qwkxseggsyrx ZEVGLEV,76-0 vitp}qwkxmqi PSRK0 vitp}qwkmhwivziv PSRK0 vitp}qwkmhgpmirx ZEVGLEV,76-0 xlviehqwkjvsqeggsyrx ZEVGLEV,76-0 xlviehqwkxseggsyrx ZEVGLEV,76-0 xlviehqwkxmqi PSRK0 xlviehqwkmhwivziv PSRK0 xlviehqwkmhgpmirx ZEVGLEV,76-0 uymgogsqqirxythexixmqi Psrk0 mwhipixi Mrxikiv HIJEYPX 4-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-")};
            }

            // Returns twelve literals, one per fragment appended in this stage's a(), in the same
            // order. Adding or removing one here without the other leaves the two forms out of
            // step.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH vitp}qwkjvsqeggsyrx ZEVGLEV,76-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH vitp}qwkxseggsyrx ZEVGLEV,76-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH vitp}qwkxmqi PSRK"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH vitp}qwkmhwivziv PSRK"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH vitp}qwkmhgpmirx ZEVGLEV,76-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH xlviehqwkjvsqeggsyrx ZEVGLEV,76-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH xlviehqwkxseggsyrx ZEVGLEV,76-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH xlviehqwkxmqi PSRK"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH xlviehqwkmhwivziv PSRK"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH xlviehqwkmhgpmirx ZEVGLEV,76-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH uymgogsqqirxythexixmqi Psrk"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH mwhipixi Mrxikiv HIJEYPX 4")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(19) {
            // Decodes a single 52-character literal inline. Its ending matches the one fragment
            // that this stage's a() appends.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                char[] chars = new char[52];
                for (int index = 0; index < 52; index++) {
                    int ch = "EPXIV XEFPI qwklmwxsv} EHH geppfegoi|x ZEVGLEV,5468-".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }

            // Same four-entry layout as stage 18, with one more fragment at the end of the first
            // literal.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8-0 qwkego Mrxikiv HIJEYPX 40 egowirh Mrxikiv HIJEYPX 40 egogsyrx Mrxikiv HIJEYPX 40 yregogsyrx Mrxikiv HIJEYPX 40 mwfpegoih Mrxikiv HIJEYPX 40 vitp}qwkjvsqeggsyrx ZEVGLEV,76-0 vitp}qwkxseggsyrx ZEVGLEV,76-0 vitp}qwkxmqi PSRK0 vitp}qwkmhwivziv PSRK0 vitp}qwkmhgpmirx ZEVGLEV,76-0 xlviehqwkjvsqeggsyrx ZEVGLEV,76-0 xlviehqwkxseggsyrx ZEVGLEV,76-0 xlviehqwkxmqi PSRK0 xlviehqwkmhwivziv PSRK0 xlviehqwkmhgpmirx ZEVGLEV,76-0 uymgogsqqirxythexixmqi Psrk0 mwhipixi Mrxikiv HIJEYPX 40 geppfegoi|x ZEVGLEV,5468--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(20) {
            // Another single inline-decoded literal. Its length is also 52, and the buffer and the
            // loop bound must match it.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                char[] chars = new char[52];
                for (int index = 0; index < 52; index++) {
                    int ch = "EPXIV XEFPI qwklmwxsv} EHH wyfx}ti Mrxikiv HIJEYPX 4".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }

            // The first literal gains one fragment over stage 19's, and the remaining three
            // literals are repeated unchanged.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8-0 qwkego Mrxikiv HIJEYPX 40 egowirh Mrxikiv HIJEYPX 40 egogsyrx Mrxikiv HIJEYPX 40 yregogsyrx Mrxikiv HIJEYPX 40 mwfpegoih Mrxikiv HIJEYPX 40 vitp}qwkjvsqeggsyrx ZEVGLEV,76-0 vitp}qwkxseggsyrx ZEVGLEV,76-0 vitp}qwkxmqi PSRK0 vitp}qwkmhwivziv PSRK0 vitp}qwkmhgpmirx ZEVGLEV,76-0 xlviehqwkjvsqeggsyrx ZEVGLEV,76-0 xlviehqwkxseggsyrx ZEVGLEV,76-0 xlviehqwkxmqi PSRK0 xlviehqwkmhwivziv PSRK0 xlviehqwkmhgpmirx ZEVGLEV,76-0 uymgogsqqirxythexixmqi Psrk0 mwhipixi Mrxikiv HIJEYPX 40 geppfegoi|x ZEVGLEV,5468-0 wyfx}ti Mrxikiv HIJEYPX 4-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(24) {
            // Decodes a 50-character literal inline and returns it as the only element.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                char[] chars = new char[50];
                for (int index = 0; index < 50; index++) {
                    int ch = "EPXIV XEFPI qwklmwxsv} EHH vsfsxmrjs Zevglev,648<-".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }

            // Extends stage 20's first literal by one fragment, joined without a space, and keeps
            // the other three entries.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8-0 qwkego Mrxikiv HIJEYPX 40 egowirh Mrxikiv HIJEYPX 40 egogsyrx Mrxikiv HIJEYPX 40 yregogsyrx Mrxikiv HIJEYPX 40 mwfpegoih Mrxikiv HIJEYPX 40 vitp}qwkjvsqeggsyrx ZEVGLEV,76-0 vitp}qwkxseggsyrx ZEVGLEV,76-0 vitp}qwkxmqi PSRK0 vitp}qwkmhwivziv PSRK0 vitp}qwkmhgpmirx ZEVGLEV,76-0 xlviehqwkjvsqeggsyrx ZEVGLEV,76-0 xlviehqwkxseggsyrx ZEVGLEV,76-0 xlviehqwkxmqi PSRK0 xlviehqwkmhwivziv PSRK0 xlviehqwkmhgpmirx ZEVGLEV,76-0 uymgogsqqirxythexixmqi Psrk0 mwhipixi Mrxikiv HIJEYPX 40 geppfegoi|x ZEVGLEV,5468-0 wyfx}ti Mrxikiv HIJEYPX 40vsfsxmrjs Zevglev,648<--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(26) {
            // Appends three fragments to stage 24's first literal. Those fragments match the three
            // literals returned by this stage's a(previous).
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8-0 qwkego Mrxikiv HIJEYPX 40 egowirh Mrxikiv HIJEYPX 40 egogsyrx Mrxikiv HIJEYPX 40 yregogsyrx Mrxikiv HIJEYPX 40 mwfpegoih Mrxikiv HIJEYPX 40 vitp}qwkjvsqeggsyrx ZEVGLEV,76-0 vitp}qwkxseggsyrx ZEVGLEV,76-0 vitp}qwkxmqi PSRK0 vitp}qwkmhwivziv PSRK0 vitp}qwkmhgpmirx ZEVGLEV,76-0 xlviehqwkjvsqeggsyrx ZEVGLEV,76-0 xlviehqwkxseggsyrx ZEVGLEV,76-0 xlviehqwkxmqi PSRK0 xlviehqwkmhwivziv PSRK0 xlviehqwkmhgpmirx ZEVGLEV,76-0 uymgogsqqirxythexixmqi Psrk0 mwhipixi Mrxikiv HIJEYPX 40 geppfegoi|x ZEVGLEV,5468-0 wyfx}ti Mrxikiv HIJEYPX 40vsfsxmrjs Zevglev,648<-0emceggsyrxcmh Zevglev,76-0emcwxexyw Mrxikiv HIJEYPX 40emcivvsvcgshi Mrxikiv HIJEYPX 4-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-")};
            }

            // Three literals, decoded through ReviewConfig.decodeString, each matching one of the
            // fragments added in this stage's a().
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH emceggsyrxcmh Zevglev,76-"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH emcwxexyw Mrxikiv HIJEYPX 4"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH emcivvsvcgshi Mrxikiv HIJEYPX 4")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(27) {
            // The first literal is stage 26's with two more fragments, and the other three entries
            // are unchanged.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8-0 qwkego Mrxikiv HIJEYPX 40 egowirh Mrxikiv HIJEYPX 40 egogsyrx Mrxikiv HIJEYPX 40 yregogsyrx Mrxikiv HIJEYPX 40 mwfpegoih Mrxikiv HIJEYPX 40 vitp}qwkjvsqeggsyrx ZEVGLEV,76-0 vitp}qwkxseggsyrx ZEVGLEV,76-0 vitp}qwkxmqi PSRK0 vitp}qwkmhwivziv PSRK0 vitp}qwkmhgpmirx ZEVGLEV,76-0 xlviehqwkjvsqeggsyrx ZEVGLEV,76-0 xlviehqwkxseggsyrx ZEVGLEV,76-0 xlviehqwkxmqi PSRK0 xlviehqwkmhwivziv PSRK0 xlviehqwkmhgpmirx ZEVGLEV,76-0 uymgogsqqirxythexixmqi Psrk0 mwhipixi Mrxikiv HIJEYPX 40 geppfegoi|x ZEVGLEV,5468-0 wyfx}ti Mrxikiv HIJEYPX 40vsfsxmrjs Zevglev,648<-0emceggsyrxcmh Zevglev,76-0emcwxexyw Mrxikiv HIJEYPX 40emcivvsvcgshi Mrxikiv HIJEYPX 40qshmj}cxmqi PSRK0qshmj}ceggsyrxcmh ZEVGLEV,76--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-")};
            }

            // Returns two literals matching the two fragments that this stage's a() appends.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH qshmj}cxmqi PSRK"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH qshmj}ceggsyrxcmh Zevglev,76-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(29) {
            // The first four literals are identical to stage 27's. The change is two new literals
            // at the end of the array, bringing it to six entries.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8-0 qwkego Mrxikiv HIJEYPX 40 egowirh Mrxikiv HIJEYPX 40 egogsyrx Mrxikiv HIJEYPX 40 yregogsyrx Mrxikiv HIJEYPX 40 mwfpegoih Mrxikiv HIJEYPX 40 vitp}qwkjvsqeggsyrx ZEVGLEV,76-0 vitp}qwkxseggsyrx ZEVGLEV,76-0 vitp}qwkxmqi PSRK0 vitp}qwkmhwivziv PSRK0 vitp}qwkmhgpmirx ZEVGLEV,76-0 xlviehqwkjvsqeggsyrx ZEVGLEV,76-0 xlviehqwkxseggsyrx ZEVGLEV,76-0 xlviehqwkxmqi PSRK0 xlviehqwkmhwivziv PSRK0 xlviehqwkmhgpmirx ZEVGLEV,76-0 uymgogsqqirxythexixmqi Psrk0 mwhipixi Mrxikiv HIJEYPX 40 geppfegoi|x ZEVGLEV,5468-0 wyfx}ti Mrxikiv HIJEYPX 40vsfsxmrjs Zevglev,648<-0emceggsyrxcmh Zevglev,76-0emcwxexyw Mrxikiv HIJEYPX 40emcivvsvcgshi Mrxikiv HIJEYPX 40qshmj}cxmqi PSRK0qshmj}ceggsyrxcmh ZEVGLEV,76--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW mh|cqwkcjvsqmh SR qwklmwxsv} ,mh0 wiwwmsrx}ti0 jvsqmh0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW mh|cqwkcqwkx}ti SR qwklmwxsv} ,mh0 wiwwmsrx}ti0 qwkx}ti0 xmqi-")};
            }

            // Returns exactly the last two literals of this stage's a(), in the same order. The
            // first form here is therefore a subset of the second rather than a set of appended
            // fragments.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW mh|cqwkcjvsqmh SR qwklmwxsv} ,mh0 wiwwmsrx}ti0 jvsqmh0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW mh|cqwkcqwkx}ti SR qwklmwxsv} ,mh0 wiwwmsrx}ti0 qwkx}ti0 xmqi-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(31) {
            // The last stage of the chain, numbered 31, which matches the value that a() reports.
            // The first literal adds three fragments to stage 29's, and the other five entries are
            // unchanged.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwklmwxsv},qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 yymh Zevglev,76- RSX RYPP0 wivzivmh Psrk0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 wiwwmsrx}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 hmvigx Mrxikiv0 qwkx}ti Mrxikiv0 gsrxirx Zevglev,956-0 wxexyw6 Mrxikiv0 exxegl XI\\X0 viqsxii|x Zevglev,5468-0 psgepi|x Zevglev,5468-0 tywl Zevglev,644-0 te}pseh Zevglev,648<-0 gsrjmk Zevglev,5468-0 tywlstxmsr Zevglev,5468-0 jvsqgpmirx Mrxikiv0 erxmwteqstxmsr Zevglev,:8-0 qwkego Mrxikiv HIJEYPX 40 egowirh Mrxikiv HIJEYPX 40 egogsyrx Mrxikiv HIJEYPX 40 yregogsyrx Mrxikiv HIJEYPX 40 mwfpegoih Mrxikiv HIJEYPX 40 vitp}qwkjvsqeggsyrx ZEVGLEV,76-0 vitp}qwkxseggsyrx ZEVGLEV,76-0 vitp}qwkxmqi PSRK0 vitp}qwkmhwivziv PSRK0 vitp}qwkmhgpmirx ZEVGLEV,76-0 xlviehqwkjvsqeggsyrx ZEVGLEV,76-0 xlviehqwkxseggsyrx ZEVGLEV,76-0 xlviehqwkxmqi PSRK0 xlviehqwkmhwivziv PSRK0 xlviehqwkmhgpmirx ZEVGLEV,76-0 uymgogsqqirxythexixmqi Psrk0 mwhipixi Mrxikiv HIJEYPX 40 geppfegoi|x ZEVGLEV,5468-0 wyfx}ti Mrxikiv HIJEYPX 40vsfsxmrjs Zevglev,648<-0emceggsyrxcmh Zevglev,76-0emcwxexyw Mrxikiv HIJEYPX 40emcivvsvcgshi Mrxikiv HIJEYPX 40qshmj}cxmqi PSRK0qshmj}ceggsyrxcmh ZEVGLEV,76-0emcwxvieq Mrxikiv0emcvek XI\\X0emcwxvieqcwxexyw Mrxikiv-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cyymhcmrhi| sr qwklmwxsv},yymh-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}ticxmqi sr qwklmwxsv},mh0 wiwwmsrx}ti0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwklmwxsv}cmhcwiwwmsrx}tichmvigxcmrhi| sr qwklmwxsv},mh0 wiwwmsrx}ti0 hmvigx-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW mh|cqwkcjvsqmh SR qwklmwxsv} ,mh0 wiwwmsrx}ti0 jvsqmh0 xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW mh|cqwkcqwkx}ti SR qwklmwxsv} ,mh0 wiwwmsrx}ti0 qwkx}ti0 xmqi-")};
            }

            // Three literals whose endings match, in order, the three fragments appended in this
            // stage's a().
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH emcwxvieq Mrxikiv"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH emcvek XI\\X"),
                        ReviewConfig.decodeString("EPXIV XEFPI qwklmwxsv} EHH emcwxvieqcwxexyw Mrxikiv")};
            }
        });
    }

    /**
     * Second object in b()'s array. The name comes from a six-character literal, and its chain has
     * four stages: 1, 2, 6 and 30.
     */
    private static com.netease.nimlib.database.a.e d() {
        char[] chars = new char[6];
        for (int index = 0; index < 6; index++) {
            int ch = "pwxqwk".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        // As in c(), stage 1's a(previous) returns null.
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(1) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            // Returns two literals decoded by ReviewConfig.decodeString. The second reappears
            // unchanged in every later stage of this chain.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW pwxqwk,ymh Zevglev,5:- RSX RYPP0 qiwwekiMh psrk0 qwkwxexyw MRXIKIV0 wiwwmsrx}ti MRXIKIV0 yrviehryq mrxikiv0 gsrxirx Zevglev,956-0 xmqi psrk0 xek MRXIKIV hijeypx 40 xekcxmqi psrk hijeypx 40 jvsqymh Zevglev,5:--"),
                        ReviewConfig.decodeString("GVIEXI YRMUYI MRHI\\ MJ RSX I\\MWXW pwxqwkcymhcwiwwmsrx}ti sr pwxqwk,ymh0 wiwwmsrx}ti-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(2) {
            // The first literal is stage 1's with two more fragments, and the second is the same
            // as before.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW pwxqwk,ymh Zevglev,5:- RSX RYPP0 qiwwekiMh psrk0 qwkwxexyw MRXIKIV0 wiwwmsrx}ti MRXIKIV0 yrviehryq MRXIKIV0 gsrxirx Zevglev,956-0 xmqi psrk0 xek MRXIKIV hijeypx 40 xekcxmqi psrk hijeypx 40 jvsqymh Zevglev,5:-0 qwkx}ti MRXIKIV0 exxegl XI\\X-"),
                        ReviewConfig.decodeString("GVIEXI YRMUYI MRHI\\ MJ RSX I\\MWXW pwxqwkcymhcwiwwmsrx}ti sr pwxqwk,ymh0 wiwwmsrx}ti-")};
            }

            // Returns two literals that carry the two fragments appended in this stage's a().
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("EPXIV XEFPI pwxqwk EHH qwkx}ti MRXIKIV"),
                        ReviewConfig.decodeString("EPXIV XEFPI pwxqwk EHH exxegl XI\\X")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(6) {
            // Decodes one 46-character literal inline instead of through
            // ReviewConfig.decodeString.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                char[] chars = new char[46];
                for (int index = 0; index < 46; index++) {
                    int ch = "EPXIV XEFPI pwxqwk EHH i|xirwmsr Zevglev,5468-".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }

            // Extends stage 2's first literal with the fragment produced by this stage's
            // a(previous).
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW pwxqwk,ymh Zevglev,5:- RSX RYPP0 qiwwekiMh psrk0 qwkwxexyw MRXIKIV0 wiwwmsrx}ti MRXIKIV0 yrviehryq MRXIKIV0 gsrxirx Zevglev,956-0 xmqi psrk0 xek MRXIKIV hijeypx 40 xekcxmqi psrk hijeypx 40 jvsqymh Zevglev,5:-0 qwkx}ti MRXIKIV0 exxegl XI\\X0 i|xirwmsr Zevglev,5468--"),
                        ReviewConfig.decodeString("GVIEXI YRMUYI MRHI\\ MJ RSX I\\MWXW pwxqwkcymhcwiwwmsrx}ti sr pwxqwk,ymh0 wiwwmsrx}ti-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(30) {
            // Jumps from stage 6 to stage 30. Only the ascending order matters within the chain,
            // and the gap means no stage between them exists here. The array now has four entries.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW pwxqwk,ymh Zevglev,5:- RSX RYPP0 qiwwekiMh psrk0 qwkwxexyw MRXIKIV0 wiwwmsrx}ti MRXIKIV0 yrviehryq MRXIKIV0 gsrxirx Zevglev,956-0 xmqi psrk0 xek MRXIKIV hijeypx 40 xekcxmqi psrk hijeypx 40 jvsqymh Zevglev,5:-0 qwkx}ti MRXIKIV0 exxegl XI\\X0 i|xirwmsr Zevglev,5468-0 ythexicxmqi MRXIKIV hijeypx 40 gviexicxmqi MRXIKIV hijeypx 40 wsvxcsvhiv MRXIKIV hijeypx 4-"),
                        ReviewConfig.decodeString("GVIEXI YRMUYI MRHI\\ MJ RSX I\\MWXW pwxqwkcymhcwiwwmsrx}ti sr pwxqwk,ymh0 wiwwmsrx}ti-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW pwxqwkcxmqicmrhi| sr pwxqwk,xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW pwxqwkcwsvxcsvhivcmrhi| sr pwxqwk,wsvxcsvhiv-")};
            }

            // Returns six literals. The first three match the fragments appended to this stage's
            // first a() literal, the next two equal the two literals a() adds, and the sixth does
            // not appear among a()'s entries.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("EPXIV XEFPI pwxqwk EHH ythexicxmqi MRXIKIV hijeypx 4"),
                        ReviewConfig.decodeString("EPXIV XEFPI pwxqwk EHH gviexicxmqi MRXIKIV hijeypx 4"),
                        ReviewConfig.decodeString("EPXIV XEFPI pwxqwk EHH wsvxcsvhiv MRXIKIV hijeypx 4"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW pwxqwkcxmqicmrhi| sr pwxqwk,xmqi-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW pwxqwkcwsvxcsvhivcmrhi| sr pwxqwk,wsvxcsvhiv-"),
                        ReviewConfig.decodeString("YTHEXI pwxqwk WIX ythexicxmqi A xmqi0 gviexicxmqi A xmqi0 wsvxcsvhiv A xmqi [LIVI vs{mh MR ,WIPIGX vs{mh JVSQ pwxqwk SVHIV F] xmqi PMQMX 54444-")};
            }
        });
    }

    /**
     * Third object in b()'s array, with three stages: 1, 4 and 25.
     */
    private static com.netease.nimlib.database.a.e e() {
        char[] chars = new char[10];
        // This copy of the loop keeps the character as a char and stores the result in a separate
        // variable, but its arithmetic is the same as every int-based copy in the file.
        for (int index = 0; index < 10; index++) {
            char ch = "w}wxiqcqwk".charAt(index);
            char result;
            if (ch <= '\u007f' && ch >= '!') {
                // The char is widened to int for the call, and the result is handled exactly as
                // elsewhere.
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                // Casts back to char after rebasing. With a wrapped offset from 0 to 93, the
                // result is a code from 33 to 126.
                result = (char) (shifted + 33);
            } else {
                // Characters outside 33..127 are kept as they are, matching the other loops, where
                // ch simply keeps its original value.
                result = ch;
            }
            chars[index] = result;
        }
        String decoded = new String(chars);
        // This chain's stage 1 is the only first stage in the file whose a(previous) returns an
        // empty array rather than null.
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(1) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[0];
            }

            // Decodes a 204-character literal inline and returns it as the only element of the
            // full form.
            @Override
            public String[] a() {
                // Buffer size and loop bound 204 must both match the literal's length.
                char[] chars = new char[204];
                for (int index = 0; index < 204; index++) {
                    int ch = "GVIEXI XEFPI MJ RSX I\\MWXW w}wxiqcqwk,qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 x}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 gsrxirx XI\\X0 exxegl XI\\X-"
                            .charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }
        }).a(new com.netease.nimlib.database.a.e.a(4) {
            // Returns two literals. The first extends stage 1's full literal with one fragment,
            // and the second is new at this stage.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW w}wxiqcqwk,qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 x}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 gsrxirx XI\\X0 exxegl XI\\X0 yrvieh Mrxikiv hijeypx 5-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW yrviehcmrhi| sr w}wxiqcqwk,yrvieh-")};
            }

            // Returns two literals. The second has the same encoded text as the second literal of
            // this stage's a().
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("EPXIV XEFPI w}wxiqcqwk EHH GSPYQR yrvieh MRXIKIV hijeypx 4"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW yrviehcmrhi| sr w}wxiqcqwk,yrvieh-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(25) {
            // Decodes one 54-character literal inline.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                char[] chars = new char[54];
                for (int index = 0; index < 54; index++) {
                    int ch = "EPXIV XEFPI w}wxiqcqwk EHH GSPYQR wivzivMh Zevglev,76-".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }

            // The first literal inserts an extra fragment near the front instead of appending it,
            // unlike most extensions in this file. The second entry matches stage 4's.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW w}wxiqcqwk,qiwwekimh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 wivzivMh Zevglev,76-0 mh Zevglev,76- RSX RYPP0 jvsqmh Zevglev,76- RSX RYPP0 x}ti Mrxikiv0 xmqi Psrk0 wxexyw Mrxikiv0 gsrxirx XI\\X0 exxegl XI\\X0 yrvieh Mrxikiv hijeypx 5-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW yrviehcmrhi| sr w}wxiqcqwk,yrvieh-")};
            }
        });
    }

    /**
     * Fourth object in b()'s array. Its chain has a single stage numbered 3, so its first stage is
     * not numbered 1.
     */
    private static com.netease.nimlib.database.a.e f() {
        char[] chars = new char[6];
        for (int index = 0; index < 6; index++) {
            int ch = "ezglex".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        // With only one stage, a(previous) returning null is the whole of this object's first
        // form.
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(3) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            // Returns two literals decoded by ReviewConfig.decodeString, built anew on every call.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW ezglex,vigsvhcmh Mrxikiv TVMQEV] OI] EYXSMRGVIQIRX0 glerripcmh Mrxikiv0 wxexyw Mrxikiv0 hmvigxmsr Mrxikiv0 vigsvh XI\\X-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW ezglexcglerripcmh SR ezglex,glerripcmh-")};
            }
        });
    }

    /**
     * Fifth object in b()'s array, with one stage numbered 7. Its full form is a single string
     * decoded inline.
     */
    private static com.netease.nimlib.database.a.e g() {
        char[] chars = new char[15];
        for (int index = 0; index < 15; index++) {
            int ch = "qiwwekicvigimtx".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(7) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                // The 127 here is the length of the literal, and the buffer and the loop bound
                // must stay equal to it.
                char[] chars = new char[127];
                for (int index = 0; index < 127; index++) {
                    int ch = "GVIEXI XEFPI MJ RSX I\\MWXW qiwwekicvigimtx,wiwwmsrcmh Zevglev,76- RSX RYPP0 xmqi Psrk0 qe|cxmqi Psrk0 TVMQEV] OI] ,wiwwmsrcmh--"
                            .charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }
        });
    }

    /**
     * Sixth object, also with a single stage numbered 7. Several objects in b()'s array share
     * stage numbers, so a number alone does not identify one object.
     */
    private static com.netease.nimlib.database.a.e h() {
        char[] chars = new char[19];
        for (int index = 0; index < 19; index++) {
            int ch = "wirhcvigimtxcvigsvh".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(7) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                // Buffer and loop bound of 116 must equal the literal's length.
                char[] chars = new char[116];
                for (int index = 0; index < 116; index++) {
                    int ch = "GVIEXI XEFPI MJ RSX I\\MWXW wirhcvigimtxcvigsvh,wiwwmsrcmh Zevglev,76- RSX RYPP0 xmqi Psrk0 TVMQEV] OI] ,wiwwmsrcmh--"
                            .charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }
        });
    }

    /**
     * Seventh object, with a single stage numbered 12 and one inline-decoded string in its full
     * form.
     */
    private static com.netease.nimlib.database.a.e i() {
        char[] chars = new char[19];
        for (int index = 0; index < 19; index++) {
            int ch = "wiwwmsrcviehcvigsvh".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(12) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                // Buffer and loop bound of 138 must equal the literal's length.
                char[] chars = new char[138];
                for (int index = 0; index < 138; index++) {
                    int ch = "GVIEXI XEFPI MJ RSX I\\MWXW wiwwmsrcviehcvigsvh,wiwwmsrcmh Zevglev,76- RSX RYPP0 wiwwmsrcx}ti Mrxikiv0 xmqi Psrk0 TVMQEV] OI] ,wiwwmsrcmh--"
                            .charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }
        });
    }

    /**
     * Eighth object, with a single stage numbered 8.
     */
    private static com.netease.nimlib.database.a.e j() {
        char[] chars = new char[11];
        for (int index = 0; index < 11; index++) {
            int ch = "wirhivcrmgo".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(8) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                // Buffer and loop bound of 109 must equal the literal's length.
                char[] chars = new char[109];
                for (int index = 0; index < 109; index++) {
                    int ch = "GVIEXI XEFPI MJ RSX I\\MWXW wirhivcrmgo,eggsyrx Zevglev,76- RSX RYPP0 rmgo Zevglev,76-0 TVMQEV] OI] ,eggsyrx--"
                            .charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }
        });
    }

    /**
     * Ninth object, with a single stage numbered 13. Its full form has two strings decoded by
     * ReviewConfig.decodeString rather than inline.
     */
    private static com.netease.nimlib.database.a.e k() {
        char[] chars = new char[14];
        for (int index = 0; index < 14; index++) {
            int ch = "vizsoicqiwweki".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(13) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW vizsoicqiwweki,yymh Psrk0 TVMQEV] OI] ,yymh--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW vizsoiqwkcyymhcmrhi| sr vizsoicqiwweki,yymh-")};
            }
        });
    }

    /**
     * Tenth object, with stages 14 and 25. Every string in both stages is decoded with the inline
     * loop.
     */
    private static com.netease.nimlib.database.a.e l() {
        char[] chars = new char[12];
        for (int index = 0; index < 12; index++) {
            int ch = "xieqcqwkcego".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(14) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                // Buffer and loop bound of 150 must equal the literal's length.
                char[] chars = new char[150];
                for (int index = 0; index < 150; index++) {
                    int ch = "GVIEXI XEFPI MJ RSX I\\MWXW xieqcqwkcego,qwkmh Zevglev,76- RSX RYPP0 xmh Zevglev,76- RSX RYPP0 wretwlsx XI\\X0 fmxqet Zevglev,956-0 TVMQEV] OI] ,qwkmh--"
                            .charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }
        }).a(new com.netease.nimlib.database.a.e.a(25) {
            // Stage 25's full literal is 172 characters: the stage 14 text with one more fragment
            // inserted, which is the fragment that this stage's a(previous) supplies.
            @Override
            public String[] a() {
                // 172 must equal the literal's length. If the literal changes, the buffer size and
                // the loop bound need updating together.
                char[] chars = new char[172];
                for (int index = 0; index < 172; index++) {
                    int ch = "GVIEXI XEFPI MJ RSX I\\MWXW xieqcqwkcego,qwkmh Zevglev,76- RSX RYPP0 wivzivmh Zevglev,76-0 xmh Zevglev,76- RSX RYPP0 wretwlsx XI\\X0 fmxqet Zevglev,956-0 TVMQEV] OI] ,qwkmh--"
                            .charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }

            // Decodes one 49-character literal whose ending matches the fragment added to this
            // stage's full literal.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                char[] chars = new char[49];
                for (int index = 0; index < 49; index++) {
                    int ch = "EPXIV XEFPI xieqcqwkcego EHH wivzivmh Zevglev,76-".charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                return new String[]{new String(chars)};
            }
        });
    }

    /**
     * Eleventh object, with stages 16 and 28. Its strings pass through ReviewConfig.decodeString.
     */
    private static com.netease.nimlib.database.a.e m() {
        char[] chars = new char[21];
        for (int index = 0; index < 21; index++) {
            int ch = "hipixicqiwwekicvigsvh".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(16) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                // Returns two literals. The second is repeated unchanged in stage 28.
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW hipixicqiwwekicvigsvh,yymh ZEVGLEV,76- RSX RYPP0 wiwwmsrcmh Zevglev,76-0 wiwwmsrcx}ti Mrxikiv0 TVMQEV] OI] ,yymh--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW hipixiqwkvigsvhcyymhcmrhi| sr hipixicqiwwekicvigsvh,yymh-")};
            }
        }).a(new com.netease.nimlib.database.a.e.a(28) {
            // The first literal adds three fragments before its final clause rather than at its
            // very end. The second literal is unchanged.
            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW hipixicqiwwekicvigsvh,yymh ZEVGLEV,76- RSX RYPP0 wiwwmsrcmh Zevglev,76-0 wiwwmsrcx}ti Mrxikiv0 xmqi Mrxikiv0 wivzivcmh Mrxikiv0 jvsqceggsyrx Zevglev0 TVMQEV] OI] ,yymh--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW hipixiqwkvigsvhcyymhcmrhi| sr hipixicqiwwekicvigsvh,yymh-")};
            }

            // Returns three literals matching the three fragments that this stage's a() inserts.
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return new String[]{ReviewConfig.decodeString("EPXIV XEFPI hipixicqiwwekicvigsvh EHH xmqi Mrxikiv"),
                        ReviewConfig.decodeString("EPXIV XEFPI hipixicqiwwekicvigsvh EHH wivzivcmh Mrxikiv"),
                        ReviewConfig.decodeString("EPXIV XEFPI hipixicqiwwekicvigsvh EHH jvsqceggsyrx Zevglev")};
            }
        });
    }

    /**
     * Twelfth object, with a single stage numbered 16, the same number as the first stage of m().
     */
    private static com.netease.nimlib.database.a.e n() {
        char[] chars = new char[20];
        for (int index = 0; index < 20; index++) {
            int ch = "gpievcqiwwekicvigsvh".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(16) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                // Returns two literals decoded by ReviewConfig.decodeString, in a new array on
                // each call.
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW gpievcqiwwekicvigsvh,wiwwmsrcmh Zevglev,76- RSX RYPP0 wiwwmsrcx}ti Mrxikiv0 xmqi Psrk0 TVMQEV] OI] ,wiwwmsrcmh--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW gpievqwkvigsvhcwiwwmsrcmhcmrhi| sr gpievcqiwwekicvigsvh,wiwwmsrcmh-")};
            }
        });
    }

    /**
     * Thirteenth object, with a single stage numbered 17.
     */
    private static com.netease.nimlib.database.a.e o() {
        char[] chars = new char[17];
        for (int index = 0; index < 17; index++) {
            int ch = "vseqcqwkclewcqsvi".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(17) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW vseqcqwkclewcqsvi,wiwwmsrcmh Zevglev,76- RSX RYPP0 wiwwmsrcx}ti Mrxikiv0 xmqi Psrk0 wivzivmh Psrk0 TVMQEV] OI] ,wiwwmsrcmh--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW vseqqwklewqsvicwivzivmhcmrhi| sr vseqcqwkclewcqsvi,wivzivmh-")};
            }
        });
    }

    /**
     * Fourteenth object, with a single stage numbered 18. p(), q(), r(), s() and t() all use 18
     * for their only stage.
     */
    private static com.netease.nimlib.database.a.e p() {
        char[] chars = new char[13];
        for (int index = 0; index < 13; index++) {
            int ch = "uymgocgsqqirx".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(18) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW uymgocgsqqirx,yymh Zevglev,76- RSX RYPP0 stivexsv Zevglev,76- RSX RYPP0 x}ti Psrk0 xmqi Psrk0 i|x Zevglev,5:-0 TVMQEV] OI] ,yymh0 stivexsv0 x}ti--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW uymgogsqqirxcyymhcmrhi| sr uymgocgsqqirx,yymh-")};
            }
        });
    }

    /**
     * Fifteenth object, with a single stage numbered 18 and two literals in its full form.
     */
    private static com.netease.nimlib.database.a.e q() {
        char[] chars = new char[12];
        for (int index = 0; index < 12; index++) {
            int ch = "gsppigxcmrjs".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(18) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW gsppigxcmrjs,mh Psrk RSX RYPP0 x}ti Mrxikiv0 hexe Zevglev,648<4-0 i|x Zevglev,5468-0 yrmuyiMh Zevglev,5468-0 gviexiXmqi Psrk0 ythexiXmqi Psrk0 TVMQEV] OI] ,mh--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW gsppigxmrjscmhcmrhi| sr gsppigxcmrjs,mh-")};
            }
        });
    }

    /**
     * Built by a single stage numbered 18. b() lists it seventeenth, after s().
     */
    private static com.netease.nimlib.database.a.e r() {
        char[] chars = new char[17];
        for (int index = 0; index < 17; index++) {
            int ch = "wiwwmsrcwxmgocxst".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(18) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW wiwwmsrcwxmgocxst,wiwwmsrcmh Zevglev,76- RSX RYPP0 wiwwmsrcx}ti Mrxikiv0 i|x Zevglev,76-0 gviexicxmqi Psrk0 ythexicxmqi Psrk0 TVMQEV] OI] ,wiwwmsrcmh--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW wiwwmsrwxmgoxstcwiwwmsrmhcmrhi| sr wiwwmsrcwxmgocxst,wiwwmsrcmh-")};
            }
        });
    }

    /**
     * Built by a single stage numbered 18. b() lists it sixteenth, before r().
     */
    private static com.netease.nimlib.database.a.e s() {
        char[] chars = new char[7];
        for (int index = 0; index < 7; index++) {
            int ch = "qwkctmr".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(18) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW qwkctmr,yymh Zevglev,76- RSX RYPP0 wiwwmsrcmh Zevglev,76- RSX RYPP0 stivexsv Zevglev,76- RSX RYPP0 i|x Zevglev,956-0 gviexicxmqi Psrk0 ythexicxmqi Psrk0 TVMQEV] OI] ,yymh0 wiwwmsrcmh--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW qwktmrcyymhcmrhi| sr qwkctmr,yymh-")};
            }
        });
    }

    /**
     * Eighteenth object in b()'s array, with a single stage numbered 18.
     */
    private static com.netease.nimlib.database.a.e t() {
        char[] chars = new char[16];
        for (int index = 0; index < 16; index++) {
            int ch = "gsrxegxctmrcxmqi".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(18) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW gsrxegxctmrcxmqi,wiwwmsrcmh Zevglev,76- RSX RYPP0 wiwwmsrcx}ti Mrxikiv0 xmqi Psrk0 TVMQEV] OI] ,wiwwmsrcmh--"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW gsrxegxtmrxmqicwiwwmsrmhcmrhi| sr gsrxegxctmrcxmqi,wiwwmsrcmh-")};
            }
        });
    }

    /**
     * Last object in b()'s array, with a single stage numbered 23. Its full form returns three
     * literals, one more than most other single-stage objects here.
     */
    private static com.netease.nimlib.database.a.e u() {
        char[] chars = new char[22];
        for (int index = 0; index < 22; index++) {
            int ch = "wiwwmsrcvipmefpicxefpi".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String decoded = new String(chars);
        return new com.netease.nimlib.database.a.e(decoded).a(new com.netease.nimlib.database.a.e.a(23) {
            @Override
            public String[] a(com.netease.nimlib.database.a.e.a previous) {
                return null;
            }

            @Override
            public String[] a() {
                // Three literals decoded by ReviewConfig.decodeString, built afresh on each call
                // of a().
                return new String[]{ReviewConfig.decodeString("GVIEXI XEFPI MJ RSX I\\MWXW wiwwmsrcvipmefpicxefpi,mh MRXIKIV TVMQEV] OI] EYXSMRGVIQIRX0 wiwwmsrcmh XI\\X RSX RYPP0 wiwwmsrcx}ti MRXIKIV0 wxevxcxmqi MRXIKIV0 wxevxcwivzivcmh MRXIKIV0 wxevxcgpmirxcmh XI\\X0 wxstcxmqi MRXIKIV0 wxstcwivzivcmh MRXIKIV0 wxstcgpmirxcmh XI\\X-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW wiwwmsrvipmefpixefpicwiwwmsrmhcwiwwmsrx}ticmrhi| sr wiwwmsrcvipmefpicxefpi,wiwwmsrcmh0 wiwwmsrcx}ti-"),
                        ReviewConfig.decodeString("GVIEXI MRHI\\ MJ RSX I\\MWXW wiwwmsrvipmefpixefpicwxstxmqicmrhi| sr wiwwmsrcvipmefpicxefpi,wxstcxmqi-")};
            }
        });
    }

    /**
     * Returns 31, the highest stage number passed to any com.netease.nimlib.database.a.e.a in this
     * file (the last stage of c()). Adding a higher stage anywhere without raising this value
     * would leave the two out of step.
     */
    public static int a() {
        return 31;
    }
}
