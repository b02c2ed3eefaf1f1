/*
 * Carries the seven registration fields (address, dob, emergency contact, name, password, phone,
 * sex), all as Strings set once through the constructor.
 */
package com.belnolio.laoshan.bean;

public class registPostBean {

    private String address;
    private String dob;
    private String emergencyContact;
    private String name;
    private String password;
    private String phone;
    private String sex;

    /**
     * There are no getters or setters, so the values are fixed here and leave only through code
     * that reads the private fields directly.
     */
    public registPostBean(String address, String dob, String emergencyContact, String name, String password, String phone, String sex) {
        this.address = address;
        this.dob = dob;
        this.emergencyContact = emergencyContact;
        this.name = name;
        this.password = password;
        this.phone = phone;
        this.sex = sex;
    }
}
