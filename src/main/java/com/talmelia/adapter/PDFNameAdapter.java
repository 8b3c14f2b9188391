package com.talmelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmelia.R;
import com.talmelia.database.Database;
import com.talmelia.models.FilePathModel;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Lists saved PDF files with name, creation date, size and a PDF icon, and drops entries whose
 * file is no longer on the device. For a missing file the database record is deleted during
 * binding and the list entry is removed in a later posted task, after which the list is redrawn.
 * The adapter opens its own Database from the context it is given.
 */
public class PDFNameAdapter extends BaseAdapter{

	ArrayList<FilePathModel> pdfnameData;
	Context context;
	Database db;

	public PDFNameAdapter(Context con, ArrayList<FilePathModel> clipData){
		this.context=con;
		this.pdfnameData=clipData;
		db = new Database(con);
	}

	@Override
	public int getCount() {

		return pdfnameData.size();
	}

	@Override
	public Object getItem(int position) {

		return pdfnameData.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	class ViewHolder{

		TextView fileNameTxt;
		TextView size;
		TextView createdDate;
		ImageView image;

	}

	public View getView(final int position, View convertView, ViewGroup parent) {                  
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.pdfnameinflater, parent, false);

			holder = new ViewHolder();

			holder.fileNameTxt = (TextView) convertView.findViewById(R.id.pdfNameList);
			holder.image = (ImageView) convertView.findViewById(R.id.thumbnail);
			holder.size = (TextView) convertView.findViewById(R.id.pdfsize);
			holder.createdDate =(TextView) convertView.findViewById(R.id.pdfCreatedDate);

			convertView.setTag(holder);
		}
		else {

			holder = (ViewHolder) convertView.getTag();

		}

		// Views are filled only for a file that exists and holds at least one byte; an existing
		// empty file leaves the holder's views as they were.
		File myFile = new File(pdfnameData.get(position).getPathNameStr());
		if(myFile.exists()){

			File file = new File(pdfnameData.get(position).getPathNameStr().toString());
			if(file.length()>0) 
			{
				holder.fileNameTxt.setText(pdfnameData.get(position).getFileNameStr());
				holder.createdDate.setText(pdfnameData.get(position).getCreatedDate());
				holder.image.setImageResource(R.drawable.pdffile);	
				if(!pdfnameData.get(position).getPathNameStr().toString().equals("") || !pdfnameData.get(position).getPathNameStr().toString().equals(null)){
					holder.size.setText(readableFileSize(new File(pdfnameData.get(position).getPathNameStr().toString()).length()));
				}
			}
		}else{
			
			try{
				// The record goes from the database now and the row from the list once this layout
				// pass is over.
				final FilePathModel gone = pdfnameData.get(position);
				// The record is removed by its path; only when at least one record was deleted is
				// the row marked and its removal posted.
				int success = db.delete_contact(gone.getPathNameStr());
				if(success>0){
					System.out.print("file deleted from database");
					holder.fileNameTxt.setText("File not found on device.");
					// Posting keeps the list and its count unchanged while the list view is still
					// asking for rows; removing by object rather than by index stays correct even
					// if other entries were removed first.
					parent.post(new Runnable() {
						public void run() {
							pdfnameData.remove(gone);
							notifyDataSetChanged();
						}
					});
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		

		return convertView;
	}

	/**
	 * Picks the unit from the base-1024 logarithm of the size and prints at most one decimal with
	 * grouping: 1536 gives a log of about 1.06, group 1 and 1.5, so "1.5 KB", while 1023 gives
	 * group 0 and "1,023 B". Zero or negative sizes give "0" with no unit.
	 */
	public static String readableFileSize(long size) {
		if(size <= 0) return "0";
		final String[] units = new String[] { "B", "KB", "MB", "GB" };
		int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}

}
