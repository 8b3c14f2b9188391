/*
 * Holds overall CPU and GPU load and frequency figures with an array of per-core entries.
 */
package com.alvonia.insight.data.cpuload;

public class CpuLoadInfo {
	public double CpuLoad;
	public int CoresOnline;
	public int CoresAvgFrequency;
	public double GpuLoad;
	public int GpuFrequency;
	public int GpuMaxFrequency;
	
	/**
	 * Starts as an empty array, not null, so it can be looped over before it is filled.
	 */
	public CpuCoreLoad[] CpuCoresLoads = new CpuCoreLoad[0];
}
