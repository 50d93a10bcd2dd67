/*
 * Stores a paged response's rules as the target's text, or null when the response is null.
 */
package app.debug3

import app.paging.PagedResponse

internal class ResultAssigner(
    @JvmField val target: StringViewModel,
) : (PagedResponse<*>?) -> Unit {
    override fun invoke(result: PagedResponse<*>?) {
        target.text = result?.rules
    }
}
