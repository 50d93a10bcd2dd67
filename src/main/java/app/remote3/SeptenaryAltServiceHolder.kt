/*
 * Holds a private lazy that resolves the application on first read and takes the message sender
 * from its MessageSenderProvider.
 */
package app.remote3

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object SeptenaryAltServiceHolder {
    private val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(MessageSenderProvider::class.java)).getMessageSender() }
}
