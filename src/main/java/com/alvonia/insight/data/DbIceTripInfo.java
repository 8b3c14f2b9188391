/*
 * Holds three text fields of a train trip, each starting empty, not null.
 */
package com.alvonia.insight.data;

public class DbIceTripInfo {
	public String Vzn = "";
	public String TrainType = "";
	public String FinalStationName = "";
}
