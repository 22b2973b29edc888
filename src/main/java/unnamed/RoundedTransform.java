/*
 * Draws the source image into a rounded rectangle inset by the margin on a cleared bitmap, leaving
 * the corners and the margin transparent. The cache key carries both settings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Rounds the image's corners with the given radius, inset by margin pixels.
 */
public class RoundedTransform extends ImageTransform {

    private final int radius;
    private final int margin;

    public RoundedTransform(Context context, int radius, int margin) {
        super(context);
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Same size as the source; Glide's requested size is not used.
        Bitmap result = obtain(pool, width, height);
        // Clears any old pixels from a pooled bitmap so the rounded corners are transparent.
        result.eraseColor(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels at their own positions, so the margin crops the edges
        // instead of scaling; CLAMP repeats the edge pixels if the shape reaches past the image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 100x100 image with a margin of 4 and a radius of 8, the shape spans (4,4)-(96,96)
        // with 8-pixel corners.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Part of the cache key, so different radii or margins are cached apart.
        return "RoundedTransform" + radius + "/" + margin;
    }
}
