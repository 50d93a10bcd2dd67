package app.profile

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ItemClickDispatcher
import app.avatar2.ContentViewModel
import app.avatar2.MediaUploadViewModel
import app.avatar2.PublishViewModel
import app.avatar2.SessionManager
import app.avatar2.SettingsViewModel
import app.callbacks4.CallbackDispatcher
import app.chat4.BaseFragment
import app.feed.ContentListAdapter2
import app.feed.SettingOptionAdapter
import app.ui.DispatchingCallback
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ContentData

/**
 * The profile edit part of the avatar tab and of the profile edit screen: the user's pictures in a
 * grid (each can be selected; the footer cell stands for a picture still to add), the list of the
 * profile's setting options, and a button that asks to submit the selected pictures. The list,
 * dialog and pick callbacks of this package reach it through the members below.
 */
class ProfileEditFragment : BaseFragment() {

    companion object {
        private const val GRID_COLUMNS = 4
        /** At most this many cells, the add cell included (as PictureListUpdater fills them). */
        private const val MAX_PICTURES = 8
        private const val PAGE_SIZE = 32
        /** The page that ContentViewModel posts to its review list. */
        private const val REVIEW_PAGE = -1
        /** DispatchingCallback's role for this fragment (any kind but 3 asks this fragment for more). */
        private const val LOAD_MORE_KIND = 4
        /** ItemClickDispatcher's role for this fragment: confirm and submit the selected pictures. */
        private const val SUBMIT_KIND = 4
    }

    /** Runs once after the next avatar pick, then is cleared. */
    @JvmField
    var doneAction: (() -> Unit)? = null

    /** The loading dialog once made (getLoadingDialog); the message callbacks dismiss it. */
    var dialog: Dialog? = null

    /** The fewest reviewed pictures that must stay when selected ones are submitted. */
    var minReviewedCount = 0

    /** The content category asked for when more pictures are loaded. */
    var selectedTabIndex = 0

    /** The activity's upload model, shared with the other screens that upload media. */
    @JvmField
    val shareViewModelLazy: Lazy<MediaUploadViewModel> = lazy {
        ViewModelProvider(requireActivity())[MediaUploadViewModel::class.java]
    }

    @JvmField
    val contentAdapter = ContentListAdapter2()
    private val settingsAdapter = SettingOptionAdapter()

    lateinit var userViewModel: ContentViewModel
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var profileViewModel: PublishViewModel

    /** The context of the activity this fragment is attached to; it throws when detached. */
    val attachedContext: Context
        get() = requireContext()

    fun getContentAdapter(): ContentListAdapter2 = contentAdapter

    override fun getLayoutId(): Int = R.layout.fragment_profile_edit

    override fun initViews() {
        // The content and publish models are this part's own (it observes them itself, as its
        // hosts do theirs); the settings come from the edit flow's shared factory, so the edit
        // screen and this part show the same options.
        val provider = ViewModelProvider(this)
        userViewModel = provider[ContentViewModel::class.java]
        profileViewModel = provider[PublishViewModel::class.java]
        settingsViewModel = ViewModelProvider(requireActivity(), SessionManager)[SettingsViewModel::class.java]

        val root: View = rootView ?: return
        val contentList = root.findViewById<RecyclerView>(R.id.profile_edit_contents)
        contentList.layoutManager = GridLayoutManager(context, GRID_COLUMNS)
        contentList.adapter = contentAdapter
        contentAdapter.addFooter()
        contentAdapter.setOnLoadMoreListener(DispatchingCallback(this, LOAD_MORE_KIND), contentList)

        val optionList = root.findViewById<RecyclerView>(R.id.profile_edit_options)
        optionList.layoutManager = LinearLayoutManager(context)
        optionList.adapter = settingsAdapter
        settingsAdapter.setItemClickListener(CallbackDispatcher(this))

        root.findViewById<View>(R.id.profile_edit_submit).setOnClickListener(ItemClickDispatcher(this, SUBMIT_KIND))
    }

    override fun initLogic() {
        settingsViewModel.options.observe(viewLifecycleOwner) { settingsAdapter.setNewData(it) }
        val onPictures = PictureListUpdater(this)
        userViewModel.reviewList.observe(viewLifecycleOwner) { onPictures(it) }
        val onLoadState = LoadMoreStateObserver(this)
        userViewModel.loadState.observe(viewLifecycleOwner) { onLoadState(it) }
        val onError = CopyTextHandler(this)
        profileViewModel.errorMessage.observe(viewLifecycleOwner) { onError(it) }
    }

    override fun initData() {
        // A host that has not built the options yet gets them from the stored user.
        if (settingsViewModel.options.value == null) {
            UserRepository.getUserInfo2()?.let { settingsViewModel.buildSettings(it) }
        }
        userViewModel.loadContentList(UserRepository.getUid(), REVIEW_PAGE, selectedTabIndex, PAGE_SIZE, false)
    }

    /**
     * Takes the given pictures out of the grid (matched by item id, as the video list does) and
     * brings the add cell back once there is room again.
     */
    fun removeContentItems(items: List<ContentData>) {
        val ids = items.mapNotNull { it.itemId }.toSet()
        contentAdapter.items.removeAll { !it.isFooter && it.itemId in ids }
        if (contentAdapter.items.size < MAX_PICTURES) {
            contentAdapter.addFooter()
        }
        contentAdapter.notifyDataSetChanged()
    }

    /** The loading dialog, made on first use; null while the fragment has no context. */
    fun getLoadingDialog(): Dialog? {
        val ctx = context
        if (dialog == null && ctx != null) {
            dialog = unnamed.Logger2.showLoadingDialog(ctx, false, 62)
        }
        return dialog
    }
}
