package com.belnolio.laoshan.bean;

public class User {

    private Integer id;
    private String name;
    private String headUrl;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
