package future

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

/** The pending result of obtaining the CameraX camera provider. */
typealias CameraInfoHolderType = ListenableFuture<ProcessCameraProvider>
