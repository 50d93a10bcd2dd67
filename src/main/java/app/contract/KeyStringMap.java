/*
 * Implements KeyConfig with sixteen key characters, a to f then 0 to 9. Each character maps to a
 * string that ReviewConfig.decodeString produces from a fixed literal.
 */
package app.contract;

import app.config3.KeyConfig;

import app.strings.ReviewConfig;

import java.util.HashMap;

public final class KeyStringMap implements KeyConfig {
    @Override
    public final char[] getKeys() {
        // Returns a fresh array on each call, letters before digits.
        return new char[]{'a', 'b', 'c', 'd', 'e', 'f', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    }

    /**
     * Builds a new HashMap on every call, so changes a caller makes do not carry into later calls.
     * Every character from getKeys has exactly one entry, and no other keys are added.
     */
    @Override
    public final HashMap<Character, String> keyMap() {
        HashMap<Character, String> map = new HashMap<>();
        map.put('a', ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
        map.put('b', ReviewConfig.decodeString("v~5<ijE\\YfhmeI;o"));
        map.put('c', ReviewConfig.decodeString("v~6<ijE\\YfhmeS;o"));
        map.put('d', ReviewConfig.decodeString("v~7<ijE\\YfhmeI;o"));
        map.put('e', ReviewConfig.decodeString("vY5<ijE\\YfhmeI;o"));
        map.put('f', ReviewConfig.decodeString("V~5<ijE\\}fhmeI;o"));
        map.put('0', ReviewConfig.decodeString("V~5<ijF\\Yfhme4;o"));
        map.put('1', ReviewConfig.decodeString("V~5<ijF\\YfhmeI;o"));
        map.put('2', ReviewConfig.decodeString("V~5<ijF\\YfhmeI<o"));
        map.put('3', ReviewConfig.decodeString("V~5<ijF\\KfhmeI<o"));
        map.put('4', ReviewConfig.decodeString("V~5=ijF\\KfhmeI<o"));
        map.put('5', ReviewConfig.decodeString("V~5:ijF\\KfhmeI<o"));
        map.put('6', ReviewConfig.decodeString("V~56ijF\\KfhmeI<o"));
        map.put('7', ReviewConfig.decodeString("V~5:ijF\\KIhmeI<o"));
        map.put('8', ReviewConfig.decodeString("V~5:ijF\\KIhmeI=o"));
        map.put('9', ReviewConfig.decodeString("V~5:ijF\\KIhme^=o"));
        return map;
    }
}
