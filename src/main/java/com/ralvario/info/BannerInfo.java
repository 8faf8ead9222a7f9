/*
 * Holds one banner as the server sends it. Every getter turns a missing field into the empty
 * string, so callers can compare or display the values without null checks.
 */
package com.ralvario.info;

public class BannerInfo {
    private String type;//banner类型，如 jumpwxmini
    private String imgUrl;//图片地址
    private String linkUrl;//跳转地址
    private String qrCode;//二维码图片
    private String title;//标题

    public String getType() {
        return type==null?"":type;
    }

    public String getImgUrl() {
        return imgUrl==null?"":imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl==null?"":linkUrl;
    }

    public String getQrCode() {
        return qrCode==null?"":qrCode;
    }

    public String getTitle() {
        return title==null?"":title;
    }
}
