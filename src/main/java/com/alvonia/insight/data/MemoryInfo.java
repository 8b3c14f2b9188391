/*
 * Holds used, free and total memory counts with a state that starts as Unknown.
 */
package com.alvonia.insight.data;

import com.alvonia.insight.enums.MemoryStates;

public class MemoryInfo implements Cloneable {
	public long MemoryUsed;
	public long MemoryFree;
	public long MemoryTotal;
	public MemoryStates MemoryState = MemoryStates.Unknown;
	
	public MemoryInfo() {
		
	}
	
	/**
	 * A shallow field copy is enough, since every field is a primitive or an enum constant.
	 */
	public Object clone() throws CloneNotSupportedException {
		return (Object)super.clone();
	}
}
