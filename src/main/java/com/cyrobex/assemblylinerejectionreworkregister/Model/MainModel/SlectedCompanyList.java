/*
 * Holds a site code, a site name and a company code, set and read through plain accessors with no
 * checks.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class SlectedCompanyList {

    private String SiteCode;
    private String SiteName;
    /**
     * Uses the same field name as CompanyList, but nothing in this class links the two objects.
     */
    private String CoCode;

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        this.SiteCode = siteCode;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        this.SiteName = siteName;
    }

    public String getCoCode() {
        return CoCode;
    }

    public void setCoCode(String coCode) {
        this.CoCode = coCode;
    }
}
