/*
 * Builds packed long key codes once, in the static initializer, through KeyCodeUtil.packToLong and
 * FieldFormatter.packKeys. Fourteen codes are exposed as constants; KEY_0 is a plain int, and each
 * of the others holds packToLong of the number in its name. longEquals compares two packed values
 * by exact equality, so both sides must come from the same packing for a match.
 */
package app.input;

import format.FieldFormatter;

import keys.KeyCodeUtil;

@markers.ValueClass
public final class KeyCodes
{
    /**
     * Unlike the other constants, this is the raw int 0 rather than packToLong(0), which is
     * computed separately in the initializer.
     */
    public static final int  KEY_0;
    public static final long KEY_4;
    public static final long KEY_19;
    public static final long KEY_20;
    public static final long KEY_21;
    public static final long KEY_22;
    public static final long KEY_23;
    public static final long KEY_61;
    public static final long KEY_62;
    public static final long KEY_66;
    public static final long KEY_111;
    public static final long KEY_92;
    public static final long KEY_93;
    public static final long KEY_160;

    /**
     * Plain == on the longs: two keys match only when their packed values are identical.
     */
    public static final boolean longEquals(long l1, long l2)
    {
        return l1 == l2;
    }

    /**
     * Each static final field must be assigned exactly once in this block. The block runs once,
     * when KeyCodes is first initialized, so every packing call here runs at that moment.
     */
    static
    {
        KEY_0 = 0;
        KeyCodeUtil.packToLong(0);
        KeyCodeUtil.packToLong(1);
        KeyCodeUtil.packToLong(2);
        KeyCodeUtil.packToLong(3);
        // Each KEY_n field takes packToLong(n) for the n in its name; the same pattern holds for
        // every long constant below.
        KEY_4 = KeyCodeUtil.packToLong(4);
        // packKeys takes five key codes per call, grouped here in fives; the stored constants come
        // only from packToLong results.
        FieldFormatter.packKeys(259, 260, 261, 262, 263);
        FieldFormatter.packKeys(280, 281, 282, 283, 5);
        KeyCodeUtil.packToLong(6);
        KEY_19 = KeyCodeUtil.packToLong(19);
        KEY_20 = KeyCodeUtil.packToLong(20);
        KEY_21 = KeyCodeUtil.packToLong(21);
        KEY_22 = KeyCodeUtil.packToLong(22);
        KEY_23 = KeyCodeUtil.packToLong(23);
        FieldFormatter.packKeys(268, 269, 270, 271, 24);
        FieldFormatter.packKeys(25, 26, 27, 28, 7);
        FieldFormatter.packKeys(8, 9, 10, 11, 12);
        FieldFormatter.packKeys(13, 14, 15, 16, 81);
        FieldFormatter.packKeys(69, 17, 70, 18, 29);
        FieldFormatter.packKeys(30, 31, 32, 33, 34);
        FieldFormatter.packKeys(35, 36, 37, 38, 39);
        FieldFormatter.packKeys(40, 41, 42, 43, 44);
        FieldFormatter.packKeys(45, 46, 47, 48, 49);
        FieldFormatter.packKeys(50, 51, 52, 53, 54);
        FieldFormatter.packKeys(55, 56, 57, 58, 59);

        KeyCodeUtil.packToLong(60);

        KEY_61 = KeyCodeUtil.packToLong(61);
        KEY_62 = KeyCodeUtil.packToLong(62);

        KeyCodeUtil.packToLong(63);
        KeyCodeUtil.packToLong(64);
        KeyCodeUtil.packToLong(65);
        KEY_66 = KeyCodeUtil.packToLong(66);
        KeyCodeUtil.packToLong(67);

        KeyCodeUtil.packToLong(112);
        KEY_111 = KeyCodeUtil.packToLong(111);

        FieldFormatter.packKeys(113, 114, 115, 116, 117);
        FieldFormatter.packKeys(118, 119, 120, 121, 122);
        FieldFormatter.packKeys(123, 124, 277, 278, 279);
        FieldFormatter.packKeys(68, 71, 72, 76, 73);
        FieldFormatter.packKeys(74, 75, 77, 78, 79);
        KeyCodeUtil.packToLong(80);
        KeyCodeUtil.packToLong(82);
        KeyCodeUtil.packToLong(83);
        KeyCodeUtil.packToLong(84);

        KEY_92 = KeyCodeUtil.packToLong(92);
        KEY_93 = KeyCodeUtil.packToLong(93);

        FieldFormatter.packKeys(94, 95, 96, 97, 98);
        FieldFormatter.packKeys(99, 100, 101, 102, 103);
        FieldFormatter.packKeys(104, 105, 106, 107, 108);

        FieldFormatter.packKeys(109, 110, 188, 189, 190);
        FieldFormatter.packKeys(191, 192, 193, 194, 195);
        FieldFormatter.packKeys(196, 197, 198, 199, 200);
        FieldFormatter.packKeys(201, 202, 203, 125, 131);
        FieldFormatter.packKeys(132, 133, 134, 135, 136);
        FieldFormatter.packKeys(137, 138, 139, 140, 141);
        FieldFormatter.packKeys(142, 143, 144, 145, 146);
        FieldFormatter.packKeys(147, 148, 149, 150, 151);
        FieldFormatter.packKeys(152, 153, 154, 155, 156);
        KeyCodeUtil.packToLong(157);
        KeyCodeUtil.packToLong(158);
        KeyCodeUtil.packToLong(159);
        // The last stored constant; packing continues up to code 288 after it.
        KEY_160 = KeyCodeUtil.packToLong(160);

        FieldFormatter.packKeys(161, 162, 163, 126, 127);
        FieldFormatter.packKeys(85, 86, 130, 87, 88);
        FieldFormatter.packKeys(89, 90, 128, 222, 129);
        FieldFormatter.packKeys(226, 272, 273, 274, 275);
        FieldFormatter.packKeys(91, 164, 165, 166, 167);
        FieldFormatter.packKeys(168, 169, 170, 171, 172);
        FieldFormatter.packKeys(173, 174, 175, 176, 177);
        FieldFormatter.packKeys(178, 179, 180, 181, 182);
        FieldFormatter.packKeys(183, 184, 185, 186, 187);
        FieldFormatter.packKeys(204, 205, 206, 207, 208);
        FieldFormatter.packKeys(209, 210, 211, 212, 213);
        FieldFormatter.packKeys(214, 215, 216, 217, 218);
        FieldFormatter.packKeys(219, 220, 221, 223, 224);
        FieldFormatter.packKeys(276, 225, 229, 230, 231);
        FieldFormatter.packKeys(232, 233, 234, 235, 236);
        FieldFormatter.packKeys(237, 238, 239, 240, 241);

        FieldFormatter.packKeys(242, 243, 244, 245, 246);
        FieldFormatter.packKeys(247, 248, 249, 250, 251);
        FieldFormatter.packKeys(252, 253, 254, 255, 256);
        FieldFormatter.packKeys(257, 258, 264, 265, 266);
        FieldFormatter.packKeys(267, 284, 285, 286, 287);

        KeyCodeUtil.packToLong(288);
    }
}
