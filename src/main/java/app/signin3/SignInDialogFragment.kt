/*
 * Shows the daily sign-in items as a centered, full-window dialog that cannot be cancelled. A view
 * model loads the items, the current day index and the subtitle text, and observers pass these to
 * a four-column grid adapter and the binding. The value text starts check-in through
 * SignInClickListener. reportSignIn sends an analytics event with the entry source, a day count
 * and the user level, and onDestroy cancels a running sign-in job. Launcher adds the fragment
 * under a fixed tag, or removes one already there, and decodeText undoes the character shift on
 * the string literals.
 */
package app.signin3

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ClickListenerWithFlag
import logging.Logger
import app.avatar2.SignInViewModel
import app.binding2.ContentListBinding
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import app.fragment.PrefsStore
import eventparams.TrackerParams as EventParams
import app.signin2.SignInDayProvider
import app.di.EventReporter
import app.strings.ReviewConfig
import app.ui5.BaseBottomDialog
import app.ui6.DialogHelper
import app.ui6.ViewUtils
import app.user.UserRepository
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.internal.widget.guide.SignInGuide

/**
 * Dialog showing the daily sign-in items.
 */
class SignInDialogFragment : BaseBottomDialog() {
    /**
     * Set in initData. While it is null, SignInClickListener treats sign-in as not allowed.
     */
    var viewModel: SignInViewModel? = null
    /**
     * Created in setupView only when a context exists. SignInClickListener hides it before
     * check-in.
     */
    var guide: SignInGuide? = null

    /**
     * Read once, on first access, so later changes to arguments are not seen. RewardHandler and
     * reportSignIn use it as the entry source.
     */
    val argument = lazy {
        arguments?.getString(ReviewConfig.decodeString("vi{evhcjvsq"), ReviewConfig.decodeString(""))
    }

    /**
     * Read when the fragment is constructed, before initData writes false under the same key. It
     * defaults to true when the key is absent.
     */
    private val isDebug =
        PrefsStore.getBooleanOrDefault(decodeText("oi}cwmkrcmrckymhi"), true)

    /**
     * The adapter is built on first access, whether from setupView or from IndexChangeHandler, and
     * keeps the highlight value read at construction.
     */
    val adapter = lazy {
        SignInDayProvider().apply {
            highlighted = isDebug
            onSignInClick = PostViewAction(this@SignInDialogFragment, this)
        }
    }

