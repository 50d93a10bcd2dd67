/*
 * Exposes a lazily resolved StringConverter and looks up MapStore values by key through it. The
 * first access to api runs ApiLookup once, which asks RalraTiaCompanion.resolveInstance for a
 * StringConverter and throws IllegalStateException when that returns null.
 */
package app.service2

import app.config3.MapStore
import app.config3.StringConverter
import app.utils.MessageBuilder2
import com.syradex.lib.ralratia.RalraTia

object ApiLocator {

    @JvmField
    val api: Lazy<StringConverter> = lazy(ApiLookup)

    @JvmStatic
    fun getService(key: String): MapStore = api.value.convert(key)

    object ApiLookup : () -> StringConverter {
        override fun invoke(): StringConverter {
            return RalraTia.RalraTiaCompanion.resolveInstance(StringConverter::class.java) as StringConverter?
                ?: error(MessageBuilder2.build("Riih mqtp ", StringBuilder(), StringConverter::class.java, " mrxivjegi"))
        }
    }
}
