/*
 * Mutable holder for a single AssyStation string, read and written through one getter and setter
 * pair with no checks.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

public class AsssStations {
    private String AssyStation;

    public String getAssyStation() {
        return AssyStation;
    }

    public void setAssyStation(String assyStation) {
        this.AssyStation = assyStation;
    }
}
