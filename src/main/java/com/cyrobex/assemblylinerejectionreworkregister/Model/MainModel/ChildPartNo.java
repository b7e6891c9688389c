/*
 * Carries one item's id, code, part number, name and balance quantity as plain values, set and
 * read through accessors.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class ChildPartNo {
    private Integer ItemId;
    private String ItemCode;
    private String PartNo;
    private String PartName;
    /**
     * Boxed Float, so an unset balance stays null, and unboxing it to a primitive float would
     * throw; it also allows fractional quantities.
     */
    private Float BalQty;

    public Integer getItemId() {
        return ItemId;
    }

    public void setItemId(Integer itemId) {
        this.ItemId = itemId;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        this.ItemCode = itemCode;
    }

    public String getPartNo() {
        return PartNo;
    }

    public void setPartNo(String partNo) {
        // The parameter differs from the field only in case, so the bare name still assigns the
        // field.
        PartNo = partNo;
    }

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String partName) {
        PartName = partName;
    }

    public Float getBalQty() {
        return BalQty;
    }

    public void setBalQty(Float balQty) {
        BalQty = balQty;
    }
}
