/*
 * Reads settings from the default SharedPreferences, by a given context or by the Application.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.show.cast.pro.MyApplication;

/**
 * The app's settings, kept in its default SharedPreferences.
 */
public class SettingsStore {

    public static String getLanguage(Context context) {
        // Null when no language is saved, which makes FormatUtils.getLocale fall back to the
        // device locale.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("key_language", null);
    }

    public static int getInt(String key, int defaultValue) {
        // Uses the Application as context, so it works before any activity exists but needs
        // onCreate to have run.
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).getInt(key, defaultValue);
    }
}
