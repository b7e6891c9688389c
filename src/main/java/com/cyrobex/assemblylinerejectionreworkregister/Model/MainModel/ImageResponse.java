/*
 * Carries one image value as a string, with a plain getter and setter and no decoding.
 */
package com.cyrobex.assemblylinerejectionreworkregister.Model.MainModel;

public class ImageResponse {
    private String RejectImg;

    public String getRejectImg() {
        return RejectImg;
    }

    public void setRejectImg(String rejectImg) {
        this.RejectImg = rejectImg;
    }

}
