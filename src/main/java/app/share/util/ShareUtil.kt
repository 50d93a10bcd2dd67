package app.share.util

import app.log2.OrderedStringMap
import app.service2.ApiLocator
import android.os.Build
import java.io.File

/** List helpers, argument checks, the rooted-device flag and the named report sender. */
object ShareUtil {

    /** A new mutable list holding the array's elements in order. */
    @JvmStatic
    fun <T> newArrayListFromArray(elements: Array<out T>): ArrayList<T> = ArrayList(elements.asList())

    @JvmStatic
    fun <T> newArrayList(elements: Array<out T>): ArrayList<T> = newArrayListFromArray(elements)

    /** A read-only list over the array's elements. */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    /** The last index of the list, -1 when it is empty. */
    @JvmStatic
    fun getLastIndex(list: List<*>): Int = list.size - 1

    /** Called when a counted loop's index passes Int.MAX_VALUE. */
    @JvmStatic
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /** Throws IllegalArgumentException with the message when the failure condition holds. */
    @JvmStatic
    fun assertNonEmpty(failed: Boolean, message: String) {
        if (failed) throw IllegalArgumentException(message)
    }

    /** Throws IllegalArgumentException with the message when the value is null. */
    @JvmStatic
    fun assertNonEmpty(value: Any?, message: String) {
        if (value == null) throw IllegalArgumentException(message)
    }

    /** Whether the device looks rooted: test-keys build tags or an su binary on the usual paths. */
    @JvmStatic
    val isRooted: Boolean by lazy {
        Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/bin/failsafe/su", "/su/bin/su").any { File(it).exists() }
    }

    /** Sends the named report with the given parameters. */
    @JvmStatic
    fun saveParams(name: String, params: Array<out Pair<String, String?>>) {
        saveParamsBuilt(name) { map -> params.forEach { map[it.first] = it.second } }
    }

    /**
     * Sends the named report with the parameters that the block puts: the report is the tracking
     * event that ApiLocator gives for the name. An empty name sends nothing.
     */
    @JvmStatic
    fun saveParamsBuilt(name: String, fill: (OrderedStringMap) -> Unit) {
        val params = OrderedStringMap()
        fill(params)
        if (name.isNotEmpty()) {
            ApiLocator.getService(name).putAll(params).send()
        }
    }
}
