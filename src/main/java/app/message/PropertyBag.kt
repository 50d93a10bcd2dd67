/*
 * Exposes string properties held in one shared ParamMap through CachedPref delegates. Each of the
 * nine delegates gets the same store, its own encoded key, String as its type and its own
 * initializer object returning a zero-length string. Only label and url are readable outside the
 * class; the other seven delegates are read only by toString.
 */
package app.message

import json.ParamMap
import app.storage2.CachedPref
import app.strings.ReviewConfig
import app.text.appendPair

internal class PropertyBag(
    @JvmField val store: ParamMap,
) {
    /**
     * Declared with by, so every read of titleProperty goes through CachedPref's getter rather
     * than through a stored field.
     */
    private val titleProperty by CachedPref<String?>(
        storage = store,
        key = ReviewConfig.decodeString("xmxpi"),
        type = String::class.java,
        initializer = BlankStringDefault8
    )
    private val subtitleProperty by CachedPref<String?>(
        storage = store,
        key = ReviewConfig.decodeString("ferriv"),
        type = String::class.java,
        initializer = BlankStringDefault7
    )
    private val descriptionProperty by CachedPref<String?>(
        storage = store,
        key = ReviewConfig.decodeString("gsrxirx"),
        type = String::class.java,
        initializer = BlankStringDefault1
    )
    private val urlProperty by CachedPref<String?>(
        storage = store,
        key = ReviewConfig.decodeString("gsrxirxcz6"),
        type = String::class.java,
        initializer = BlankStringDefault3
    )
    private val nameProperty by CachedPref<String?>(
        storage = store,
        key = ReviewConfig.decodeString("nyqtcxi|x"),
        type = String::class.java,
        initializer = BlankStringDefault4
    )
    private val typeProperty by CachedPref<String?>(
        storage = store,
        key = ReviewConfig.decodeString("nyqtcyvp"),
        type = String::class.java,
        initializer = BlankStringDefault5
    )
    private val labelProperty by CachedPref<String?>(
        storage = store,
        key = ReviewConfig.decodeString("wgiri"),
        type = String::class.java,
        initializer = BlankStringDefault6
    )
    private val codeProperty by CachedPref<String?>(
        storage = store,
        key = ReviewConfig.decodeString("i|xve"),
        type = String::class.java,
        initializer = BlankStringDefault2
    )
    private val valueProperty by CachedPref<String?>(
        storage = store,
        key = ReviewConfig.decodeString("rsxmj}cxmxpi"),
        type = String::class.java,
        initializer = BlankStringDefault9
    )

    /**
     * A plain getter over the delegate, so each access reads through CachedPref again.
     */
    val label: String?
        get() = labelProperty

    val url: String?
        get() = urlProperty

    /**
     * Alternates values with encoded separators: each appendPair gets a property plus the
     * separator that follows it, while typeProperty, label and valueProperty are appended bare
     * between the separators.
     */
    override fun toString() = buildString {
        append(ReviewConfig.decodeString("xmxpi "))
        appendPair(titleProperty, " ferriv ")
        appendPair(subtitleProperty, " gsrxirx ")
        appendPair(descriptionProperty, " nyqtcxi|x ")
        appendPair(nameProperty, " nyqtcyvp ")
        append(typeProperty)
        append(ReviewConfig.decodeString(" wgiri "))
        append(label)
        append(ReviewConfig.decodeString(" i|xve "))
        appendPair(codeProperty, "0rsxmj}Xmxpi>")
        append(valueProperty)
    }

    /**
     * The nine default objects have identical bodies, and each builds a new zero-length string on
     * every call; each is passed as the initializer of exactly one delegate above.
     */
    object BlankStringDefault1 : () -> String? {
        override fun invoke(): String? = String(CharArray(0))
    }

    object BlankStringDefault2 : () -> String? {
        override fun invoke(): String? = String(CharArray(0))
    }

    object BlankStringDefault3 : () -> String? {
        override fun invoke(): String? = String(CharArray(0))
    }

    object BlankStringDefault4 : () -> String? {
        override fun invoke(): String? = String(CharArray(0))
    }

    object BlankStringDefault5 : () -> String? {
        override fun invoke(): String? = String(CharArray(0))
    }

    object BlankStringDefault6 : () -> String? {
        override fun invoke(): String? = String(CharArray(0))
    }

    object BlankStringDefault7 : () -> String? {
        override fun invoke(): String? = String(CharArray(0))
    }

    object BlankStringDefault8 : () -> String? {
        override fun invoke(): String? = String(CharArray(0))
    }

    object BlankStringDefault9 : () -> String? {
        override fun invoke(): String? = String(CharArray(0))
    }

}
