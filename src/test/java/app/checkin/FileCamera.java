/*
 * Lets tests feed a still image to the app's CameraX image analysis under Robolectric. The shadow
 * of ProcessCameraProvider records each bound use case with its lifecycle owner in one static map,
 * and the Analysis shadow keeps the executor and analyser that the app sets on an ImageAnalysis.
 * show(file) turns the file into a greyscale YUV_420_888 frame and posts it to every recorded
 * analysis that has an analyser and whose owner is at least STARTED. Both shadows must be
 * registered, and the app must bind and set its analyser before show is called.
 */
package app.checkin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

/**
 * Stand-in for the device camera behind CameraX (Robolectric's camera service has no camera and
 * gives no frames): ProcessCameraProvider.bindToLifecycle keeps the use cases bound to their
 * lifecycle owner, and show(file) hands each bound image analysis whose owner is started one frame
 * of the image file, as the camera would: a YUV_420_888 frame (luminance from the file's pixels,
 * neutral colour) on the analyser's executor. Used with {@link Analysis}, which keeps the analyser
 * the app sets.
 */
@Implements(ProcessCameraProvider.class)
public class FileCamera {
    /**
     * Static, so bindings outlive the shadow instance and reach the static show; it is cleared by
     * reset between tests. Binding the same use case again replaces its owner.
     */
    private static final Map<UseCase, LifecycleOwner> bound = new ConcurrentHashMap<>();

    /**
     * Only records the use cases. No camera is opened, so frames come only from show.
     */
    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.put(useCase, owner);
        }
        // Callers get null, so any code that uses the returned Camera would fail with a
        // NullPointerException.
        return null; // the app keeps no handle of the camera
    }

    /**
     * Removing a use case that was never bound changes nothing.
     */
    @Implementation
    protected void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.remove(useCase);
        }
    }

    /**
     * Robolectric calls this between tests, so a use case bound in one test gets no frames in the
     * next.
     */
    @Resetter
    public static void reset() {
        bound.clear();
    }

    /** The camera sees the image file: one frame of it to each bound, started image analysis. */
    public static void show(File file) throws IOException {
        // Pixels are read as 8-bit RGB and weighted 299/587/114 per thousand. Pure red 0xff0000
        // gives 299 * 255 / 1000 = 76, and white gives 255. Storing 255 in a byte makes it -1,
        // which an unsigned reader sees as 255 again.
        BufferedImage picture = ImageIO.read(file);
        int width = picture.getWidth();
        int height = picture.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                luminance[y * width + x] = (byte) ((299 * (rgb >> 16 & 0xff) + 587 * (rgb >> 8 & 0xff) + 114 * (rgb & 0xff)) / 1000);
            }
        }
        // Each matching analysis gets its own Frame and buffers, but all of them wrap the same
        // luminance array.
        bound.forEach((useCase, owner) -> {
            if (useCase instanceof ImageAnalysis && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // This only works if Analysis is also among the test's shadows, as the tests'
                // @Config sets it.
                Analysis analysis = Shadow.extract(useCase);
                if (analysis.analyzer != null) {
                    // The frame runs on the executor that the app gave, so the analyser sees the
                    // thread it expects.
                    analysis.executor.execute(() -> analysis.analyzer.analyze(new Frame(new YuvImage(width, height, luminance))));
                }
            }
        });
    }

    /** Keeps the analyser (and its executor) the app sets on an ImageAnalysis. */
    @Implements(ImageAnalysis.class)
    public static class Analysis {
        /**
         * The real ImageAnalysis that this shadow stands beside, used to pass the call on.
         */
        @RealObject
        private ImageAnalysis real;
        private Executor executor;
        private ImageAnalysis.Analyzer analyzer;

        /**
         * Keeps the executor and analyser for show. A later call replaces them, and a null
         * analyser stops show from sending frames.
         */
        @Implementation
        protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
            // @Direct runs ImageAnalysis's own setAnalyzer, so the use case keeps its usual state;
            // calling the method normally would come back into this shadow.
            reflector(AnalysisReflector.class, real).setAnalyzer(executor, analyzer);
        }
    }

    @ForType(ImageAnalysis.class)
    interface AnalysisReflector {
        @Direct
        void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer);
    }

    /** A camera frame as ImageAnalysis delivers it. */
    private static final class Frame implements ImageProxy {
        private final YuvImage image;
        /**
         * Made once per frame: an empty tag bundle, the time of creation, rotation 0 and an
         * identity matrix.
         */
        private final ImageInfo info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, new Matrix(), 0);

        Frame(YuvImage image) {
            this.image = image;
        }

        @Override
        public void close() {
            image.close();
        }

        @Override
        public Rect getCropRect() {
            return image.getCropRect();
        }

        @Override
        public void setCropRect(Rect rect) {
            image.setCropRect(rect);
        }

        @Override
        public int getFormat() {
            return image.getFormat();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return image.getPlanes();
        }

        @Override
        public ImageInfo getImageInfo() {
            return info;
        }

        @Override
        public Image getImage() {
            return image;
        }
    }

    private static final class YuvImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;
        /**
         * Taken when the frame is made, not when the file was read.
         */
        private final long timestamp = System.nanoTime();

        YuvImage(int width, int height, byte[] luminance) {
            this.width = width;
            this.height = height;
            // Chroma is subsampled by two both ways: a 240x240 image gives 120 * 120 = 14400
            // bytes. Odd sizes round down, so 241 wide gives 120 per row.
            byte[] chroma = new byte[(width / 2) * (height / 2)];
            Arrays.fill(chroma, (byte) 128);
            // A value of 128 in both U and V means no colour. V gets its own copy so that the two
            // planes never share bytes.
            planes = new Plane[] {new Plane(luminance, width), new Plane(chroma, width / 2), new Plane(chroma.clone(), width / 2)};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }

        /**
         * Serves as both an Image.Plane and a PlaneProxy over a tightly packed buffer. Rows are
         * rowStride bytes with no padding.
         */
        private static final class Plane extends Image.Plane implements ImageProxy.PlaneProxy {
            private final ByteBuffer buffer;
            private final int rowStride;

            Plane(byte[] bytes, int rowStride) {
                this.buffer = ByteBuffer.wrap(bytes);
                this.rowStride = rowStride;
            }

            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                // Samples sit next to each other, including in the chroma planes.
                return 1;
            }

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        }
    }
}
