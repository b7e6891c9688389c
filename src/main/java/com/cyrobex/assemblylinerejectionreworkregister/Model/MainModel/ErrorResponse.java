/*
 * Carries a single message string, read and written through one accessor pair with no checks.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class ErrorResponse {
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
