package app.bonus2

import analytics.AnalyticsTracker
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.avatar2.ContentViewModel
import app.avatar2.MediaUploadViewModel
import org.greenrobot.eventbus.Subscribe as SubscribeEvent
import app.call.model.TypedEvent
import app.listener.DismissHandler
import analytics.AnalyticsTracker as StatEvent
import app.strings.StringTable
import app.ui5.FullBleedDialog
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import unnamed.showLoadingDialog

/**
 * A [MediaPicker] for profile media.
 *
 * Uses the supplied [MediaUploadViewModel] or the hosting activity's one,
 * shows its own loading dialog and logs analytics events when picking
 * starts, when an attachment is delivered and when picking is cancelled.
 */
@Subscribable
class ProfileDialog(
    view: View,
    lifecycleOwner: LifecycleOwner,
    uploadViewModel: MediaUploadViewModel?,
) : MediaPicker(view, lifecycleOwner) {

    /**
     * Unlike the helper's lazy dialog, this one is created when the object is constructed.
     */
    val loadingDialog: FullBleedDialog = hostActivity.showLoadingDialog()
    var profileViewModel: MediaUploadViewModel? = uploadViewModel

    init {
        contentSource = ViewModelProvider(hostActivity)[ContentViewModel::class.java]
        // A view-model passed in takes precedence over the activity-scoped one.
        viewModel = profileViewModel ?: ViewModelProvider(hostActivity)[MediaUploadViewModel::class.java]
        // pendingDialog has to be assigned before the listener line below, or the safe call would
        // skip it.
        pendingDialog = loadingDialog
        observeViewModel()
        pendingDialog?.setOnDismissListener(DismissHandler(this, 1))
        this.attachCallbacks()
    }

    /**
     * Starts picking media with [concreteHelper] and logs an analytics event.
     */
    fun onPrimaryAction(concreteHelper: MediaPicker.ResultListener) {
        // The event is logged right after picking starts, regardless of how picking ends.
        pickMedia(concreteHelper)
        val d = StatEvent(StringTable.decode("{ifcytpsehczmhis"))
        d.putParam(StringTable.decode("wyfcx}ti"), StringTable.decode("wxevxcytpseh"))
        AnalyticsTracker.report(d)
    }

    /**
     * View teardown: dismisses the loading dialog and the base class's
     * dialog, then drops the profile view-model reference.
     */
    override fun onDetachView() {
        // The base teardown runs before either dialog is dismissed.
        super.onDetachView()
        loadingDialog.dismiss()
        progressDialog?.dismiss()
        profileViewModel = null
    }

    /**
     * EventBus handler: events of type 12289 re-run [prepareSelectedMedia].
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(eventType: TypedEvent) {
        // Every other event type is ignored.
        if (eventType.type == 12289) {
            prepareSelectedMedia()
        }
    }

    override fun deliverAttachment(data: ContentData) {
        super.deliverAttachment(data)
        val d = StatEvent(StringTable.decode("{ifcytpsehczmhis"))
        d.putParam(StringTable.decode("wyfcx}ti"), StringTable.decode("wyggiww"))
        AnalyticsTracker.report(d)
    }

    override fun notifyCancelled(z: Boolean) {
        super.notifyCancelled(z)
        val d = StatEvent(StringTable.decode("{ifcytpsehczmhis"))
        // The logged value depends on z.
        d.putParam(StringTable.decode("wyfcx}ti"), StringTable.decode(if (z) "jempih" else "gergip"))
        AnalyticsTracker.report(d)
    }

}
