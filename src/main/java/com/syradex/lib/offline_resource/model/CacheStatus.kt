package com.syradex.lib.offline_resource.model

/**
 * Whether an offline resource's files are on the device. OfflineWebViewClient branches on the
 * ordinal: 0 not cached, 1 cached; PENDING_CACHE is a download still under way.
 */
enum class CacheStatus {
    NO_CACHE,
    CACHED,
    PENDING_CACHE,
}
