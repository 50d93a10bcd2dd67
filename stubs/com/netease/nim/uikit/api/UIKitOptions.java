// Stand-in for the IM UI kit's display options com.netease.nim.uikit.api.UIKitOptions, which no
// registry serves: the bubble drawables and text colours of received (left) and sent (right) messages.
package com.netease.nim.uikit.api;

import com.syradex.lite.vibe.app.R;

public final class UIKitOptions {
    public int messageLeftBackground = R.drawable.chat_im_bubble_left;
    public int messageRightBackground = R.drawable.chat_im_bubble_right;
    public int messageLeftTxtColor = android.R.color.black;
    public int messageRightTxtColor = android.R.color.white;
}
