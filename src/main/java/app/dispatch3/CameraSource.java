/*
 * Provides camera access through one CameraManagerWrapper created on the handler from the thread
 * configuration. Camera ids are read fresh from the system camera manager on every call rather
 * than cached. getCamera first validates the requested id against that list and then builds a
 * CameraHandle that shares the wrapper, a single CameraStateTracker and the configured executor
 * and handler. Access failures become CameraUnavailableException.
 */
package app.dispatch3;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import cameramanager.CameraManagerAccess;
import cameramanager.CameraManagerWrapper;
import cameraprovider.CameraProvider;
import cameraprovider.CameraStateTracker;
import cameraprovider.ThreadConfig;
import cameraprovider.ThreadConfigImpl;
import app.analytics3.CommonUtils;

public final class CameraSource implements CameraProvider {
    public final CameraManagerWrapper cameraManager;
    /**
     * One tracker is created per source and handed to every CameraHandle it creates.
     */
    public final CameraStateTracker cache2;
    public final ThreadConfig config;

    public CameraSource(Context context, ThreadConfigImpl config) {
        this.config = config;
        this.cache2 = new CameraStateTracker();
        this.cameraManager = CameraManagerWrapper.from(context, config.handler);
    }

    @Override
    public final CameraManagerWrapper getCameraManager() {
        return this.cameraManager;
    }

    @Override
    public final CameraHandle getCamera(String s) throws CameraUnavailableException {
        // Validation queries the system list each time; an unknown id throws
        // IllegalArgumentException rather than CameraUnavailableException.
        if (!this.getAvailableCameraIds().contains(s)) {
            throw new IllegalArgumentException("The given camera id is not on the available camera id list.");
        }
        ThreadConfig config = this.config;
        return new CameraHandle(this.cameraManager, s, this.cache2, config.getExecutor(), config.getHandler());
    }

    @Override
    public final LinkedHashSet<String> getAvailableCameraIds() throws CameraUnavailableException {
        List<String> cameraIds;
        try {
            // The cast assumes the wrapper's impl is a CameraManagerAccess; any other
            // implementation throws ClassCastException here.
            CameraManagerAccess access = (CameraManagerAccess) this.cameraManager.impl;
            String[] cameraIdList;
            try {
                cameraIdList = access.cameraManager.getCameraIdList();
            } catch (CameraAccessException e) {
                // The platform exception is first wrapped in the compat form, and the outer catch
                // then converts that into the CameraUnavailableException this method declares.
                throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
            }
            cameraIds = Arrays.asList(cameraIdList);
        } catch (CameraAccessExceptionCompat cause) {
            throw CommonUtils.toCameraUnavailableException(cause);
        }
        // The linked set keeps the order the camera manager reported and drops any repeated id.
        return new LinkedHashSet<>(cameraIds);
    }
}
