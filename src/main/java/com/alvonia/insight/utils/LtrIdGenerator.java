package com.alvonia.insight.utils;

import com.alvonia.insight.data.TimeInfo;

import java.util.UUID;

/**
 * Ids for test results: the same time and GUID always give the same id, different ones give different ids.
 */
public class LtrIdGenerator {

	public static String generate(TimeInfo timeInfo, String guid) {
		// A name-based UUID of "guid|millis", for example "g1|1000"; getBytes uses the default
		// charset.
		return UUID.nameUUIDFromBytes((guid + "|" + timeInfo.TimestampMillis).getBytes()).toString();
	}
}
