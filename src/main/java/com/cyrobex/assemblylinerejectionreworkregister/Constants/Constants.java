/*
 * Holds shared string constants for the app: a server base address, display texts, font file
 * names, permission action codes, record status codes and a module code, all read statically
 * without creating an instance.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Constants;

public class Constants {

        /**
         * Unlike the others, this field is not final and starts as an empty string, so code that
         * reads it sees that empty value until something assigns it at runtime.
         */
        public static String BASE_URL="";
    public static final String APP_CODE = "ME51";
    public static final String No_Name = "No Name";
    public static final String Empty = "";
    public static final String Progress_Wait = "Please Wait....";
    public static final String Progress_Loading = "Loading....";
    public static final String Key_Server = "Cookie";
    /**
     * These three constants are font file names, and the semi-bold and extra-bold entries name the
     * same bold file.
     */
    public static final String Dosis_Medium = "DroidSerif-Regular.ttf";
    public static final String Dosis_SemiBold = "DroidSerif-Bold.ttf";
    public static final String Dosis_ExtraBold = "DroidSerif-Bold.ttf";
    /**
     * Action codes run from A01 to A15 in steps of one, while the two list codes after them are
     * plain words instead.
     */
    public static final String AUTHACTION_VIEW = "A01";
    public static final String AUTHACTION_ADDNEW = "A02";
    public static final String AUTHACTION_MODIFY = "A03";
    public static final String AUTHACTION_DELETE = "A04";
    public static final String AUTHACTION_DOWNLOAD = "A05";
    public static final String AUTHACTION_UPLOAD = "A06";
    public static final String AUTHACTION_APPROVE1 = "A07";
    public static final String AUTHACTION_APPROVE2 = "A08";
    public static final String AUTHACTION_APPROVE3 = "A09";
    public static final String AUTHACTION_EDITALLDAYS = "A10";
    public static final String AUTHACTION_VIEWREPORT = "A11";
    public static final String AUTHACTION_PRINT = "A12";
    public static final String AUTHACTION_EXPORT = "A13";
    public static final String AUTHACTION_MAIL = "A14";
    public static final String AUTHACTION_RE_PRINT = "A15";
    public static final String AUTHACTION_REWORK_REASON= "reworklist";
    public static final String AUTHACTION_REJ_REASON= "rejlist";
    /**
     * Status values are single uppercase letters, and a String equals check against them is case
     * sensitive.
     */
    public static final String STATUS_PENDING= "E";
    public static final String STATUS_WORKDONE= "C";
    public static final String pstrModuleCode="QUALITYSTATUS";

}
