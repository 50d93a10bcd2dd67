/*
 * Lets the user pick languages from a string-array resource, shows each pick as a tab and enables
 * the confirm button only while something is picked. initConfig binds the views, afterInitConfig
 * creates both adapters, and initViews then attaches listeners to them, so it needs those adapters
 * to exist first. Picks start from option 4's saved value, split on a runtime-decoded separator.
 * When userViewModel delivers a user, option 4 and the value cache are updated if the language
 * changed, a UserInfoHolder is posted and the screen closes; errors only dismiss the loading
 * dialog and show a toast.
 */
package app.account.view

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ClickDispatcher
import app.account.ClickHandler
import app.account.SearchFilterWatcher
import app.activity.ActivityTracker2
import app.activity.ToastUtils
import app.avatar2.PublishViewModel
import app.avatar2.SessionManager
import app.avatar2.SettingsViewModel
import app.call.model.UserInfoHolder
import app.feed.SelectableTagAdapter
import app.guide.ChatTextStyler
import app.list2.ItemAdapter
import app.list2.ItemKey
import app.locale.LocaleUtils
import app.telsaren.ActionDispatcher
import app.telsaren.TelsaRenListener
import ui.decoration.DividerItemDecoration
import app.ui5.BaseActivity
import app.input2.BaseInputActivity
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.autowrap.AutoWrapTabView
import eventbus.EventBus
import unnamed.Logger2

