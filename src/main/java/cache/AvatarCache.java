package cache;


import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.common.ResizeOptions;

import app.util.DimensionUtils;

/**
 * How an avatar is shown: its size in dp and the rounding of its corners as a part of that size
 * (0.5 makes a circle). The Fresco options made from them are kept for the next image of the same
 * list.
 */
public class AvatarCache {
    private final int sizeDp;
    private final float cornerRatio;
    private ResizeOptions resizeOptions;
    private RoundingParams roundingParams;

    // A round avatar.
    public AvatarCache(int sizeDp) {
        this(sizeDp, 0.5f);
    }

    public AvatarCache(int sizeDp, float cornerRatio) {
        this.sizeDp = sizeDp;
        this.cornerRatio = cornerRatio;
    }

    public ResizeOptions getResizeOptions() {
        if (resizeOptions == null) {
            int px = DimensionUtils.dpToPx(sizeDp);
            resizeOptions = new ResizeOptions(px, px);
        }
        return resizeOptions;
    }

    public RoundingParams getRoundingParams() {
        if (roundingParams == null) {
            roundingParams = RoundingParams.fromCornersRadius(DimensionUtils.dpToPx(sizeDp) * cornerRatio);
        }
        return roundingParams;
    }
}
