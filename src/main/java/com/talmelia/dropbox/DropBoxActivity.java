package com.talmelia.dropbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dropbox.client2.DropboxAPI;
import com.talmelia.R;
import com.talmelia.adapter.DropBoxAdapter;
import com.talmelia.database.Database;
import com.talmelia.pdf.PDFNameList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The files at the top of the Dropbox account. A tap downloads the file into "PDF Converter"; a
 * PDF is recorded in the database like the ones the app makes.
 */
public class DropBoxActivity extends Activity {

	DropboxAPI api = new DropboxAPI();
	/**
	 * Replaced by the listing result; taps index into it, so it must match the adapter's list.
	 */
	ArrayList<String> fileNames = new ArrayList<String>();
	ListView list;
	TextView noFileFound;
	Database db;
	Dialog dialogProgress, download_dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.file_list);

		db = new Database(this);
		((TextView) findViewById(R.id.listTitle)).setText("Dropbox");
		noFileFound = (TextView) findViewById(R.id.noFileFound);
		noFileFound.setText("No files found");
		Display display = getWindowManager().getDefaultDisplay();
		findViewById(R.id.listheader).getLayoutParams().height = (display.getHeight() * 10) / 100;
		ImageView back = (ImageView) findViewById(R.id.listbackTxt);
		back.getLayoutParams().height = (display.getWidth() * 10) / 100;
		back.getLayoutParams().width = (display.getWidth() * 10) / 100;
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		list = (ListView) findViewById(R.id.fileList);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The name is read on the main thread at tap time and handed to the task.
				new DownloadTask(fileNames.get(position)).execute();
			}
		});
		new ListFilesTask().execute();
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.backleft, R.anim.backright);
	}

	private void showProgress() {
		// Each task shows a non-cancellable progress dialog, which its onPostExecute dismisses.
		dialogProgress = new Dialog(DropBoxActivity.this);
		dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialogProgress.setContentView(R.layout.progressdialog);
		dialogProgress.setCancelable(false);
		dialogProgress.show();
	}

	/** Lists the account's top folder; folders are left out, as only files are fetched. */
	class ListFilesTask extends AsyncTask<String, String, ArrayList<String>> {

		@Override
		protected void onPreExecute() {
			showProgress();
		}

		@Override
		protected ArrayList<String> doInBackground(String... args) {
			try {
				ArrayList<String> names = new ArrayList<String>();
				for (DropboxAPI.Entry entry : api.list("/")) {
					// Folders are skipped, so every listed name can be downloaded.
					if (!entry.isDir)
						names.add(entry.fileName());
				}
				return names;
			} catch (Exception e) {
				e.printStackTrace();
				// Null marks failure, unlike an empty list, which means the top folder has no
				// files.
				return null;
			}
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			dialogProgress.dismiss();
			// On failure the list keeps what it showed before.
			if (result == null) {
				Toast.makeText(DropBoxActivity.this, "Unable to reach Dropbox, try again", Toast.LENGTH_SHORT).show();
				return;
			}
			fileNames = result;
			list.setAdapter(new DropBoxAdapter(DropBoxActivity.this, fileNames));
			// The empty-folder text shows only after a successful listing with no files.
			noFileFound.setVisibility(fileNames.size() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	/** Downloads one file; a name already in the folder gets _1, _2 before its extension. */
	class DownloadTask extends AsyncTask<String, String, File> {
		String name;

		DownloadTask(String name) {
			this.name = name;
		}

		@Override
		protected void onPreExecute() {
			showProgress();
		}

		@Override
		protected File doInBackground(String... args) {
			File dir = new File(Environment.getExternalStorageDirectory(), "PDF Converter");
			// Creates parent folders as needed.
			if (!dir.exists())
				dir.mkdirs();
			// Splits at the last dot only: "a.b.pdf" gives "a.b" and "pdf"; a name with no dot
			// stays whole.
			String[] parts = name.split("\\.(?=[^\\.]+$)");
			// Example: "a.b.pdf" gives ".pdf"; "readme" gives no extension.
			String extension = parts.length > 1 ? "." + parts[1] : "";
			File file = new File(dir, name);
			// Example: with report.pdf present, saves as report_1.pdf, then report_2.pdf.
			for (int i = 1; file.exists(); i++)
				file = new File(dir, parts[0] + "_" + i + extension);
			try {
				FileOutputStream out = new FileOutputStream(file);
				try {
					// The remote path is the name in the top folder, matching the listing.
					api.getFile("/" + name, out);
				} finally {
					// Closed in finally so the file is released even when the download throws.
					out.close();
				}
				// Only PDFs are recorded, under the final name, which may carry a _n suffix.
				if (extension.equalsIgnoreCase(".pdf"))
					db.insert_contact(file.getName(), file.getAbsolutePath());
				return file;
			} catch (Exception e) {
				e.printStackTrace();
				// A failed download leaves no partial file behind.
				file.delete();
				return null;
			}
		}

		@Override
		protected void onPostExecute(final File file) {
			dialogProgress.dismiss();
			if (file == null) {
				Toast.makeText(DropBoxActivity.this, "Something went wrong,try again", Toast.LENGTH_SHORT).show();
				return;
			}
			download_dialog = new Dialog(DropBoxActivity.this);
			download_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			download_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			download_dialog.setContentView(R.layout.custom_pdf_dialog);
			// Not cancellable, so OK is the only way out.
			download_dialog.setCancelable(false);
			((TextView) download_dialog.findViewById(R.id.message_title)).setText("Download status");
			((TextView) download_dialog.findViewById(R.id.message)).setText(file.getName() + " saved in PDF Converter.");
			((Button) download_dialog.findViewById(R.id.button1_ok)).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					download_dialog.dismiss();
					// A PDF shows up in the saved list; other files stay in the folder.
					if (file.getName().toLowerCase().endsWith(".pdf")) {
						startActivity(new Intent(DropBoxActivity.this, PDFNameList.class));
						// Finishing after starting the list means back from the list skips this
						// screen.
						finish();
						overridePendingTransition(R.anim.left, R.anim.right);
					}
				}
			});
			download_dialog.show();
		}
	}
}
