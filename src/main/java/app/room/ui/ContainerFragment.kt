/*
 * Bottom dialog, 480dp tall and full width with no dim, that hosts a DetailFragment in its child
 * container. Two values are read lazily from its own arguments under locally derived keys. They
 * are then copied into the child's arguments under keys that ReviewConfig.decodeString builds from
 * the same encoded literals, so the child receives what this dialog was opened with.
 */
package app.room.ui

import android.os.Bundle
import android.view.Gravity
import app.databinding2.HeaderBinding3
import app.feed3.DetailFragment
import app.fragment.AppUtils
import app.game2.BundleUtil
import app.strings.ReviewConfig
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.R

class ContainerFragment : BaseBottomDialog() {

    /**
     * Empty string when there are no arguments; otherwise BundleUtil.getString looks up the
     * derived key in them.
     */
    val valueArgument: String by lazy {
        arguments?.let { args ->
            // Decode the obfuscated key
            val chars = CharArray(11)
            // Same character shift as the other derived keys: codes 33..127 move down by 37 and
            // wrap modulo 94 back into 33..126.
            for (i in 0 until 11) {
                var charAt = "oi}cpmzicmh"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var rem = charAt % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    charAt = rem + 33
                }
                chars[i] = charAt.toChar()
            }
            BundleUtil.getString(chars, args)
        } ?: ""
    }

    /**
     * False when there are no arguments or the key is absent.
     */
    val isFlagSet: Boolean by lazy {
        arguments?.let { args ->
            // Decode the obfuscated key
            val chars = CharArray(12)
            for (i in 0 until 12) {
                var charAt = "oi}cmwcs{riv"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var rem = charAt % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    charAt = rem + 33
                }
                chars[i] = charAt.toChar()
            }
            args.getBoolean(String(chars), false)
        } ?: false
    }

    override fun getWindowHeight(): Int {
        return AppUtils.dipToPx(480f).toInt()
    }

    override fun getBinding(): HeaderBinding3 {
        return HeaderBinding3.inflate(layoutInflater)
    }

    override fun initViews() {
    }

    /**
     * Both lazy values are first read here if nothing else has touched them, and replace swaps out
     * any fragment already in container i4l.
     */
    override fun setupView() {
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()

        val fragmentControl = DetailFragment()
        fragmentControl.arguments = Bundle().apply {
            putString(ReviewConfig.decodeString("oi}cpmzicmh"), valueArgument)
            putBoolean(ReviewConfig.decodeString("oi}cmwcs{riv"), isFlagSet)
        }

        transaction.replace(R.id.i4l, fragmentControl)
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewReady() {

    }


    override fun getWindowWidth(): Int = -1

    override fun getGravity() = Gravity.BOTTOM

    override fun getDimAmount(): Float = 0f

}
