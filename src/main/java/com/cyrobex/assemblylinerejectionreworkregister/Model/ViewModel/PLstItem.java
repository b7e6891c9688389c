/*
 * Mutable holder for one item line: id, code, part number, part name and a Float BalQty; BodyParms
 * holds a list of these.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

public class PLstItem {
    private Integer ItemId;
    private String ItemCode;
    private String PartNo;
    private String PartName;
    /**
     * BalQty is a boxed Float that defaults to null, so unboxing it in arithmetic before setBalQty
     * throws NullPointerException, and float precision limits which decimal values it holds
     * exactly.
     */
    private Float BalQty;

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

    public Float getBalQty() {
        return BalQty;
    }

    public void setBalQty(Float balQty) {
        BalQty = balQty;
    }
}
