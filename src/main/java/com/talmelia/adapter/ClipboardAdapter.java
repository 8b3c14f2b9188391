/*
 * Shows clipboard entries as rows with their text and date, and opens a detail screen when a row
 * with text is tapped. Rows are recycled through a ViewHolder kept in the view's tag, so each bind
 * must reset anything an earlier entry changed, such as the link colour.
 */
package com.talmelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talmelia.R;
import com.talmelia.clipboard.DetailScreen;
import com.talmelia.models.ClipboardModels;

import java.util.ArrayList;

public class ClipboardAdapter extends BaseAdapter{

	/**
	 * Entries in display order; each position the list view passes indexes straight into this
	 * list.
	 */
	ArrayList<ClipboardModels> clipboardData;
	Context context;

	public ClipboardAdapter(Context con, ArrayList<ClipboardModels> clipData){
		this.context=con;
		this.clipboardData=clipData;
	}

	@Override
	public int getCount() {

		return clipboardData.size();
	}

	@Override
	public Object getItem(int position) {

		return clipboardData.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	class ViewHolder{

		TextView fileNameTxt;
		TextView time;
		/**
		 * The layout's own text colours, captured once when the row is inflated, so a row reused
		 * after showing a link can get its normal colours back.
		 */
		ColorStateList defaultColors;

	}

	public View getView(final int position, View convertView, ViewGroup parent) {                  
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.clipboardlistitem, parent, false);

			holder = new ViewHolder();

			holder.fileNameTxt = (TextView) convertView.findViewById(R.id.listtextview);
			holder.time = (TextView) convertView.findViewById(R.id.cliptime);
			holder.defaultColors = holder.fileNameTxt.getTextColors();

			convertView.setTag(holder);
		}
		else {

			holder = (ViewHolder) convertView.getTag();

		}
		// Entries typed "link", in any letter case, are shown underlined and blue by wrapping the
		// text in underline markup.
		if(clipboardData.get(position).getType().equalsIgnoreCase("link")){
			
			holder.fileNameTxt.setText(Html.fromHtml("<u>"+clipboardData.get(position).getText()+"</u>"));
			holder.fileNameTxt.setTextColor(Color.BLUE);
			
		}else{
		// Recycled views may carry the blue colour set for link rows, so the layout's original
		// colours are restored here.
		holder.fileNameTxt.setText(clipboardData.get(position).getText());
		holder.fileNameTxt.setTextColor(holder.defaultColors);
		}
		holder.time.setText(clipboardData.get(position).getDate());
		
		// A new listener is set on every bind so that a recycled row opens the entry at its
		// current position, not the one it showed before.
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Empty text opens nothing; otherwise the text and type go to the detail screen as
				// the "text" and "type" extras.
				if(clipboardData.get(position).getText().toString() != null && clipboardData.get(position).getText().toString().length()>0){
				Intent detail = new Intent(context, DetailScreen.class);
				detail.putExtra("text", clipboardData.get(position).getText().toString());
				detail.putExtra("type", clipboardData.get(position).getType().toString());
				context.startActivity(detail);
				}
			}
		});

		return convertView;
	}

}
