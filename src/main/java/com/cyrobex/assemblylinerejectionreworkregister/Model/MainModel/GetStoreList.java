/*
 * Holds a store code, a description and a parent id.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class GetStoreList {
    /**
     * The fields are public, so callers can change them directly as well as through the setters,
     * and both paths read and write the same values.
     */
    public String StoreCode;
    public String StoreDesc;
    /**
     * Primitive int, so an unset parent id reads as 0 and can never be null.
     */
    public int ParentId;

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        this.StoreCode = storeCode;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String storeDesc) {
        this.StoreDesc = storeDesc;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        this.ParentId = parentId;
    }
}
