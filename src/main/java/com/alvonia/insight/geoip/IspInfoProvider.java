/*
 * Looks up the internet provider of the current connection from a geo-IP service and caches each
 * answer under its WiFi BSSID. getIspInfo reads the cache. On a miss it can start an IspLookupTask
 * on the thread pool, which calls lookupIsp in the background, and lookupIsp fills the cache on
 * success. The task's pre and post hooks set and clear lookupInProgress, so getIspInfo does not
 * start a second task while one is pending.
 */
package com.alvonia.insight.geoip;

import android.os.AsyncTask;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.d.HttpClient;
import com.alvonia.insight.d.HttpResponse;
import com.alvonia.insight.data.IspInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.utils.JsonParser;
import com.alvonia.insight.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;

public class IspInfoProvider {

	private static IspInfoProvider instance;
	
	/**
	 * Maps WifiBSSID_Full to the last successful IspInfo. Every access synchronizes on the map
	 * itself, because lookupIsp writes to it from a background thread.
	 */
	private HashMap cache = null;
	private boolean lookupInProgress = false;
	
	private IspInfoProvider()
	{
		cache = new HashMap();
	}
	
	public static IspInfoProvider getInstance()
	{
		if (instance == null)
		{
			instance = new IspInfoProvider();
		}
		
		return instance;
	}
	
	public IspInfo lookupIsp(WifiInfo wifiInfo)
	{
		IspInfo result = new IspInfo();
		
		try
		{
			// The request carries nothing from wifiInfo, so the service answers for whatever
			// connection the device is using. The BSSID is used only as the cache key.
			HttpResponse response = HttpClient.request(HttpClient.HttpMethod.GET, InsightCore.getInsightConfig().GEOIP_URL() + "ispinfo");
			
			if (response.body.length() > 0)
			{
				
				Object serverResponseObj = JsonParser.fromJson(response.body, IspInfoServerResponse.class);
				
				if (serverResponseObj != null)
				{
					IspInfoServerResponse serverResponse = (IspInfoServerResponse)serverResponseObj;
					
					result.AutonomousSystemNumber = StringUtils.sanitize(serverResponse.AutonomousSystemNumber);
					result.AutonomousSystemOrganization = StringUtils.sanitize(serverResponse.AutonomousSystemOrganization);
					result.IspName = StringUtils.sanitize(serverResponse.IspName);
					result.IpAddress = StringUtils.sanitize(serverResponse.IpAddress);
					result.IspOrganizationalName = StringUtils.sanitize(serverResponse.IspOrganizationalName);
					// Only a parsed response is cached. An empty body, a null parse or an
					// IOException returns the bare IspInfo uncached, so a later getIspInfo call
					// can try again.
					result.SuccessfulIspLookup = true;
					
					synchronized (cache) {
						cache.put(wifiInfo.WifiBSSID_Full, result);
					}
				}			
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		
		return result;
	}
	
	public IspInfo getIspInfo(WifiInfo wifiInfo, boolean performLookup)
	{
		IspInfo result;
		
		synchronized (cache) {
			result = (IspInfo)cache.get(wifiInfo.WifiBSSID_Full);
		}
		
		if (result == null)
		{
			if (performLookup && !lookupInProgress)
			{
				new IspLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new WifiInfo[]{wifiInfo});
			}
			
			// On a miss the caller gets an empty IspInfo at once. The looked-up result only
			// appears in later calls, after the task has cached it.
			result = new IspInfo();
		}
		
		return result;
	}

	final class IspLookupTask extends AsyncTask
	{
		@Override
		protected Object doInBackground(Object[] params) {
			WifiInfo[] wifiInfos = (WifiInfo[])params;
			return lookupIsp(wifiInfos[0]);
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute((IspInfo)result);
			lookupInProgress = false;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			lookupInProgress = true;
		}
	}
}
