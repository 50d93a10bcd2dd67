/*
 * Builds a new paging loader on each call, pairing a located factory with the fragment's current
 * page source.
 */
package app.live.ui3

import app.intimacy.ServiceLocator

internal class ParamsFactoryProvider(
    private val fragment: LiveListFragment,
) : () -> LiveListFragment.PagingLoader {
    override fun invoke() = LiveListFragment.PagingLoader(
        factory = ServiceLocator.getService(),
        pageSource = fragment.pageSource,
    )
}
