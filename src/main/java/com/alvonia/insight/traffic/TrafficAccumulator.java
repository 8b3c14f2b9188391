/*
 * Collects per-second throughput samples and byte counts into quarter-hour buckets. When a sample
 * falls into a new quarter, the finished bucket becomes one TrafficThroughputResult per mobile
 * carrier. record derives day, hour and quarter from the timestamp and calls flush and then
 * resetBuckets when they change. It adds WiFi samples directly and mobile samples through
 * CarrierBuckets, which splits them by MCC/MNC and network generation, and computePercentile
 * summarises the rates. Every fifth mobile sample, the whole object, nested buckets included, is
 * serialized to Base64 and stored as a settings backup. TrafficMonitor can then resume an
 * unfinished bucket through deserialize, and flush clears that backup.
 */
package com.alvonia.insight.traffic;

import android.util.Base64;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.controller.RadioController;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.enums.NetworkGenerations;
import com.alvonia.insight.util.TimeBinFormatter;
import com.alvonia.insight.results.TrafficThroughputResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

public class TrafficAccumulator implements Serializable {
	private static final String TAG = TrafficAccumulator.class.getSimpleName();

	/**
	 * Restores an accumulator from its Base64-encoded serialized form
	 */
	public static TrafficAccumulator deserialize(String serializedAccumulator) {
		TrafficAccumulator accumulator = null;
		try {
			
			// These flags must match the ones serialize uses, or decoding produces different
			// bytes.
			byte[] data = Base64.decode(serializedAccumulator, Base64.URL_SAFE
					| Base64.NO_PADDING | Base64.NO_WRAP);

			ObjectInputStream objectIn = new ObjectInputStream(
					new ByteArrayInputStream(data));

			accumulator = (TrafficAccumulator) objectIn.readObject();

			objectIn.close();

		} catch (Exception ex) {
			// Any failure, from bad Base64 to a class mismatch, returns null, and TrafficMonitor
			// then starts with a fresh accumulator.
			ex.printStackTrace();
		}

		return accumulator;
	}
	
