/*
 * Mutable holder for one item's details: id, code, description, part number and name, an older
 * item code, and three quantities (Qty, PrdPlanQty, DisPlanQty), all stored as text.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

public class GetPartDeatils {

    /**
     * The quantity fields are Strings rather than numbers, so comparing or summing them needs
     * parsing, and a null or non-numeric value must be handled by the caller.
     */
    private String DisPlanQty;
    private Integer ItemId;
    private String ItemCode;
    private String PartNo;
    private String PartName;
    private String Qty;
    private String PrdPlanQty;

    private String ItemDesc;

    /**
     * OldItemCode is declared below these accessors; Java lets methods use a field declared later
     * in the class, so the order has no effect on behaviour.
     */
    public String getOldItemCode() {
        return OldItemCode;
    }

    public void setOldItemCode(String oldItemCode) {
        OldItemCode = oldItemCode;
    }

    private String OldItemCode;

    public String getItemDesc() {
        return ItemDesc;
    }

    public void setItemDesc(String itemDesc) {
        ItemDesc = itemDesc;
    }

    public Integer getItemId() {
        return ItemId;
    }

    public void setItemId(Integer itemId) {
        ItemId = itemId;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getPartNo() {
        return PartNo;
    }

    public void setPartNo(String partNo) {
        PartNo = partNo;
    }

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String partName) {
        PartName = partName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getPrdPlanQty() {
        return PrdPlanQty;
    }

    public void setPrdPlanQty(String prdPlanQty) {
        PrdPlanQty = prdPlanQty;
    }

    public String getDisPlanQty() {
        return DisPlanQty;
    }

    public void setDisPlanQty(String disPlanQty) {
        DisPlanQty = disPlanQty;
    }
}
