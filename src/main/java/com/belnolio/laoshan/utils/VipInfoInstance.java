/*
 * A process-wide singleton that stores one ResultBean and an update flag, so different screens
 * read and write the same values; getInstance creates it on first use.
 */
package com.belnolio.laoshan.utils;

import com.belnolio.laoshan.bean.ResultBean;

public class VipInfoInstance {
    private boolean isUpdate = false;
    private ResultBean mResultBean;
    private static volatile VipInfoInstance vipInfoInstance;

    /**
     * Double-checked locking: the unlocked null check skips synchronization once the instance
     * exists, the second check inside the lock stops two threads from each creating one, and
     * volatile makes the fully built object visible to other threads.
     */
    public static VipInfoInstance getInstance() {
        if (vipInfoInstance == null)
            synchronized (VipInfoInstance.class) {
                if (vipInfoInstance == null) {
                    vipInfoInstance = new VipInfoInstance();
                }
            }
        return vipInfoInstance;

    }

    public ResultBean getResultBean() {
        return mResultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        mResultBean = resultBean;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
