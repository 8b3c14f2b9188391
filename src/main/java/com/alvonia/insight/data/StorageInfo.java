/*
 * Holds total and available space for internal and external storage, plus image, audio and video
 * figures for each.
 */
package com.alvonia.insight.data;

public class StorageInfo implements Cloneable {
	public long StorageExternalSize;
	public long StorageExternalAvailable;
	public long StorageInternalSize;
	public long StorageInternalAvailable;
	/**
	 * The six media fields default to -1, so an unset value can be told apart from a real 0.
	 */
	public long StorageInternalImages = -1;
	public long StorageExternalImages = -1;
	public long StorageInternalAudio = -1;
	public long StorageExternalAudio = -1;
	public long StorageInternalVideo = -1;
	public long StorageExternalVideo = -1;
	
	public StorageInfo() {
		
	}
	
	public Object clone() throws CloneNotSupportedException {
		return (Object)super.clone();
	}
}
