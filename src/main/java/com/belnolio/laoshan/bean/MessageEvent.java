/*
 * Event carrying one message string, fixed at construction and readable only through getMsg.
 */
package com.belnolio.laoshan.bean;

/**
 * EventBus消息："1" 报名成功, "3" 取消报名
 */
public class MessageEvent {

    private String msg;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
