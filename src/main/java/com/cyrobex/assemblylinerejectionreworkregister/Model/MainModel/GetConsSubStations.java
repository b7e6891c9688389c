/*
 * Holds one store entry: a numeric id, a code and a description.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class GetConsSubStations {
    /**
     * Boxed Integer, so the id is null until it is set and throws if unboxed while null.
     */
    private Integer StoreId;
    private String StoreCode;
    private String StoreDesc;

    public Integer getStoreId() {
        return StoreId;
    }

    public void setStoreId(Integer storeId) {
        // The parameter differs from the field only in case, so the bare name assigns the field.
        StoreId = storeId;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String storeDesc) {
        StoreDesc = storeDesc;
    }
}
