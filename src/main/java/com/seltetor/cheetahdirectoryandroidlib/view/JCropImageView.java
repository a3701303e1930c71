/*
 * Image view that, with a non-negative crop type and a drawable, measures itself and builds its
 * own scale-and-translate image matrix: it scales the drawable to fit the width, the height, or
 * whichever fit scales more, caps the other dimension by the max size and layout params, and
 * shifts the image so the chosen edge or centre stays visible. Otherwise ImageView measures as
 * usual.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * This allows more control on how the image is cropped e.g. cropping to the bottom of the image view.
 *
 */
public class JCropImageView extends AppCompatImageView {

    private int cropType = -1;  // Align type for width and height.
    /**
     * Crop alignment: for a width fit, 1 shows the bottom, 2 or more the centre and lower values
     * the top; for a height fit, 4 shows the right edge, 2 or less the centre and other values the
     * left.
     */
    private int cropAlign = 0;

    /**
     * Copies of the limits passed to setMaxWidth/setMaxHeight; the getters return these and
     * onMeasure caps the uncropped side with them.
     */
    private int maxWidthLimit = Integer.MAX_VALUE;
    private int maxHeightLimit = Integer.MAX_VALUE;

    public JCropImageView(Context context) {
        super(context);
        this.applyAttributes(context, null, 0, 0);
    }

    public JCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(context, attrs, 0, 0);
    }

    public JCropImageView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        this.applyAttributes(context, attrs, defStyles, 0);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JCropImageView, defStyleAttr, defStyleRes);

        cropType = ta.getInt(R.styleable.JCropImageView_cropType, cropType );
        cropAlign = ta.getInt(R.styleable.JCropImageView_cropAlign, cropAlign);

        ta.recycle();

        // Applies MATRIX scaling when the attributes gave a non-negative type.
        setCropType(cropType);
    }

    public int getMaxHeight() {
        super.getMaxHeight();
        return maxHeightLimit;
    }

    public int getMaxWidth() {
        super.getMaxWidth();
        return maxWidthLimit;
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        maxHeightLimit = maxHeight;
        super.setMaxHeight(maxHeight);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        maxWidthLimit = maxWidth;
        super.setMaxWidth(maxWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if ((d != null) && (cropType > -1)) {
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();

            int widthSize = 0;
            int heightSize = 0;

            float multiplierWidth = 0f;
            float multiplierHeight = 0f;
            float multiplier = 0f;

            int canvasWidth = 0;
            int canvasHeight = 0;

            int croppedWidth = 0;
            int croppedHeight = 0;

            int addV = 0;
            int addH = 0;

            if (cropType <= 1) {
                widthSize = MeasureSpec.getSize(widthMeasureSpec);
                // Under WRAP_CONTENT the width stays at most the drawable's intrinsic width, so
                // the image never scales up.
                if (getLayoutParams().width==ViewGroup.LayoutParams.WRAP_CONTENT && w<widthSize)
                    widthSize = w;

                multiplierWidth = (float) widthSize / w;
                canvasWidth = widthSize;
                croppedHeight = (int) (h * multiplierWidth);
            }

            if (cropType >= 1) {
                heightSize = MeasureSpec.getSize(heightMeasureSpec);
                if (getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT && h<heightSize)
                    heightSize = h;

                multiplierHeight = (float) heightSize / h;
                canvasHeight = heightSize;
                croppedWidth = (int) (w * multiplierHeight);
            }

            // Type 0 leaves multiplierHeight at 0 and type 2 leaves multiplierWidth at 0; for type
            // 1, equal scales take the height fit.
            if (multiplierWidth > multiplierHeight) {
                multiplier = multiplierWidth;
                canvasHeight = getMaxHeight();
                int lph = getLayoutParams().height;
                // Exact sizes and MATCH_PARENT (-1) cap the height; WRAP_CONTENT (-2) leaves only
                // the max-height limit.
                if (lph>=-1) {
                    if (lph==-1) lph = MeasureSpec.getSize(heightMeasureSpec);
                    if (lph<canvasHeight) canvasHeight = lph;
                }

                // An image no taller than the space shrinks the view to it, making the offset 0.
                if (croppedHeight<=canvasHeight) canvasHeight = croppedHeight;
                // Example: 400x300 drawable, width 800, layout height 200 px: scale 2, scaled
                // height 600, centred offset (200-600)*0.5+0.5 = -199.5, cast to -199; bottom
                // alignment gives -399.
                if (cropAlign>=2) addV = (int) (((canvasHeight - croppedHeight) *0.5f)+0.5f);
                else
                if (cropAlign==1) addV = (int) (((canvasHeight - croppedHeight) *1f)+0.5f);
            } else {
                multiplier = multiplierHeight;

                canvasWidth = getMaxWidth();
                int lpw = getLayoutParams().width;
                if (lpw>=-1) {
                    if (lpw==-1) lpw = MeasureSpec.getSize(widthMeasureSpec);
                    if (lpw<canvasWidth) canvasWidth = lpw;
                }

                if (croppedWidth<=canvasWidth) canvasWidth = croppedWidth;
                if (cropAlign<=2) addH = (int) (((canvasWidth - croppedWidth) *0.5f)+0.5f);
                else
                if (cropAlign==4) addH = (int) (((canvasWidth - croppedWidth) *1f)+0.5f);
            }

            Matrix m = getImageMatrix();
            m.setScale(multiplier, multiplier);
            // Translation follows the scale, so offsets are view pixels; negative ones move the
            // image up or left.
            m.postTranslate(addH, addV);

            setImageMatrix(m);
            setMeasuredDimension(canvasWidth, canvasHeight);
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCropAlign(int cropAlign) {
        // Takes effect at the next measure pass.
        this.cropAlign = cropAlign;
    }

    /* Crop type value
     0 => width is fitted
     1 => width and height are both measured, the larger scale wins
     2 => height is fitted
     <0 => no crop
     */
    public void setCropType(int type) {
        cropType = type;
        if (type>-1) {
            // A negative type leaves the current scale type as it is.
            setScaleType(ScaleType.MATRIX);
        }
    }
}
