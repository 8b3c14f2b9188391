package com.alvonia.insight.results;

/**
 * Traffic of one carrier in one 15-minute bucket (Quarter 1 to 4 of the hour). Rv* are representative
 * rates in bit/s, each with the number of samples it came from; TrafficBytes* are the bytes moved.
 */
public class TrafficThroughputResult extends BaseResult {
	public int Year, Month, Day, Hour, Quarter;
	/**
	 * Stored as the bin of the row in the StatsDatabase traffic table.
	 */
	public String TimestampBin = "";
	public String MCC = "";
	public String MNC = "";

	public long RvMobile2gRx, RvMobile3gRx, RvMobile4gRx, RvMobile2gTx, RvMobile3gTx, RvMobile4gTx;
	/**
	 * A sample count of 0 means its rate carries no data.
	 */
	public int RvMobile2gRxSamples, RvMobile3gRxSamples, RvMobile4gRxSamples;
	public int RvMobile2gTxSamples, RvMobile3gTxSamples, RvMobile4gTxSamples;
	public long RvWifiRx, RvWifiTx;
	public int RvWifiRxSamples, RvWifiTxSamples;
	/**
	 * Bytes moved in the bucket, stored in the on-device traffic statistics.
	 */
	public long TrafficBytesRxMobile, TrafficBytesTxMobile, TrafficBytesRxWifi, TrafficBytesTxWifi;

	public TrafficThroughputResult(String projectId, String guid) {
		super(projectId, guid);
	}
}
