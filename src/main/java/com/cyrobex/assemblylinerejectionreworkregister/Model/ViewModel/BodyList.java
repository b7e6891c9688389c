/*
 * Mutable holder describing one machine entry by id, code and description, plus two Boolean flags
 * LTipChng and UTipChng; SendBodyParamss carries a list of these.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

public class BodyList {
    private Integer MachineId;
    private String MachineCode;
    private String MachineDesc;
    /**
     * Both flags start as false rather than null, so each getter returns a non-null value unless
     * its setter has been given null.
     */
    private Boolean LTipChng = false;
    private Boolean UTipChng = false;

    public Integer getMachineId() {
        return MachineId;
    }

    public void setMachineId(Integer machineId) {
        MachineId = machineId;
    }

    public String getMachineCode() {
        return MachineCode;
    }

    public void setMachineCode(String machineCode) {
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

    public void setLTipChng(Boolean lTipChng) {
        LTipChng = lTipChng;
    }

    public Boolean getUTipChng() {
        return UTipChng;
    }

    public void setUTipChng(Boolean uTipChng) {
        UTipChng = uTipChng;
    }
}
