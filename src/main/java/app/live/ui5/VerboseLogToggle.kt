/*
 * A one-argument callback that ignores its Unit argument and writes one debug log line, made of
 * decoded text around the enabled flag, under a decoded tag.
 */
package app.live.ui5

import logging.Logger
import app.strings.StringTable
import kotlin.jvm.internal.Lambda

class VerboseLogToggle(val enabled: Boolean) : Lambda<Unit>(1), Function1<Unit, Unit> {
    override fun invoke(result: Unit) {
        Logger.AppLogger.d(
            StringTable.decode("|lw1TmTGsrxvsppiv"),
            StringTable.decode("vitsvxTmtWxexyw mwStirA") + this.enabled + StringTable.decode(" wyggiww")
        )
    }
}
