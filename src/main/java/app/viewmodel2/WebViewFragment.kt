package app.viewmodel2

import android.os.Bundle
import android.view.View
import androidx.core.view.iterator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.account.DispatchClick
import app.bridge.api.BridgeChannel
import app.bridge.command2.CommandHandler
import app.bridge.command3.DeviceInfoCommand
import app.bridge.command3.GetClipboardCommand
import app.bridge.command3.JsLogHandler
import app.bridge.command3.NetRequestModule
import app.bridge.command3.OpenThirdPageCommand
import app.bridge.command3.PublicParamCommand
import app.bridge.command3.ReportEventCommand
import app.bridge.command3.SaveImageCommand
import app.bridge.command3.SetClipboardCommand
import app.bridge.command3.SuitableDomainCommand
import app.bridge.commands.CloseWebCommand
import app.bridge.commands.DeleteAccountCommand
import app.bridge.commands.GetTokenCommand
import app.bridge.commands.GetUserInfoCommand
import app.bridge.commands.OpenCheckoutCommand
import app.bridge.commands.OpenRechargeCommand
import app.bridge.commands.OpenUrlCommand
import app.bridge.commands.SetNavBarCommand
import app.bridge.commands.ShareCommand
import app.bridge.commands.SubmitFeedbackIdCommand
import app.bridge.commands.UploadImageCommand
import app.bridge.commands.UploadPdfCommand
import app.bridge.commands.UploadVideoCommand
import app.country2.CountryBridge
import app.databinding.ContentBinding
import app.ext.setVisible
import app.prefs2.PrefDelegate
import app.room.ClickDispatcher
import app.ui5.BaseFragment
import com.syradex.lite.vibe.app.R

class WebViewFragment : BaseFragment() {

    //绑定布局
    private val binding: ContentBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Binds lazily to rootView, so the first access must come after the view exists. NONE
        // means only the main thread may touch it.
        ContentBinding.bind(rootView!!)
    }

    private var pageController: FragmentDelegateImpl? = null

    //获取ViewModel
    val viewModel: ColorViewModel by viewModels()

    private var url by PrefDelegate<String>(
        String::class.java,
        defaultValue = { "" },
    )
    private val color by PrefDelegate<String>(
        String::class.java,
        defaultValue = { "" },
    )

    private val dispatchClick = DispatchClick(this, 7)

    private val clickDispatcher = ClickDispatcher(this, 3)

    val bridgeHandlers: List<CountryBridge> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(CountryBridge())
    }

    //布局
    override fun getLayoutId(): Int {
        return R.layout.pba
    }

    override fun initViews() {

    }


    override fun initData() {
        binding.webView.setZoom(false)
        binding.webView.loadUrl(url)
        // The color goes on each direct child and on the WebView itself. Iterating the WebView
        // reaches only its direct children.
        val c = ColorViewModel.parseColorOrDefault(color)
        for (child in binding.webView) {
            child.setBackgroundColor(c)
        }
        binding.webView.setBackgroundColor(c)
        // Reuses the existing controller, so repeated initData calls keep one instance.
        // onDestroyView clears it, so a new view gets a new one.
        val distributor = pageController ?: FragmentDelegateImpl(requireActivity(), EventHandler(this))
        pageController = distributor
        val channel = BridgeChannel(distributor)

        // 注册 WebView 桥接处理器
        binding.webView.registerHandler(NetRequestModule(channel))
        binding.webView.registerHandler(ReportEventCommand())
        binding.webView.registerHandler(DeviceInfoCommand())
        binding.webView.registerHandler(PublicParamCommand())
        binding.webView.registerHandler(SaveImageCommand(binding.webView.context))
        binding.webView.registerHandler(SetClipboardCommand(binding.webView.context))
        binding.webView.registerHandler(GetClipboardCommand(binding.webView.context))
        binding.webView.registerHandler(JsLogHandler())
        binding.webView.registerHandler(SuitableDomainCommand())
        binding.webView.registerHandler(OpenThirdPageCommand(binding.webView.context))

        // 仅当存在宿主时才注册以下命令
        channel.host?.let { host ->
            val router = CommandHandler(host)
            binding.webView.registerHandler(OpenUrlCommand(router))
            binding.webView.registerHandler(UploadImageCommand(router))
            binding.webView.registerHandler(UploadVideoCommand(router))
            binding.webView.registerHandler(GetUserInfoCommand(router))
            binding.webView.registerHandler(SetNavBarCommand(router))
            binding.webView.registerHandler(DeleteAccountCommand(router))
            binding.webView.registerHandler(ShareCommand(router))
            binding.webView.registerHandler(CloseWebCommand(router))
            binding.webView.registerHandler(OpenRechargeCommand(router))
            binding.webView.registerHandler(UploadPdfCommand(router))
            binding.webView.registerHandler(GetTokenCommand(router))
            binding.webView.registerHandler(SubmitFeedbackIdCommand(router))
            binding.webView.registerHandler(OpenCheckoutCommand(router))
        }
        // Registered after all built-in commands.
        binding.webView.registerHandlers(bridgeHandlers)
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun initObservers() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.titleBar.setVisible(isLoading)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            binding.titleView.text = error
        }

        // colorValue feeds the bar background, while backgroundColor feeds the title text color.
        viewModel.colorValue.observe(viewLifecycleOwner) { color ->
            binding.titleBar.setBackgroundColor(color)
        }
        viewModel.backgroundColor.observe(viewLifecycleOwner) { color ->
            binding.titleView.setTextColor(color)
        }
    }


    override fun initEvents() {

    }



    /**
     * Unregister the launcher before dropping the controller. Nulling it first would leave the
     * launcher registered with no reference to release it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 释放 pickerLauncher
        pageController?.pickerLauncher?.unregister()
        pageController?.pickerLauncher = null
        pageController = null
    }

    /**
     * Setting lifecycleOwner lets LiveData in the layout update. The fragment itself is exposed as
     * viewModel, and the ColorViewModel as presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 绑定视图模型
        binding.viewModel = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.presenter = viewModel
    }

    /**
     * Outcomes are: a DialogFragment parent is dismissed. With no parent, or a parent whose
     * childFragmentManager does not hold this fragment, the activity finishes. A non-dialog parent
     * that holds it gets no action.
     */
    fun dismissSelf() {
        // 父级不是 DialogFragment 且父级的 childFragmentManager 不持有本 Fragment 时，直接结束 Activity
        if (parentFragment !is DialogFragment) {
            val parent = parentFragment
            val parentMgr = parent?.childFragmentManager
            val isAttachedToParent = parent != null && parentMgr != null && parentMgr.fragments.contains(this)

            if (!isAttachedToParent) {
                activity?.finish()
                return
            }
        }
        (parentFragment as? DialogFragment)?.dismiss()
    }

    companion object {
    }
}
