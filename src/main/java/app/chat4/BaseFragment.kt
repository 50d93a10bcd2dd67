/*
 * Base class for the app's fragments that fixes the order of setup steps and forwards each
 * lifecycle callback to an optional FragmentDelegate, which is looked up in the RalraTia registry
 * under getDelegateKey(). onCreateView uses the delegate's view when it returns one and otherwise
 * inflates getLayoutId(). onViewCreated then runs a fixed chain of init hooks that ends with
 * onViewReady. Visibility comes from three sources (hide/show, pause/resume and the user-visible
 * hint), and all three are funnelled into onUserHidden and onUserVisible, which maintain
 * userVisible and shownOnce. On destroy, the registry slot for the delegate key is emptied and any
 * pending main-thread work is removed.
 */
package app.chat4

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DB
import androidx.fragment.app.Fragment
import logging.Logger
import app.contract.FragmentDelegate
import app.core2.BoundedIntLog
import app.core2.LogSettings
import app.core3.AppApplication
import app.device3.StatusBarHeight
import app.fragment.DeviceUtils
import app.follow2.FollowListFragment
import com.syradex.lib.ralratia.RalraTia
import eventbus.AppEventBus

abstract class BaseFragment : Fragment() {

    /**
     * Null until onCreateView runs; holds either the delegate's view or the inflated layout.
     */
    var rootView: View? = null
    /**
     * Any runnable or message still queued on this handler is dropped in onDestroy.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Computed on the first getLazyInt() call from DeviceUtils.measure with the application
     * instance, then cached for this fragment instance.
     */
    private val lazyIntValue: Int by lazy { DeviceUtils.measure(AppApplication.instance) }

    /**
     * Resolved once, when the fragment object is constructed, using getDelegateKey(). When the
     * lookup yields null, every delegate?. call below is skipped.
     */
    val delegate: FragmentDelegate? =
        RalraTia.RalraTiaCompanion.resolveInstance(
            FragmentDelegate::class.java,
            getDelegateKey(),
            ""
        ) as FragmentDelegate?

    val trackLifecycle: Boolean = true

    /**
     * Set by the first onUserVisible call, so logFirstShow runs at most once per instance.
     */
    var shownOnce: Boolean = false
    var userVisible: Boolean = false

    /**
     * Takes the parent ViewGroup's id in onCreateView. It stays 0 when the view is created without
     * a container.
     */
    var containerId: Int = 0

    fun getLazyInt(): Int {
        return lazyIntValue
    }

    open fun getDelegateKey(): String {
        return ""
    }

    /**
     * Primary tabs append getPageIndex() to BoundedIntLog every time they become visible.
     */
    open fun isPrimaryTab(): Boolean =
        this is FollowListFragment

    open fun getPageIndex(): Int = -1

    /** The status bar's height in px, for screens that pad their top below it. */
    fun statusBarHeight(): Int = StatusBarHeight.getStatusBarHeight(requireContext())

    open fun initData() = Unit

    open fun initListeners() = Unit

    /**
     * The result is applied as rootView.layoutDirection. The default of 0 is
     * View.LAYOUT_DIRECTION_LTR.
     */
    open fun getLayoutDirection(): Int = 0

    open fun onViewReady() = Unit

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initLogic()

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate?.attach(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate?.onCreate()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (container != null) {
            containerId = container.id
        }
        // The delegate's view takes precedence. The layout is inflated with attachToRoot false
        // because the fragment manager adds the returned view itself.
        rootView = delegate?.createView()
            ?: inflater.inflate(getLayoutId(), container, false)
            .also { rootView = it }
        rootView?.layoutDirection = getLayoutDirection()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        if (trackLifecycle) LogSettings.clearSecondaryTag()
        delegate?.onDestroy()
        // The slot cleared here is found through this key, so it must match the key used when the
        // delegate was resolved.
        val key = getDelegateKey()
        // Storing null under this key, with RalraTia.Companion locked, drops the registry's
        // reference to this fragment's delegate.
        synchronized(RalraTia.Companion) {
            // The registry table is indexed first by delegate class and then by key. If no map
            // exists for FragmentDelegate, nothing is cleared.
            val map = RalraTia.getInstance().softRouterInstanceMap.table[FragmentDelegate::class.java]
            if (map != null) {
                map.put(key, null)
            }
        }
        // A null token matches everything, so all pending callbacks and messages on the main
        // handler are removed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppEventBus.instance.postIfRegistered(this)
        delegate?.onDestroyView()
    }

