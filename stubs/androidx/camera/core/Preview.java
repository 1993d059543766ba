package androidx.camera.core;

/**
 * Stand-in for CameraX's preview use case. There is no camera image to show here: the preview
 * only keeps its settings and the surface provider it is given.
 */
public final class Preview extends UseCase {

    /** Where the preview frames would be drawn (see androidx.camera.view.PreviewView). */
    public interface SurfaceProvider {
    }

    final int targetRotation;
    final int targetAspectRatio;
    private SurfaceProvider surfaceProvider;

    Preview(int targetRotation, int targetAspectRatio) {
        this.targetRotation = targetRotation;
        this.targetAspectRatio = targetAspectRatio;
    }

    /**
     * Only stores the provider here, whereas in CameraX setting a provider makes the bound camera
     * start sending preview frames to it.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        private int targetRotation;
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(targetRotation, targetAspectRatio);
        }
    }
}
