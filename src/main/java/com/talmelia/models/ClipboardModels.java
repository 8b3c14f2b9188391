package com.talmelia.models;

//One clipboard entry: its text, its type ("link" or plain text) and when it was copied
public class ClipboardModels {

	/**
	 * Package-private with no setters, so only classes in this package can fill these fields.
	 */
	String text;
	String type;
	String date;

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public String getDate() {
		return date;
	}
}
