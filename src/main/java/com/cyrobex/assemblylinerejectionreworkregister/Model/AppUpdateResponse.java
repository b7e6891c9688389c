/*
 * Holds what is known about an app release: its code, name, numeric version, version date as text,
 * and a URL string. Values are only stored and returned, with no checks.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model;

public class AppUpdateResponse {

    private String AppCode;
    private String AppName;
    /**
     * Boxed Float, so getVersionNo returns null when unset and unboxing that null in a comparison
     * throws NullPointerException.
     */
    private Float VersionNo;
    /**
     * Kept as text; no date parsing is done here.
     */
    private String VersionDate;
    private String AppUrl;

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public Float getVersionNo() {
        return VersionNo;
    }

    public void setVersionNo(Float versionNo) {
        VersionNo = versionNo;
    }

    public String getVersionDate() {
        return VersionDate;
    }

    public void setVersionDate(String versionDate) {
        VersionDate = versionDate;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
    }
}
