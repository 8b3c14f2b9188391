package com.alvonia.insight.geoip;

/**
 * The GeoIP server's JSON reply to an ISP lookup, one key per field.
 */
public class IspInfoServerResponse {
	/**
	 * The fields have no defaults and stay null unless set, unlike IspInfo's empty strings.
	 */
	public String AutonomousSystemNumber;
	public String AutonomousSystemOrganization;
	public String IspName;
	public String IpAddress;
	public String IspOrganizationalName;
}
