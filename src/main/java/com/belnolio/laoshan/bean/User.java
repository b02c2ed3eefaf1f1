package com.belnolio.laoshan.bean;

/**
 * Id and name of a user. Both are read-only and null until filled.
 */
public class User {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
