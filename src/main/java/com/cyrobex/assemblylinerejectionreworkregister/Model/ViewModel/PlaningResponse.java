/*
 * Mutable holder for three strings, ItemCode, Status and SchdBatchNo, each read and written
 * through one getter and setter with no validation.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

public class PlaningResponse {
    private String ItemCode;
    /**
     * Status is free text; nothing here limits it to a fixed set of values.
     */
    private String Status;
    private String SchdBatchNo;

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSchdBatchNo() {
        return SchdBatchNo;
    }

    public void setSchdBatchNo(String schdBatchNo) {
        SchdBatchNo = schdBatchNo;
    }
}
