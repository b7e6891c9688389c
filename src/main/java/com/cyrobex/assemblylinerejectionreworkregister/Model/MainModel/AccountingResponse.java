/*
 * Holds one record made of a primary key, a start date, an end date and a period label, filled and
 * read through plain getters and setters with no checks.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class AccountingResponse {

    private Integer PKId;
    /**
     * Both dates are kept as raw strings; nothing here parses them or checks that StartDate comes
     * before EndDate.
     */
    private String StartDate;
    private String EndDate;
    private String FinPeriod;

    public Integer getPKId() {
        return PKId;
    }

    public void setPKId(Integer PKId) {
        this.PKId = PKId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public String getFinPeriod() {
        return FinPeriod;
    }

    public void setFinPeriod(String finPeriod) {
        this.FinPeriod = finPeriod;
    }

}
