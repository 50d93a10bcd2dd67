// Stand-in for the IM UI kit's IEmoticonSelectedListener (com.netease.nim.uikit.business.session.emoji),
// which no registry serves: hears what the emoticon picker's user taps.
package com.netease.nim.uikit.business.session.emoji;

public interface IEmoticonSelectedListener {
    /** An emoji's text, or "/DEL" for the delete key. */
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