// Shifts each character in the range 33..127 back by four, wrapping around a 94-character cycle starting at '!'.
private fun decodeKey(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33..127 are shifted; spaces, control characters and non-ASCII characters are
        // copied unchanged.
        if (code <= 127 && code >= 33) {
            // Subtracting 37 and then adding 33 back nets the shift of four. For example, '%' (37)
            // becomes 0, then 33, which is '!'.
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so codes 33..36 give -4..-1 and wrap
            // here. For example, '!' (33) becomes -4, then 90, then 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

class LanguageSelectActivity : BaseActivity() {
    var tabView: AutoWrapTabView? = null
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var adapter: SelectableTagAdapter
    lateinit var tabItems: ItemAdapter
    lateinit var userViewModel: PublishViewModel
    var searchInput: EditText? = null
    var titleText: TextView? = null
    var backButton: ImageView? = null
    var recyclerView: RecyclerView? = null
    var confirmButton: TextView? = null
    /**
     * Lazy, so the dialog is built only on first use; both userViewModel observers dismiss it.
     */
    val loadingDialog: Dialog by lazy {
        Logger2.showLoadingDialog(
            this,
            false,
            62
        )
    }

    override fun initData() {
        // The factory here is SessionManager. onDestroy clears it only when none of the related
        // editing screens remain.
        settingsViewModel = ViewModelProvider(viewModelStore, SessionManager, defaultViewModelCreationExtras)[SettingsViewModel::class.java]
        // Uses the default factory, so this PublishViewModel is scoped to this activity alone.
        userViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[PublishViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.ois

    override fun afterInitConfig() {
        // Swaps in a mirrored back icon for right-to-left layouts.
        if (isRtl()) {
            backButton?.setImageResource(R.mipmap.m26)
        }
        titleText?.text = intent.getStringExtra(decodeKey("xmxpi"))
        confirmButton?.text = getString(R.string.n7f)
        // Starts in the disabled colour to match the empty selection; refreshConfirmState switches
        // it once picks exist.
        confirmButton?.setTextColor(ChatTextStyler.getColorById(R.color.g61))
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.addItemDecoration(DividerItemDecoration(this))
        // The field and the local share one instance, which initViews and refreshConfirmState rely
        // on.
        val adapter = SelectableTagAdapter().also { this.adapter = it }
        recyclerView?.setAdapter(adapter)
        val tabs = ItemAdapter(ArrayList()).also { tabItems = it }
        tabView?.setTabAdapter(tabs, false)
    }

    override fun isEdgeToEdge(): Boolean = true

    override fun initViews() {
        backButton?.setOnClickListener(ClickDispatcher(this, 0))
        searchInput?.addTextChangedListener(SearchFilterWatcher(this))
        adapter.itemClickListener = ActionDispatcher(this, 2)
        tabItems.listener = TelsaRenListener(this, 2)
        confirmButton?.setOnClickListener(ClickHandler(confirmButton!!, this))
    }

    /**
     * Rebuilds the whole tab list from adapter.selected on each call, so tabs always mirror the
     * current picks.
     */
    fun refreshConfirmState() {
        val list = ArrayList<ItemKey>()
        for (selected in adapter.selected) {
            list.add(ItemKey(3, selected, false))
        }
        tabItems.items = list
        // Reassigns the adapter after replacing its items so the tab view lays out the new list.
        tabView?.setTabAdapter(tabItems, false)
        // The button is enabled only when getSelectedText is non-empty.
        if (adapter.getSelectedText().isEmpty()) {
            confirmButton?.setTextColor(ChatTextStyler.getColorById(R.color.g61))
            confirmButton?.isEnabled = false
        } else {
            confirmButton?.setTextColor(ChatTextStyler.getColorById(R.color.cjc))
            confirmButton?.isEnabled = true
        }
    }

    override fun initListeners() {
        // Runs on every new list: refills the adapter, reapplies the saved picks, then refreshes
        // the tabs and button.
        settingsViewModel.languageList.observe(this) { list: List<String> ->
            adapter.extraTags.apply {
                clear()
                addAll(list)
                adapter.setNewData(this as MutableList<Any?>)
            }
            // Blank pieces after trimming are skipped. For example, a value of "a, ,b" yields "a"
            // and "b" if the decoded separator is a comma.
            settingsViewModel.findOption(4)?.value?.let { value ->
                val keywords = value.split(decodeKey("0"))
                keywords.forEach { str ->
                    val trimmed = str.trim()
                    if (!TextUtils.isEmpty(trimmed)) {
                        adapter.selected.add(trimmed.trim())
                    }
                }
            }
            refreshConfirmState()
        }
        // Set after the observer is registered; LiveData delivers it once the activity is started.
        settingsViewModel.languageList.setValue(ChatTextStyler.getStringArrayById(R.array.hl).toList())
        userViewModel.errorMessage.observe(this) { message: String? ->
            loadingDialog.dismiss()
            ToastUtils.showShortToast(message.orEmpty())
        }
        // The success path; it ends the screen with finish.
        userViewModel.liveData.observe(this) { userInfo ->
            loadingDialog.dismiss()
            userInfo.language?.let { lang ->
                val currentValue = settingsViewModel.findOption(4)
                // Writes only on a change, so an unchanged language leaves option 4 and the cache
                // untouched.
                if (lang != currentValue?.value) {
                    settingsViewModel.updateOptionValue(currentValue, lang)
                    settingsViewModel.valueCache[decodeKey("perkyeki")] = lang
                }
            }
            EventBus.post(UserInfoHolder(userInfo))
            ToastUtils.showShortToast(ChatTextStyler.getStringById(R.string.su6).orEmpty())
            finish()
        }
    }

    /**
     * Returns 1 for an Arabic locale and 0 for any other.
     */
    override fun getLayoutDirection2(): Int = if (LocaleUtils.isArabicLocale(this)) 1 else 0

    override fun initConfig(view: View?) {
        super.initConfig(view)
        // The view must be non-null here, or the !! throws.
        this.titleText = view!!.findViewById(R.id.ijo) as TextView?
        this.confirmButton = view.findViewById(R.id.ijt) as TextView?
        this.backButton = view.findViewById(R.id.lex) as ImageView?
        this.recyclerView = view.findViewById(R.id.i83) as RecyclerView?
        this.tabView = view.findViewById(R.id.icn) as AutoWrapTabView?
        this.searchInput = view.findViewById(R.id.fv1) as EditText?
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is cleared only when none of the four editing screens is still tracked, so
        // the shared SessionManager state survives while any of them remains.
        if (!ActivityTracker2.hasActivityOfClass(ProfileEditActivity::class.java as Class<*>) && !ActivityTracker2.hasActivityOfClass(BaseInputActivity::class.java as Class<*>) && !ActivityTracker2.hasActivityOfClass(LanguageSelectActivity::class.java as Class<*>) && !ActivityTracker2.hasActivityOfClass(NicknameActivity::class.java as Class<*>)) {
            SessionManager.clearSession()
        }
    }

    companion object {
        const val ZERO_CODE: Int = 0
    }
}
