package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for CameraX's process-wide camera provider (a device). The stand-in device has a back
 * and a front camera; binding use cases to one of them lets them work.
 */
public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** Already done: the stand-in camera needs no start-up. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * The lifecycle owner is ignored and nothing is returned, unlike CameraX, which returns the
     * Camera and opens or closes it as the owner starts and stops.
     */
    public synchronized void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
                                             UseCase... useCases) {
        for (UseCase useCase : useCases) {
            useCase.bindTo(cameraSelector);
        }
        bound.addAll(Arrays.asList(useCases));
    }

    public synchronized void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.bindTo(null);
        }
        bound.clear();
    }
}
