package app.response

import app.locator2.UriConfig

/**
 * The server side that a Retrofit interface talks to (its @ServiceBinding). Every service is
 * served under the app's http root, which the start path's UriProvider gives.
 */
enum class ServiceType {
    Account,
    Assets,
    Content,
    Dev,
    Feedback,
    LoginAccount,
    MeetMatch,
    SubFcmToken,
    User;

    /** The base URL of this service's endpoints, ending with a slash as Retrofit needs. */
    fun getFormBody(): String {
        val root = UriConfig.uriLazy.value
        return if (root.endsWith("/")) root else "$root/"
    }
}
