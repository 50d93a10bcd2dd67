package app.ui.media

import android.view.View
import android.widget.FrameLayout
import app.ui5.BaseActivity

/**
 * The developer page that the about page opens on a long press (OpenActivityLongClickListener).
 * BaseActivity leaves it out of its logging and tracking. Its tool list (app.tasks2.CallbackAdapter
 * runs the entries) is not part of this build, so the page opens on an empty container.
 */
class MediaPickerActivity : BaseActivity() {

    override fun createContentView(): View = FrameLayout(this)

    /** Not read: createContentView supplies the content view. */
    override fun getLayoutId(): Int = 0

    override fun initData() {}
}
