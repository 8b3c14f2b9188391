package com.alvonia.insight.data;

/**
 * The ISP of the current connection as the GeoIP server reports it.
 */
public class IspInfo {
	public String AutonomousSystemNumber = "";
	public String AutonomousSystemOrganization = "";
	public String IspName = "";
	public String IpAddress = "";
	public String IspOrganizationalName = "";
	/**
	 * False unless a lookup succeeded; the text fields default to empty.
	 */
	public boolean SuccessfulIspLookup;
}
