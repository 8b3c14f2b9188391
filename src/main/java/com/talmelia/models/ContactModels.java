package com.talmelia.models;

//One phone contact as listed: name, number, section letter and its row in the full list
public class ContactModels {

	/**
	 * The setters store values as given; nothing here checks for null or empty.
	 */
	String contactName;
	String contactNumber;
	String sortKey;
	/**
	 * Defaults to 0 until set, the same as the first row, so an unset position looks like row 0.
	 */
	int position;

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
