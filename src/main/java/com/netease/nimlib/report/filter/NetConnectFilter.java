/*
 * Returns true for ReportActionA, B or C events that carry at least one extension whose
 * network-connect flag is explicitly false, and false otherwise. The record overload reads
 * ExtensionItem objects. The map overload scans every element of a JSONArray extension for a
 * Boolean false under a key built at runtime by a character-shift loop.
 */
package com.netease.nimlib.report.filter;

import strings.StringDecoder;

import com.netease.nimlib.apm.model.BaseEventExtension;
import com.netease.nimlib.report.constant.EventCategory;
import com.netease.nimlib.report.extension.ExtensionItem;
import com.netease.nimlib.report.model.ReportRecord2;
import com.netease.nimlib.report.pipeline.filter.base.ListEventFilter;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 丢弃NetConnect为false的数据
 */
public class NetConnectFilter implements ListEventFilter {

    @Override
    public boolean filter(ReportRecord2 record) {
        if (Objects.equals(record.getAction(), String.valueOf(EventCategory.ReportActionB.getValue())) || Objects.equals(record.getAction(), String.valueOf(EventCategory.ReportActionA.getValue())) || Objects.equals(record.getAction(), String.valueOf(EventCategory.ReportActionC.getValue()))) {
            List<ExtensionItem> extensionItems = record.getExtension();
            // Checks every item, not only the first. Only an explicit Boolean.FALSE matches, so
            // null connect values are passed over.
            for (BaseEventExtension baseEventExtension : extensionItems) {
                // 连接失败，丢弃
                if (Boolean.FALSE.equals(baseEventExtension.getNetConnect())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean filter(Map<String, Object> stringObjectMap) {
        try {
            if (Objects.equals(stringObjectMap.get(StringDecoder.decodeString("egxmsr")), String.valueOf(EventCategory.ReportActionB.getValue())) || Objects.equals(stringObjectMap.get(StringDecoder.decodeString("egxmsr")), String.valueOf(EventCategory.ReportActionA.getValue())) || Objects.equals(stringObjectMap.get(StringDecoder.decodeString("egxmsr")), String.valueOf(EventCategory.ReportActionC.getValue()))) {
                Object jsonArrayObj = stringObjectMap.get(StringDecoder.decodeString("i|xirwmsr"));
                // A missing or non-array extension returns false here, whereas DetectTaskFilter
                // returns true for the same input.
                if (!(jsonArrayObj instanceof JSONArray)) {
                    return false;
                }
                JSONArray jsonArray = (JSONArray) jsonArrayObj;
                for (int j = 0; j < jsonArray.length(); j++) {
                    // A non-object element gives null here; the exception it causes on opt is
                    // caught below, which ends the scan with false.
                    JSONObject jsonObject = jsonArray.optJSONObject(j);
                    Boolean expected = Boolean.FALSE;
                    // 还原混淆的字段名
                    char[] keyChars = new char[11];
                    for (int k = 0; k < 11; k++) {
                        int ch = "rixcgsrrigx".charAt(k);
                        // Printable characters are moved down by 37 and wrapped into 33..126, with
                        // +94 correcting the negative remainders Java's % can produce.
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        keyChars[k] = (char) ch;
                    }
                    // opt returns the raw value, so a string such as "false" does not equal
                    // Boolean.FALSE.
                    if (expected.equals(jsonObject.opt(new String(keyChars)))) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // After printing the error, control falls through to return false.
            e.printStackTrace();
        }
        return false;
    }
}
