package images;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import cache.AvatarCache;

/**
 * Loads an avatar into a SimpleDraweeView at the size and rounding of its AvatarCache. Without a
 * url the view shows its placeholder.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(SimpleDraweeView view, String url, AvatarCache avatar) {
        view.getHierarchy().setRoundingParams(avatar.getRoundingParams());
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(avatar.getResizeOptions())
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }
}
