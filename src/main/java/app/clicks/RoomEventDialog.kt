/*
 * Bottom sheet that shows a room-status message and an action button, driven by an activity-scoped
 * countdown view model and by event-bus notifications. setupView finds the views and styles them
 * from the companion's roomStatus and placeHolder, which must be set before the view is built;
 * initViews then attaches click listeners to the views found there. The dialog closes when the
 * shared actionFlow emits true, on certain room notifications, or when a status-5 countdown
 * finishes. onDismiss cancels that countdown and any loading dialog.
 */
package app.clicks

import app.ui5.BaseBottomDialog
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.activity.AppResources
import app.activity.CountdownTimers
import app.activity.ToastUtils
import app.bag3.PresenterHolder
import app.fragment.AppUtils.dipToPxFloat
import app.livedata2.LiveGiftNotification
import app.msg.pk.PkResultCmd
import app.ui5.BaseDialog
import com.syradex.lite.vibe.app.R
import eventbus.Subscribable
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class RoomEventDialog : BaseBottomDialog() {

    /**
     * Created in the activity's store, so this instance is shared with anything else using that
     * store and outlives the dialog.
     */
    val vm: PresenterHolder.CountdownController by createViewModelLazy(PresenterHolder.CountdownController::class, {
        requireActivity().viewModelStore
    }, {
        requireActivity().defaultViewModelCreationExtras
    }, {
        requireActivity().defaultViewModelProviderFactory
    })

    var closeView: ImageView? = null
    var btnAction: TextView? = null
    var roomStatusTv: TextView? = null
    var countJob: Job? = null
    var loadingDialog: BaseDialog? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getWindowHeight(): Int {
        // Fixed height of 230 dp, converted to pixels.
        return dipToPxFloat(230).toInt()
    }

    override fun onViewReady() {
        // Only true closes the dialog; false is ignored.
        vm.actionFlow.observe(this) {
            if (it) {
                dismiss()
            }
        }
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //销毁一下倒计时直播结束的时的倒计时
        countJob?.cancel()
        loadingDialog?.dismiss()
    }

    /**
     * Delivered on the main thread, so the toast and dismiss can touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(notify: LiveGiftNotification) {
        // Code 69636 closes the dialog, after a toast, only when the payload is a PkResultCmd
        // whose result is 3. Codes 8205 and 69637 close it unconditionally, and other codes are
        // ignored.
        when (notify.code) {
            69636 -> {
                if ((notify.payload as? PkResultCmd)?.result == 3) {
                    ToastUtils.showShortToast(getString(R.string.nky))
                    dismiss()
                }
            }

            8205,
            69637 -> {
                dismiss()
            }
        }

    }

    override fun initViews() {
        closeView?.let { it.setOnClickListener(PermissionDialogClickListener(it, this@RoomEventDialog)) }
        btnAction?.let { it.setOnClickListener(RequestClickListener(it, this@RoomEventDialog)) }
    }

    override fun getLayoutRes(): Int {
        return R.layout.oj_
    }

    override fun setupView() {
        closeView = rootView?.findViewById(R.id.liw)
        btnAction = rootView?.findViewById(R.id.ixc)
        roomStatusTv = rootView?.findViewById(R.id.ixi)
        // Status 3 gets the same button style that startCountdown applies; every other status gets
        // the alternate style.
        if (roomStatus == 3) {
            btnAction?.setBackgroundResource(R.mipmap.pz_)
            btnAction?.setTextColor(AppResources.getDimensionById(R.color.crx))
        } else {
            btnAction?.setBackgroundResource(R.mipmap.pz4)
            btnAction?.setTextColor(AppResources.getDimensionById(R.color.gqn))
        }
        val sb = SpannableStringBuilder(String.format(AppResources.getStringById(R.string.ngr), placeHolder))
        // Colours the last placeHolder.length characters, which match placeHolder when the
        // formatted text ends with it. For example, a 20-character result with a 2-character
        // placeHolder colours indices 18 to 20.
        sb.setSpan(ForegroundColorSpan(AppResources.getDimensionById(R.color.cub)), sb.length - placeHolder.length, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        roomStatusTv?.text = sb

        // Only status 5 starts a countdown, taking its length from finishFlow.
        if (roomStatus == 5) {
            startCountdown()
        }

    }

    fun startCountdown() {
        // If finishFlow has no value, the countdown starts from 0.
        val seconds = vm.finishFlow.value?:0
        btnAction?.setBackgroundResource(R.mipmap.pz_)
        btnAction?.setTextColor(AppResources.getDimensionById(R.color.crx))

            // Runs in the view lifecycle scope. Each tick writes the remaining time into the
            // button text, completion dismisses the dialog, and the job is kept so onDismiss can
            // cancel it.
            countJob = CountdownTimers.start(seconds, viewLifecycleOwner.lifecycleScope, { t ->
                btnAction?.text = String.format(getString(R.string.njf), t)
            }, {
                dismiss()
            })
    }

    companion object {
        /**
         * Static state read by setupView. It must be set before the dialog is shown, and it
         * carries over to later instances.
         */
        var roomStatus: Int = 0
        var placeHolder: String = ""
    }
}
