/*
 * Shows a language picker screen. afterInitConfig fills the adapter with three entries built from
 * LANGUAGE_NAMES, records which entry matches the current locale tag, and turns the toolbar
 * subtitle into a confirm button. On confirm, LanguageClickListener reads the activity's
 * selectedIndex, applies and saves that key as the locale, and rebuilds the application's locale
 * context. It then finishes every tracked activity and relaunches the splash screen. The binding,
 * toolbar holder and adapter are created lazily on first use, and the binding is built from
 * rootView.
 */
package com.syradex.lite.vibe.app.internal.activity.me

import app.ui5.BaseActivity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ActivityTracker2
import app.binding2.RecyclerBinding9
import app.experience.SplashActivity
import app.feed.UserSearchAdapter
import app.input2.BackClickListener
import app.locale.LocaleContextWrapper
import app.notification.CallAnimViewHolder
import app.notification.NotificationLazies
import app.prefs.PrefsAccess
import app.analytics8.KeyValue
import app.room.RoomConfig
import app.room.util.AppUtils
import app.device.LocaleUtil
import app.skin.SkinResources
import app.strings.StringTable.ReviewConfig
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import java.util.Locale

class MyLanguageActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must only be read from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerBinding9.bind(rootView)
    }
    private val toolbarHolder = NotificationLazies.createLazy {
        binding.emptyView
    }
    /**
     * The adapter's keyword is set to the locale tag in use when the adapter is first created.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        UserSearchAdapter(R.layout.pfc, null).apply {
            keyword = AppUtils.getLocaleTag(this@MyLanguageActivity)
        }
    }

    /**
     * This stays -1 until afterInitConfig runs, and also when no entry's key matches the locale
     * tag.
     */
    internal var currentLanguageIndex = -1

    internal var selectedIndex = -1

    override fun getLayoutId(): Int {
        return R.layout.oi9
    }

    /**
     * Arabic locales get right-to-left layout; all others get left-to-right.
     */
    override fun getLayoutDirection2(): Int {
        return if (AppUtils.isArabicLocale(this)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    override fun initData() {
    }

    override fun afterInitConfig() {
        Log.i(ReviewConfig.decodeString("Q}PerkyekiEgxmzmx}"), ReviewConfig.decodeString("w}wxiqPerkyeki mw > ") + LocaleUtil.getLanguageCode())
        Log.i(ReviewConfig.decodeString("Q}PerkyekiEgxmzmx}"), ReviewConfig.decodeString("ettGyvvirxPerkyeki mw > ") + PrefsAccess.readStoredString(this))
        // In RTL layouts the back icon is swapped for a different image.
        if (isRtl()) {
            getToolbarBinding().icon?.setImageResource(R.mipmap.m26)
        }
        getToolbarBinding().titleView?.text = SkinResources.getStringById(R.string.npk)
        getToolbarBinding().subtitleView?.text = getString(R.string.n7f)
        getToolbarBinding().subtitleView?.setTextColor(SkinResources.getColorById(R.color.cqx))
        // The confirm subtitle starts disabled; nothing shown in this class re-enables it.
        getToolbarBinding().subtitleView?.isEnabled = false
        // Each entry pairs a decoded key with its display name. A key missing from LANGUAGE_NAMES
        // would show as the text "null", because get returns null and toString is called on it.
        val mList =
            listOf(
                KeyValue(ReviewConfig.decodeString("ir"), LANGUAGE_NAMES.get(ReviewConfig.decodeString("ir")).toString()),
                KeyValue(ReviewConfig.decodeString("ev"), LANGUAGE_NAMES.get(ReviewConfig.decodeString("ev")).toString()),
                KeyValue(ReviewConfig.decodeString("xv"), LANGUAGE_NAMES.get(ReviewConfig.decodeString("xv")).toString()),
            )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setNewData(mList)
        // indexOfFirst returns -1 when no entry matches.
        currentLanguageIndex = mList.indexOfFirst { languageResponse ->
            languageResponse.key == AppUtils.getLocaleTag(this)
        }
        getToolbarBinding().subtitleView?.setOnClickListener(LanguageClickListener(getToolbarBinding().subtitleView!!,this))

    }
    /**
     * Reads the selection from the activity at click time rather than capturing it, so the latest
     * selectedIndex is used.
     */
    class LanguageClickListener(private val view: TextView,private val activity: MyLanguageActivity): View.OnClickListener {
        override fun onClick(v: View?) {
            // Clicks are blocked while the switch runs and unblocked 600 ms later, which stops a
            // quick double tap from restarting twice.
            view.isClickable=false
            if (activity.adapter.data.size > activity.selectedIndex) {
                (activity.adapter.data[activity.selectedIndex])?.let {
                    it as KeyValue
                    // An entry with an empty key changes nothing, and the button is still
                    // unblocked later.
                    it.key.takeIf { key ->
                        key.isNotEmpty()
                    }?.let { key ->
                        val locale = Locale(key)
                        Locale.setDefault(locale)
                        val resources: Resources = activity.resources
                        val config = Configuration(resources.configuration)
                        // On API 24 (N) and above, setLocale is used; older versions set the
                        // locale field directly.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            config.setLocale(locale)
                        } else {
                            config.locale = locale
                        }
                        activity.createConfigurationContext(config)
                        // The chosen key is saved with apply, which writes asynchronously, before
                        // the locale is rebuilt.
                        activity.getSharedPreferences(ReviewConfig.decodeString("gsqqsr"), 0).edit()
                            .putString(ReviewConfig.decodeString("ettcgyvvirxcperkyeki"), key).apply()
                        // Refresh the application-wide locale context
                        val application = DatingApplication.instance
                        // The app-wide locale is rebuilt from AppUtils.getLocaleTag instead of
                        // from the key directly, and application.localeContext is replaced with
                        // the wrapped context.
                        val appLocale = Locale(AppUtils.getLocaleTag(application))
                        Locale.setDefault(appLocale)
                        val appConfig = Configuration(application.resources.configuration)
                        appConfig.setLocale(appLocale)
                        application.localeContext = LocaleContextWrapper.wrap(application.createConfigurationContext(appConfig))
                        // Every tracked screen is closed and the splash is started on the
                        // application context, so every screen is created again under the new
                        // locale.
                        ActivityTracker2.finishAll()
                        SplashActivity.Launcher.start(-1, DatingApplication.instance)
                    }
                }
            }
            // Runs on every click, so clickability always comes back after 600 ms.
            view.postDelayed(ClickableReset(view), 600)
        }

        class ClickableReset(private val view: TextView) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }


    }
    override fun initViews() {
        getToolbarBinding().icon?.setOnClickListener(BackClickListener(getToolbarBinding().icon!!, this))
        // Item clicks are handled by a RoomConfig built from this activity and the value 4.
        adapter.itemClickListener = RoomConfig(this,4)
    }

    companion object {

        /**
         * Maps decoded language keys to their display names. The map is built once, when the
         * companion object is first accessed.
         */
        val LANGUAGE_NAMES = mapOf(
            Pair(ReviewConfig.decodeString("ir"), ReviewConfig.decodeString("Irkpmwl")),
            Pair(ReviewConfig.decodeString("ev"), ReviewConfig.decodeString("عربي")),
            Pair(ReviewConfig.decodeString("xv"), ReviewConfig.decodeString("Xüvoçi")),

            )
    }

    /**
     * The lazy value is cast to CallAnimViewHolder, so any other type would throw a
     * ClassCastException here.
     */
    fun getToolbarBinding(): CallAnimViewHolder {
        return toolbarHolder.value as CallAnimViewHolder
    }
}
