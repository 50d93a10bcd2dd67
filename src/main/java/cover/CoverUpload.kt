package cover

import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus

/**
 * Bus event for a finished cover upload: the tag the upload was started under and its status.
 */
class CoverUpload(val coverCode: String?, val uploadStatus: UploadStatus)
