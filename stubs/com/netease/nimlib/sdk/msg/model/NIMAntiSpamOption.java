// Stand-in for the IM SDK's anti-spam option (the SDK is not served in a usable version): whether
// the server checks the content for banned words, and which text it checks.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class NIMAntiSpamOption implements Serializable {
    public boolean enable = true;
    public String content;
}
