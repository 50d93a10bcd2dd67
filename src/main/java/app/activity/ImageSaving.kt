package app.activity

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.permission.PermissionRequester
import com.bumptech.glide.Glide

/** The request code of the storage permission asked for before saving a picture. */
const val SAVE_IMAGE_REQUEST_CODE = 1370

/**
 * Saves the picture at [url] to the gallery (BitmapSaveTarget writes it and toasts the outcome).
 * Below Android 10 writing there needs the storage permission: without it the permission is asked
 * for instead, and a later tap saves.
 */
fun FragmentActivity.requestPermissionAndRun(url: String) {
    val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionRequester.hasPermissions(this, permission)) {
        Glide.with(this).asBitmap().load(url).into(BitmapSaveTarget(this) as com.bumptech.glide.request.target.Target<Bitmap>)
    } else {
        PermissionRequester.request(this, arrayOf(permission), SAVE_IMAGE_REQUEST_CODE)
    }
}

/** Picture helpers for the screens that show them. */
object SpanImageHelper {
    /** Saves the picture at [url] to the gallery; see [FragmentActivity.requestPermissionAndRun]. */
    @JvmStatic
    fun requestPermissionAndRun(activity: FragmentActivity, url: String) = activity.requestPermissionAndRun(url)
}