	/*
	 * Helper method for serializing the accumulator contents
	 */
	private String serialize() {
		// Stays empty if writing fails. TrafficMonitor treats an empty backup as no backup.
		String result = "";

		
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			ObjectOutputStream objectOut = new ObjectOutputStream(stream);

			objectOut.writeObject(this);

			objectOut.close();

			result = Base64.encodeToString(stream.toByteArray(),
					Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	private Calendar calendar = null;

	/**
	 * Key of the current bucket. quarter runs from 1 to 4, and year 0 marks a bucket that was
	 * never started, which flush skips.
	 */
	private int quarter = 0;
	private int hour = 0;
	private int day = 0;
	private int year = 0;
	private int month = 0;
	/**
	 * The calendar time zone's offset from UTC at the bucket's first sample, in milliseconds. It
	 * is passed to TimeBinFormatter.
	 */
	private int timezoneOffset = 0;

	/**
	 * Hold Long rate samples in bits per second; only positive values are added.
	 */
	private ArrayList wifiRxSamples;
	private ArrayList wifiTxSamples;

	private long wifiRxBytes;
	private long wifiTxBytes;

	private CarrierBuckets carrierStats;

	public TrafficAccumulator() {

	}

	/* Computes an interpolated percentile (80th, 95th or 99th depending on the sample count) */
	private long computePercentile(ArrayList values) {
		int elementCount = values.size();

		if (elementCount == 0)
			return 0;

		// Sorts the caller's list in place.
		Collections.sort(values);

		// The percentile grows with the sample count: the 80th for up to 20 samples, the 95th for
		// 21 to 50, and the 99th above 50.
		double percentile = 0.80;
		
		if (elementCount > 20)
			percentile = 0.95;
		if (elementCount > 50)
			percentile = 0.99;

		// Example: 10 samples give 0.80 × 9 = 7.2, so the result lies 20% of the way from sorted
		// element 7 to element 8.
		double fracposition = percentile * ((double) elementCount - 1);
		int intposition = (int) fracposition;
		double fracpart = fracposition - intposition;

		// With 1 or 2 samples the position is below 1, so the smallest value is returned.
		if (fracposition < 1) {
			return (Long) values.get(0);
		}

		if (fracposition >= elementCount) {
			return (Long) values.get(elementCount - 1);
		}

		long value = (Long) values.get(intposition);

		if (elementCount > (intposition + 1)) {
			long nextValue = (Long) values.get(intposition + 1);
			value = (long) ((nextValue - value) * fracpart + value);
		}

		return value;
	}

	private void resetBuckets() {
		wifiRxSamples = new ArrayList();
		wifiTxSamples = new ArrayList();

		wifiRxBytes = 0;
		wifiTxBytes = 0;

		carrierStats = new CarrierBuckets();
	}

	private void flush() {
		if (year == 0 || carrierStats == null || wifiRxSamples == null
				|| wifiTxSamples == null) {
			/* Bucket is not initialized */
			return;
		}

		/* Calculate bins */

		String timestampBin = TimeBinFormatter.format(year, month, day, hour,
				(quarter - 1) * 15, 0, 0, true, timezoneOffset);

		// The WiFi figures are the same for every carrier result in the bucket, so they are
		// computed once outside the loop.
		int wifiRxSampleCount = wifiRxSamples.size();
		long wifiRxRVin = computePercentile(wifiRxSamples);

		int wifiTxSampleCount = wifiTxSamples.size();
		long wifiTxRVin = computePercentile(wifiTxSamples);

		CarrierBuckets.CarrierTraffic[] statBuckets = carrierStats
				.getCarriers();

		// Produces one result per carrier seen in the quarter. A quarter with only WiFi samples
		// has no carriers and produces no result.
		for (CarrierBuckets.CarrierTraffic statBucket : statBuckets) {
			TrafficThroughputResult result = new TrafficThroughputResult(
					InsightCore.getInsightConfig().PROJECT_ID(),
					InsightCore.getGUID());

			result.Day = this.day;
			result.Hour = this.hour;
			result.Quarter = this.quarter;
			result.Month = this.month;
			result.Year = this.year;
			result.TimestampBin = timestampBin;

			result.MCC = statBucket.mcc;
			result.MNC = statBucket.mnc;

			// A generation's rate is reported only with at least 10 samples. Otherwise its fields
			// keep the TrafficThroughputResult defaults.
			if (statBucket.rxSamples2g.size() >= 10) {
				result.RvMobile2gRxSamples = statBucket.rxSamples2g.size();
				result.RvMobile2gRx = computePercentile(statBucket.rxSamples2g);
			}

			if (statBucket.rxSamples3g.size() >= 10) {
				result.RvMobile3gRxSamples = statBucket.rxSamples3g.size();
				result.RvMobile3gRx = computePercentile(statBucket.rxSamples3g);
			}

			if (statBucket.rxSamples4g.size() >= 10) {
				result.RvMobile4gRxSamples = statBucket.rxSamples4g.size();
				result.RvMobile4gRx = computePercentile(statBucket.rxSamples4g);
			}

			if (statBucket.txSamples2g.size() >= 10) {
				result.RvMobile2gTxSamples = statBucket.txSamples2g.size();
				result.RvMobile2gTx = computePercentile(statBucket.txSamples2g);
			}

			if (statBucket.txSamples3g.size() >= 10) {
				result.RvMobile3gTxSamples = statBucket.txSamples3g.size();
				result.RvMobile3gTx = computePercentile(statBucket.txSamples3g);
			}

			if (statBucket.txSamples4g.size() >= 10) {
				result.RvMobile4gTxSamples = statBucket.txSamples4g.size();
				result.RvMobile4gTx = computePercentile(statBucket.txSamples4g);
			}

			result.TrafficBytesRxMobile = statBucket.trafficBytesRxMobile;
			result.TrafficBytesTxMobile = statBucket.trafficBytesTxMobile;

			result.RvWifiRx = wifiRxRVin;
			result.RvWifiRxSamples = wifiRxSampleCount;

			result.RvWifiTx = wifiTxRVin;
			result.RvWifiTxSamples = wifiTxSampleCount;

			result.TrafficBytesRxWifi = wifiRxBytes;
			result.TrafficBytesTxWifi = wifiTxBytes;

			// Each result goes to the result database, and also to the stats database when
			// STATSMANAGER_ENABLED is set.
			InsightCore.getDatabaseHelper().insertResult(FileTypes.TTR, result);
			if (InsightCore.getInsightConfig().STATSMANAGER_ENABLED()){	InsightCore.getStatsDatabase().addThroughputResult(result);	}
			
			
		}

		/* Reset traffic accumulator backup */
		InsightCore.getInsightSettings().setTrafficAccumulatorBackup("");
	}

	/**
	 * Counts mobile samples to time the backups. It is serialized along with the rest of the
	 * object.
	 */
	private int saveCounter = 0;
	
	public void record(long timestamp, RadioInfo radioInfo, long wifiRxSample,
			long wifiTxSample, long mobileRxSample, long mobileTxSample,
			long mobileBytesRx, long mobileBytesTx, long wifiBytesRx,
			long wifiBytesTx) {
		if (calendar == null) {
			calendar = GregorianCalendar.getInstance();
		}

		calendar.setTimeInMillis(timestamp);

		int sampleDay = calendar.get(Calendar.DATE);
		int sampleHour = calendar.get(Calendar.HOUR_OF_DAY);
		// Example: minute 37 gives 37 / 15 + 1 = 3. flush turns this back into the bin's start
		// minute, (3 − 1) × 15 = 30.
		int sampleQuarter = (calendar.get(Calendar.MINUTE) / 15) + 1;

		// quarter is never 0, so the first record after construction always opens a bucket. flush
		// must run before resetBuckets, which replaces the samples flush reads.
		if (sampleHour != hour || sampleDay != day || sampleQuarter != quarter) {
			flush();
			resetBuckets();

			this.year = calendar.get(Calendar.YEAR);
			this.month = calendar.get(Calendar.MONTH) + 1;
			this.timezoneOffset = calendar.getTimeZone().getOffset(timestamp);
			
			this.day = sampleDay;
			this.hour = sampleHour;
			this.quarter = sampleQuarter;

		}

		if (wifiRxSample > 0) {
			wifiRxSamples.add(wifiRxSample);
		}

		if (wifiTxSample > 0) {
			wifiTxSamples.add(wifiTxSample);
		}
		
		wifiRxBytes += wifiBytesRx;
		wifiTxBytes += wifiBytesTx;

		// If the network type maps to no generation, only the WiFi figures are updated. The mobile
		// values are dropped and no backup is written.
		NetworkGenerations generation = RadioController
				.getNetworkGeneration(radioInfo.NetworkType);

		if (generation != null) {
			carrierStats.add(radioInfo.MCC, radioInfo.MNC, mobileRxSample,
					mobileTxSample, generation, mobileBytesRx, mobileBytesTx);
			
			// Because of the post-increment, backups are written on the 1st, 6th, 11th and later
			// mobile samples in steps of five.
			if ((saveCounter++ % 5) == 0) {
				InsightCore.getInsightSettings().setTrafficAccumulatorBackup(serialize());
			}
		}
	}

	final class CarrierBuckets implements Serializable {
		private ArrayList carriers = new ArrayList();

		public CarrierBuckets() {

		}

		public CarrierTraffic[] getCarriers() {
			return (CarrierTraffic[]) carriers
					.toArray(new CarrierTraffic[carriers.size()]);
		}

		public void add(String mcc, String mnc, long rxSample, long txSample,
				NetworkGenerations generation, long mobileBytesRx,
				long mobileBytesTx) {
			CarrierTraffic carrier = null;

			// Linear search by MCC and MNC. After the loop, carrier holds either the match or
			// simply the last element checked, which is why the condition below compares again.
			for (int i = 0; i < carriers.size(); i++) {
				carrier = (CarrierTraffic) carriers.get(i);

				if (carrier.mcc.equals(mcc) && carrier.mnc.equals(mnc)) {
					break;
				}
			}

			if (carrier == null || !carrier.mcc.equals(mcc)
					|| !carrier.mnc.equals(mnc)) {
				carrier = new CarrierTraffic();
				carrier.mcc = mcc;
				carrier.mnc = mnc;

				carriers.add(carrier);
			}

			carrier.addSample(rxSample, txSample, generation, mobileBytesRx,
					mobileBytesTx);
		}

		final class CarrierTraffic implements Serializable {
			public String mcc = "";
			public String mnc = "";

			public long trafficBytesRxMobile = 0;
			public long trafficBytesTxMobile = 0;

			public ArrayList rxSamples2g = new ArrayList();
			public ArrayList rxSamples3g = new ArrayList();
			public ArrayList rxSamples4g = new ArrayList();
			
			public ArrayList txSamples2g = new ArrayList();
			public ArrayList txSamples3g = new ArrayList();
			public ArrayList txSamples4g = new ArrayList();

			public void addSample(long rxSample, long txSample,
					NetworkGenerations generation, long mobileBytesRx,
					long mobileBytesTx) {
				// Samples for any other generation are discarded, but their byte counts are still
				// added below.
				if (generation == NetworkGenerations.Gen2) {
					
					if (rxSample > 0)
						rxSamples2g.add(rxSample);
					
					if (txSample > 0)
						txSamples2g.add(txSample);
				} else if (generation == NetworkGenerations.Gen3) {
					
					if (rxSample > 0)
						rxSamples3g.add(rxSample);
					
					if (txSample > 0)
						txSamples3g.add(txSample);
				} else if (generation == NetworkGenerations.Gen4) {
					
					if (rxSample > 0)
						rxSamples4g.add(rxSample);
					
					if (txSample > 0)
						txSamples4g.add(txSample);

				}

				trafficBytesRxMobile += mobileBytesRx;
				trafficBytesTxMobile += mobileBytesTx;
			}
		}

	}

}
