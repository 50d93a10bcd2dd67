/*
 * Profile screen fragment plus the function objects it passes to LiveData, RecyclerView and
 * sorting. UserConfigObserver reacts to each config update by showing or hiding the banner holder,
 * then refreshes the menu. LifecycleObserverWrapper turns such a function into an Observer whose
 * equality follows the function, and SelectedFirstComparator puts selected items first.
 */
package app.profile

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.feed.MeItemViewBinder
import app.fragment.AppUtils
import app.fragment.PrefsStore
import app.ui6.ViewUtils
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.MeItem
import com.syradex.lite.vibe.app.lib_commons.model.UserConfigData
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch

class MeFragment : Fragment()
{
    /** Subtitle of the egg menu entry; MeItemBinder sets it when that entry is rebuilt. */
    var eggSubTitle: String? = null

    private suspend fun initCoroutine()
    {
        UserRepository.requestUserInfo()
    }

    class UserConfigObserver(private val fragment: MeFragment) : (UserConfigData) -> Unit
    {
        override fun invoke(data: UserConfigData)
        {
            Logger.info("pw", decodeShifted("ywivGsrjmkHexe glerki"))

            // The banner changes only when activities and showFreeCallCard are both non-null.
            val acts = data.activities
            acts?.let {
                val bFreeCall = acts.showFreeCallCard
                bFreeCall?.let {
                    if (bFreeCall)
                    {
                        val bannerHolderView = fragment.bannerHolder.value as ConstraintLayout?
                        bannerHolderView?.let {
                            // With the card enabled, the banner shows only while the stored flag
                            // is false; a missing value defaults to true, which keeps it hidden.
                            AppUtils.setVisible(bannerHolderView,
                                !PrefsStore.getBooleanOrDefault(
                                    decodeShifted("jmvwxcvizmi{cwmrgic7c4c5"),
                                    true))
                        }
                    }
                    else
                    {
                        ViewUtils.setGone(fragment.bannerHolder.value as ConstraintLayout?)
                    }
                }
            }

            // A visible fragment rebuilds the menu at once; otherwise the rebuild runs in a
            // coroutine on the lifecycle scope, which is cancelled when the lifecycle is
            // destroyed.
            if (fragment.userVisible)
            {
                fragment.refreshMenu()
            }
            else
            {
                fragment.lifecycle.coroutineScope.launch {
                    fragment.refreshMenu()
                }
            }
        }
    }

    class StableIdAdapterFactory : () -> RecyclerView.Adapter<*>
    {
        /**
         * Stable ids let RecyclerView match item views across updates, provided getItemId returns
         * a fixed id per item.
         */
        override fun invoke(): RecyclerView.Adapter<*> = MeItemViewBinder().apply {
            setHasStableIds(true)
        }
    }

    class LifecycleObserverWrapper(private val function: (UserConfigData) -> Unit) :
        Observer<UserConfigData>, FunctionAdapter
    {
        override fun onChanged(value: UserConfigData) {
            function.invoke(value)
        }

        // Equality follows the wrapped function, so a new wrapper around the same function matches
        // an already registered observer when removing it.
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter)
            {
                return function == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int
        {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*>
        {
            return function
        }
    }

    // Puts items whose picture id is in the set before the others.
    class SelectedFirstComparator(
        val selectedIds: Set<Int>,
    ) : (MeItem, MeItem) -> Int
    {
        // With selected {7}, item 7 against 3 gives -1, 3 against 7 gives 1, and two items on the
        // same side give 0, so a stable sort keeps their order.
        override fun invoke(item: MeItem, compareItem: MeItem): Int =
            when
            {
                selectedIds.contains(item.picResId) &&
                        !selectedIds.contains(compareItem.picResId) -> -1

                !selectedIds.contains(item.picResId) &&
                        selectedIds.contains(compareItem.picResId) -> 1
                else -> 0
            }
    }
}

// Reverses a rotation of the printable ASCII characters of the text.
private fun decodeShifted(text: String): String
{
    val chars = CharArray(text.length)
    for (i in text.indices)
    {
        var code = text[i].code
        // Only codes 33 to 127 shift; code 33 gives -4, then 90 after adding 94, then 123, while
        // spaces pass unchanged.
        if (code <= 127 && code >= 33)
        {
            code -= 37
            var shifted = code % 94
            if (shifted < 0)
            {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
