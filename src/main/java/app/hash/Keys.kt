package app.hash

import app.url.UrlNormalizer

/** The key the offline resources know a page URL by (UrlNormalizer's form, as HashedFetchAction keys it). */
fun String.toKey(): String = UrlNormalizer.normalize(this)
