/*
 * Callback that puts the fragment into its uploaded state and shows the toast.
 */
package app.media2

class ResetUiAction(val fragment: VideoUploadFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.applyUploadState(true)
    }
}
