/*
 * Common base for result records, carrying project id, GUID and a fixed version string; clone
 * makes a shallow field copy through Object.clone.
 */
package com.alvonia.insight.results;

public class BaseResult implements Cloneable {

    public String ProjectId = "";
    public String GUID = "";
    public String Version = "20170310154560";

    public BaseResult(String projectId, String guid) {
        this.ProjectId = projectId;
        this.GUID = guid;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
