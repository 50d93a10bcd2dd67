/*
 * Callback that sets the store view model's cache flag to whether a RankBanner arrived: true for
 * non-null, false for null.
 */
package app.bag3

import app.live.model2.RankBanner

class LoadedCheck(
    val target: StoreViewModel,
) : ( RankBanner?) -> Unit {
    override fun invoke(t: RankBanner?) {
        target.cache.value = t != null
    }
}
