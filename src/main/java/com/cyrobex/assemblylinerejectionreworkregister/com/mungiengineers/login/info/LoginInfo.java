package com.cyrobex.assemblylinerejectionreworkregister.com.mungiengineers.login.info;

/**
 * The signed-in employee as the header shows him. The image is Base64 text; empty shows the
 * default avatar.
 */
public class LoginInfo {
    /**
     * Null until assigned; it has no default.
     */
    public static String gStrEmployeeName;
    public static String gStrEmployeeImage = "";
}
