/*
 * A shorter member profile result than vipInfoBeans. Every field has a setter, so calling code can
 * change values in place before using the object again. Setters only assign; none of them
 * validates or normalizes its input.
 */
package com.belnolio.laoshan.bean;

public class vipInfoBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private Integer vipId;
        private String name;
        private String sex;
        /**
         * The birth date is kept as a string; nothing here parses it or checks its format.
         */
        private String dobStr;
        private String idNo;
        private String phone;
        /**
         * Height and weight are boxed and null when absent; unboxing a null one into an int throws
         * NullPointerException.
         */
        private Integer height;
        private Integer weight;
        /**
         * job is a String here, while vipInfoBeans keeps it as an Integer, so values can't be
         * copied between the two classes without a conversion.
         */
        private String job;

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

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }
    }
}
