/*
 * Holds a Text and Value string pair plus a StoreDesc string, each with a plain getter and setter.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.ViewModel;

public class GetAssemblyLines {
    /**
     * All three fields start null and are independent of one another; setting Value does not
     * change Text.
     */
    private String Text;
    private String Value;
    private String StoreDesc;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getStoreDesc() {
        return StoreDesc;
    }

    public void setStoreDesc(String storeDesc) {
        this.StoreDesc = storeDesc;
    }
}
