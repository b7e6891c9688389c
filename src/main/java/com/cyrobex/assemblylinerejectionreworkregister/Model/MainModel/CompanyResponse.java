/*
 * Wraps a message string and a list of company entries, both public and also reachable through
 * accessors.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

import java.util.ArrayList;

public class CompanyResponse {
    public String Message;
    /**
     * Starts null, so callers must check it before iterating; the getter hands back this same list
     * object and the setter stores the caller's list, not a copy.
     */
    public ArrayList<CompanyList> cCompanyArryList = null;


    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public ArrayList<CompanyList> getcCompanyArryList() {
        return cCompanyArryList;
    }

    public void setcCompanyArryList(ArrayList<CompanyList> cCompanyArryList) {
        this.cCompanyArryList = cCompanyArryList;
    }


}
