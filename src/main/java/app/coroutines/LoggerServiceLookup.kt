package app.coroutines

import com.syradex.lib.ralratia.RalraTia

object LoggerServiceLookup : Function0<app.config3.Logger> {
    /**
     * Throws IllegalStateException when RalraTia has no Logger implementation registered.
     */
    override fun invoke(): app.config3.Logger =
        RalraTia.RalraTiaCompanion.resolveInstance(app.config3.Logger::class.java) as app.config3.Logger?
            ?: throw IllegalStateException("Riih mqtp ${app.config3.Logger::class.java} mrxivjegi")
}
