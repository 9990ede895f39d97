/*
 * Mutable holder for a package's priority, package name and interval in seconds. fromJson fills
 * it, and toJson writes it back under the same three keys.
 */
package com.x.lockscreen;

import org.json.JSONException;
import org.json.JSONObject;

public class PriorityConfig {

    private int priority;
    private String pkgName;
    private int intervalSeconds;

    private void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    private void setPriority(int priority) {
        this.priority = priority;
    }

    public void fromJson(JSONObject jsonObject) {
        // Missing keys give 0 for the ints and an empty string for pkgName, replacing any earlier
        // values.
        setPriority(jsonObject.optInt("priority"));
        setPkgName(jsonObject.optString("pkgName"));
        setIntervalSeconds(jsonObject.optInt("intervalSeconds"));
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    public int getPriority() {
        return priority;
    }

    public void setIntervalSeconds(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public String getPkgName() {
        return pkgName;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("priority", getPriority());
            jsonObject.put("pkgName", getPkgName());
            jsonObject.put("intervalSeconds", getIntervalSeconds());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
