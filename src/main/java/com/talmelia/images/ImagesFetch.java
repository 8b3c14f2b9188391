package com.talmelia.images;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.talmelia.DashBoardScreen;
import com.talmelia.R;
import com.talmelia.database.Database;
import com.talmelia.models.CustomGalleryModel;
import com.talmelia.pdf.PDFNameList;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the images on the external storage; the ticked ones become a PDF with one image a page,
 * saved into "PDF Converter" and recorded in the database.
 */
public class ImagesFetch extends Activity implements OnClickListener {

	ImageView back, pdfBtn;
	ListView imageList;
	TextView noImageFound;
	RelativeLayout header;
	ArrayList<CustomGalleryModel> galleryList = new ArrayList<CustomGalleryModel>();
	GalleryAdapter adapter;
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
		pdfBtn = (ImageView) findViewById(R.id.listpdfBtn);
		imageList = (ListView) findViewById(R.id.fileList);
		noImageFound = (TextView) findViewById(R.id.noFileFound);
		((TextView) findViewById(R.id.listTitle)).setText("Images");
		noImageFound.setText("No images found");

		// Header 10% of the screen height, buttons 10% of its width, as on the other screens.
		Display display = getWindowManager().getDefaultDisplay();
		// As ints before the float, a width of 1085 px gives 108 px buttons.
		float header_height = (display.getHeight() * 10) / 100;
		float back_width_height = (display.getWidth() * 10) / 100;
		header.getLayoutParams().height = (int) header_height;
		back.getLayoutParams().height = (int) back_width_height;
		back.getLayoutParams().width = (int) back_width_height;
		pdfBtn.getLayoutParams().height = (int) back_width_height;
		pdfBtn.getLayoutParams().width = (int) back_width_height;
		// Both screens share the file_list layout; only this one shows its PDF button.
		pdfBtn.setVisibility(View.VISIBLE);

		back.setOnClickListener(this);
		pdfBtn.setOnClickListener(this);

