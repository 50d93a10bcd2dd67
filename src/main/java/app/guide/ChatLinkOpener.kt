package app.guide

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.audit.EvnoTorState
import app.experience.WebPayActivity
import logging.Logger

/**
 * Opens the links that banners, chat cards, pushes, tasks and the splash ad carry. A web link
 * opens in the app's web page; an app link is handed to the app's screen that declares it (a
 * view intent limited to this app), and a link no screen declares is dropped with a log line.
 * Also reached as DeepLinkRouter.
 */
object ChatLinkOpener {
    private const val TAG = "ChatLinkOpener"

    /** This object, for the callers that reach it through a field. */
    @JvmField
    val instance: ChatLinkOpener = this

    /** The app link routes the callers tell apart before opening a link. */
    enum class Route(val path: String) {
        /** A live room; the path the server's live-room links carry. */
        LiveRoom("live_room"),
        ;

        fun path(): String = path
    }

    /** A parsed link: its host and path joined (hostPath), and the link itself. */
    class RouterInfo(val uri: Uri) {
        val hostPath: String = (uri.host ?: "") + (uri.path ?: "")
    }

    @JvmStatic
    fun parse(uri: Uri): RouterInfo = RouterInfo(uri)

    @JvmStatic
    fun parseRouter(uri: Uri): RouterInfo = RouterInfo(uri)

    /** Opens the link; a null or blank link does nothing. */
    @JvmStatic
    fun open(context: Context, link: String?) {
        if (link.isNullOrBlank()) return
        route(parse(Uri.parse(link)), context, false)
    }

    @JvmStatic
    fun openLink(context: Context, link: String?) = open(context, link)

    /** The same as open, for the callers that reach this as DeepLinkRouter. */
    @JvmStatic
    fun route(context: Context, link: String?) = open(context, link)

    /** Opens a parsed link; the caller's room review state does not change how it opens. */
    @JvmStatic
    fun open(info: RouterInfo, context: Context, fromRoom: Boolean, audit: EvnoTorState?) =
        route(info, context, fromRoom)

    /**
     * Opens a parsed link: web links in the web page, app links in the screen that declares them.
     * fromRoom marks a link opened from inside a room (the screen is stacked on it either way).
     */
    @JvmStatic
    fun route(info: RouterInfo, context: Context, fromRoom: Boolean) {
        val uri = info.uri
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            WebPayActivity.start(context, uri.toString())
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.w(TAG, "no screen for link " + uri + (if (fromRoom) " (from a room)" else ""))
        }
    }
}
