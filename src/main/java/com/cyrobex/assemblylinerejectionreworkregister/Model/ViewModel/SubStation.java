/*
 * Mutable holder for one machine's id, code and description with four Boolean flags: UpperTip and
 * LowerTip, plus LTipChng and UTipChng as in BodyList.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

public class SubStation {
    private Integer MachineId;
    private String MachineCode;
    private String MachineDesc;

    /**
     * UpperTip and LowerTip start as false, so their getters return non-null values unless a
     * setter is passed null.
     */
    private Boolean UpperTip = false;
    private Boolean LowerTip = false;

    /**
     * Unlike in BodyList, LTipChng and UTipChng have no initializer and start as null, so unboxing
     * them to boolean before they are set throws NullPointerException.
     */
    private Boolean LTipChng;
    private Boolean UTipChng;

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

    public Boolean getUpperTip() {
        return UpperTip;
    }

    public void setUpperTip(Boolean upperTip) {
        UpperTip = upperTip;
    }

    public Boolean getLowerTip() {
        return LowerTip;
    }

    public void setLowerTip(Boolean lowerTip) {
        LowerTip = lowerTip;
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
