package com.talmelia.print;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands the PDF of the intent's data (a file Uri; extra "title" names the job) to Android's print
 * framework, which shows its print dialog over this screen.
 */
public class PrintDialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("title");
		TextView text = new TextView(this);
		text.setPadding(24, 24, 24, 24);
		text.setText("Printing " + title);
		setContentView(text);
		// Only on first creation: after a rotation the print dialog is already running, and
		// printing again would start a second job.
		if (savedInstanceState == null) {
			PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
			printManager.print(title, new PdfDocumentAdapter(new File(getIntent().getData().getPath()), title), null);
		}
	}

	/** Gives the print framework the file as it is. */
	static class PdfDocumentAdapter extends PrintDocumentAdapter {
		final File file;
		final String title;

		PdfDocumentAdapter(File file, String title) {
			this.file = file;
			this.title = title;
		}

		@Override
		public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
				CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
			if (cancellationSignal.isCanceled()) {
				callback.onLayoutCancelled();
				return;
			}
			// The page count is left unset. Returning true reports the layout as changed on every
			// call.
			callback.onLayoutFinished(new PrintDocumentInfo.Builder(title)
					.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
		}

		@Override
		public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
				CancellationSignal cancellationSignal, WriteResultCallback callback) {
			try {
				InputStream in = new FileInputStream(file);
				OutputStream out = new FileOutputStream(destination.getFileDescriptor());
				try {
					byte[] buffer = new byte[8192];
					// Copies until end of file or until the job is cancelled.
					for (int n; (n = in.read(buffer)) > 0 && !cancellationSignal.isCanceled(); )
						out.write(buffer, 0, n);
				} finally {
					// Both streams are closed even when the copy throws.
					in.close();
					out.close();
				}
				if (cancellationSignal.isCanceled())
					callback.onWriteCancelled();
				else
					callback.onWriteFinished(new PageRange[] { PageRange.ALL_PAGES });
			} catch (Exception e) {
				// Any failure, including a missing file, is reported to the framework with its
				// message.
				callback.onWriteFailed(e.getMessage());
			}
		}
	}
}
