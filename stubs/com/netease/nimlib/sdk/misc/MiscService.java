// Stand-in for the IM SDK's miscellaneous service (the SDK is not served in a usable version).
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MiscService {
    /** Packs the SDK's log files into one zip file and hands back its path. */
    InvocationFuture<String> zipLogs();
}
