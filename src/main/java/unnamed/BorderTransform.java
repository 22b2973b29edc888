/*
 * Draws the source image scaled into a rectangle inset by the border width, on a bitmap first
 * filled with the border colour, so the colour shows only in the strip around it. The cache key
 * carries both settings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Frames the image with a border of borderWidth pixels in borderColor (0 leaves it clear).
 */
public class BorderTransform extends ImageTransform {

    private final int borderWidth;
    /**
     * An ARGB colour int; 0 is fully transparent.
     */
    private final int borderColor;

    public BorderTransform(Context context, int borderWidth, int borderColor) {
        super(context);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Uses the source's own size; Glide's requested size is not used.
        Bitmap result = obtain(pool, width, height);
        // A pooled bitmap may still hold old pixels, so it is filled first; this fill is also what
        // becomes the border.
        result.eraseColor(borderColor);
        // For a 100x80 image with a width of 4, the image lands in (4,4)-(96,76), scaled down to
        // 92x72.
        Rect inner = new Rect(borderWidth, borderWidth, width - borderWidth, height - borderWidth);
        // Bitmap filtering smooths the scaling into the smaller rectangle.
        new Canvas(result).drawBitmap(toTransform, null, inner, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public String getId() {
        // Glide caches by this id, so different widths or colours must give different strings.
        return "BorderTransform" + borderWidth + "/" + borderColor;
    }
}
