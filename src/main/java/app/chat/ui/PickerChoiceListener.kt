/*
 * Maps a choice string from a result dialog to a picker. "atlas" opens the gallery through
 * MediaPicker.openPicker with isCamera true. "camera" opens a compressing camera selector whose
 * result goes to the same onMediaSelected path. Any other string, null included, and a cancel do
 * nothing.
 */
package app.chat.ui

import app.dialog7.PictureSelectorFactory
import app.dialog7.ResultCallback
import picker.PictureListener
import com.luck.picture.lib.entity.LocalMedia

class PickerChoiceListener(private val picker: MediaPicker) : ResultCallback {
    override fun onCancel() {
    }

    override fun onResult(str: String?) {
        if (str == "atlas") {
            picker.openPicker(true)
        } else if (str == "camera") {
            val pictureSelector = PictureSelectorFactory.create(picker.container.activity)
                .openCamera(1)
            // Unlike openPicker, no selection limit or WebP setting is applied here; only
            // compression is set after the defaults.
            pictureSelector.applyDefaults()
            pictureSelector.config.isCompress = true
            val callback = object : PictureListener {
                override fun onStart() {
                }

                override fun onCancel() {
                }

                override fun onResult(list: List<LocalMedia>) {
                    picker.onMediaSelected(list)
                }
            }
            pictureSelector.forResult(callback)
        }
    }
}
