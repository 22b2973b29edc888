/*
 * Picks the display locale and formats millisecond durations as clock text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.Locale;

public class FormatUtils {

    /**
     * The locale for a language tag such as "de" or "pt-BR"; with none set, the device's.
     */
    public static Locale getLocale(Context context, String language) {
        // TextUtils.isEmpty treats both null and "" as unset, which is what SettingsStore returns
        // when no language is saved.
        return TextUtils.isEmpty(language) ? context.getResources().getConfiguration().locale : Locale.forLanguageTag(language);
    }

    /**
     * Milliseconds as "MM:SS", or "H:MM:SS" from an hour up.
     */
    public static String formatDuration(long duration) {
        // Drops the leftover milliseconds: 65,999 ms becomes 65 s, shown as "01:05".
        return DateUtils.formatElapsedTime(duration / 1000);
    }
}
