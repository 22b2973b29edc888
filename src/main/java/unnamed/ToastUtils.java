/*
 * Shows a short toast from a string resource.
 */
package unnamed;

import android.widget.Toast;

import com.show.cast.pro.MyApplication;

public class ToastUtils {

    public static void show(int resId) {
        // The Application context lets callers without an activity show it.
        Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
