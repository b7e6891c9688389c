/*
 * Bundles a StoreCode and StationCode with a list of BodyList machine entries; the list stays null
 * until setpLstMachine is given one.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

import java.util.List;

public class SendBodyParamss {
    private String StoreCode;
    private String StationCode;
    private List<BodyList> pLstMachine = null;

    public List<BodyList> getpLstMachine() {
        return pLstMachine;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are seen through
     * getpLstMachine.
     */
    public void setpLstMachine(List<BodyList> pLstMachine) {
        this.pLstMachine = pLstMachine;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getStationCode() {
        return StationCode;
    }

    public void setStationCode(String stationCode) {
        StationCode = stationCode;
    }
}
