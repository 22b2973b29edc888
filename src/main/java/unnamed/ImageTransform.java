/*
 * Base for the Glide bitmap transformations; gives subclasses a way to get an ARGB_8888 bitmap
 * from the pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A Glide transformation drawing into a new bitmap of the requested size.
 */
public abstract class ImageTransform extends BitmapTransformation {

    public ImageTransform(Context context) {
        super(context);
    }

    protected static Bitmap obtain(BitmapPool pool, int width, int height) {
        // Reuses a pooled bitmap of the same size and config when one is free.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // With none free, makes a new one so the subclass always gets a bitmap.
        return result != null ? result : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }
}
