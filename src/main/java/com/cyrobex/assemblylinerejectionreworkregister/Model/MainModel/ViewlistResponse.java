/*
 * Holds one row made of store, station and machine codes with their descriptions, two Boolean
 * flags, an invoice number and date, the entry user and a device id. All values are stored and
 * returned unchanged through accessor pairs.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class ViewlistResponse {
    private String StoreCode;
    private String StoreDesc;
    private String StationCode;
    private String StationDesc;
    private String MachineCode;
    private String MachineDesc;
    /**
     * LTipChng and UTipChng are boxed Booleans, so either can be null. Using a getter result
     * directly in an if or a ! expression unboxes it and throws NullPointerException when the
     * value is null. Boolean.TRUE.equals(...) treats null as false instead.
     */
    private Boolean LTipChng;
    private Boolean UTipChng;
    private String InvNo;
    /**
     * InvDate is a raw string; no parsing or format check happens here.
     */
    private String InvDate;
    private String EntryBy;
    private String DeviceId;




    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        this.StoreCode = storeCode;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String storeDesc) {
        this.StoreDesc = storeDesc;
    }

    public String getStationCode() {
        return StationCode;
    }

    public void setStationCode(String stationCode) {
        this.StationCode = stationCode;
    }

    public String getStationDesc() {
        return StationDesc;
    }

    public void setStationDesc(String stationDesc) {
        this.StationDesc = stationDesc;
    }

    public String getMachineCode() {
        return MachineCode;
    }

    public void setMachineCode(String machineCode) {
        // Without this., the assignment still reaches the field because the parameter name differs
        // from it in case.
        MachineCode = machineCode;
    }

    public String getMachineDesc() {
        return MachineDesc;
    }

    public void setMachineDesc(String machineDesc) {
        MachineDesc = machineDesc;
    }

    public Boolean getLTipChng() {
        return LTipChng;
    }

    public void setLTipChng(Boolean LTipChng) {
        // The parameter shadows the field exactly, so this. is what makes the assignment reach the
        // field.
        this.LTipChng = LTipChng;
    }

    public Boolean getUTipChng() {
        return UTipChng;
    }

    public void setUTipChng(Boolean UTipChng) {
        this.UTipChng = UTipChng;
    }

    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String invNo) {
        this.InvNo = invNo;
    }

    public String getInvDate() {
        return InvDate;
    }

    public void setInvDate(String invDate) {
        this.InvDate = invDate;
    }

    public String getEntryBy() {
        return EntryBy;
    }

    public void setEntryBy(String entryBy) {
        this.EntryBy = entryBy;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.DeviceId = deviceId;
    }
}