    /**
     * Four spans per row; SignInSpanLookup makes one position twice as wide.
     */
    private val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false).apply {
        setSpanSizeLookup(SignInSpanLookup())
    }

    /**
     * Assigned in getBinding. SignTextHandler and the view setup throw if it is read before then.
     */
    internal lateinit var binding: ContentListBinding

    override fun getBinding(): ViewDataBinding {
        val inflated: ContentListBinding = ContentListBinding.inflate(layoutInflater)
        // Stored before the finishing check, so the binding is set even when the dialog dismisses
        // itself right away.
        binding = inflated
        if (DeviceUtils.isFinishing(activity)) {
            dismiss()
        }
        return inflated
    }

    override fun initData() {
        // Skips all loading and observer setup if the activity is finishing.
        if (DeviceUtils.isFinishing(activity)) return
        // Stores the current time in milliseconds under a preference key each time the data is
        // initialised.
        PrefsStore.put(System.currentTimeMillis(), decodeText("oi}cwmkrcmrcpewxcwls{chexi"))
        // Together with isCancelableOnTouchOutside, this means only code paths such as the sign-in
        // tap close the dialog.
        isCancelable = false

        val vm = ViewModelProvider(this).get(SignInViewModel::class.java)
        viewModel = vm
        DialogHelper.dismissCallback(vm.loadSignInInfo())

        // Clears the flag after the first true read, so only a dialog constructed while the flag
        // was still true gets the highlighted adapter.
        if (isDebug) {
            PrefsStore.putBoolean2(decodeText("oi}cwmkrcmrckymhi"), false)
        }

        // All three observers are tied to this fragment's lifecycle and stop updating once it is
        // destroyed.
        vm.currentDayIndex.observe(this, Observer(IndexChangeHandler(this)))
        vm.signInItems.observe(this, Observer(RecordListCallback(this)))
        vm.signText.observe(this, SignTextHandler(this))
    }

    override fun setupView() {
        context?.let { guide = SignInGuide(it) }
        binding.recyclerView.adapter = adapter.value
        binding.recyclerView.layoutManager = layoutManager

        // The image size and the margins below are scaled by DeviceUtils.vertical, not given in
        // raw pixels.
        ViewUtils.setSize(binding.iconImage, DeviceUtils.vertical(288).toInt(), DeviceUtils.vertical(345).toInt())

        (binding.recyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.setMargins(
                DeviceUtils.vertical(19).toInt(),
                DeviceUtils.vertical(99).toInt(),
                DeviceUtils.vertical(19).toInt(),
                0
            )
            binding.recyclerView.layoutParams = it
        }
    }

    override fun initViews() {
        binding.badgeImage.setOnClickListener(ClickListenerWithFlag(this, 4))

        binding.valueText.apply {
            // The same view is passed as clickedView, so the listener disables and re-enables the
            // text that was tapped.
            setOnClickListener(SignInClickListener(this, this@SignInDialogFragment))
        }
    }

    fun reportSignIn(action: String) {
        val curEnterFrom = argument.value ?: decodeText("stircettpmgexmsr")
        // Takes the first item that can be signed in and reports its day minus one; for example,
        // day 3 gives "2". With no such item it gives "0", and a null view model gives the string
        // "null".
        val signInDays = viewModel?.let { vm ->
            vm.signInItems.value?.firstOrNull { it.canSignIn() }?.let { it.day - 1 } ?: 0
        }.toString()
        val activityLevel = UserRepository.getLevel().toString()

        // Two key/value pairs from each putPair call are added to the tracker before it is
        // reported.
        AnalyticsTracker(ReviewConfig.decodeString("wmkrcmrctstcyt")).apply {
            EventParams.putPair("izirxcegxmsr", this, action, "jvsq", curEnterFrom)
            EventParams.putPair("wmkrcmrche}", this, signInDays, "ywivcpizip", activityLevel)
            EventReporter.report(this, false, 3)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.run {
            // Cancels the job only while it is still active, meaning neither cancelled nor
            // completed, and then clears the reference.
            if (signInJob?.isCancelled == false && signInJob?.isCompleted == false) {
                signInJob?.cancel()
                signInJob = null
                Logger.d(ReviewConfig.decodeString("WmkrMrZmi{Qship"), ReviewConfig.decodeString("gergipGsyrxHs{rNsf"))
            }
        }
        if (dialogInstance?.isShowing == true) {
            dialogInstance?.dismiss()
        }
    }

    /**
     * Centered, full width and height, with the background dimmed by 0.6.
     */
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0.6F
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    /**
     * The constants are span sizes out of the grid's four columns, not view types.
     */
    private class SignInSpanLookup : GridLayoutManager.SpanSizeLookup() {
        private val TYPE_NORMAL = 1
        private val TYPE_SPECIAL = 2

        override fun getSpanSize(position: Int): Int {

            // Position 6 takes two spans. Positions 0 to 3 fill the first row, and positions 4, 5
            // and 6 fill the second with 1 + 1 + 2 = 4 spans.
            return if (position == 6) {
                TYPE_SPECIAL
            } else {
                TYPE_NORMAL
            }
        }
    }

    object Launcher {
        fun show(
            activity: FragmentActivity?,
            arg: String?
        ): SignInDialogFragment? {
            // Returns null without any transaction when the activity is missing, finishing or
            // destroyed.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return null
            val mgr = activity.supportFragmentManager
            val ft = mgr.beginTransaction()

            var dialog = mgr.findFragmentByTag(decodeText("WmkrMrHmepsk"))
            // A fragment already under the tag is removed, not shown again, so calling this twice
            // in a row leaves no dialog.
            if (dialog != null) {
                ft.remove(dialog)
            } else {
                dialog = SignInDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(decodeText("vi{evhcjvsq"), arg)
                    }
                }
                ft.add(0, dialog, decodeText("WmkrMrHmepsk"))
            }
            ft.commitAllowingStateLoss()
            // Returns the new fragment, or the removed one when it already existed.
            return dialog as? SignInDialogFragment
        }
    }
}

/** Reverses the printable-ASCII character shift applied to the embedded strings. */
internal fun decodeText(encoded: String): String {
    // Each character is mapped on its own, so the output always has the input's length.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes from 33 to 127 are shifted; spaces, control characters and non-ASCII
        // characters pass through unchanged.
        if (code <= 127 && code >= 33) {
            // Shifts down by 37 within the 94 codes starting at 33. For example, code 50 becomes
            // 13, stays 13 after the modulo, and ends as 46.
            code -= 37
            var wrapped = code % 94
            // Kotlin's % keeps the sign of the dividend. Code 34 gives -3 here, is raised to 91,
            // and ends as 124.
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
