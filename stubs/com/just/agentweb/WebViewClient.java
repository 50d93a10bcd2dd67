/*
 * Stand-in for AgentWeb's WebViewClient (io.github.justson:agentweb-core, not served): the
 * platform WebViewClient under the name the app's pages extend.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