		adapter = new GalleryAdapter();
		imageList.setAdapter(adapter);
		imageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap toggles the selection, and the redraw updates the row's checkbox.
				galleryList.get(position).isSeleted = !galleryList.get(position).isSeleted;
				adapter.notifyDataSetChanged();
			}
		});

		new FetchImagesTask().execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.listbackTxt:
			onBackPressed();
			break;
		case R.id.listpdfBtn:
			// Paths are collected in list order, which is sorted by path, not the order they were
			// tapped; the pages follow that order.
			final ArrayList<String> selected = new ArrayList<String>();
			for (CustomGalleryModel model : galleryList) {
				if (model.isSeleted)
					selected.add(model.sdcardPath);
			}
			// With nothing ticked, only the toast is shown and no dialog opens.
			if (selected.size() == 0) {
				Toast.makeText(this, "Please select images", Toast.LENGTH_SHORT).show();
				break;
			}
			dialog = new Dialog(ImagesFetch.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setContentView(R.layout.pdfname);
			// Not cancelable, so only its two buttons close it.
			dialog.setCancelable(false);
			final EditText edt = (EditText) dialog.findViewById(R.id.editText_friend_search_name);
			((Button) dialog.findViewById(R.id.button1_popup)).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					String pdfnameStr = edt.getText().toString().trim();
					if (pdfnameStr.length() == 0) {
						Toast.makeText(ImagesFetch.this, "Please enter pdf name", Toast.LENGTH_SHORT).show();
					} else if (pdfnameStr.indexOf('/') != -1 || pdfnameStr.indexOf("'") != -1) {
						Toast.makeText(getApplicationContext(), "Please remove apostrophe (') symbol or any slash(/) from pdf name.", Toast.LENGTH_LONG).show();
					} else {
						dialog.dismiss();
						// The selection is fixed when the button is clicked; ticks changed later
						// do not affect this PDF.
						new ImagesPdfTask(pdfnameStr + ".pdf", selected).execute();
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
			break;
		}
	}

	@Override
	public void onBackPressed() {
		Intent in = new Intent(this, DashBoardScreen.class);
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		finish();
		overridePendingTransition(R.anim.backleft, R.anim.backright);
	}

	/** Whether the file name has an extension of an image that a PDF page can hold. */
	public static boolean isImage(String name) {
		// The test is case-insensitive, so "PHOTO.JPG" counts. Only these five extensions count.
		String lower = name.toLowerCase();
		return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
				|| lower.endsWith(".gif") || lower.endsWith(".bmp");
	}

	/**
	 * A free file in "PDF Converter" for the name: report.pdf, then report_1.pdf, report_2.pdf,
	 * as on the other screens.
	 */
	public static File newPdfFile(String pdfname) {
		// The folder is created on first use.
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PDF Converter");
		if (!dir.exists())
			dir.mkdirs();
		// Strips the last extension: "report.pdf" gives "report", and "a.b.pdf" gives "a.b".
		String base = pdfname.split("\\.(?=[^\\.]+$)")[0];
		File file = new File(dir, pdfname);
		// Numbering restarts at 1 on every call, so a gap such as a deleted report_1.pdf is filled
		// first.
		for (int i = 1; file.exists(); i++)
			file = new File(dir, base + "_" + i + ".pdf");
		return file;
	}

	/**
	 * Adds the image as a page of its own size with no margins, the way webCalss.pdfCret lays
	 * out its pages; the first page opens the document.
	 */
	public static void addImagePage(Document doc, String imagePath) throws Exception {
		// The whole image is read into memory, and iText detects the format from its bytes.
		Image image = Image.getInstance(FileUtils.readFileToByteArray(new File(imagePath)));
		// A 1200x800 px image gives a 1200 by 800 point page. Size and margins apply from the next
		// open or newPage call, so they are set before it.
		doc.setPageSize(new Rectangle(image.getWidth(), image.getHeight()));
		doc.setMarginMirroringTopBottom(false);
		doc.setMargins(0, 0, 0, 0);
		// On the first image the document is not yet open, so opening it starts page one at this
		// size.
		if (!doc.isOpen())
			doc.open();
		else
			doc.newPage();
		image.setAlignment(Image.ALIGN_CENTER);
		doc.add(image);
	}

	/** Shows "PDF status"; OK opens the saved list in place of the screen. */
	public static void showCreated(final Activity activity) {
		final Dialog created = new Dialog(activity);
		created.requestWindowFeature(Window.FEATURE_NO_TITLE);
		created.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		created.setContentView(R.layout.custom_pdf_dialog);
		created.setCancelable(false);
		((TextView) created.findViewById(R.id.message_title)).setText("PDF status");
		((TextView) created.findViewById(R.id.message)).setText("PDF created successfully.");
		((Button) created.findViewById(R.id.button1_ok)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				created.dismiss();
				// The list starts before this screen finishes, and the back stack goes straight to
				// the list.
				activity.startActivity(new Intent(activity, PDFNameList.class));
				activity.finish();
				activity.overridePendingTransition(R.anim.left, R.anim.right);
			}
		});
		created.show();
	}

	/**
	 * Shows a progress dialog the user cannot cancel; the caller must dismiss the one it gets
	 * back.
	 */
	public static Dialog showProgress(Activity activity) {
		Dialog progress = new Dialog(activity);
		progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progress.setContentView(R.layout.progressdialog);
		progress.setCancelable(false);
		progress.show();
		return progress;
	}

	/** Walks the external storage for images, skipping hidden folders. */
	class FetchImagesTask extends AsyncTask<String, String, ArrayList<CustomGalleryModel>> {

		@Override
		protected void onPreExecute() {
			dialogProgress = showProgress(ImagesFetch.this);
		}

		@Override
		protected ArrayList<CustomGalleryModel> doInBackground(String... args) {
			ArrayList<CustomGalleryModel> found = new ArrayList<CustomGalleryModel>();
			walk(Environment.getExternalStorageDirectory(), found);
			return found;
		}

		void walk(File dir, ArrayList<CustomGalleryModel> found) {
			// An unreadable folder gives null and is skipped.
			File[] files = dir.listFiles();
			if (files == null)
				return;
			Arrays.sort(files);
			for (File file : files) {
				// Hidden files are skipped as well as hidden folders.
				if (file.getName().startsWith("."))
					continue;
				if (file.isDirectory()) {
					walk(file, found);
				} else if (isImage(file.getName())) {
					CustomGalleryModel model = new CustomGalleryModel();
					model.sdcardPath = file.getAbsolutePath();
					found.add(model);
				}
			}
		}

		@Override
		protected void onPostExecute(ArrayList<CustomGalleryModel> result) {
			dialogProgress.dismiss();
			galleryList.clear();
			galleryList.addAll(result);
			adapter.notifyDataSetChanged();
			noImageFound.setVisibility(result.size() == 0 ? View.VISIBLE : View.GONE);
		}
	}

	/** Builds the PDF; the result codes are those of the other screens: 2 done, 1 no space, 0 failed. */
	class ImagesPdfTask extends AsyncTask<String, String, String> {
		String pdfname;
		ArrayList<String> images;

		ImagesPdfTask(String pdfname, ArrayList<String> images) {
			this.pdfname = pdfname;
			this.images = images;
		}

		@Override
		protected void onPreExecute() {
			dialogProgress = showProgress(ImagesFetch.this);
		}

		@Override
		protected String doInBackground(String... args) {
			Document doc = new Document();
			try {
				File file = newPdfFile(pdfname);
				FileOutputStream fOut = new FileOutputStream(file);
				// The writer must be attached before the first page opens the document.
				PdfWriter.getInstance(doc, fOut);
				for (String imagePath : images)
					addImagePage(doc, imagePath);
				// Closing the document writes the end of the PDF, so it has to come before the
				// stream is closed.
				doc.close();
				fOut.close();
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
			if (result.equals("0"))
				Toast.makeText(ImagesFetch.this, "Something went wrong,try again", Toast.LENGTH_SHORT).show();
			else if (result.equals("1"))
				Toast.makeText(ImagesFetch.this, "Your internal storage is running out of space. Delete some images or other files.", Toast.LENGTH_LONG).show();
			else
				showCreated(ImagesFetch.this);
		}
	}

	class GalleryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return galleryList.size();
		}

		@Override
		public Object getItem(int position) {
			return galleryList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null)
				convertView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.gallery_item, parent, false);
			CustomGalleryModel model = galleryList.get(position);
			// A small sample of the image is enough for the thumbnail.
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Keeps every 8th pixel each way: a 4000x3000 photo decodes at 500x375, a 64th of the
			// memory. This runs on every redraw.
			options.inSampleSize = 8;
			// A file that cannot be decoded gives null, and the thumbnail is left empty.
			Bitmap thumb = BitmapFactory.decodeFile(model.sdcardPath, options);
			((ImageView) convertView.findViewById(R.id.galleryImage)).setImageBitmap(thumb);
			((TextView) convertView.findViewById(R.id.galleryName)).setText(new File(model.sdcardPath).getName());
			((CheckBox) convertView.findViewById(R.id.galleryCheck)).setChecked(model.isSeleted);
			return convertView;
		}
	}
}
