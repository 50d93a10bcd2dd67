/*
 * Exposes KeyConfig's keys and keyMap as two separate lazy values. The first read of each resolves
 * KeyConfig.config and calls the matching member once, and later reads return the cached result.
 */
package app.keys

import app.config3.KeyConfig

object KeyHolder {
    private object KeysProvider : Function0<CharArray> {
        override fun invoke(): CharArray {
            val keyConfig = KeyConfig.config.value
            return keyConfig.keys
        }
    }

    private object ConfigMapProvider : Function0<HashMap<Char, String>> {
        override fun invoke(): HashMap<Char, String> {
            val keyConfig = KeyConfig.config.value
            return keyConfig.keyMap()
        }
    }

    val keys: Lazy<CharArray> = lazy(KeysProvider)
    val configMap: Lazy<HashMap<Char, String>> = lazy(ConfigMapProvider)
}
