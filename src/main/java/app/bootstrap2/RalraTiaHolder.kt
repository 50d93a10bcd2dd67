/*
 * Lazily resolves a StateStore through RalraTia, wraps its state with BooleanAppender, and passes
 * that builder plus a 60-character array, rebuilt from a fixed string by a character shift, to
 * GlideOptionsFactory. None of it runs until lazyLoader.value is first read.
 */
package app.bootstrap2

import text.ClassMessage
import app.state2.StateStore
import app.text.BooleanAppender
import com.syradex.lib.ralratia.RalraTia
import unnamed.GlideOptionsFactory

object RalraTiaHolder {
    val lazyLoader = lazy {
        // 通过 RalraTia 获取 StateStore 实例
        val store = RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
            ?: error(ClassMessage.build("Riih mqtp ", StringBuilder(), StateStore::class.java, " mrxivjegi"))
        val builder = BooleanAppender.appendState((store as StateStore).state)

        // 还原混淆的字符后拼接
        val chars = CharArray(60)
        for (i in 0 until 60) {
            var code = "3ywiv3hexmrk3ezexev3==3==3========2ntkC|1sww1tvsgiwwAwx}pi3l"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        GlideOptionsFactory.charsToBuilder(chars, builder)
    }
}
