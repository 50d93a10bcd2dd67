// Stand-in for the IM SDK's observer type (the SDK is not served in a usable version): what the
// app registers with the SDK's *Observe services to hear of events.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
