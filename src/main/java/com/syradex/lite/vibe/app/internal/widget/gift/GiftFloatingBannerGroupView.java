/*
 * A LinearLayout that stacks its children vertically and centres them. Its only state is a public
 * list of GiftActivityInfo, which nothing in this class reads or fills.
 */
package com.syradex.lite.vibe.app.internal.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lite.vibe.app.lib_commons.model.GiftActivityInfo;

import java.util.List;

public final class GiftFloatingBannerGroupView extends LinearLayoutWrapper {

    /**
     * Left null by the constructor; it is set only through direct field access.
     */
    public List<GiftActivityInfo> gifts;

    public GiftFloatingBannerGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }
}
