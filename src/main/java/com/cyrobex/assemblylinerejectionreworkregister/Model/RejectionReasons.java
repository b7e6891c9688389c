/*
 * Pairs a reason code and description with a selection flag that callers can toggle.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model;

public class RejectionReasons {
    private String ReasonCode;
    private String ReasonDesc;
    /**
     * A primitive boolean, so every new instance starts unselected.
     */
    private boolean isSelected;

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }

    public String getReasonDesc() {
        return ReasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        ReasonDesc = reasonDesc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
