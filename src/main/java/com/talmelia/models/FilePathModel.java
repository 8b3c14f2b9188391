/*
 * Holds three string fields describing a file: its path, its name and a creation date. Each is
 * exposed through a plain getter and setter with no checks or conversion.
 */
package com.talmelia.models;

//Getter and setter for file details
public class FilePathModel {

	String pathNameStr;
	String fileNameStr;
	String createdDate;

	public String getPathNameStr() {
		return pathNameStr;
	}

	public void setPathNameStr(String pathNameStr) {
		this.pathNameStr = pathNameStr;
	}

	public String getFileNameStr() {
		return fileNameStr;
	}

	public void setFileNameStr(String fileNameStr) {
		this.fileNameStr = fileNameStr;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String date) {
		this.createdDate = date;
	}

}
