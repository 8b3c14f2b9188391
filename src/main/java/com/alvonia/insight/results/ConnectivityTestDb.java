/*
 * Connectivity test result that also carries a DbIceTripInfo record, created with each instance so
 * it starts non-null.
 */
package com.alvonia.insight.results;

import com.alvonia.insight.data.DbIceTripInfo;

public class ConnectivityTestDb extends ConnectivityTestResult {

    public DbIceTripInfo DbIceTripInfo = new DbIceTripInfo();

    public ConnectivityTestDb(String projectId, String guid) {
        super(projectId, guid);
    }


}
