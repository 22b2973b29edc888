/*
 * Writes a file's size, formatted for the text view's locale, into that view.
 */
package unnamed;

import android.text.format.Formatter;
import android.widget.TextView;

import java.io.File;

/**
 * Shows a file's size.
 */
public class FileSizeLoader {

    private final TextView textView;
    private final String path;

    public FileSizeLoader(TextView textView, String path) {
        this.textView = textView;
        this.path = path;
    }

    public void load() {
        // File.length gives 0 for a missing file, so that file shows as zero bytes.
        textView.setText(Formatter.formatFileSize(textView.getContext(), new File(path).length()));
    }
}
