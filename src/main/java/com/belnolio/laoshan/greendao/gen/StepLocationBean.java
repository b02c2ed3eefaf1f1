/*
 * Plain entity that greenDAO maps to STEP_LOCATION_BEAN. The DAO reads and writes its five fields
 * in column order (time, date, steps, longitude, latitude) and uses the full constructor when it
 * reads rows.
 */
package com.belnolio.laoshan.greendao.gen;

/**
 * 计步定位记录(greenDAO 实体, 表 STEP_LOCATION_BEAN)，主键为记录时间戳
 */
public class StepLocationBean {

    /**
     * Primary key. If it is null at insert, SQLite assigns a row id and the DAO writes it back
     * here.
     */
    private Long time;
    private String date;
    private String steps;
    /**
     * Primitive, so never null: it goes into a NOT NULL column and is 0.0 when unset.
     */
    private double longitude;
    private double latitude;

    public StepLocationBean(Long time, String date, String steps, double longitude, double latitude) {
        this.time = time;
        this.date = date;
        this.steps = steps;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public StepLocationBean() {
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
