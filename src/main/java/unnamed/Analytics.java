/*
 * Writes each event to the Android info log as "category / action / label".
 */
package unnamed;

import android.util.Log;

/**
 * Usage events go to the log; no analytics service is part of this project.
 */
public class Analytics {

    public static void logEvent(String category, String action, String label) {
        Log.i("Analytics", category + " / " + action + " / " + label);
    }
}
