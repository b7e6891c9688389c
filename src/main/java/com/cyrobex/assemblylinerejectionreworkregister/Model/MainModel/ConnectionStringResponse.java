/*
 * Holds an authorisation code and a message string.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class ConnectionStringResponse {

    private String AuthCode;
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * AuthCode has no setter, so code outside this class can only read it.
     */
    public String getAuthCode() {
        return AuthCode;
    }

}
