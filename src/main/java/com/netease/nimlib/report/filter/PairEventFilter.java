/*
 * Handles ReportActionH events, which must carry exactly two extension items, the first in the
 * FIRST net state and the second in SECOND. Returns true when the list shape or the states do not
 * match. It also returns true when the second item's description differs from a runtime-built
 * string and the two items disagree on connect flag or net type. Otherwise it marks both items
 * changed according to whether their details differ, and returns false. The map overload checks
 * only the action value.
 */
package com.netease.nimlib.report.filter;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.report.constant.EventCategory;
import com.netease.nimlib.report.constant.ReportNetState;
import com.netease.nimlib.report.extension.ExtensionItem;
import com.netease.nimlib.report.model.ReportRecord2;
import com.netease.nimlib.report.pipeline.filter.base.ListEventFilter;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.TextHelper;

/**
 * H事件过滤：校验成对的扩展项，并标记两者是否存在差异
 */
public class PairEventFilter implements ListEventFilter {
    @Override
    public boolean filter(ReportRecord2 record) {

        if (Objects.equals(record.getAction(), String.valueOf(EventCategory.ReportActionH.getValue()))) {
            List<ExtensionItem> extensionItems = record.getExtension();
            // A null list or any count other than two returns true before any item is read.
            if (extensionItems == null || extensionItems.size() != 2) {
                return true;
            }
            ExtensionItem extensionItem1 = extensionItems.get(0);
            ExtensionItem extensionItem2 = extensionItems.get(1);

            int firstState = ReportNetState.FIRST.getValue();
            int secondState = ReportNetState.SECOND.getValue();

            // Order matters: item 0 must be FIRST and item 1 SECOND. Swapped or null items reach
            // the final return true.
            if (extensionItem1 != null && extensionItem1.getNetState() == firstState && extensionItem2 != null && extensionItem2.getNetState() == secondState) {
                String description = extensionItem2.getDescription();
                // 还原混淆的比较值
                char[] descriptionChars = new char[33];
                for (int i = 0; i < 33; i++) {
                    int ch = "Lievxfiex1hmwgszivih pmro jempyvi".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        // DB.hW produces the offset value from the character and the constants 33,
                        // 4 and 94. A negative result is wrapped by adding 94 before 33 is added
                        // back.
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    descriptionChars[i] = (char) ch;
                }
                // When the description equals the built string, a differing connect flag or net
                // type is tolerated and the event reaches the detail comparison.
                if (!Objects.equals(description, new String(descriptionChars))
                        && (!Objects.equals(extensionItem1.getNetConnect(), extensionItem2.getNetConnect())
                        || !Objects.equals(extensionItem1.getNetType(), extensionItem2.getNetType()))) {
                    return true;
                }
                // Both items always get the same changed flag: true when the details differ.
                // Objects.equals treats two null details as equal.
                if (!Objects.equals(extensionItem1.getDetail(), extensionItem2.getDetail())) {
                    extensionItem1.setChanged(true);
                    extensionItem2.setChanged(true);
                    return false;
                }
                extensionItem1.setChanged(false);
                extensionItem2.setChanged(false);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the key with the same DB.hW loop and reads its value through TextHelper.lookupKey.
     * Returns true only when that value equals the ReportActionH value; maps get no extension
     * checks.
     */
    @Override
    public boolean filter(Map<String, Object> stringObjectMap) {
        // 还原混淆的键名
        char[] keyChars = new char[6];
        for (int i = 0; i < 6; i++) {
            int ch = "egxmsr".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            keyChars[i] = (char) ch;
        }
        return Objects.equals(TextHelper.lookupKey(keyChars, stringObjectMap), String.valueOf(EventCategory.ReportActionH.getValue()));
    }
}
