package com.alvonia.insight.ice;

import com.alvonia.insight.data.DbIceTripInfo;

/**
 * Receives the train trip information that IceTripTracker asked for; null when there is none.
 */
public interface IceTripListener {
	/**
	 * Implementations must accept null, which means no trip information.
	 */
	void onTripInfoReceived(DbIceTripInfo tripInfo);
}
