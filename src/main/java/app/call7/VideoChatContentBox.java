/*
 * PostedLiveData specialised to VideoChatContent values, with no added members.
 */
package app.call7;

import com.syradex.lite.vibe.app.lib_commons.model.chat.VideoChatContent;

import app.ui5.PostedLiveData;

public final class VideoChatContentBox extends PostedLiveData<VideoChatContent> {
}
