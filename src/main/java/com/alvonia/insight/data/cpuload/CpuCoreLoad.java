/*
 * Holds one core's load plus its current, minimum and maximum frequency, keyed by core number.
 */
package com.alvonia.insight.data.cpuload;

public class CpuCoreLoad {
	public int CoreNumber;
	public double CoreLoad;
	public int CoreFrequency;
	public int CoreMinFrequency;
	public int CoreMaxFrequency;
}
