package com.talmelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmelia.R;
import com.talmelia.dropbox.DropBoxActivity;

import java.util.ArrayList;

/**
 * Lists file names, each row showing the name and an icon chosen from the text after its last dot.
 * Every call to getView inflates a fresh row from the activity's inflater and ignores the recycled
 * view, so the ViewHolder only groups the two views locally. getItem returns null and getItemId
 * returns 0 for every row, so the list of names is the only source of row data.
 */
public class DropBoxAdapter extends BaseAdapter  {
	
	ArrayList<String> list_file;
	Context mContext;
	Activity dropActivityContext;
	
	public DropBoxAdapter(DropBoxActivity mainActivity,
			ArrayList<String> list_file2) {
		this.list_file=list_file2;
		this.dropActivityContext = mainActivity;
		
	}
	/**
	 * Replaces the adapter's list with a new empty one and returns it; the adapter counts zero
	 * rows until that returned list is filled, and the list from the constructor is no longer
	 * read.
	 */
	public  ArrayList<String> getFiles(){
		list_file= new ArrayList<String>();
		return list_file;
	}
	

	private class ViewHolder {
		TextView tv;
		ImageView iv;
	}

	@Override
	public int getCount() {
		return list_file.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	 {
	  ViewHolder holder = new ViewHolder();
	  LayoutInflater li = dropActivityContext.getLayoutInflater();
	  	  
	        // The extension is the last piece after splitting on dots, for example
	        // "report.final.PDF" gives "PDF"; a name without a dot, such as "Photos", yields the
	        // whole name.
	        String[] filenameParts = list_file.get(position).split("\\.");
	        String extension = filenameParts[filenameParts.length - 1];
	        System.out.println("extensions:-- "+extension);
	  
	   View v = li.inflate(R.layout.file_row, null);
	     holder.tv = (TextView) v.findViewById(R.id.filename);
         holder.tv.setText(list_file.get(position));
    holder.iv = (ImageView) v.findViewById(R.id.imageView1);
	   
	    // Matching ignores case, and some icons cover several extensions, such as doc, docx, ods
	    // and odt sharing one.
	    if (extension.equalsIgnoreCase("png")) {
            holder.iv.setImageResource(R.drawable.png_android);
        } else if (extension.equalsIgnoreCase("jpg")) {
            holder.iv.setImageResource(R.drawable.jpg_android);            
        }else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("ods") || extension.equalsIgnoreCase("odt")) {
            holder.iv.setImageResource(R.drawable.doc_android);            
        }else if (extension.equalsIgnoreCase("gif")) {
            holder.iv.setImageResource(R.drawable.gif_android);            
        }else if (extension.equalsIgnoreCase("html")) {
            holder.iv.setImageResource(R.drawable.html_android);            
        }else if (extension.equalsIgnoreCase("mp3")) {
            holder.iv.setImageResource(R.drawable.mp3_android);            
        }else if (extension.equalsIgnoreCase("pdf")) {
            holder.iv.setImageResource(R.drawable.pdf_android);            
        }else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            holder.iv.setImageResource(R.drawable.ppt_android);            
        }else if (extension.equalsIgnoreCase("rtf")) {
            holder.iv.setImageResource(R.drawable.rtf_android);            
        }else if (extension.equalsIgnoreCase("tiff")) {
            holder.iv.setImageResource(R.drawable.tiff_android);            
        }else if (extension.equalsIgnoreCase("txt")) {
            holder.iv.setImageResource(R.drawable.txt_android);            
        }else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            holder.iv.setImageResource(R.drawable.xls_androiod);            
        }else if (extension.equalsIgnoreCase("xml")) {
            holder.iv.setImageResource(R.drawable.xml_android);            
        }else if (extension.equalsIgnoreCase("zip")) {
            holder.iv.setImageResource(R.drawable.zip_android);            
        }else{
        	holder.iv.setImageResource(R.drawable.folder_android);
        }
	    
	    return v;
	 }

	}
