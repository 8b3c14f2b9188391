package com.talmelia.models;

//Data model class for every image

public class CustomGalleryModel{

	/**
	 * Starts false, so an entry is unselected until the user picks it.
	 */
	public boolean isSeleted = false;
	public String sdcardPath;
}
