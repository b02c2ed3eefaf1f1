/*
 * One spinner entry made of fixed item text and an enabled flag. The flag is the only value that
 * can change after construction, through setEnabled.
 */
package com.belnolio.laoshan.bean;

public class SpinnerBean {

    private String item;
    private boolean enabled;

    public SpinnerBean(String item, boolean enabled) {
        this.item = item;
        this.enabled = enabled;
    }

    public String getItem() {
        return item;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
