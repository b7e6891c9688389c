/*
 * Holds one quality entry: date, store, shift and item, offer note and inspection report numbers,
 * received, accepted and rejected quantities plus their reworked counterparts, reason and remarks,
 * who entered and verified it, an image string, and two lists of InsertRejection lines. Values are
 * stored as given, and no relation among the quantities is enforced. For example, Qty 10 with
 * AccQty 8 and RejQty 3 is kept as set even though 8 plus 3 exceeds 10.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model;

import java.util.List;

public class BodyQualityStatusEntry {
    /**
     * The date is a plain string; no format is checked.
     */
    private String TrnDate;
    private String StoreCode;
    /**
     * Boxed Integer, so it reads null until set.
     */
    private Integer ShiftNo;
    private String ItemCode;
    private String OfferNoteNo;
    private String InspReportNo;
    /**
     * All six quantity fields are boxed Float: each is null when unset, and unboxing a null in
     * arithmetic throws NullPointerException.
     */
    private Float Qty;
    private Float AccQty;
    private Float RejQty;
    /**
     * These three mirror Qty, AccQty and RejQty for reworked pieces, again with no sum checked.
     */
    private Float QtyReworked;
    private Float AccQtyReworked;
    private Float RejQtyReworked;
    private String RejectionReason;
    private String Remark;
    private String EntryBy;
    private String VerifiedBy;
    private String VerifiedDate;
    private String VerifiedRemark;
    /**
     * Stored as a plain String; nothing here encodes or decodes it.
     */
    private String RejImage;
    /**
     * Both lists start null rather than empty, so code that loops over them must check for null
     * first.
     */
    private List<InsertRejection> Rejections = null;
    /**
     * Rework reuses InsertRejection, so each rework line carries the same reason code, reason text
     * and quantities as a rejection line.
     */
    private List<InsertRejection> Rework = null;

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public Integer getShiftNo() {
        return ShiftNo;
    }

    public void setShiftNo(Integer shiftNo) {
        ShiftNo = shiftNo;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getOfferNoteNo() {
        return OfferNoteNo;
    }

    public void setOfferNoteNo(String offerNoteNo) {
        OfferNoteNo = offerNoteNo;
    }

    public String getInspReportNo() {
        return InspReportNo;
    }

    public void setInspReportNo(String inspReportNo) {
        InspReportNo = inspReportNo;
    }

    public Float getQty() {
        return Qty;
    }

    public void setQty(Float qty) {
        Qty = qty;
    }

    public Float getAccQty() {
        return AccQty;
    }

    public void setAccQty(Float accQty) {
        AccQty = accQty;
    }

    public Float getRejQty() {
        return RejQty;
    }

    public void setRejQty(Float rejQty) {
        RejQty = rejQty;
    }

    public Float getQtyReworked() {
        return QtyReworked;
    }

    public void setQtyReworked(Float qtyReworked) {
        QtyReworked = qtyReworked;
    }

    public Float getAccQtyReworked() {
        return AccQtyReworked;
    }

    public void setAccQtyReworked(Float accQtyReworked) {
        AccQtyReworked = accQtyReworked;
    }

    public Float getRejQtyReworked() {
        return RejQtyReworked;
    }

    public void setRejQtyReworked(Float rejQtyReworked) {
        RejQtyReworked = rejQtyReworked;
    }

    public String getRejectionReason() {
        return RejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        RejectionReason = rejectionReason;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getEntryBy() {
        return EntryBy;
    }

    public void setEntryBy(String entryBy) {
        EntryBy = entryBy;
    }

    public String getVerifiedBy() {
        return VerifiedBy;
    }

    public void setVerifiedBy(String verifiedBy) {
        VerifiedBy = verifiedBy;
    }

    public String getVerifiedDate() {
        return VerifiedDate;
    }

    public void setVerifiedDate(String verifiedDate) {
        VerifiedDate = verifiedDate;
    }

    public String getVerifiedRemark() {
        return VerifiedRemark;
    }

    public void setVerifiedRemark(String verifiedRemark) {
        VerifiedRemark = verifiedRemark;
    }

    public String getRejImage() {
        return RejImage;
    }

    public void setRejImage(String rejImage) {
        RejImage = rejImage;
    }

    public List<InsertRejection> getRejections() {
        return Rejections;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list are seen through
     * getRejections.
     */
    public void setRejections(List<InsertRejection> rejections) {
        Rejections = rejections;
    }

    public List<InsertRejection> getRework() {
        return Rework;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setRework(List<InsertRejection> rework) {
        Rework = rework;
    }
}
