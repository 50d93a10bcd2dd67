// Stand-in for the IM SDK's notification texts (the SDK is not served in a usable version): the
// app fills them from its resources and hands them over with NIMClient.updateStrings.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class NimStrings implements Serializable {
    public String status_bar_multi_messages_incoming;
    public String status_bar_image_message;
    public String status_bar_audio_message;
    public String status_bar_custom_message;
    public String status_bar_file_message;
    public String status_bar_location_message;
    public String status_bar_notification_message;
    public String status_bar_ticker_text;
    public String status_bar_unsupported_message;
    public String status_bar_video_message;
    public String status_bar_hidden_message_content;
    public String status_bar_hidden_message_title;
    /** Formats of a call and a tip message; the app sets none, so they show the sender's name. */
    public String status_bar_avchat_message = "%s";
    public String status_bar_tip_message = "%s";
}
