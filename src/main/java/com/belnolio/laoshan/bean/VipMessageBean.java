/*
 * Holds one stored message for one member, with an empty constructor and one that sets all six
 * fields in order, and a getter and setter for each field.
 */
package com.belnolio.laoshan.bean;

/**
 * 推送消息，存在本地数据库(greenDAO 实体, 表 VIP_MESSAGE_BEAN)
 * type: "11" 活动取消, "12" 活动延期, "13" 报名审核通过, "14" 报名审核未通过
 */
public class VipMessageBean {

    /**
     * Long rather than long, so the id can be left null.
     */
    private Long id;
    /**
     * MyApplication.getVipId gives the logged-in member's id as a String, while this field is an
     * Integer.
     */
    private Integer vipId;
    private String title;
    private String message;
    private String type;
    /**
     * A primitive, so it is false unless set; its getter is getRead, not isRead.
     */
    private boolean read;

    public VipMessageBean(Long id, Integer vipId, String title, String message, String type, boolean read) {
        this.id = id;
        this.vipId = vipId;
        this.title = title;
        this.message = message;
        this.type = type;
        this.read = read;
    }

    public VipMessageBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVipId() {
        return vipId;
    }

    public void setVipId(Integer vipId) {
        this.vipId = vipId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
