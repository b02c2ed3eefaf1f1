/*
 * Carries a member's full profile as one result object. It covers identity, body measurements,
 * contact and emergency details, and clothing and shoe sizes. Unlike the read-only response beans,
 * every field of the result has a setter, so calling code can change values in place. Numeric
 * fields are boxed and may be null where absent.
 */
package com.belnolio.laoshan.bean;

public class vipInfoBeans {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private Integer vipId;
        private String name;
        private String sex;
        private String dobStr;
        private String idNo;
        private String phone;
        /**
         * Boxed Integer: a missing value stays null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer height;
        private Integer weight;
        /**
         * email, address and the two emergency fields are stored exactly as given; no setter
         * checks their format.
         */
        private String email;
        private String address;
        private String emergencyContact;
        private String emergencyPeople;
        /**
         * hemotype is a plain string; no set of allowed values is checked here.
         */
        private String hemotype;
        /**
         * job is an Integer here but a String in vipInfoBean, so the two profiles need a
         * conversion to share it.
         */
        private Integer job;
        /**
         * Sizes are stored as numbers; the setters accept null and nothing checks the range.
         */
        private Integer clothingSize;
        private Integer shoeSize;

        /**
         * Like every setter in this class, it only assigns and returns nothing.
         */
        public void setVipId(Integer vipId) {
            this.vipId = vipId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getDobStr() {
            return dobStr;
        }

        public void setDobStr(String dobStr) {
            this.dobStr = dobStr;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public Integer getWeight() {
            return weight;
        }

        public void setWeight(Integer weight) {
            this.weight = weight;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmergencyContact() {
            return emergencyContact;
        }

        public void setEmergencyContact(String emergencyContact) {
            this.emergencyContact = emergencyContact;
        }

        public String getEmergencyPeople() {
            return emergencyPeople;
        }

        public void setEmergencyPeople(String emergencyPeople) {
            this.emergencyPeople = emergencyPeople;
        }

        public String getHemotype() {
            return hemotype;
        }

        public void setHemotype(String hemotype) {
            this.hemotype = hemotype;
        }

        public Integer getJob() {
            return job;
        }

        public void setJob(Integer job) {
            this.job = job;
        }

        public Integer getClothingSize() {
            return clothingSize;
        }

        public void setClothingSize(Integer clothingSize) {
            this.clothingSize = clothingSize;
        }

        public Integer getShoeSize() {
            return shoeSize;
        }

        public void setShoeSize(Integer shoeSize) {
            this.shoeSize = shoeSize;
        }
    }
}
