package app.message

import json.ParamMap
import app.storage2.CachedPref
import app.strings.ReviewConfig
import app.text.appendPair

internal class PropertyBag(
    @JvmField val store: ParamMap,
) {
    /**
     * Every property reads the same store, each under its own key. Each has its own default
     * object, and all of them return an empty string.
     */
    private val titleProperty by CachedPref<String?>(
        paramMap = store,
        key = ReviewConfig.decodeString("xmxpi"),
        valueType = String::class.java,
        defaultValue = BlankStringDefault8
    )
    private val subtitleProperty by CachedPref<String?>(
        paramMap = store,
        key = ReviewConfig.decodeString("ferriv"),
        valueType = String::class.java,
        defaultValue = BlankStringDefault7
    )
    private val descriptionProperty by CachedPref<String?>(
        paramMap = store,
        key = ReviewConfig.decodeString("gsrxirx"),
        valueType = String::class.java,
        defaultValue = BlankStringDefault1
    )
    private val urlProperty by CachedPref<String?>(
        paramMap = store,
        key = ReviewConfig.decodeString("gsrxirxcz6"),
        valueType = String::class.java,
        defaultValue = BlankStringDefault3
    )
    private val nameProperty by CachedPref<String?>(
        paramMap = store,
        key = ReviewConfig.decodeString("nyqtcxi|x"),
        valueType = String::class.java,
        defaultValue = BlankStringDefault4
    )
    private val typeProperty by CachedPref<String?>(
        paramMap = store,
        key = ReviewConfig.decodeString("nyqtcyvp"),
        valueType = String::class.java,
        defaultValue = BlankStringDefault5
    )
    private val labelProperty by CachedPref<String?>(
        paramMap = store,
        key = ReviewConfig.decodeString("wgiri"),
        valueType = String::class.java,
        defaultValue = BlankStringDefault6
    )
    private val codeProperty by CachedPref<String?>(
        paramMap = store,
        key = ReviewConfig.decodeString("i|xve"),
        valueType = String::class.java,
        defaultValue = BlankStringDefault2
    )
    private val valueProperty by CachedPref<String?>(
        paramMap = store,
        key = ReviewConfig.decodeString("rsxmj}cxmxpi"),
        valueType = String::class.java,
        defaultValue = BlankStringDefault9
    )

    /**
     * Only label and url are public; the other values are read only by toString.
     */
    val label: String?
        get() = labelProperty

    val url: String?
        get() = urlProperty

    /**
     * Each pair is written in a fixed order. Reordering these calls changes which label precedes
     * which value.
     */
    override fun toString() = buildString {
        append(ReviewConfig.decodeString("xmxpi "))
        appendPair(titleProperty, " ferriv ")
        appendPair(subtitleProperty, " gsrxirx ")
        appendPair(descriptionProperty, " nyqtcxi|x ")
        appendPair(nameProperty, " nyqtcyvp ")
        // Plain append writes the text "null" for a null value, as StringBuilder does.
        append(typeProperty)
        append(ReviewConfig.decodeString(" wgiri "))
        // Goes through the public getter, which returns the same value as labelProperty.
        append(label)
        append(ReviewConfig.decodeString(" i|xve "))
        appendPair(codeProperty, "0rsxmj}Xmxpi>")
        append(valueProperty)
    }

    /**
     * Each call returns a new empty String built from a zero-length char array. All nine defaults
     * behave identically.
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
