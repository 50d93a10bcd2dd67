/*
 * Issues the actual still-capture requests. It gets a CaptureBundle, from the controller's
 * processor path or the default bundle, and rejects bundles with too many stages. It then builds
 * one request config per stage and turns each into a future through a HomeFragment resolver. All
 * collected requests are submitted to camera control in one call. The returned future succeeds
 * with null only when every stage future succeeds, and fails if any one fails.
 */
package app.callbacks4;

import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import app.tasks2.CaptureBundle;
import app.tasks2.CaptureStage;
import app.tasks2.SessionConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import futures.AsyncFunctionAdapter;
import androidx.camera.core.impl.utils.futures.Futures;

public final class TakePictureFunction implements AsyncFunction {
    public final ImageCaptureController controller;
    public final ImageCaptureController.CaptureSettings settings;

    public TakePictureFunction(ImageCaptureController controller, ImageCaptureController.CaptureSettings settings) {
        this.controller = controller;
        this.settings = settings;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // The previous chain step supplies no value; only its completion matters.
        Void unused = (Void) obj;
        ImageCaptureController imageCaptureController = this.controller;
        Log.d(LogTagFormatter.formatTag("ImageCapture"), "issueTakePicture", null);
        // arrayList holds one future per stage. arrayList2 starts empty and is passed to every
        // HomeFragment resolver before it is submitted; CallbackToFutureAdapter runs each resolver
        // inside getFuture, so anything a resolver adds is present at submission.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        CaptureBundle captureBundle;
        String tagKey;
        // With a processor, the bundle must be non-null and have no more than maxStages stages.
        // For example, maxStages 2 with 3 stages returns a failed future before any request is
        // built.
        if (imageCaptureController.processor != null) {
            captureBundle = imageCaptureController.createCaptureBundle(null);
            if (captureBundle == null) {
                return Futures.immediateFailedFuture(new IllegalArgumentException("ImageCapture cannot set empty CaptureBundle."));
            }
            // The cast assumes createCaptureBundle returns a CaptureBundles.BundleImpl.
            if (((CaptureBundles.BundleImpl) captureBundle).stages.size() > imageCaptureController.maxStages) {
                return Futures.immediateFailedFuture(new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"));
            }
            imageCaptureController.processor.setCaptureBundle(captureBundle);
            tagKey = imageCaptureController.processor.tagBundleKey;
        } else {
            // Without a processor, only a single-stage bundle is accepted, and requests carry no
            // bundle tag.
            captureBundle = imageCaptureController.createCaptureBundle(CaptureBundles.defaultBundle());
            if (((CaptureBundles.BundleImpl) captureBundle).stages.size() > 1) {
                return Futures.immediateFailedFuture(new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1."));
            }
            tagKey = null;
        }
        for (CaptureStage stage : ((CaptureBundles.BundleImpl) captureBundle).stages) {
            // Each request copies the session template and options, the session's capture
            // callbacks and the deferred surface as output. It then adds rotation and JPEG quality
            // from the settings, followed by the stage's own implementation options.
            SessionConfig.Builder builder = new SessionConfig.Builder();
            builder.templateType = imageCaptureController.sessionConfig.templateType;
            builder.addImplementationOptions(imageCaptureController.sessionConfig.implementationOptions);
            builder.addAllCaptureCallbacks((List) Collections.unmodifiableList(imageCaptureController.session.captureCallbacks));
            builder.surfaces.add(imageCaptureController.deferredSurface);
            builder.mutableOptions.insertOption(SessionConfig.OPTION_ROTATION, this.settings.rotationDegrees);
            builder.mutableOptions.insertOption(SessionConfig.OPTION_JPEG_QUALITY, this.settings.jpegQuality);
            builder.addImplementationOptions(stage.getCaptureConfig().implementationOptions);
            // Requests are tagged under the processor's key only on the processor path.
            if (tagKey != null) {
                stage.getId();
                builder.tagBundle.tagMap.put(tagKey, 0);
            }
            // The controller's own capture callback is added after the session callbacks copied
            // above.
            builder.addCaptureCallback(imageCaptureController.captureCallback);
            arrayList.add(CallbackToFutureAdapter.getFuture(new HomeFragment(imageCaptureController, builder, arrayList2, stage)));
        }
        imageCaptureController.getCameraControl().submitCaptureRequests(arrayList2);
        // allAsList fails as soon as any stage future fails. MultiModeAdapter(0) then maps the
        // list of results to null.
        return Futures.transformAsync(Futures.allAsList(arrayList), new AsyncFunctionAdapter(new MultiModeAdapter(0)), CameraXExecutors.directExecutor());
    }
}
