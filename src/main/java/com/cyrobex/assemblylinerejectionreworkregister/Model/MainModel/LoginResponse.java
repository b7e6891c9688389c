/*
 * Holds the values returned after a login as a flat set of fields. These are a message, the user's
 * identity and contact details, department, entity, branch and location, path and form strings, a
 * current date, and a group of site, plant, vendor and year codes. Each field has a getter and a
 * setter that store and return it unchanged, with no parsing or validation. Every field is a
 * String except UserDeptId, so dates, ids and paths all arrive as text that callers must convert
 * themselves.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class LoginResponse {
    /**
     * Every String field starts as null, so a response that fills only Message leaves all the user
     * fields null.
     */
    private String Message;
    private String UserCode;
    /**
     * UserID is text, not a number; any numeric use needs parsing by the caller.
     */
    private String UserID;
    private String FirstName;
    private String LastName;
    private String UserName;
    private String UserWorkEmail;
    private String UserWorkMobile;
    private String UserWorkExtension;
    private String UserImage;
    /**
     * UserImage and User_Photo are separate strings; nothing here links one to the other.
     */
    private String User_Photo;
    private String UserDeptCode;
    private String UserDeptName;
    private String EntityName;
    private String BranchName;
    private String Location;

    private String MasterTableNames;
    private String FilePath;
    private String Server_Path;
    private String ActiveForm;
    /**
     * CurrDate is held as a raw string, with no date parsing or format check.
     */
    private String CurrDate;

    private String GL_Fin_Year;
    /**
     * This is the only primitive field: an unset department id reads as 0, not null, so 0 cannot
     * be told apart from a missing value.
     */
    private int UserDeptId;
    private String LoginSiteCode;
    private String GL_SiteCode;
    private String GL_OldSiteCode;
    private String GL_SiteName;
    private String GL_SiteShortName;
    private String GL_SiteCodeDefault;
    private String GL_Plant_Code;
    private String GL_Vendor_Code;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        // The parameter differs from the field only in the case of its first letter, so the bare
        // assignment targets the field.
        Message = message;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        this.UserCode = userCode;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getUserWorkEmail() {
        return UserWorkEmail;
    }

    public void setUserWorkEmail(String userWorkEmail) {
        this.UserWorkEmail = userWorkEmail;
    }

    public String getUserWorkMobile() {
        return UserWorkMobile;
    }

    public void setUserWorkMobile(String userWorkMobile) {
        this.UserWorkMobile = userWorkMobile;
    }

    public String getUserWorkExtension() {
        return UserWorkExtension;
    }

    public void setUserWorkExtension(String userWorkExtension) {
        this.UserWorkExtension = userWorkExtension;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        this.UserImage = userImage;
    }

    public String getUser_Photo() {
        return User_Photo;
    }

    public void setUser_Photo(String user_Photo) {
        this.User_Photo = user_Photo;
    }

    public String getUserDeptCode() {
        return UserDeptCode;
    }

    public void setUserDeptCode(String userDeptCode) {
        this.UserDeptCode = userDeptCode;
    }

    public String getUserDeptName() {
        return UserDeptName;
    }

    public void setUserDeptName(String userDeptName) {
        this.UserDeptName = userDeptName;
    }

    public String getEntityName() {
        return EntityName;
    }

    public void setEntityName(String entityName) {
        this.EntityName = entityName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        this.BranchName = branchName;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        this.Location = location;
    }

    public String getMasterTableNames() {
        return MasterTableNames;
    }

    public void setMasterTableNames(String masterTableNames) {
        MasterTableNames = masterTableNames;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getServer_Path() {
        return Server_Path;
    }

    public void setServer_Path(String server_Path) {
        Server_Path = server_Path;
    }

    public String getActiveForm() {
        return ActiveForm;
    }

    public void setActiveForm(String activeForm) {
        ActiveForm = activeForm;
    }

    public String getCurrDate() {
        return CurrDate;
    }

    public void setCurrDate(String currDate) {
        CurrDate = currDate;
    }

    public String getGL_Fin_Year() {
        return GL_Fin_Year;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required; a bare GL_Fin_Year =
     * GL_Fin_Year would assign the parameter to itself and leave the field unchanged.
     */
    public void setGL_Fin_Year(String GL_Fin_Year) {
        this.GL_Fin_Year = GL_Fin_Year;
    }

    public int getUserDeptId() {
        return UserDeptId;
    }

    /**
     * The same shadowing applies here: the parameter is named like the field, so dropping this.
     * would make the setter do nothing.
     */
    public void setUserDeptId(int UserDeptId) {
        this.UserDeptId = UserDeptId;
    }

    public String getLoginSiteCode() {
        return LoginSiteCode;
    }

    /**
     * The parameter again shadows the field, so this. is what makes the value reach the object.
     */
    public void setLoginSiteCode(String LoginSiteCode) {
        this.LoginSiteCode = LoginSiteCode;
    }

    public String getGL_SiteCode() {
        return GL_SiteCode;
    }

    public void setGL_SiteCode(String GL_SiteCode) {
        this.GL_SiteCode = GL_SiteCode;
    }

    public String getGL_OldSiteCode() {
        return GL_OldSiteCode;
    }

    public void setGL_OldSiteCode(String GL_OldSiteCode) {
        this.GL_OldSiteCode = GL_OldSiteCode;
    }

    public String getGL_SiteName() {
        return GL_SiteName;
    }

    public void setGL_SiteName(String GL_SiteName) {
        this.GL_SiteName = GL_SiteName;
    }

    public String getGL_SiteShortName() {
        return GL_SiteShortName;
    }

    public void setGL_SiteShortName(String GL_SiteShortName) {
        this.GL_SiteShortName = GL_SiteShortName;
    }

    public String getGL_SiteCodeDefault() {
        return GL_SiteCodeDefault;
    }

    public void setGL_SiteCodeDefault(String GL_SiteCodeDefault) {
        this.GL_SiteCodeDefault = GL_SiteCodeDefault;
    }

    public String getGL_Plant_Code() {
        return GL_Plant_Code;
    }

    public void setGL_Plant_Code(String GL_Plant_Code) {
        this.GL_Plant_Code = GL_Plant_Code;
    }

    public String getGL_Vendor_Code() {
        return GL_Vendor_Code;
    }

    public void setGL_Vendor_Code(String GL_Vendor_Code) {
        this.GL_Vendor_Code = GL_Vendor_Code;
    }
}
