/*
 * A key/value pair of strings; the constructor replaces the empty defaults, so null arguments
 * leave null fields.
 */
package com.alvonia.insight.data;

public class UploadExtraInfo implements Cloneable {
	public String Key = "";
	public String Value = "";
	
	public UploadExtraInfo(String key, String value) {
		Key = key;
		Value = value;
	}
	
	public Object clone() throws CloneNotSupportedException {
		return (Object)super.clone();
	}
	
}
