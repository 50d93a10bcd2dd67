package session

import app.net5.TokenInterceptor
import app.user.UserRepository
import app.websocket.ExtraParams
import strings.StringDecoder

/**
 * The ExtraParams route (RalraTia): the websocket's connection parameters. The socket is used only
 * while a user is signed in; it identifies itself with the signed-in uid and session token.
 */
class CardLoader : ExtraParams {
    override fun getHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers[StringDecoder.decodeString("ymh")] = UserRepository.getUid()
        headers["token"] = TokenInterceptor.Session.getToken()
        return headers
    }

    override fun isEnabled(): Boolean = UserRepository.getUid().isNotEmpty()
}
