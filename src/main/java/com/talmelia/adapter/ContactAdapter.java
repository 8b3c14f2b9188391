package com.talmelia.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmelia.R;
import com.talmelia.constants.Constants;
import com.talmelia.models.ContactModels;

import java.util.ArrayList;

/**
 * Lists contacts with a checkbox each and a letter header above the first contact of every
 * alphabet section, keeping the selection in a list and sparse array shared with the caller. A
 * contact is recorded by its model's stored position, not by its row index, so the selection
 * follows the contact when rows are reused. The checkbox listener also drives the select-all box
 * and the PDF icon passed in: the icon shows once anything is selected and hides when the
 * selection empties. setIndexer must be called before rows are drawn.
 */
public class ContactAdapter extends BaseAdapter {

	private Context con;
	private ArrayList<ContactModels> contactArrList;
	private ArrayList<ContactModels> contactListForSearch;
	private LayoutInflater mInflater ;
	/**
	 * One holder field shared by all calls; getView points it at the row being bound before using
	 * it.
	 */
	ViewHolder holder = null;
	private AlphabetIndexer alphabetIndexer;
	/**
	 * Selected contacts, each stored as the decimal string of its model position, for example
	 * "12"; the listener adds a value only if it is not already there.
	 */
	private ArrayList<String> contactSelectedList;
	private SparseBooleanArray mChecked;
	private ArrayList<ContactModels> tempContactList;
	private CheckBox selectAllCheckBox;
	/**
	 * Pixel size forced on both the width and height of every row's checkbox.
	 */
	private int checkBoxWid =0;
	private ImageView  pdfCreateIv;
	

	public ContactAdapter(Context con, ArrayList<ContactModels> contactArrList, ArrayList<String> contactSelectedList, SparseBooleanArray mChecked2, CheckBox selectAllCheckBox, int checkBoxWid, ImageView pdfCreate) {

		this.con = con;
		this.contactArrList = contactArrList;
		this.contactListForSearch = contactArrList;
		this.contactSelectedList = contactSelectedList;
		this.mChecked = mChecked2;
		this.selectAllCheckBox = selectAllCheckBox;
		this.checkBoxWid = checkBoxWid;
		this.pdfCreateIv = pdfCreate;

	}

	@Override
	public int getCount() {
		return contactArrList.size();


	}

	@Override
	public Object getItem(int i) {
		return contactArrList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	private class ViewHolder {
		LinearLayout sortKeyLayout;
		TextView contactName;
		CheckBox checkBox;
		TextView sortKey;

	}



	@Override
	public View getView(final int position,  View convertView, ViewGroup viewGroup) {
		try {
			if (convertView == null) {
				try{
					mInflater = (LayoutInflater)con.getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
				}catch(Exception e){
					e.printStackTrace();
				}
				try{
					// If inflation or a view lookup throws, the exception is printed and the row
					// is returned as it stands.
					convertView = mInflater.inflate(R.layout.inflated_contact_view, null);
					holder = new ViewHolder();
					holder.sortKeyLayout= (LinearLayout) convertView.findViewById(R.id.sort_key_layout);
					holder.sortKey = (TextView) convertView.findViewById(R.id.sort_key);
					holder.contactName = (TextView) convertView.findViewById(R.id.contact_name);
					holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
					convertView.setTag(holder);
				}catch(Exception e){
					e.printStackTrace();
					return convertView;
				}
			}
			else {
				try{
					holder = (ViewHolder) convertView.getTag();
				}catch(Exception e){
					e.printStackTrace();
					return convertView;
				}

			}


			try{
				// text for textview
				holder.contactName.setText(contactArrList.get(position).getContactName());
				holder.checkBox.getLayoutParams().height=checkBoxWid;
				holder.checkBox.getLayoutParams().width=checkBoxWid;


				// Example: names at positions 0 to 2 start with A and position 3 with B; row 3
				// falls in the B section, whose first position is 3, so its header shows, while
				// row 4 also maps to 3 and hides its header. If no indexer was set, the exception
				// is caught and the row keeps only its name and checkbox size.
				final int section = alphabetIndexer.getSectionForPosition(position);

				if (position == alphabetIndexer.getPositionForSection(section)) {

					holder.sortKey.setText(contactArrList.get(position).getSortKey());
					holder.sortKeyLayout.setVisibility(View.VISIBLE);
				} else {
					holder.sortKeyLayout.setVisibility(View.GONE);
				}

				// The listener is replaced before the checked state is restored below, so any
				// callback that setChecked fires refers to this row's contact rather than one the
				// recycled view showed earlier.
				holder.checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

						if(isChecked){

							if(!contactSelectedList.contains(String.valueOf(contactArrList.get(position).getPosition()))){

								contactSelectedList.add(String.valueOf(contactArrList.get(position).getPosition()));
							}
							
							// set visibility to pdf image
							pdfCreateIv.setVisibility(View.VISIBLE);

							mChecked.put(contactArrList.get(position).getPosition(), isChecked);
							Log.i("contactArrList ",""+contactArrList.get(position).getPosition());


							// Checking the last unchecked contact also ticks the select-all box
							// and sets the shared flag.
							if(isAllValuesChecked() == true){
								Constants.selectAllChecked = true;
								selectAllCheckBox.setChecked(isChecked);
							}
						}else{
							// uncheck all checkbox when deselection in unchecked from checked checkbox

							contactSelectedList.remove(String.valueOf(contactArrList.get(position).getPosition()));
							Log.i("contactSelectedList", ""+String.valueOf(contactSelectedList));

							mChecked.delete(contactArrList.get(position).getPosition());
							// Any uncheck clears the select-all box and flag, while the PDF icon
							// hides only once no selection is left.
							selectAllCheckBox.setChecked(isChecked);
							Constants.selectAllChecked = false;
							if(contactSelectedList.size() == 0){
								pdfCreateIv.setVisibility(View.GONE);
							}


						}
					}
				});


				// forcing and saving checkbox on scrolling 
				int checkSavedPos = contactArrList.get(position).getPosition();
				Log.e("checkSavedPos:---- ", ""+checkSavedPos);
				Log.i("whole data:-- ",""+contactSelectedList);
				// Restores the tick from the selected list, since a recycled checkbox would
				// otherwise show the state of another contact.
				holder.checkBox.setChecked(contactSelectedList.contains(String.valueOf(checkSavedPos)));

			}catch(Exception e){
				e.printStackTrace();
			}


		}catch(Exception e){
			e.printStackTrace();
		}
		return convertView;
	}

	
	//***************** To check whether all list items are checked **************************//
	public boolean isAllValuesChecked(){
		// Returns false at the first contact whose position is not selected; an empty list counts
		// as all checked.
		boolean isallchecked = true;

		for(int i=0; i<contactArrList.size();i++){
			int checkSavedPos = contactArrList.get(i).getPosition();

			if(contactSelectedList.contains(String.valueOf(checkSavedPos)) == false){
				Log.i("contain all:-- ", "contain all");
				isallchecked = false;
				return isallchecked;

			}
		}
		return isallchecked;
	}
	
	
	/**
	 * Must be set before the first getView, since every row looks up its section through this
	 * indexer.
	 */
	public void setIndexer(AlphabetIndexer indexer) {
		this.alphabetIndexer = indexer;
	}
}
