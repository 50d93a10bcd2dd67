package app.tranlist;

import com.renvero.yapsdk.yap.model.NativeListData;

import payment2.AppHelper;

/** Told whether the list entry looked up for the last used pay option was found. */
public interface TranListListener extends AppHelper.CompletionListener {
    void onMatched(NativeListData item);

    void onMissing();
}
