package com.syradex.lite.vibe.app.pusher.cmm_interface

/** Marks an Int that holds one of the pusher's failure codes (ILiveCallback.onFailed). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class LiveErrorCode
