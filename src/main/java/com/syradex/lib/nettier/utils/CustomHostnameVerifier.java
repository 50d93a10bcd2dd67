/*
 * Checks that an SSL session matches a hostname. It delegates to the platform default verifier,
 * captured once when the class loads. A null or empty hostname, or a null session, is refused
 * first.
 */
package com.syradex.lib.nettier.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主机名校验：按平台默认规则校验主机名与证书是否匹配
 * hostname 要访问的主机名
 * session 这个对象代表了一个打开的连接
 *
 **/
public final class CustomHostnameVerifier implements HostnameVerifier {
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session){
        // These inputs return false before delegation, so the platform verifier never receives
        // them.
        if (hostname == null || hostname.isEmpty() || session == null) {
            return false;
        }
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
