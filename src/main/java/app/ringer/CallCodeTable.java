/*
 * Builds a map from string keys to integer codes, plus two empty integer maps. The state and type
 * fields start as null.
 */
package app.ringer;

import app.strings.ReviewConfig;

import android.util.ArrayMap;

public final class CallCodeTable {
    public final String eventName = ReviewConfig.decodeString("Rix{svoUyepmx}Vitsvxiv");

    public final ArrayMap<String, Integer> codeMap;

    public final ArrayMap<Integer, Integer> statusMap;
    public final ArrayMap<Integer, Integer> reasonMap;

    public String callState;
    public String callType;

    public String callTypeKey = ReviewConfig.decodeString("yrors{r");
    public String callReasonKey = ReviewConfig.decodeString("yrors{r");

    public CallCodeTable() {
        codeMap = new ArrayMap<>();
        statusMap = new ArrayMap<>();
        reasonMap = new ArrayMap<>();
        String[] key = new String[4];
        int id = 0;
        key[0] = ReviewConfig.decodeString("uyepmx}cyrors{r");
        key[1] = ReviewConfig.decodeString("uyepmx}ci|gippirx");
        key[2] = ReviewConfig.decodeString("uyepmx}ckssh");
        key[3] = ReviewConfig.decodeString("uyepmx}ctssv");
        // The loop gives the four keys the codes 0 to 3 in array order. The later entries set
        // their codes directly.
        for (String k : key) {
            codeMap.put(k, id++);
        }
        codeMap.put(ReviewConfig.decodeString("uyepmx}cfeh"), 4);
        codeMap.put(ReviewConfig.decodeString("uyepmx}cziv}cfeh"), 5);
        codeMap.put(ReviewConfig.decodeString("uyepmx}chs{r"), 6);

        codeMap.put(ReviewConfig.decodeString("WHOcuyepmx}chixigxmrk"), 8);
        // Codes are not unique, since three keys share 5. Looking a key up by its code can
        // therefore match several keys.
        codeMap.put(ReviewConfig.decodeString("psgepcuyepmx}cfeh"), 5);
        codeMap.put(ReviewConfig.decodeString("viqsxicuyepmx}cfeh"), 5);
    }

}
