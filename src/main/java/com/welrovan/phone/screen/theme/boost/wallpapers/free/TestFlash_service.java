/*
 * Turns the torch of the first camera that reports a flash unit on or off each time the service is
 * started, then stops the service. Whether the torch is on is tracked only in the static torchOn
 * flag, so that state lasts only as long as the process.
 */
package com.welrovan.phone.screen.theme.boost.wallpapers.free;

import android.app.Service;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.IBinder;

/**
 * Started by the permanent notification's torch button: turns the camera torch on, or off when it
 * is on.
 */
public class TestFlash_service extends Service {
    static boolean torchOn = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    // The flag flips only after setTorchMode returns, so if the call throws,
                    // torchOn still matches the last change that worked.
                    cameraManager.setTorchMode(id, !torchOn);
                    torchOn = !torchOn;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
