/*
 * Holds one reason line: reason code, reason text, a rejected quantity and a quantity.
 * BodyQualityStatusEntry uses it as the element type of both its rejection and rework lists.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model;

public class InsertRejection {
    private String ReasonCode;
    /**
     * Both quantities are boxed Float and are null until set.
     */
    private Float RejQty;
    private Float Qty;
    private String RejectionReason;

    public String getRejectionReason() {
        return RejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        RejectionReason = rejectionReason;
    }

    public Float getRejQty() {
        return RejQty;
    }

    public void setRejQty(Float rejQty) {
        RejQty = rejQty;
    }

    public Float getQty() {
        return Qty;
    }

    public void setQty(Float qty) {
        Qty = qty;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

    public void setReasonCode(String reasonCode) {
        ReasonCode = reasonCode;
    }


}
