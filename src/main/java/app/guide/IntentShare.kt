/*
 * Sends text to one specific messaging app by building a send intent from decoded action, extra
 * and type strings, pinning it to a package and starting it from the application context.
 * shareText and shareLink build the same intent and differ only in the target package they pass.
 * When no activity can handle the intent, launchPackageIntent catches the error and shows a short
 * toast whose message depends on the package name.
 */
package app.guide

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.activity.ToastUtils
import app.text.StringDecoder
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R

object IntentShare {

    fun shareText(text: String) {
        val intent = Intent(StringDecoder.decode("erhvsmh2mrxirx2egxmsr2WIRH")).apply {
            putExtra(StringDecoder.decode("erhvsmh2mrxirx2i|xve2XI\\X"), text)
            type = StringDecoder.decode("xi|x3tpemr")
            putExtra(StringDecoder.decode("erhvsmh2mrxirx2i|xve2XI\\X"), text)
        }
        launchPackageIntent(DatingApplication.instance.applicationContext, intent, StringDecoder.decode("svk2xipikveq2qiwwirkiv"))
    }


    fun shareLink(link: String) {
        val intent = Intent(StringDecoder.decode("erhvsmh2mrxirx2egxmsr2WIRH")).apply {
            putExtra(StringDecoder.decode("erhvsmh2mrxirx2i|xve2XI\\X"), link)
            type = StringDecoder.decode("xi|x3tpemr")
            putExtra(StringDecoder.decode("erhvsmh2mrxirx2i|xve2XI\\X"), link)
        }

        launchPackageIntent(DatingApplication.instance.applicationContext, intent, StringDecoder.decode("gsq2{lexwett"))
    }


    /**
     * setPackage limits resolution to packageName, so when that app is not installed startActivity
     * throws ActivityNotFoundException, which is caught below.
     */
    fun launchPackageIntent(context: Context, intent: Intent, packageName: String) {
        intent.setPackage(packageName)
        // FLAG_ACTIVITY_NEW_TASK is required because both callers start the activity from the
        // application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only the two package names compared here produce a message; both fill the same
            // string resource with an app name built by the same character shift used elsewhere,
            // and any other package gives an empty message to the toast.
            val message = if (packageName == "com.whatsapp") {
                val format = ResourceHolder.getStringById(R.string.nkl)
                // Maps printable ASCII characters back within the 33..126 range
                val chars = CharArray(8)
                for (i in 0 until 8) {
                    var code = "{lexwett"[i].code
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
                // String.format inserts the shifted name into the resource's format string using
                // the default locale.
                String.format(format, String(chars))
            } else if (packageName == "org.telegram.messenger") {
                val format = ResourceHolder.getStringById(R.string.nkl)
                // Maps printable ASCII characters back within the 33..126 range
                val chars = CharArray(8)
                for (i in 0 until 8) {
                    var code = "xipikveq"[i].code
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
                String.format(format, String(chars))
            } else ""
            ToastUtils.showShortToast(message)
        }
    }
}
