/*
 * Factory that builds a new SearchPagingSource on every call and reads parent.liveData at call
 * time, not once.
 */
package app.ui.handlers

class SessionFactory(private val title: String, private val parent: CardLoader) : () -> SearchPagingSource {
    override fun invoke(): SearchPagingSource {
        return SearchPagingSource(title, parent.liveData)
    }
}
