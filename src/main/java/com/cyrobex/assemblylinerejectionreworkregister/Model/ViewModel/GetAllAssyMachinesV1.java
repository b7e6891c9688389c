/*
 * Mutable holder pairing Machine, MachineFamily, AssyStation and Qty text with a store's id, code
 * and description; every accessor reads or writes its field directly, with no checks or
 * conversions.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

public class GetAllAssyMachinesV1 {

    private String Machine;
    private String MachineFamily;
    private String AssyStation;
    /**
     * Qty is kept as text, so a caller doing arithmetic must parse it and handle null or
     * non-numeric values itself.
     */
    private String Qty;

    /**
     * StoreId is a boxed Integer and stays null until set, so unboxing it before setStoreId has
     * run throws NullPointerException.
     */
    private Integer StoreId;
    private String StoreCode;
    private String StoreDesc;

    public String getMachine() {
        return Machine;
    }

    public void setMachine(String machine) {
        Machine = machine;
    }

    public String getMachineFamily() {
        return MachineFamily;
    }

    public void setMachineFamily(String machineFamily) {
        MachineFamily = machineFamily;
    }

    public String getAssyStation() {
        return AssyStation;
    }

    public void setAssyStation(String assyStation) {
        AssyStation = assyStation;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public Integer getStoreId() {
        return StoreId;
    }

    public void setStoreId(Integer storeId) {
        StoreId = storeId;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String storeDesc) {
        StoreDesc = storeDesc;
    }

}
