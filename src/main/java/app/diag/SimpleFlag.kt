package app.diag

import java.util.concurrent.atomic.AtomicBoolean

/** The call screens' running flag: each call screen clears it when it resumes. */
object SimpleFlag {
    @JvmField
    val running = AtomicBoolean(false)
}
