/*
 * Pairs a company code with a company name; the setters store whatever string they are given, null
 * included.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class CompanyList {

    private String CoCode;
    private String CoName;

    public String getCoCode() {
        return CoCode;
    }

    public void setCoCode(String coCode) {
        this.CoCode = coCode;
    }

    public String getCoName() {
        return CoName;
    }

    public void setCoName(String coName) {
        this.CoName = coName;
    }

}
