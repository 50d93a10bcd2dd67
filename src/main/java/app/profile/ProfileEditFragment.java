package app.profile;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

import app.account.ItemClickDispatcher;
import app.avatar2.ContentViewModel;
import app.avatar2.MediaUploadViewModel;
import app.avatar2.PublishViewModel;
import app.avatar2.SettingsViewModel;
import app.callbacks4.CallbackDispatcher;
import app.chat4.BaseFragment;
import app.feed.ContentListAdapter2;
import app.feed.SettingOptionAdapter;
import app.ui.DispatchingCallback;
import app.user.UserRepository;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The profile edit part of the avatar tab: the user's pictures in a grid (each can be selected; the
 * footer cell stands for a picture still to add), the list of the profile's setting options, and a
 * button that asks to submit the selected pictures. The list, dialog and pick callbacks of this
 * package reach it through the members below.
 */
public final class ProfileEditFragment extends BaseFragment {
    private static final int GRID_COLUMNS = 4;
    private static final int PAGE_SIZE = 32;
    /** The page that ContentViewModel posts to its review list. */
    private static final int REVIEW_PAGE = -1;
    /** DispatchingCallback's role for this fragment (any kind but 3 asks this fragment for more). */
    private static final int LOAD_MORE_KIND = 4;
    /** ItemClickDispatcher's role for this fragment: confirm and submit the selected pictures. */
    private static final int SUBMIT_KIND = 4;

    /** Runs once after the next avatar pick, then is cleared. */
    public Function0<Unit> doneAction;
    /** The dialog this screen has open, if any; its callbacks dismiss it. */
    public Dialog dialog;
    /** The fewest reviewed pictures that must stay when selected ones are submitted. */
    public int minReviewedCount;
    /** The content category asked for when more pictures are loaded. */
    public int selectedTabIndex;
    /** The activity's upload model, shared with the other screens that upload media. */
    public final Lazy<MediaUploadViewModel> shareViewModelLazy =
            LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(MediaUploadViewModel.class));

    private final ContentListAdapter2 contentAdapter = new ContentListAdapter2();
    private final SettingOptionAdapter settingsAdapter = new SettingOptionAdapter();
    private ContentViewModel userViewModel;
    private SettingsViewModel settingsViewModel;
    private PublishViewModel profileViewModel;
    private Dialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_edit;
    }

    @Override
    public void initViews() {
        ViewModelProvider provider = new ViewModelProvider(this);
        userViewModel = provider.get(ContentViewModel.class);
        settingsViewModel = provider.get(SettingsViewModel.class);
        profileViewModel = provider.get(PublishViewModel.class);

        View root = getRootView();
        RecyclerView contentList = root.findViewById(R.id.profile_edit_contents);
        contentList.setLayoutManager(new GridLayoutManager(getContext(), GRID_COLUMNS));
        contentList.setAdapter(contentAdapter);
        contentAdapter.addFooter();
        contentAdapter.setOnLoadMoreListener(new DispatchingCallback(this, LOAD_MORE_KIND), contentList);

        RecyclerView optionList = root.findViewById(R.id.profile_edit_options);
        optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        optionList.setAdapter(settingsAdapter);
        settingsAdapter.setItemClickListener(new CallbackDispatcher(this));

        root.findViewById(R.id.profile_edit_submit).setOnClickListener(new ItemClickDispatcher(this, SUBMIT_KIND));
    }

    @Override
    public void initLogic() {
        settingsViewModel.getOptions().observe(getViewLifecycleOwner(), settingsAdapter::setNewData);
    }

    @Override
    public void initData() {
        settingsViewModel.loadUserInfo();
        userViewModel.loadContentList(UserRepository.getUid(), REVIEW_PAGE, selectedTabIndex, PAGE_SIZE, false);
    }

    public ContentListAdapter2 getContentAdapter() {
        return contentAdapter;
    }

    public ContentViewModel getUserViewModel() {
        return userViewModel;
    }

    public SettingsViewModel getSettingsViewModel() {
        return settingsViewModel;
    }

    public PublishViewModel getProfileViewModel() {
        return profileViewModel;
    }

    /** The context of the activity this fragment is attached to; it throws when detached. */
    public Context getAttachedContext() {
        return requireContext();
    }

    /** The loading dialog, made on first use; null while the fragment has no context. */
    public Dialog getLoadingDialog() {
        Context context = getContext();
        if (loadingDialog == null && context != null) {
            loadingDialog = unnamed.Logger2.showLoadingDialog(context, false, 62);
        }
        return loadingDialog;
    }
}
