/*
 * Mutable holder for one issue record: InvNo and InvDate, the item's code and description, an
 * IssueQty, and a SourceStore with its StoreDesc; every accessor reads or writes its field
 * directly.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

public class ViewConsIssueEntry {
    private String InvNo;
    /**
     * InvDate is kept as a String, so no date format is checked here, and ordering by it compares
     * text rather than dates.
     */
    private String InvDate;
    private String ItemCode;
    private String ItemDesc;
    /**
     * IssueQty is a boxed Float and null until set, so unboxing it before setIssueQty runs throws
     * NullPointerException.
     */
    private Float IssueQty;
    private String SourceStore;
    private String StoreDesc;

    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String invNo) {
        InvNo = invNo;
    }

    public String getInvDate() {
        return InvDate;
    }

    public void setInvDate(String invDate) {
        InvDate = invDate;
    }

    public Float getIssueQty() {
        return IssueQty;
    }

    public void setIssueQty(Float issueQty) {
        IssueQty = issueQty;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }

    public String getSourceStore() {
        return SourceStore;
    }

    public void setSourceStore(String sourceStore) {
        SourceStore = sourceStore;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String storeDesc) {
        StoreDesc = storeDesc;
    }
}
