/*
 * Fixed 260dp-wide dialog with a 0.6 dim, shown after a non-animated gift send; observeData posts
 * an ActionRunnable on a main-looper WeakHandler and onDestroy clears it.
 */
package app.blockdialog

import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import app.binding2.ActionBindingBase
import app.dialog.DialogState
import app.dispatch3.ActionRunnable
import app.ext.dp
import app.handler.WeakHandler
import app.ui5.BaseBottomDialog

class WaitingDialog : BaseBottomDialog() {
    init {
        DialogState()
    }

    override fun getDimAmount(): Float {
        return 0.6f

    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT

    }

    override fun getWindowWidth(): Int {
        return 260.dp.toInt()
    }


    private var binding: ActionBindingBase? = null

    override fun getGravity(): Int = Gravity.CENTER
    override fun getBinding() = ActionBindingBase.inflate(layoutInflater, null, false)
        .apply {
        onAction()
    }.also { binding =it}
    override fun setupView() {

    }

    override fun observeData() {
        // Fires 5000 ms later unless onDestroy removes it first; each observeData call posts
        // another one.
        handler.postDelayed(ActionRunnable(this, 10), 5000L)
    }




    private val handler by lazy (LazyThreadSafetyMode.NONE){
        WeakHandler(null,Looper.getMainLooper())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so the delayed runnable cannot
        // run after destruction.
        handler.removeCallbacksAndMessages(null)
    }


    override fun initViews() {

    }
}
