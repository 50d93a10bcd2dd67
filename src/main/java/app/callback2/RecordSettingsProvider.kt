package app.callback2

import app.storage.Chunker
import app.strings.ReviewConfig

object RecordSettingsProvider : Function0<Int> {
    override fun invoke(): Int {
        val pref = Chunker.getStore(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("jyrcerglsvcytpsehcvigsvh"))
        // Returns 1 when the value was never stored.
        return pref.getInt(ReviewConfig.decodeString("qmrchyvexmsr"), 1)
    }
}
