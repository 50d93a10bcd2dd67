/*
 * Shows a full-width, undimmed bottom sheet whose list is filled from a GameViewModel. getBinding
 * inflates the layout and creates the view model, onViewReady starts loading players for the
 * bundle argument, and observeData pushes each emitted list into the adapter. A delayed handler
 * message dismisses the sheet on its own, and onDestroyView removes that message. When the result
 * LiveData fires, confirmed is set, and onDismiss reports it together with the view model's
 * selected users to onDismissCallback2. The other overrides assume getBinding has already run,
 * because they dereference binding and viewModel with !!.
 */
package app.pk.ui

import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.activity.ClickUtils
import logging.Logger
import app.databinding2.ListBinding4
import app.game2.BundleUtil
import app.guess.GameViewModel
import app.guess.PlayersLoader
import app.ext.compiledBlock
import app.handler.WeakHandler
import app.live.spans.CardItemBinder
import app.strings.decodeString
import app.ui5.BaseBottomDialog
import app.ui5.setOnItemClick
import kotlinx.coroutines.launch

class ActionSheetDialog : BaseBottomDialog() {

    private var binding: ListBinding4? = null
    var viewModel : GameViewModel? = null
    /**
     * Becomes true only when resultLiveData emits, so it stays false when the sheet closes because
     * of the timeout message.
     */
    private var confirmed = false
    val adapter: CardItemBinder by lazy { CardItemBinder() }
    /**
     * Invoked on every dismiss with confirmed and selectedUsers; when it is null, nobody is
     * notified.
     */
    var onDismissCallback2: ((Boolean, Set<String>) -> Unit)? = null
    companion object {
        const val DEFAULT_FLAG = 0
    }
    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    /**
     * The only code handled is 100, which calls dismiss(); setupView posts that code and
     * onDestroyView removes it.
     */
    private val handler = WeakHandler<ActionSheetDialog>( { msg ->
        when (msg.what) {
            100 -> dismiss()
        }
    }, this)

    override fun isCancelableOnTouchOutside(): Boolean = false
    /**
     * Computed once on first access; it falls back to an empty string when there are no arguments
     * or when the lookup returns null.
     */
    val argument by lazy {
        val args = arguments
        val value = if (args != null) {
            // The key is stored with its printable ASCII characters shifted
            val keyChars = CharArray(11)
            for (i in 0 until 11) {
                var code = "oi}cpmzicmh"[i].code
                // Only codes from 33 to 127 are shifted; any other character is copied unchanged.
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    // Kotlin's % keeps the sign of the dividend, so codes below 37 need this
                    // correction; for example, 33 becomes -4, then 90, then 123.
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                keyChars[i] = code.toChar()
            }
            BundleUtil.getBundleString(keyChars, args)
        } else {
            null
        }
        value ?: ""
    }

    override fun getBinding(): ViewDataBinding {
        binding = ListBinding4.inflate(layoutInflater)
        // ViewModelProvider(this) scopes the view model to this dialog fragment rather than to its
        // activity.
        viewModel = ViewModelProvider(this).get(GameViewModel::class.java)
        binding!!.setViewModel(this)
        return binding!!
    }

    override fun initData() {
        Logger.info(decodeString("GlsswiUyiwxmsrHmepsk"), decodeString("jps{SjHexe"))
    }

    override fun onViewReady() {
        val viewModel = viewModel!!
        // The load runs in viewModelScope, so clearing the view model cancels it, not destroying
        // the view.
        viewModel.viewModelScope.launch(block = compiledBlock(PlayersLoader(argument, viewModel, false, null)))
    }

    override fun setupView() {
        binding!!.recyclerView.setAdapter(adapter)
        // Closes the sheet automatically after one minute
        handler.sendEmptyMessageDelayed(100, 60000L)
    }

    override fun observeData() {

        viewModel!!.playersFlow.observe(this) {
            adapter.submitList(it)
        }

        // Any emission closes dialogInstance, whatever value it carries.
        viewModel!!.loadState.observe(this) {
            dialogInstance?.dismiss()
        }

        viewModel!!.resultLiveData.observe(this) { result ->
            confirmed = true
            dialogInstance?.dismiss()
            // Only a result whose second value is true closes the sheet; otherwise confirmed is
            // still recorded for a later dismiss.
            if (result.second) {
                dismiss()
            }
        }

    }


    override fun initViews() {
        ClickUtils.setThrottledClickListener(binding!!.titleView, NextStepListener(this))
        binding!!.recyclerView.setOnItemClick(true, ItemSelectListener(this))
    }

    override fun onDismiss(di: DialogInterface) {
        // The callback runs before super.onDismiss, and viewModel!! throws if the dismiss comes
        // before getBinding has assigned it.
        onDismissCallback2?.invoke(confirmed, viewModel!!.selectedUsers)
        super.onDismiss(di)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the pending message stops the timeout from calling dismiss after the view is
        // gone.
        handler.removeMessages(100)
        Logger.info(decodeString("GlsswiUyiwxmsrHmepsk"), decodeString("srHiwxvs}Zmi{"))

    }

}
