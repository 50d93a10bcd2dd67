/*
 * Base for fragments. It stores the host context and activity in onCreate and builds the root view
 * from provideView or getLayoutId. After event bus registration it runs the init hooks in a fixed
 * order. Resume/pause, hidden changes and the user-visible hint are turned into
 * onVisible/onInvisible calls, and pending main-handler work is cleared when the view is
 * destroyed.
 */
package app.ui5

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.strings.ReviewConfig
import eventbus.AppEventBus as EventBusHelper

abstract class BaseFragment : Fragment() {

    /**
     * Kept current only by the default onVisible/onInvisible bodies, so overrides that skip super
     * leave it stale.
     */
    protected var isVisibleToUser = false
    /** Set in onCreateView, before any of the init steps run. */
    protected lateinit var rootView: View
    /** The context this fragment was created in (set in onCreate). */
    lateinit var hostContext: Context

    // ========== 生命周期回调/初始化流程 ==========

    /**
     * 提供自定义View，子类可重写返回自定义View，否则用默认布局
     */
    protected open fun provideView(): View? = null
    
    /**
     * 在 onCreate 中调用，子类可重写
     */
    open fun initArguments() {}

    /**
     * 获取布局ID，所有子类都必须实现
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化View，必须实现
     */
    abstract fun initViews()

    /**
     * 初始化数据，必须实现
     */
    abstract fun initData()

    /**
     * 事件监听，必须实现
     */
    abstract fun initEvents()

    /**
     * 观察者注册，必须实现
     */
    abstract fun initObservers()

    /**
     * View创建完成后的处理，子类可重写
     */
    protected open fun onAfterViewCreated() {}

    /**
     * 可见/不可见回调
     */
    protected open fun onVisible() { isVisibleToUser = true }
    protected open fun onInvisible() { isVisibleToUser = false }

    // ========== 系统回调 ==========

    final override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /** The activity this fragment was created in (set in onCreate). */
    lateinit var hostActivity: FragmentActivity

    /**
     * requireContext and requireActivity succeed here because onCreate follows attach;
     * initArguments can already use both properties.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostContext = requireContext()
        hostActivity = requireActivity()
        initArguments()
    }

    /**
     * Holds the container's id, or stays 0 when there is no container.
     */
    private var rootViewId = 0

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (container != null) {
            rootViewId = container.id
        }
        // A provided view wins over inflation. attachToRoot is false because the fragment manager
        // adds the view to the container itself.
        return provideView()?.also { rootView = it }
            ?: inflater.inflate(getLayoutId(), container, false).also { rootView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registering first lets subscriber methods receive events posted while the hooks below
        // run.
        EventBusHelper.instance.registerIfAnnotated(this)
        initViews()
        initData()
        initEvents()
        initObservers()
        onAfterViewCreated()
    }

    final override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Requiring the hint and !isHidden keeps hidden or off-screen pager fragments from getting
        // onVisible on resume.
        if (userVisibleHint && !isHidden) {
            onVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint && !isHidden) {
            onInvisible()
        }
    }

    final override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // Cleared with the view so posted work cannot touch destroyed views; the handler itself
        // lives as long as the fragment.
        mainHandler.removeCallbacksAndMessages(null) // 清理handler
        super.onDestroyView()
        EventBusHelper.instance.postIfRegistered(this)
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    final override fun onDetach() {
        super.onDetach()
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires whether or not the fragment is resumed.
        if (hidden) onInvisible() else onVisible()
    }

    /**
     * 仅在 fragment 用 setUserVisibleHint 时才有用
     */
    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        val oldValue = userVisibleHint
        super.setUserVisibleHint(isVisibleToUser)
        // Example: a hint going from false to true while resumed calls onVisible. If it changes
        // while paused, nothing happens here and onResume handles it later.
        if (isResumed && oldValue != isVisibleToUser) {
            if (userVisibleHint) onVisible() else onInvisible()
        }
    }
    // handler供子类使用
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Looks up a dimension identifier once, gives 0 when the lookup returns no id, and caches the
     * result.
     */
    protected val statusBarHeightLazy: Lazy<Int> = lazy {
        val resources = resources
        val resourceId = resources.getIdentifier(ReviewConfig.decodeString("wxexywcfevclimklx"), ReviewConfig.decodeString("hmqir"), ReviewConfig.decodeString("erhvsmh"))
        if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
