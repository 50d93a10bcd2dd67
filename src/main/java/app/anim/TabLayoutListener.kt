/*
 * One-shot layout listener that runs once the pager has laid out. It logs the current and wanted
 * tabs and selects the wanted tab when the current one differs by name.
 */
package app.anim

import android.view.ViewTreeObserver
import app.activity.Config
import logging.Logger
import app.strings.ReviewConfig
import app.text.ViewLogHelper
import unnamed.StringBuilderUtils

class TabLayoutListener(
    val tab: Config,
    val pager: MainTabsController,
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val tabConfig = MainTabsController.getTabConfig()
        // An out-of-range currentPage yields null, which never equals the tab's name, so a
        // selection is then attempted.
        val current = tabConfig.tabs.getOrElse(MainTabsController.currentPage) {
            null
        }
        val tag = ReviewConfig.decodeString("QemrZTGsqtsrirx")
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("lerhpiWipigxXef w{mxglXef xefMrhi|A"))
        StringBuilderUtils.appendValue(builder, current?.name, " pewxGyvvirxXefA")
        ViewLogHelper.appendAndLog(
            builder.append(tab.name).append(ReviewConfig.decodeString(" mwWeqiA")),
            current != tab,
            Logger,
            tag
        )
        if (current?.name != tab.name) {
            // A negative index means the tab is not registered, so no selection happens.
            MainTabsController.tabIndexOf(tab).takeIf { it >= 0 }?.let { mTargetTab ->
                pager.selectTab(mTargetTab)
            }
        }
        // Removing itself at the end keeps later layout passes from switching tabs again.
        pager.viewPager.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

}
