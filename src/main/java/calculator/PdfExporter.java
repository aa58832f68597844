/*
 * Drives a PrintDocumentAdapter directly, without the print system. export asks it for an A4
 * layout at 600 dpi with no margins, opens the target file only once that layout finishes, then
 * asks it to write all pages into that file descriptor. Success or any failure is passed on
 * through the caller's PdfExportCallback.
 */
package calculator;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;

/**
 * Prints a WebView's print adapter into a PDF file: lays it out on A4, then writes every page.
 * Without an adapter, or when layout or writing fails, the callback hears onWriteFailed.
 */
public class PdfExporter {

    public interface PdfExportCallback {
        void onSuccess();

        void onWriteFailed();
    }

    private final PrintDocumentAdapter adapter;
    private final File file;

    public PdfExporter(Context context, PrintDocumentAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    public void export(final PdfExportCallback callback) {
        if (adapter == null) {
            callback.onWriteFailed();
            return;
        }
        // These attributes are the only ones onLayout sees; passing null as the old attributes
        // tells the adapter nothing was laid out before.
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor descriptor;
                try {
                    // Truncate empties an existing file first, so a shorter export leaves no old
                    // bytes at the end, and create makes the file if it is missing.
                    descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE
                            | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
                } catch (IOException e) {
                    callback.onWriteFailed();
                    return;
                }
                // Nothing in this class cancels this CancellationSignal, so the write runs to its
                // end.
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                // The descriptor is closed on both outcomes before the callback
                                // runs, so a success callback can read the finished file.
                                close(descriptor);
                                callback.onSuccess();
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                close(descriptor);
                                callback.onWriteFailed();
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                callback.onWriteFailed();
            }
        }, null);
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException ignored) {
            // The file is complete or already failed; nothing more to report.
        }
    }
}
