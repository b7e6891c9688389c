package com.cyrobex.assemblylinerejectionreworkregister.glvars;

/**
 * Values of the signed-in session shared by the whole process.
 */
public class GlVars {
    /**
     * All three are null until set, and unlike DataHandler values they are lost when the process
     * ends.
     */
    public static String User_Code;
    public static String Printed_Name;
    public static String Site_Code;
}
