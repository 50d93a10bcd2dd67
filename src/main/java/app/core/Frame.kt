package app.core

import app.attribution.AttributionInfo
import com.syradex.lib.ralratia.RalraTia

/**
 * An install-attribution source that AppServices resolves through RalraTia: it hands on the
 * attribution its SDK reported, or null while it has none. Each sub-type below is one source,
 * under the route name AppServices looks it up by; with no route registered the source is absent.
 */
interface Frame {
    val attribution: AttributionInfo?
}

interface NetworkClient : Frame

interface Logger3 : Frame

interface AppState : Frame

interface Animation2 : Frame

interface AppEntry : Frame

interface Logger2 : Frame

interface AnimationUtils2 : Frame

/** The source AppServices reads in debug builds, resolved on each call like the others. */
interface CardLoader : Frame {
    companion object {
        @JvmStatic
        fun getInstance(): CardLoader? = RalraTia.RalraTiaCompanion.resolveInstance(CardLoader::class.java)
    }
}
