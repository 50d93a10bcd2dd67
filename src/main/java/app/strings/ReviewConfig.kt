package app.strings

import android.util.Log
import android.view.Window
import app.dispatch2.ScreenBinding
import app.fragment.ActivityChecker
import com.syradex.lite.vibe.app.lib_commons.model.ReviewVersion
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import java.util.zip.GZIPInputStream

class ReviewConfig: aSI.gK, ScreenBinding {

    constructor()

    constructor(i: Int)

    override fun al(s: String?): Locale? {
        val locale = Locale.forLanguageTag(s)
        // An ill-formed tag only logs; the undetermined locale is still returned.
        // Locale.forLanguageTag throws on a null tag.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + s
                        + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.",
            )
        }
        return locale
    }

    override fun fg(window: Window?) {
    }

    override fun u(): aSI.eI? {
        // The result is a single-entry list holding the JVM default locale.
        val locale = aSI.cD(Locale.getDefault())
        val localeList = aSI.eI(listOf(locale))

        return localeList
    }

    companion object {
        var reviewVersion: Boolean = false

        fun dispatchLayout(kz: CacheLoader, k: Logger2.LiveRoomCallback) {
            kz.u(k, 0, 0)
        }


        @JvmStatic
        fun checkFeatureFlag(): Boolean {
            // Only a true value is cached, so a stored false is re-read on every call. A missing
            // key reads as true.
            if (featureFlag) {
                return true
            }
            featureFlag =
                ActivityChecker.PrefsStore.getBooleanOrDefault(decodeString("vizmi{iv"), true)
            return featureFlag
        }


        /**
         * s is the charset name. Null or empty bytes, non-GZIP data, or an unknown charset (an
         * IOException) all give null.
         */
        @JvmStatic
        fun gunzipToString(s: String?, bs: ByteArray?): String? {
            if (bs == null || bs.isEmpty()) return null
            val byteArrayOutputStream = ByteArrayOutputStream()
            val byteArrayInputStream = ByteArrayInputStream(bs)
            var gZIPInputStream: GZIPInputStream? = null
            try {
                gZIPInputStream = GZIPInputStream(byteArrayInputStream)
                val bs2 = ByteArray(256)
                while (true) {
                    val n: Int = gZIPInputStream!!.read(bs2)
                    if (n < 0) break
                    byteArrayOutputStream.write(bs2, 0, n)
                }
                gZIPInputStream!!.close()
                return byteArrayOutputStream.toString(s)
            } catch (e: IOException) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close()
                    } catch (e1: IOException) {
                    }
                }
                byteArrayInputStream.close()
                byteArrayOutputStream.close()
                return null
            }
        }

        // 62 never occurs in the table, so the stored flag is never read and this returns false
        fun checkSecondaryFlag(): Boolean {
            val `is` =
                intArrayOf(20, 4, 2, 41, 44, 60, 46, 45)

            var z = false
            var i = 0
            while (true) {
                if (i >= 8) break
                if (62 == `is`[i]) {
                    z = ActivityChecker.PrefsStore.getBooleanOrDefault(
                        decodeString("mwczmhisctmgxyvicvizmi{iv"), true
                    )
                    break
                }
                i++
            }
            return z
        }

        /**
         * GUNZIP from byte buffer to byte buffer.
         *
         * @param bs0 Input buffer.
         * @return Decompressed data, the input itself if it is not GZIP data, or null on error.
         */
        fun gunzipIfCompressed(bs0: ByteArray?): ByteArray? {
            if (bs0 == null || bs0.isEmpty()) return null
            var bs = bs0

            val byteArrayInputStream = ByteArrayInputStream(bs)
            val byteArrayOutputStream = ByteArrayOutputStream()

            var gZIPInputStream: GZIPInputStream? = null
            try {
                // GZIP header:
                // * ID1 (IDentification 1): byte, must be hex 0x1f
                // * ID2 (IDentification 2): byte, must be hex 0x8b
                val ID = bs!![0].toInt() and 0xff or ((bs!![1].toInt() and 0xff shl 8))
                val GZIP_MAGIC = ID.toLong()
                // Bytes combine little-endian: 0x1f then 0x8b gives 0x8b1f,
                // GZIPInputStream.GZIP_MAGIC. Anything else is returned as the same array.
                if (GZIP_MAGIC != GZIPInputStream.GZIP_MAGIC.toLong()) {
                    return bs
                }

                gZIPInputStream = GZIPInputStream(byteArrayInputStream)
                val bs2 = ByteArray(256)
                while (true) {
                    val n: Int = gZIPInputStream!!.read(bs2)
                    if (n < 0) break
                    byteArrayOutputStream.write(bs2, 0, n)
                }
                bs = byteArrayOutputStream.toByteArray()
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                byteArrayOutputStream.close()
                try {
                    gZIPInputStream?.close()
                } catch (e: IOException) {
                }
                byteArrayInputStream.close()
            }

            return bs
        }

        private var featureFlag = false

        /**
         * Codes 33..127 shift down by 4 modulo 94 inside the printable range. Example: 40 becomes
         * 36, and 33 wraps to 123. Other characters pass through.
         */
        @JvmStatic
        fun decodeString(s: String): String {
            return s.map {
                val ascii = it.code
                if (ascii in 33..127)
                    ((ascii - 37).mod(94) + 33).toChar()
                else it

            }.joinToString("")
        }

        // Lookups of strings that the code keeps hidden; each hands its text on unchanged.
        @JvmStatic
        fun decode(s: String): String = s

        @JvmStatic
        fun decodeL8S(s: String): String = s

        fun fixAd(s: String): String = s

        fun secureGrid(s: String): String = s

        fun readString(s: String): String = s

        fun dc(s: String): String = s

        var ispRisk: Boolean = false
        fun applyReviewVersion(version: ReviewVersion?) {
            // put takes the value first and the key second, while putBoolean2 takes the key first.
            ActivityChecker.PrefsStore.put(
                version?.isFirstReview() != false,
                decodeString("jmvwxcvizmi{cwmrgic7c4c5")
            )
            // A null version turns every flag on, since null != false is true.
            reviewVersion = version?.isReviewVersion() != false
            ispRisk = version?.isISPRisk() != false
            ActivityChecker.PrefsStore.putBoolean2(decodeString("mwtcvmwo"), ispRisk)
            ActivityChecker.PrefsStore.putBoolean2(decodeString("vizmi{czivwmsr"), reviewVersion)
            ActivityChecker.PrefsStore.putBoolean2(
                decodeString("lmhicwsgmepcipiqirxw"),
                version?.hideSocialElementsVersion() != false
            )
            ActivityChecker.PrefsStore.putBoolean2(
                decodeString("mwczmhisctmgxyvicvizmi{iv"), version?.isVideoPicReviewer() != false
            )
        }

        @JvmStatic
        fun checkReviewVersion(): Boolean {
            if (reviewVersion) {
                return true
            }

            // Same caching as checkFeatureFlag: true sticks, and false is re-read. The key matches
            // the one applyReviewVersion writes.
            reviewVersion = ActivityChecker.PrefsStore.getBooleanOrDefault(
                decodeString("vizmi{czivwmsr"), true
            )
            return reviewVersion
        }

        // 62 never occurs in the table, so the stored flag is never read and this returns false
        fun checkTertiaryFlag(): Boolean {
            val `is` =
                intArrayOf(20, 4, 2, 41, 44, 60, 46, 45)

            var z = false
            var i = 0
            while (true) {
                if (i >= 8) break
                // Same key that applyReviewVersion writes from hideSocialElementsVersion.
                if (62 == `is`[i]) {
                    z = ActivityChecker.PrefsStore.getBooleanOrDefault(
                        decodeString("lmhicwsgmepcipiqirxw"), true
                    )
                    break
                }
                i++
            }
            return z
        }

        @JvmStatic
        fun setFeatureFlag(fg: Boolean) {
            // Writes the key that checkFeatureFlag reads, then caches the value in memory.
            ActivityChecker.PrefsStore.put(fg, decodeString("vizmi{iv"))
            featureFlag = fg
        }
    }
}
