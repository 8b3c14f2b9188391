package com.alvonia.insight.results;

/**
 * One session of an app in the foreground.
 */
public class AppUsageSessionResult extends BaseResult {
	/**
	 * PackageName starts empty; both times are in milliseconds.
	 */
	public String PackageName = "";
	public long SessionStartMillis;
	public long SessionDurationMillis;

	public AppUsageSessionResult(String projectId, String guid) {
		super(projectId, guid);
	}
}
