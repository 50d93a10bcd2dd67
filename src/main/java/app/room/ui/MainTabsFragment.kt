/*
 * Shows a 502 dp bottom dialog whose TabLayout and ViewPager2 page between two UserProfileFragment
 * instances. Both instances get the shared fragmentTag and a different state value in their
 * arguments. FragmentLauncher.show writes fragmentTag before it constructs the dialog, because the
 * page fragments are built in property initializers that read the tag. Calling show while the
 * dialog is present removes it, so repeated calls toggle it.
 */
package app.room.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.DB
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.activity.AppResources
import app.fragment.AppUtils
import app.live.room3.UserProfileFragment
import app.strings.StringTable
import app.ui5.BaseBottomDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syradex.lite.vibe.app.R

class MainTabsFragment : BaseBottomDialog() {

    /**
     * Runs at construction and captures fragmentTag at that moment; later tag changes do not reach
     * pages that already exist.
     */
    val firstFragment: UserProfileFragment = run {
        val tag = fragmentTag
        val state = StringTable.decode("{iiop}")
        UserProfileFragment().apply {
            arguments = Bundle().also { DB.cN("pmzicmh", it, tag, "x}ti", state) }
        }
    }
    val secondFragment: UserProfileFragment = run {
        val tag = fragmentTag
        val state = StringTable.decode("kpsfep")
        UserProfileFragment().apply {
            arguments = Bundle().also { DB.cN("pmzicmh", it, tag, "x}ti", state) }
        }
    }

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    lateinit var leftButton: ImageView
    lateinit var rightButton: ImageView

    /**
     * Declared inner so that it can reach the outer dialog's two page fragments.
     */
    inner class TabPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        private val fragments by lazy {
            arrayListOf(
                firstFragment,
                secondFragment
            )
        }

        /**
         * Returns the same two instances on every call rather than creating new ones: position 0
         * gives firstFragment and position 1 gives secondFragment.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    override fun getWindowHeight(): Int {
        return AppUtils.dipToPx(502f).toInt()
    }

    override fun getDimAmount(): Float {
        return 0F
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {
        // Relies on setupView having assigned the lateinit buttons; otherwise this access throws
        // UninitializedPropertyAccessException.
        leftButton.setOnClickListener(DismissClickListener(leftButton, this))
        rightButton.setOnClickListener(FragmentOpenListener(rightButton, this))
    }

    override fun getLayoutRes(): Int {
        return R.layout.ogu
    }

    override fun setupView() {
        // When rootView is null, nothing is assigned and later lateinit reads throw.
        rootView?.let { root ->
            tabLayout = root.findViewById(R.id.ic7)
            leftButton = root.findViewById(R.id.l9n)
            rightButton = root.findViewById(R.id.lgk)
            viewPager = root.findViewById(R.id.od8)

            // Title order must match the adapter's page order, because the mediator indexes this
            // list by page position.
            val tabTitles = ArrayList<String>().apply {
                add(AppResources.getStringById(R.string.sca))
                add(AppResources.getStringById(R.string.shy))
            }

            viewPager.adapter = TabPagerAdapter(childFragmentManager, lifecycle)
            viewPager.isUserInputEnabled = true

            // With autoRefresh true, tabs are rebuilt when the adapter's data changes; with
            // smoothScroll false, a tab tap jumps straight to its page.
            TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
            viewPager.currentItem = 0
        }
    }

    companion object {
        /**
         * Static state shared across instances; it is written by show and read by the page
         * initializers.
         */
        var fragmentTag = ""
    }

    object FragmentLauncher {
        fun show(activity: FragmentActivity?, tag: String) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            // The tag is written even on the remove branch below.
            fragmentTag = tag
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val name = StringTable.decode("JerwGpyfVeroHmepsk")
            val prev = fm.findFragmentByTag(name)
            // A dialog already registered under the name is removed instead of a second one being
            // added.
            if (prev != null) {
                ft.remove(prev)
            } else {
                ft.add(MainTabsFragment(), name)
            }
            // This commit is allowed after the activity has saved its state, at the risk of the
            // change being lost on restore.
            ft.commitAllowingStateLoss()
        }
    }
}
