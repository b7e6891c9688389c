/*
 * Holds one concern record with the same fields as ConcernInsertSendBody plus EntryDate and
 * AEntryDate, and is Parcelable so that Android can copy it between components. writeToParcel
 * flattens the fields in a fixed order, and the protected Parcel constructor reads them back in
 * that same order. CREATOR is what the platform calls to run that constructor. The public
 * no-argument constructor builds an empty record that is then filled through the setters.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

import android.os.Parcel;
import android.os.Parcelable;

public class ConcernPendingBody implements Parcelable {

    private Integer PKId;
    private String TrnDate;
    private String StoreCode;
    private String PartCode;
    private String Source;
    private Integer SupplierId;
    private String ChildItemCode;
    private String RejectionCode;
    private String RejectImg;
    private String Status;
    private String EntryBy;
    private String RootCause;
    private String ICADesc;
    private String PCADesc;
    private String AEntryBy;
    /**
     * EntryDate and AEntryDate are strings copied as-is; nothing here parses or compares them.
     */
    private String EntryDate;
    private String AEntryDate;
    private Float Qty;
    private String Remark;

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

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        this.EntryDate = entryDate;
    }

    public String getAEntryDate() {
        return AEntryDate;
    }

    public void setAEntryDate(String AEntryDate) {
        this.AEntryDate = AEntryDate;
    }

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

    /**
     * Returning 0 tells Android the parcel carries no file descriptors, which holds because only
     * strings and boxed numbers are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue is used for the boxed Integer and Float fields because it records a type tag
        // and can therefore carry null; writeInt or writeFloat would throw on a null field when it
        // is unboxed.
        parcel.writeValue(PKId);
        // writeString also preserves null, so an unset string field comes back as null rather than
        // as an empty string.
        parcel.writeString(TrnDate);
        parcel.writeString(StoreCode);
        parcel.writeString(PartCode);
        parcel.writeString(Source);
        parcel.writeValue(SupplierId);
        parcel.writeString(ChildItemCode);
        parcel.writeString(RejectionCode);
        parcel.writeString(RejectImg);
        parcel.writeString(Status);
        parcel.writeString(EntryBy);
        parcel.writeString(RootCause);
        parcel.writeString(ICADesc);
        parcel.writeString(PCADesc);
        parcel.writeString(AEntryBy);
        parcel.writeString(EntryDate);
        parcel.writeString(AEntryDate);
        parcel.writeValue(Qty);
        parcel.writeString(Remark);
    }

    /**
     * Android needs a public static field with exactly this name to rebuild the object from a
     * parcel; without it, unparcelling fails.
     */
    public static final Creator<ConcernPendingBody> CREATOR = new Creator<ConcernPendingBody>() {
        @Override
        public ConcernPendingBody createFromParcel(Parcel parcel) {
            return new ConcernPendingBody(parcel);
        }

        @Override
        public ConcernPendingBody[] newArray(int i) {
            return new ConcernPendingBody[i];
        }
    };

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor.
     */
    public ConcernPendingBody() {
    }

    protected ConcernPendingBody(Parcel parcel) {
        // readValue returns Object, hence the cast; a null written on the other side comes back as
        // null.
        PKId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        TrnDate = parcel.readString();
        StoreCode = parcel.readString();
        PartCode = parcel.readString();
        Source = parcel.readString();
        SupplierId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        ChildItemCode = parcel.readString();
        RejectionCode = parcel.readString();
        RejectImg = parcel.readString();
        Status = parcel.readString();
        EntryBy = parcel.readString();
        RootCause = parcel.readString();
        ICADesc = parcel.readString();
        PCADesc = parcel.readString();
        AEntryBy = parcel.readString();
        EntryDate = parcel.readString();
        AEntryDate = parcel.readString();
        // Qty is read as the eighteenth value, matching its position in writeToParcel; reading it
        // at any other position would give the wrong value or a ClassCastException.
        Qty = (Float) parcel.readValue(Float.class.getClassLoader());
        Remark = parcel.readString();
    }
}
