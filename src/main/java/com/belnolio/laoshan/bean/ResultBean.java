/*
 * Flat member record holding points, rank, match count, time and distance totals and age, plus
 * profile and emergency-contact text. Each field has a plain getter and setter. The numbers use
 * boxed Integer and Double, so a field nobody set reads as null rather than 0. Unboxing such a
 * null into int or double throws NullPointerException. The block comment's sample values show the
 * shapes, e.g. vipPoint 12334, cnt 2 and timeTotal 0.
 */
package com.belnolio.laoshan.bean;

public class ResultBean {
    /**
     * vipPoint : 12334
     * code : 20190530
     * timeTotal : 0
     * level : 1
     * cnt : 2
     * vipId : 2
     * headUrl : /aa.jpg
     * matchCount : 1
     * wristbandId : 12
     * distanceTotal : 0
     * age : 12
     */
    private String address;
    /**
     * Null until set, so a caller adding points must check for null before unboxing.
     */
    private Integer vipPoint;//会员积分
    /**
     * Kept as a String even though the sample 20190530 is all digits, so leading zeros and long
     * codes survive unchanged.
     */
    private String code;//团编号
    /**
     * Double, so fractional totals are kept; the sample value is 0.
     */
    private Double timeTotal;//总耗时
    /**
     * A String although the sample is 1, so compare it as text, not as a number.
     */
    private String level;//会员等级
    private String emergencyContact;//紧急联系电话
    private String sex;//性别
    /**
     * Integer, so it can be null when no rank was set; the sample value is 2.
     */
    private Integer cnt;//排名
    private Integer vipId;//会员ID
    private String headUrl;//会员照片地址
    private Integer matchCount;//参加比赛数量
    /**
     * Boxed like the other ids, so it may be null; the sample value is 12.
     */
    private Integer wristbandId;
    private String idNo;//身份证号
    private String vipName;//会员名称
    /**
     * Double, unlike the Integer counters, so fractional distances are kept.
     */
    private Double distanceTotal;//公里数
    private Integer age;//年龄
    private String phone;//电话
    private String emergencyPeople;//紧急联系人
    private String hemotype;//血型

    /**
     * Returns the boxed value as stored, including null.
     */
    public Integer getVipPoint() {
        return vipPoint;
    }

    public void setVipPoint(Integer vipPoint) {
        this.vipPoint = vipPoint;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * May return null; a stored 0 and an unset value are told apart only by this null.
     */
    public Double getTimeTotal() {
        return timeTotal;
    }

    public void setTimeTotal(Double timeTotal) {
        this.timeTotal = timeTotal;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }



    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Rank exactly as stored; null when it was never set.
     */
    public Integer getCnt() {
        return cnt;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

    public Integer getVipId() {
        return vipId;
    }

    public void setVipId(Integer vipId) {
        this.vipId = vipId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Integer getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(Integer matchCount) {
        this.matchCount = matchCount;
    }

    public Integer getWristbandId() {
        return wristbandId;
    }

    public void setWristbandId(Integer wristbandId) {
        this.wristbandId = wristbandId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public Double getDistanceTotal() {
        return distanceTotal;
    }

    public void setDistanceTotal(Double distanceTotal) {
        this.distanceTotal = distanceTotal;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * Concatenates the fields from address through emergencyPeople in declaration order. String
     * fields are quoted and numbers are not. Null values print as the word null.
     */
    @Override
    public String toString() {
        return "ResultBean{" +
                "address='" + address + '\'' +
                ", vipPoint=" + vipPoint +
                ", code='" + code + '\'' +
                ", timeTotal=" + timeTotal +
                ", level='" + level + '\'' +
                ", emergencyContact='" + emergencyContact + '\'' +
                ", sex='" + sex + '\'' +
                ", cnt=" + cnt +
                ", vipId=" + vipId +
                ", headUrl='" + headUrl + '\'' +
                ", matchCount=" + matchCount +
                ", wristbandId=" + wristbandId +
                ", idNo='" + idNo + '\'' +
                ", vipName='" + vipName + '\'' +
                ", distanceTotal=" + distanceTotal +
                ", age=" + age +
                ", phone='" + phone + '\'' +
                ", emergencyPeople='" + emergencyPeople + '\'' +
                '}';
    }


    public String getHemotype() {
        return hemotype;
    }

    public void setHemotype(String hemotype) {
        this.hemotype = hemotype;
    }
}
