/*
 * Base DialogFragment that fixes the lifecycle order for subclasses. onCreate applies themeStyle
 * and calls initData. onCreateView inflates getLayoutRes() or falls back to getBinding() and calls
 * onViewReady. onViewCreated then runs setupView, initViews and observeData in that order. onStart
 * styles the window from the overridable gravity, size and dim hooks. Each entry point checks
 * DeviceUtils.isBlocked and stops early, and show and dismiss catch and log failures instead of
 * throwing.
 */
package app.ui5

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.activity.AppResources
import logging.Logger
import app.fragment.DeviceUtils
import app.strings.StringCodec
import com.syradex.lite.vibe.app.R
import eventbus.AppEventBus as EventHub
import unnamed.Logger2

abstract class BaseBottomDialog : DialogFragment() {

    var rootView: View? = null
    /**
     * Set true in onCreate once the blocked check passes, and false in onDismiss. It does not
     * track show() calls.
     */
    var isShowing: Boolean = false
    /**
     * Runs after the framework's onDismiss handling completes.
     */
    var onDismissCallback: (() -> Unit)? = null

    protected open val windowAnimations: Int = R.style.tn9
    protected open val themeStyle: Int = R.style.nwn
    protected open val cancelOnTouchOutside: Boolean = true

    /**
     * Any value above 0 is inflated; 0 selects getBinding() instead.
     */
    protected open fun getLayoutRes(): Int = 0
    protected open fun getGravity(): Int = Gravity.CENTER
    protected open fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    protected open fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    protected open fun getDimAmount(): Float = 0.6f
    protected open fun getBinding(): ViewDataBinding? = null
    protected open fun isCancelableOnTouchOutside(): Boolean = cancelOnTouchOutside



    protected open fun onViewReady() {}
    protected open fun setupView() {}
    protected open fun initViews() {}
    protected open fun initData() {}
    protected open fun observeData() {}
    /**
     * Built once on first read, and null while the fragment has no context.
     */
    val dialogInstance: Dialog? by lazy {
        context?.let { Logger2.showLoadingDialog(it, false, 54) }
    }
    /**
     * Uses the state-loss variant so that dismissing after onSaveInstanceState does not throw. Any
     * other failure is logged.
     */
    override fun dismiss() {
        runCatching { super.dismissAllowingStateLoss() }
            .onFailure {
                Logger.error(
                    StringCodec.decode("FewiGsqqsrHmepskJvekqirx"),
                    StringCodec.decode("hmwqmww jemp2 ") + Log.getStackTraceString(it)
                )
            }
    }
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // 宿主必须是 FragmentActivity
        context as FragmentActivity
    }
            final override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // A blocked device dismisses at once, skipping registration and initData, so
                // isShowing stays false.
                if (DeviceUtils.isBlocked(activity)) {
                    dismiss()
                    return
                }
                isShowing = true
                EventHub.instance.registerIfAnnotated(this)
                // Style 0 is DialogFragment.STYLE_NORMAL. It has to be set here, before the dialog
                // is created.
                setStyle(0, themeStyle)  // 设置窗口样式
                initData()  // 初始化数据
            }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(isCancelableOnTouchOutside())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (DeviceUtils.isBlocked(activity)) {
            return null
        }
        rootView = if (getLayoutRes() > 0) {
            inflater.inflate(getLayoutRes(), container)
        } else {
            getBinding()?.let {
                it.lifecycleOwner = this
                it.root
            }
        }
        // Forces left-to-right layout even in right-to-left locales.
        rootView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        onViewReady()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHub.instance.postIfRegistered(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    final override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.attributes?.apply {
            dimAmount = getDimAmount()
            gravity = getGravity()
        }
        // Animations apply only when the style resource is positive and the gravity is bottom.
        if (windowAnimations > 0 && getGravity() == Gravity.BOTTOM) {
            window?.setWindowAnimations(windowAnimations)
        }
        window?.setLayout(getWindowWidth(), getWindowHeight())
        window?.setBackgroundDrawableResource(R.color.gku)
        window?.navigationBarColor = AppResources.getDimensionById(R.color.crf)
        window?.statusBarColor = AppResources.getDimensionById(R.color.gku)
        // Reassigns the edited attributes so the window applies dimAmount and gravity.
        window?.attributes = window?.attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (DeviceUtils.isBlocked(activity)) {
            return
        }
        setupView()
        initViews()
        observeData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        runCatching {
            // In picture-in-picture mode, available from Android O, show returns without adding
            // the dialog. This return leaves show itself, because runCatching is inline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity?.isInPictureInPictureMode == true) {
                Logger.d(
                    StringCodec.decode("FewiGsqqsrHmepskJvekqirx"),
                    StringCodec.decode("egxmzmx} mr tmt qshi")
                )
                return
            }
            super.show(manager, tag)
        }.onFailure {
            Logger.error(
                StringCodec.decode("FewiGsqqsrHmepskJvekqirx"),
                StringCodec.decode("wls{ jemp2 ") + Log.getStackTraceString(it)
            )
        }
    }
}
