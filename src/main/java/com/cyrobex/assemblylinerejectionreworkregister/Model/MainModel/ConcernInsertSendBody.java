/*
 * Gathers the values for one concern record: transaction date, store, part, source, supplier,
 * child item, rejection code, image, status, entry user, remark, quantity, root cause and two
 * description texts. Each field has an accessor pair that stores and returns the value as given,
 * with no validation or defaults. It has the same fields as ConcernPendingBody except EntryDate
 * and AEntryDate, and unlike that class it is not Parcelable.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class ConcernInsertSendBody {

    /**
     * PKId, SupplierId and Qty are boxed, so each stays null until it is set; unboxing any of them
     * into an int or float while it is null throws NullPointerException.
     */
    private Integer PKId;
    private String TrnDate;
    private String StoreCode;
    private String PartCode;
    private String Source;
    private Integer SupplierId;
    private String ChildItemCode;
    private String RejectionCode;
    /**
     * RejectImg is held as a string; nothing in this class encodes, decodes or checks its content.
     */
    private String RejectImg;
    private String Status;
    private String EntryBy;
    private String Remark;
    /**
     * Float keeps fractional quantities, and nothing here rejects zero or negative values.
     */
    private Float Qty;
    private String RootCause;
    private String ICADesc;
    private String PCADesc;
    private String AEntryBy;

    public Float getQty() {
        return Qty;
    }

    public void setQty(Float qty) {
        this.Qty = qty;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public String getRootCause() {
        return RootCause;
    }

    public void setRootCause(String rootCause) {
        this.RootCause = rootCause;
    }

    public String getICADesc() {
        return ICADesc;
    }

    public void setICADesc(String ICADesc) {
        this.ICADesc = ICADesc;
    }

    public String getPCADesc() {
        return PCADesc;
    }

    public void setPCADesc(String PCADesc) {
        this.PCADesc = PCADesc;
    }

    public String getAEntryBy() {
        return AEntryBy;
    }

    public void setAEntryBy(String AEntryBy) {
        this.AEntryBy = AEntryBy;
    }

    public Integer getPKId() {
        return PKId;
    }

    public void setPKId(Integer PKId) {
        this.PKId = PKId;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        this.TrnDate = trnDate;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        this.StoreCode = storeCode;
    }

    public String getPartCode() {
        return PartCode;
    }

    public void setPartCode(String partCode) {
        this.PartCode = partCode;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        this.Source = source;
    }

    public Integer getSupplierId() {
        return SupplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.SupplierId = supplierId;
    }

    public String getChildItemCode() {
        return ChildItemCode;
    }

    public void setChildItemCode(String childItemCode) {
        this.ChildItemCode = childItemCode;
    }

    public String getRejectionCode() {
        return RejectionCode;
    }

    public void setRejectionCode(String rejectionCode) {
        this.RejectionCode = rejectionCode;
    }

    public String getRejectImg() {
        return RejectImg;
    }

    public void setRejectImg(String rejectImg) {
        this.RejectImg = rejectImg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getEntryBy() {
        return EntryBy;
    }

    public void setEntryBy(String entryBy) {
        this.EntryBy = entryBy;
    }

}
