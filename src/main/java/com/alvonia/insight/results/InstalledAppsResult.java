/*
 * Snapshot of installed apps with device and time details, turned into JSON by JsonParser under
 * the IA file type.
 */
package com.alvonia.insight.results;

import com.alvonia.insight.data.DeviceInfo;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.utils.JsonParser;
import com.alvonia.insight.results.appusage.InstalledApp;

public class InstalledAppsResult extends BaseResult {

    public String TimestampSnapshot = "";
    public DeviceInfo DeviceInfo = new DeviceInfo();
    public TimeInfo TimeInfo = new TimeInfo();
    /**
     * Starts as an empty array rather than null, so code reading it before it is filled sees zero
     * apps.
     */
    public InstalledApp[] InstalledApps = new InstalledApp[0];

    public InstalledAppsResult(String projectId, String guid) {
        super(projectId, guid);
    }

    public String toJson(){
        return JsonParser.toJson(FileTypes.IA, this);
    }
}