    final override fun onDetach() {
        super.onDetach()
        delegate?.onDetach()
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show/hide transactions map straight to the visibility hooks without consulting the
        // user-visible hint.
        if (hidden) onUserHidden() else onUserVisible()
    }

    override fun onPause() {
        super.onPause()
        // Pausing only counts as leaving the user's view when the fragment is both hint-visible
        // and not hidden. This avoids a second onUserHidden for a fragment that was already
        // hidden. The hook runs before the delegate's onPause.
        if (userVisibleHint && !isHidden) onUserHidden()
        delegate?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This mirrors onPause: onUserVisible runs before the delegate's onResume.
        if (userVisibleHint && !isHidden) onUserVisible()
        delegate?.onResume()
    }

    final override fun onStart() {
        super.onStart()
        delegate?.onStart()
    }

    final override fun onStop() {
        super.onStop()
        delegate?.onStop()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Event-bus registration happens before any init step. The order initViews → initLogic →
        // initData → initListeners lets later steps rely on views built by earlier ones, and
        // onViewReady runs only after the delegate has seen the finished view.
        AppEventBus.instance.registerIfAnnotated(this)
        initViews()
        initLogic()
        initData()
        initListeners()
        delegate?.onViewCreated()
        onViewReady()
    }

    open fun logFirstShow() {
        // Builds the message from a fixed 9-character string plus this fragment's toString(). Each
        // character code in 33..127 is replaced by DB.hW(...) + 33, after a negative result is
        // wrapped by adding 94. Codes outside that range, such as the trailing space, are copied
        // unchanged.
        val builder = StringBuilder()
        val cs = CharArray(9)
        for (i in 0 until 9) {
            var charAt = "pe~}Pseh "[i].code
            if (charAt <= 127 && charAt >= 33) {
                var hW = DB.hW(charAt, 33, 4, 94)
                if (hW < 0) {
                    hW += 94
                }
                charAt = hW + 33
            }
            cs[i] = charAt.toChar()
        }
        val s = builder.append(String(cs)).append(this).toString()
        Logger.d(logTag, s)
    }

    /**
     * Unlike onUserVisible, this forwards the change to the delegate.
     */
    open fun onUserHidden() {
        userVisible = false
        val builder = StringBuilder()
        val cs = CharArray(12)
        for (i in 0 until 12) {
            var charAt = "srMrzmwmfpi "[i].code
            if (charAt <= 127 && charAt >= 33) {
                // The code is shifted down by 37 and wrapped into 0..93, then moved back up by 33.
                // For example, 40 gives 3 and then 36, while 33 gives -4, which is wrapped to 90
                // and becomes 123.
                charAt -= 37
                var shifted = charAt % 94
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        val s = builder.append(String(cs)).append(this).toString()
        Logger.info(logTag, s)
        delegate?.onUserHidden()
    }

    open fun onUserVisible() {
        userVisible = true
        val builder = StringBuilder()
        val cs = CharArray(10)
        for (i in 0 until 10) {
            var charAt = "srZmwmfpi "[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var shifted = charAt % 94
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        val s = builder.append(String(cs)).append(this).toString()
        Logger.info(logTag, s)
        // This runs on every transition to visible, not just the first.
        if (isPrimaryTab()) BoundedIntLog.add(getPageIndex())
        if (!shownOnce) {
            logFirstShow()
            shownOnce = true
        }
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The change must be measured before super updates userVisibleHint.
        val changed = isVisibleToUser != userVisibleHint
        super.setUserVisibleHint(isVisibleToUser)
        // Hooks fire only for a resumed fragment, because onResume and onPause cover the other
        // cases.
        if (isResumed && changed) {
            if (userVisibleHint) onUserVisible() else onUserHidden()
        }
    }

    companion object {
        /**
         * Computed once in the companion's init with the same per-character DB.hW transform as
         * logFirstShow, and shared by every instance.
         */
        val logTag: String

        init {
            val cs = CharArray(7)
            for (i in 0 until 7) {
                var charAt = "FewiJvq"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    var hW = DB.hW(charAt, 33, 4, 94)
                    if (hW < 0) {
                        hW += 94
                    }
                    charAt = hW + 33
                }
                cs[i] = charAt.toChar()
            }
            logTag = String(cs)
        }
    }
}
