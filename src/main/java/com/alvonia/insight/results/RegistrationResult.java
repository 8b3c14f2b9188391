/*
 * Registration record holding terms acceptance, a recurring-registration flag, device info and
 * registration time, turned into JSON by JsonParser under the REG file type.
 */
package com.alvonia.insight.results;

import com.alvonia.insight.data.DeviceInfo;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.utils.JsonParser;

public class RegistrationResult extends BaseResult {

    /**
     * Both flags stay false until set.
     */
    public boolean AcceptedTerms;
    public boolean RecurringRegistration;
    public TimeInfo TimeInfoOnRegistration = new TimeInfo();
    public DeviceInfo DeviceInfo = new DeviceInfo();

    public RegistrationResult(String projectId, String guid) {
        super(projectId, guid);
    }

    public String toJson() {
        return JsonParser.toJson(FileTypes.REG, this);
    }

}
