package com.talmelia.files;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.talmelia.DashBoardScreen;
import com.talmelia.R;
import com.talmelia.adapter.PDFNameAdapter;
import com.talmelia.database.Database;
import com.talmelia.images.ImagesFetch;
import com.talmelia.models.FilePathModel;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the files on the external storage. A tap opens the file menu with its convert item, which
 * turns a text file or an image into a PDF in "PDF Converter", recorded in the database.
 */
public class FilesActivity extends Activity implements OnClickListener {

	ImageView back;
	ListView fileList;
	TextView noFileFound;
	RelativeLayout header;
	ArrayList<FilePathModel> files = new ArrayList<FilePathModel>();
	FilesAdapter adapter;
	PopupWindow popup;
	Database db;
	Dialog dialog, dialogProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.file_list);

		db = new Database(this);
		header = (RelativeLayout) findViewById(R.id.listheader);
		back = (ImageView) findViewById(R.id.listbackTxt);
		fileList = (ListView) findViewById(R.id.fileList);
		noFileFound = (TextView) findViewById(R.id.noFileFound);
		((TextView) findViewById(R.id.listTitle)).setText("Files");
		noFileFound.setText("No files found");

		Display display = getWindowManager().getDefaultDisplay();
		// The product is divided as ints before it becomes a float, so a 1925 px tall screen gives
		// a 192 px header, not 192.5.
		float header_height = (display.getHeight() * 10) / 100;
		float back_width_height = (display.getWidth() * 10) / 100;
		header.getLayoutParams().height = (int) header_height;
		back.getLayoutParams().height = (int) back_width_height;
		back.getLayoutParams().width = (int) back_width_height;
		back.setOnClickListener(this);

		adapter = new FilesAdapter();
		fileList.setAdapter(adapter);
		fileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes files, which stays empty until the listing task finishes, so no
				// row can be tapped before then.
				showPopup(files.get(position));
			}
		});

		// The storage walk runs off the main thread behind a progress dialog that cannot be
		// cancelled.
		new FetchFilesTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.listbackTxt)
			onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent in = new Intent(this, DashBoardScreen.class);
		// With CLEAR_TOP, a dashboard already in the back stack is brought forward and the screens
		// above it are closed.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.backleft, R.anim.backright);
	}

	/** The file menu with only what this screen does: convert, or cancel. */
	private void showPopup(final FilePathModel file) {
		View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu, null);
		popup = new PopupWindow(this);
		popup.setContentView(layout);
		popup.setWidth(LayoutParams.MATCH_PARENT);
		popup.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable, with a background set, so the back key or a tap outside closes the menu.
		popup.setFocusable(true);
		// ARGB: an alpha of 0xb0 (176 of 255) gives a dark see-through backdrop.
		popup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// Each of these ids must exist in R.layout.menu, or findViewById returns null and this
		// line throws.
		for (int id : new int[] { R.id.open, R.id.openin, R.id.email, R.id.delete, R.id.print, R.id.rename })
			layout.findViewById(id).setVisibility(View.GONE);
		layout.findViewById(R.id.convert).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
				String name = file.getFileNameStr();
				// The check runs on the lowercased name, so "NOTES.TXT" passes; any other file
				// gets a toast and no name dialog.
				if (!name.toLowerCase().endsWith(".txt") && !ImagesFetch.isImage(name))
					Toast.makeText(FilesActivity.this, "Only text files and images can be converted", Toast.LENGTH_SHORT).show();
				else
					askName(file);
			}
		});
		layout.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		popup.showAtLocation(fileList, Gravity.CENTER, 0, 0);
	}

	/** The name dialog, filled with the file's name without its extension. */
	private void askName(final FilePathModel file) {
		dialog = new Dialog(FilesActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.pdfname);
		dialog.setCancelable(false);
		final EditText edt = (EditText) dialog.findViewById(R.id.editText_friend_search_name);
		// Splits only at the last dot, so "report.v2.txt" becomes "report.v2"; a name with no dot,
		// or ending in a dot, stays whole.
		edt.setText(file.getFileNameStr().split("\\.(?=[^\\.]+$)")[0]);
		((Button) dialog.findViewById(R.id.button1_popup)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String pdfnameStr = edt.getText().toString().trim();
				// The name is trimmed first; an empty name leaves the dialog open.
				if (pdfnameStr.length() == 0) {
					Toast.makeText(FilesActivity.this, "Please enter pdf name", Toast.LENGTH_SHORT).show();
				} else if (pdfnameStr.indexOf('/') != -1 || pdfnameStr.indexOf("'") != -1) {
					Toast.makeText(getApplicationContext(), "Please remove apostrophe (') symbol or any slash(/) from pdf name.", Toast.LENGTH_LONG).show();
				} else {
					dialog.dismiss();
					// ".pdf" is always appended, so typing "a.pdf" gives "a.pdf.pdf".
					new ConvertTask(pdfnameStr + ".pdf", file.getPathNameStr()).execute();
				}
			}
		});
		((Button) dialog.findViewById(R.id.button2_popup)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/** Walks the external storage for files, skipping hidden ones. */
	class FetchFilesTask extends AsyncTask<String, String, ArrayList<FilePathModel>> {

		@Override
		protected void onPreExecute() {
			dialogProgress = ImagesFetch.showProgress(FilesActivity.this);
		}

		@Override
		protected ArrayList<FilePathModel> doInBackground(String... args) {
			ArrayList<FilePathModel> found = new ArrayList<FilePathModel>();
			walk(Environment.getExternalStorageDirectory(), found);
			return found;
		}

		void walk(File dir, ArrayList<FilePathModel> found) {
			// listFiles returns null for a folder that cannot be read, and that folder is then
			// skipped.
			File[] list = dir.listFiles();
			if (list == null)
				return;
			// Files sort by their full path, so the list runs folder by folder in name order.
			Arrays.sort(list);
			for (File file : list) {
				// A dot name skips a file, and for a folder it skips everything beneath it.
				if (file.getName().startsWith("."))
					continue;
				if (file.isDirectory()) {
					walk(file, found);
				} else {
					FilePathModel model = new FilePathModel();
					model.setPathNameStr(file.getAbsolutePath());
					model.setFileNameStr(file.getName());
					// Locale.US keeps the month and AM/PM in English whatever the device language;
					// hh is the 12-hour clock.
					model.setCreatedDate(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date(file.lastModified())));
					found.add(model);
				}
			}
		}

		@Override
		protected void onPostExecute(ArrayList<FilePathModel> result) {
			dialogProgress.dismiss();
			// The whole list is replaced, never appended to.
			files.clear();
			files.addAll(result);
			adapter.notifyDataSetChanged();
			noFileFound.setVisibility(result.size() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * A text file becomes a paragraph a line in the app's font (asset akshar.ttf); an image
	 * becomes one page. Result codes as on the other screens: 2 done, 1 no space, 0 failed.
	 */
	class ConvertTask extends AsyncTask<String, String, String> {
		String pdfname, source;

		ConvertTask(String pdfname, String source) {
			this.pdfname = pdfname;
			this.source = source;
		}

		@Override
		protected void onPreExecute() {
			// dialogProgress is shared with the listing task; each task dismisses the one it
			// showed.
			dialogProgress = ImagesFetch.showProgress(FilesActivity.this);
		}

		@Override
		protected String doInBackground(String... args) {
			Document doc = new Document();
			try {
				// Never overwrites: an existing name gets a numbered suffix.
				File file = ImagesFetch.newPdfFile(pdfname);
				FileOutputStream fOut = new FileOutputStream(file);
				// The writer must be attached before the document is opened, or nothing is written
				// to the file.
				PdfWriter.getInstance(doc, fOut);
				if (ImagesFetch.isImage(source)) {
					// For an image, addImagePage opens the document itself, after it has set the
					// page size.
					ImagesFetch.addImagePage(doc, source);
				} else {
					// The font is loaded from a file path, so the asset is copied to the cache
					// once and reused on later runs.
					File font = new File(getCacheDir(), "akshar.ttf");
					if (!font.exists()) {
						InputStream is = getAssets().open("akshar.ttf");
						FileUtils.copyInputStreamToFile(is, font);
					}
					// Identity-H with embedding writes glyphs by Unicode and carries the font
					// inside the PDF, so any script the font covers shows up.
					Font fontNormal = FontFactory.getFont(font.getPath(), "Identity-H", true, 12, Font.NORMAL);
					doc.open();
					// The whole file is read into memory as UTF-8.
					List<String> lines = FileUtils.readLines(new File(source), "UTF-8");
					for (String line : lines)
						doc.add(new Paragraph(line.length() == 0 ? " " : line, fontNormal));
					// iText refuses to close a document with no content, so an empty file still
					// gets one blank paragraph.
					if (lines.isEmpty())
						doc.add(new Paragraph(" "));
				}
				// Closing the document writes the end of the PDF into the stream, so it has to
				// come before the stream is closed.
				doc.close();
				fOut.close();
				// The record is made only once the file is complete; the failure paths return
				// before this point.
				db.insert_contact(file.getName(), file.getAbsolutePath());
				return "2";
			} catch (ExceptionConverter er) {
				String error = er.getMessage();
				return error != null && error.contains("ENOSPC") ? "1" : "0";
			} catch (Exception ex) {
				ex.printStackTrace();
				return "0";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			dialogProgress.dismiss();
			if (result.equals("0")) {
				Toast.makeText(FilesActivity.this, "Something went wrong,try again", Toast.LENGTH_SHORT).show();
			} else if (result.equals("1")) {
				Toast.makeText(FilesActivity.this, "Your internal storage is running out of space. Delete some images or other files.", Toast.LENGTH_LONG).show();
			} else {
				ImagesFetch.showCreated(FilesActivity.this);
			}
		}
	}

	/** Rows show the name, date and size, with an icon for the kind of file. */
	class FilesAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return files.size();
		}

		@Override
		public Object getItem(int position) {
			return files.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pdfnameinflater, parent, false);
			FilePathModel model = files.get(position);
			String name = model.getFileNameStr().toLowerCase();
			((TextView) convertView.findViewById(R.id.pdfNameList)).setText(model.getFileNameStr());
			((TextView) convertView.findViewById(R.id.pdfCreatedDate)).setText(model.getCreatedDate());
			((TextView) convertView.findViewById(R.id.pdfsize)).setText(PDFNameAdapter.readableFileSize(new File(model.getPathNameStr()).length()));
			((ImageView) convertView.findViewById(R.id.thumbnail)).setImageResource(name.endsWith(".pdf") ? R.drawable.pdf_android
					: name.endsWith(".txt") ? R.drawable.txt_android : ImagesFetch.isImage(name) ? R.drawable.jpg_android : R.drawable.doc_android);
			return convertView;
		}
	}
}
