/*
 * Wraps a slot's content, asking composer.nu whether to run it and calling xK when it does not.
 */
package app.offline

import androidx.compose.runtime.Composer

/** Slot wrapper that calls the content or skips its group. */
object SlotLambdaThree : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var bits = changed
        if ((bits and 0x6) == 0) {
            bits = bits or if (composer.tl(content)) 4 else 2
        }
        // The second nu argument is false only when bits 1 and 4 are set and bit 0 is clear.
        if (composer.nu(bits and 1, (bits and 0x13) != 18)) {
            content.invoke(composer, bits and 0xe)
        } else {
            composer.xK()
        }
    }
}
