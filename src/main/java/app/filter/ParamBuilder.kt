package app.filter

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import app.net3.RequestHeader
import app.sync3.SyncConfig
import com.syradex.lib.scommon.Gender
import com.syradex.lib.scommon.PubPara
import java.util.Locale

/**
 * The common parameters (PubPara) that head each RPC envelope: the app's version and package,
 * the system, the language and country, and the signed-in account's device id and gender.
 */
object ParamBuilder {

    @JvmStatic
    fun buildParams(context: Context, config: SyncConfig?): RequestHeader {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val locale = Locale.getDefault()
        val session = config?.state
        return RequestHeader(
            PubPara(
                ver = info.versionName ?: "",
                verc = PackageInfoCompat.getLongVersionCode(info),
                did = session?.deviceId ?: "",
                os_ver = Build.VERSION.RELEASE ?: "",
                os_api_ver = Build.VERSION.SDK_INT.toString(),
                lan = locale.language,
                pkg = context.packageName,
                cou = session?.region ?: locale.country,
                gender = session?.gender ?: Gender.GENDER_NONE,
            )
        )
    }

    @JvmStatic
    fun toPubPara(params: RequestHeader): PubPara = params.pubPara
}
