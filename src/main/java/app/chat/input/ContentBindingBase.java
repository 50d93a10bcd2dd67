/*
 * Sends chat input analytics. Each report builds one event with the same name and stores
 * actionValue under the key that MbxKeys.appendMessage returns for the label. It stores
 * actionDetail under a second key and then dispatches the event through FlagHelpers.DEFAULT.
 */
package app.chat.input;

import app.strings.ReviewConfig;

import analytics.AnalyticsTracker;

import unnamed.MbxKeys;

import app.di.FlagHelpers;

public final class ContentBindingBase implements InputEventListener {
    public final String actionValue;
    public final String actionDetail;

    public ContentBindingBase(String str, String str2) {
        this.actionValue = str;
        this.actionDetail = str2;
    }

    @Override
    public final void reportDefault() {
        // Shifts each printable character back to rebuild the default label.
        char[] chars = new char[4];
        // Codes 33 to 127 move back 37 places modulo 94, kept non-negative and then offset by 33.
        // The four rebuilt characters serve as the label when no event is given.
        for (int i = 0; i < 4; i++) {
            int c = "wls{".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String defaultLabel = new String(chars);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("mqcvssqchmepskyi"));
        analyticsTracker.putParam(MbxKeys.appendMessage("izirxcegxmsr", analyticsTracker, defaultLabel, "vspi"), this.actionValue);
        analyticsTracker.putParam(ReviewConfig.decodeString("wgiri"), this.actionDetail);
        FlagHelpers.DEFAULT.applyFlag(analyticsTracker, false, 3);
    }

    @Override
    public final void reportEvent(InputEvent event) {
        // Differs from reportDefault only in taking the label from the event.
        String label = event.getLabel();
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("mqcvssqchmepskyi"));
        analyticsTracker.putParam(MbxKeys.appendMessage("izirxcegxmsr", analyticsTracker, label, "vspi"), this.actionValue);
        analyticsTracker.putParam(ReviewConfig.decodeString("wgiri"), this.actionDetail);
        FlagHelpers.DEFAULT.applyFlag(analyticsTracker, false, 3);
    }
}
