package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry points to Glide for the lists.
 */
public class ImageLoader {

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager withContext(Context context) {
        return Glide.with(context);
    }

    public static RequestManager fromContext(Context context) {
        return Glide.with(context);
    }

    public static RequestManager fromActivity(Context activity) {
        return Glide.with(activity);
    }

    public static RequestManager fromFragment(Fragment fragment) {
        return Glide.with(fragment);
    }
}
