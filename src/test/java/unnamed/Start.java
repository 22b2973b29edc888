/*
 * Runs the app as a single Robolectric test and prints rows to standard output. The steps run in a
 * fixed order: copy, then cast, then open the screen, so each step sees what the one before left
 * behind. The copy comes before any activity is built so the storage scans find the files.
 */
package unnamed;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.show.cast.pro.MainActivity;
import com.showtv.cast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the app under Robolectric and prints what a screen's lists show, row by row:
 * mvn -q test -Dtest=Start [-Dfiles=DIR] [-Dcast=NAME] [-Dscreen=Main|History|RecentVideo|Premium]
 * DIR's files are copied into the phone's shared storage first, and the video named NAME is cast
 * from the home screen's row menu before the screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        if (System.getProperty("files") != null) copy(new File(System.getProperty("files")), Environment.getExternalStorageDirectory());
        if (System.getProperty("cast") != null) {
            RecyclerView videos = (RecyclerView) Robolectric.buildActivity(MainActivity.class).setup().get()
                    .getSupportFragmentManager().findFragmentById(R.id.videos).getView();
            for (int i = 0; i < videos.getAdapter().getItemCount(); i++) {
                // Every row whose title equals the name is cast, not just the first one.
                if (Rows.text(videos, i, R.id.title).equals(System.getProperty("cast"))) {
                    Rows.row(videos, i).getView(R.id.ii).performClick();
                    Rows.pickMenuItem(R.id.d5);
                }
            }
        }
        // The screen name is placed between the package and "Activity", so the default Main gives
        // com.show.cast.pro.MainActivity.
        Class<?> screen = Class.forName("com.show.cast.pro." + System.getProperty("screen", "Main") + "Activity");
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
        System.out.println("== " + screen.getSimpleName());
        // Printing starts from the decor view so that lists anywhere in the window are found.
        print(activity.getWindow().getDecorView());
    }

    private static void copy(File from, File to) throws Exception {
        to.mkdirs();
        // Copies the tree recursively. Files.copy with no options fails if the target file already
        // exists.
        for (File file : from.listFiles()) {
            if (file.isDirectory()) copy(file, new File(to, file.getName()));
            else Files.copy(file.toPath(), new File(to, file.getName()).toPath());
        }
    }

    private static void print(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // Each list is headed by its adapter's class name. Lists nested inside a RecyclerView
            // are not searched.
            System.out.println("-- " + list.getAdapter().getClass().getSimpleName());
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                System.out.println(i + ": " + Rows.describe(Rows.row(list, i).itemView));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
