/*
 * Pairs a thermal zone's type name with its temperature reading; clone gives a shallow copy.
 */
package com.alvonia.insight.data.device;

public class ThermalZone implements Cloneable {
	public String Type = "";
	public double Temperature;
	
	public ThermalZone(String type, double temp) {
		Type = type;
		Temperature = temp;
	}
	
	public Object clone() throws CloneNotSupportedException {
		return (Object)super.clone();
	}
}
