/*
 * Callback contract whose two methods report flag changes and record changes as positional values.
 */
package com.syradex.lite.vibe.app.core.callback;

public interface RecordListener {
    void onFlagsChanged(boolean z, boolean z2);
    void onRecordChanged(boolean z, String str, int i, int i2, String str2, String str3, int i3);
}
