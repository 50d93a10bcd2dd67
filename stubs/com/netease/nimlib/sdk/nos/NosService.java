// Stand-in for the IM SDK's file storage service (the SDK is not served in a usable version): the
// app only asks for it; no member is called.
package com.netease.nimlib.sdk.nos;

public interface NosService {
}
