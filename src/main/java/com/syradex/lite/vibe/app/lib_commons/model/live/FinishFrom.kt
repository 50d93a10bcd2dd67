package com.syradex.lite.vibe.app.lib_commons.model.live

/** What ended before the settle screen opens (SettleFragment's "finish from" argument). */
enum class FinishFrom {
    VideoFinish,
    LiveFinish,
    PrivateFinish,
}
