/*
 * Holds string values describing an app code, site, user and device, the device's location and
 * address, and device details such as release, serial, model, SDK, brand and manufacturer. Values
 * go in through setters and come out unchanged through getters; nothing is validated, trimmed or
 * converted. Every field starts null until its setter is called.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model;

public class AppUpdateBody {

    private String AppCode;
    private String SiteCode;
    private String UserCode;
    private String DeviceId;
    /**
     * Latitude and Longitude are strings, so no numeric range or format is checked here; any text
     * a caller sets is kept as given.
     */
    private String Latitude;
    private String Longitude;
    /**
     * Field1 is held like the others, and no accessor here gives it a format or meaning.
     */
    private String Field1;
    private String Address;
    private String Version_Release;
    private String Serial;
    private String Model;
    /**
     * sdk is the one field that starts in lower case, so its setter needs this. to tell the field
     * from the parameter of the same name.
     */
    private String sdk;
    private String Brand;
    private String Manufacturer;

    public String getVersion_Release() {
        return Version_Release;
    }

    /**
     * The parameter name differs from the field in case, so the plain assignment reaches the field
     * without this.
     */
    public void setVersion_Release(String version_Release) {
        Version_Release = version_Release;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getSiteCode() {
        return SiteCode;
    }

    public void setSiteCode(String siteCode) {
        SiteCode = siteCode;
    }

    public String getField1() {
        return Field1;
    }

    public void setField1(String field1) {
        Field1 = field1;
    }
}
