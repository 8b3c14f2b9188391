package com.alvonia.insight.data;

import com.alvonia.insight.enums.TimeSources;
import com.alvonia.insight.util.TimeBinFormatter;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A corrected time stamp with the source it came from.
 */
public class TimeInfo {
	public boolean IsSynced;
	public long DeviceDriftMillis;
	public long MillisSinceLastSync;
	public TimeSources TimeSource = TimeSources.Device;
	public long TimestampMillis;
	/** TimestampMillis as UTC text, "yyyy-MM-dd HH:mm:ss.SSS". */
	public String TimestampTableau = "";

	/**
	 * Sets TimestampMillis and TimestampTableau together; set them only through this method to
	 * keep them in step.
	 */
	public void setMillis(long millis) {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		c.setTimeInMillis(millis);
		TimestampMillis = millis;
		// Calendar.MONTH counts from 0, hence the +1. The calendar is UTC, so the text does not
		// depend on the device's time zone.
		TimestampTableau = TimeBinFormatter.format(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
				c.get(Calendar.MILLISECOND), false, 0);
	}
}
