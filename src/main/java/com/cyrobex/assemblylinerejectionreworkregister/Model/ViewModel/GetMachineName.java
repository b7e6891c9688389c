/*
 * Mutable holder for one MachineName string, null until setMachineName is called.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

public class GetMachineName {
    private String MachineName;

    public String getMachineName() {
        return MachineName;
    }

    public void setMachineName(String machineName) {
        MachineName = machineName;
    }

}
