/*
 * A bottom dialog that shows a paged list of records for one microphone user in a room, together
 * with that user's avatar. Launcher.show works as a toggle in a single transaction: it removes an
 * existing fragment with the fixed tag, or else adds a new one whose arguments are built from the
 * user's uid, the channel id and the avatar URL. getBinding creates a fragment-scoped view model
 * and binds it. observeData then streams paged records for the stored ids into the adapter, whose
 * load-state listener switches between the list and a message title.
 */
package app.live.ui3

import android.os.Bundle
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.activity.DialogFactory
import app.bag3.HolderViewModel
import app.databinding2.ListItemBinding5
import app.fragment.DeviceUtils as ActivityChecker
import app.fragment.AppUtils
import app.game2.BundleUtil
import app.home.gamelist.GiftRecordAdapter
import app.image3.ImageLoader
import androidx.paging.LoadState
import app.share.util2.ShareUtils
import app.strings.StringUtil
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LiveMicFragment : BaseBottomDialog() {

    /**
     * Read lazily from the arguments. With no arguments, this value and the two below are empty
     * strings.
     */
    private val nickname by lazy {
        arguments?.let { BundleUtil.getString(decodeKeyChars("oi}cqmgcymh"), it) } ?: ""
    }

    private val roomId by lazy {
        arguments?.let { BundleUtil.getString(decodeKeyChars("oi}cpmzicmh"), it) } ?: ""
    }

    private val avatarUrl by lazy {
        // The explicit String? type lets a null from BundleUtil fall through to the empty string
        // as well.
        arguments?.let<Bundle, String?> { BundleUtil.getString(decodeKeyChars("oi}cqmgcezexev"), it) }
            ?: ""
    }

    lateinit var viewModel: HolderViewModel

    lateinit var binding: ListItemBinding5

    private val micAdapter by lazy { GiftRecordAdapter() }

    /**
     * Holds the running collection so that observeData can cancel it before starting another,
     * which leaves only one collector feeding the adapter.
     */
    private var loadJob: Job? = null

    object Launcher {
        fun show(f: FragmentActivity, channelId: String, microphoneInfo: LiveMicUserInfo) {
            // Returns without doing anything when the uid is null or blank. Past this check the
            // uid is non-null and becomes targetNickname.
            val targetNickname = if (microphoneInfo.uid.isNullOrBlank()) return else microphoneInfo.uid ?: ""
            val targetIcon = microphoneInfo.micSeatUserInfo?.avatarUrl ?: ""
            if (!ActivityChecker.isActivityFinishing(f)) {
                val fragmentManager = f.supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                var fragment: Fragment? =
                    fragmentManager.findFragmentByTag(StringUtil.decode("KeqiLmwxsv}Hmepsk"))
                // A call made while the dialog is present removes it instead of adding a second
                // one.
                if (fragment != null) {
                    fragmentTransaction.remove(fragment)
                } else {
                    fragment = LiveMicFragment().apply {
                        arguments = Bundle().apply {
                            androidx.appcompat.widget.DB.cN("oi}cqmgcymh", this, targetNickname, "oi}cpmzicmh", channelId)
                            putString(StringUtil.decode("oi}cqmgcezexev"), targetIcon)
                        }
                    }
                    fragmentTransaction.add(
                        fragment,
                        StringUtil.decode("KeqiLmwxsv}Hmepsk")
                    )
                }
                // commitAllowingStateLoss lets the transaction run even after the activity's state
                // has been saved, although the change may then be lost if that state is restored.
                fragmentTransaction.commitAllowingStateLoss()
                (fragment as? LiveMicFragment)?.let { }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getWindowHeight(): Int = AppUtils.dipToPxFloat(498).toInt()

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getBinding(): ViewDataBinding {
        // Scoped to this fragment, unlike GameListDialog's activity-scoped model, so each dialog
        // instance gets its own model.
        viewModel = ViewModelProvider(this).get(HolderViewModel::class.java)
        binding = ListItemBinding5.inflate(layoutInflater)
        binding.setViewModel(this)
        binding.setAdapterModel(viewModel)
        return binding
    }

    override fun getWindowWidth(): Int = -1

    override fun getDimAmount(): Float = 0f

    override fun initViews() {
        DialogFactory.verifySignature(binding.iconView, AuditSubmitAction(this))
    }

    override fun setupView() {
        binding.rvList.adapter =
            micAdapter.apply {
                // The listener runs on every load-state change. isLoading holds whether the
                // refresh has reached the NotLoading state.
                addLoadStateListener { state ->
                    val isLoading = state.refresh is LoadState.NotLoading
                    val isError = state.refresh is LoadState.Error
                    // The list container is hidden and the title shown on an error, or when loading
                    // has finished with no page left and no items loaded.
                    val isEmpty =
                        isError || (isLoading && state.append.endOfPaginationReached && itemCount == 0)
                    // The two calls receive opposite flags, so the container and the title always
                    // change in opposite directions.
                    AppUtils.setGone(binding.container, !isEmpty)
                    AppUtils.setGone(binding.titleView, isEmpty)
                    // The title text is set on every change: one string for an error and another
                    // for all other states, including while the title is hidden.
                    binding.titleView.setText(
                        if (isError) {
                            R.string.ss2
                        } else R.string.nuk
                    )
                }
            }
        val context = binding.innerRoot.context
        // Loads avatarUrl into innerRoot, with a mipmap resource as the fallback image.
        ImageLoader.loadUrlWithDefaults(context, binding.innerRoot, avatarUrl, 0f, R.mipmap.px5, 40)
    }

    override fun observeData() {
        loadJob?.cancel(null)
        // Launched in the view lifecycle's scope, so collection stops when the view is destroyed.
        // collectLatest cancels the submit for an older page stream when a newer one arrives.
        loadJob = ShareUtils.getLifecycleScope(viewLifecycleOwner).launch {
            viewModel.loadRecords(nickname, roomId).collectLatest { micAdapter.submitData(it) }
        }
    }
}
