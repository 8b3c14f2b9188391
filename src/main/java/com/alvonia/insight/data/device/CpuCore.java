/*
 * Describes one CPU core by model name, BogoMIPS figure and core number.
 */
package com.alvonia.insight.data.device;

public class CpuCore implements Cloneable {
	public String ModelName = "";
	public double BogoMIPS;
	public int CoreNumber;
	
	public CpuCore() {
		
	}
	
	/**
	 * Casts the shallow copy to CpuCore, but callers still receive it as Object.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return (CpuCore)super.clone();
	}
}
