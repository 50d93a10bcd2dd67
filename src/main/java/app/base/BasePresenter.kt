package app.base

/**
 * A presenter over a view it may outlive: [view] is the screen it drives, null once released, so
 * the presenter's late callbacks skip the UI.
 */
abstract class BasePresenter<V>(@JvmField var view: V?) {
    /** Lets the view go. */
    open fun release() {
        view = null
    }
}
