package com.syradex.lib.raynet.okhttp.backupdomain

import com.syradex.lib.domain_optimization_api.utils.HttpUrl
import pelteza.UrlRouter

/**
 * The url as the app's calls reach it: its host swapped for the backup domain that the domain
 * router picked (UrlRouter, as RedirectInterceptor applies it to requests); the url unchanged when
 * no route applies or it cannot be parsed.
 */
fun mapUrl(url: String): String = try {
    val parsed = HttpUrl.Parser.parse(url)
    UrlRouter.applyRoute(parsed, UrlRouter.findRoute(parsed))?.toString() ?: url
} catch (e: IllegalArgumentException) {
    url
}
