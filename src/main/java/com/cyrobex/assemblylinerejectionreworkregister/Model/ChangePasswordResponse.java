/*
 * Holds a user code, the old, new and confirmation passwords, and an int ChngBy, each readable and
 * writable with no checks. Nothing here compares NewPassword with ConfirmPassword.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model;

public class ChangePasswordResponse {
    private String UserCode;
    private String OldPassword;
    private String NewPassword;
    private String ConfirmPassword;
    /**
     * Primitive int, so an unset ChngBy reads as 0 rather than null.
     */
    private int ChngBy;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public String getConfirmPassword() {
        return ConfirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }

    public int getChngBy() {
        return ChngBy;
    }

    public void setChngBy(int chngBy) {
        ChngBy = chngBy;
    }
}
