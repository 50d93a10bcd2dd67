@file:JvmName("EventTrackerKt")

package analytics

import eventparams.TrackerParams

import kotlin.random.Random

import logging.Logger

import text.StringDecoder

/** Tracks the event; "show" events are sampled at 5%, all others always pass. */
fun trackShowEvent(eventType: String, unitId: String, entityType: String) {
    val probability = if (eventType == "show") 5 else 100
    // Clamps to 0..100 so the checks below always see a valid percentage.
    val prob = probability.coerceIn(0, 100)
    if (prob == 0) {
        Logger.d(StringDecoder.decode("HexmrkVitsvxivI|x"), StringDecoder.decode("hmwgevh pmzickeqicirxv}"))
        return
    }
    // Random sampling only applies below 100; otherwise always track
    if (prob < 100 && Random.nextInt(100) >= prob) {
        // nextInt(100) yields 0..99, so with prob 5 only draws 0 to 4 (5 in 100) get past this
        // return.
        Logger.d(StringDecoder.decode("HexmrkVitsvxivI|x"), StringDecoder.decode("hmwgevh pmzickeqicirxv}"))
        return
    }

    AnalyticsTracker(StringDecoder.decode("pmzickeqicirxv}")).apply {
        TrackerParams.putTwoMappings("x}ti", this, eventType, "vssqcx}ti", unitId)
        putParam(StringDecoder.decode("vssqckeqicmh"), entityType)
        // The rate is added only to sampled events; an event without it was sent every time.
        if (probability < 100) {
            putParam(StringDecoder.decode("tivgirx"), probability.toString())
        }
        send()
    }
}

/** Tracks the event; "show" events are sampled at 5%, all others always pass. */
fun trackEvent(eventType: String, event: String, stage: String, outcome: String, itemId: String) {
    val probability = if (eventType == "show") 5 else 100
    val prob = probability.coerceIn(0, 100)
    if (prob == 0) {
        Logger.d(StringDecoder.decode("HexmrkVitsvxivI|x"), StringDecoder.decode("hmwgevh pmzicferriv"))
        return
    }
    // Random sampling only applies below 100; otherwise always track
    if (prob < 100 && Random.nextInt(100) >= prob) {
        Logger.d(StringDecoder.decode("HexmrkVitsvxivI|x"), StringDecoder.decode("hmwgevh pmzicferriv"))
        return
    }

    AnalyticsTracker(StringDecoder.decode("pmzicferriv")).apply {
        TrackerParams.putTwoMappings("x}ti", this, eventType, "jvsq", event)
        TrackerParams.putTwoMappings("kixcferrivcgsrjmkcxmqi", this, stage, "viwypx", outcome)
        putParam(StringDecoder.decode("ferrivcmh"), itemId)
        // As above, the rate marks only sampled events.
        if (probability < 100) {
            putParam(StringDecoder.decode("tivgirx"), probability.toString())
        }
        send()
    }
}

/** Tracker call where the id defaults to an empty string. */
fun trackWithEmptyExtra(eventType: String, unitId: String, event: String, value: String) {
    // The empty string fills the final id argument; the other arguments keep their positions.
    trackEvent(eventType, unitId, event, value, String(CharArray(0)))
}
