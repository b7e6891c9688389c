/*
 * Holds one item's stock line: the same id, code, part number, name and Float balance as
 * ChildPartNo, plus a text field input_Qty.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class GetItemStockforStore_pStrStoreCode {
    private Integer ItemId;
    private String ItemCode;
    private String PartNo;
    private String PartName;
    private Float BalQty;
    /**
     * Stored as free text. Nothing here parses it as a number or compares it with BalQty, so an
     * empty or non-numeric entry is kept exactly as given.
     */
    private String input_Qty;

    public Float getBalQty() {
        return BalQty;
    }

    public void setBalQty(Float balQty) {
        BalQty = balQty;
    }

    public String getInput_Qty() {
        return input_Qty;
    }

    public void setInput_Qty(String input_Qty) {
        this.input_Qty = input_Qty;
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
}
