/*
 * Pairs one LegendBean with the list of ActivityLineBean point entries so that both can travel
 * together through a Parcel. Both fields are assigned by reference, so getters return the caller's
 * own objects, and changes made through them show up here. writeToParcel writes the legend first
 * and then the typed list, and the Parcel constructor reads them back in that same order.
 */
package com.belnolio.laoshan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LineBean implements Parcelable {

    private LegendBean mLegendBean;
    private List<ActivityLineBean.ResultBean.GroupLineEntityListBean.PointListBean> mPointListBeen;

    public LineBean(LegendBean legendBean, List<ActivityLineBean.ResultBean.GroupLineEntityListBean.PointListBean> pointListBeen) {
        mLegendBean = legendBean;
        mPointListBeen = pointListBeen;
    }

    public LegendBean getLegendBean() {
        return mLegendBean;
    }

    public void setLegendBean(LegendBean legendBean) {
        mLegendBean = legendBean;
    }

    public List<ActivityLineBean.ResultBean.GroupLineEntityListBean.PointListBean> getPointListBeen() {
        return mPointListBeen;
    }

    public void setPointListBeen(List<ActivityLineBean.ResultBean.GroupLineEntityListBean.PointListBean> pointListBeen) {
        mPointListBeen = pointListBeen;
    }

    @Override
    public String toString() {
        return "LineBean{" +
                "mLegendBean=" + mLegendBean +
                ", mPointListBeen=" + mPointListBeen +
                '}';
    }



    /**
     * LegendBean's class loader is needed to unmarshal that custom Parcelable.
     * createTypedArrayList builds each PointListBean through its CREATOR and yields null if a null
     * list was written.
     */
    protected LineBean(Parcel in) {
        mLegendBean = in.readParcelable(LegendBean.class.getClassLoader());
        mPointListBeen = in.createTypedArrayList(ActivityLineBean.ResultBean.GroupLineEntityListBean.PointListBean.CREATOR);
    }

    public static final Creator<LineBean> CREATOR = new Creator<LineBean>() {
        @Override
        public LineBean createFromParcel(Parcel in) {
            return new LineBean(in);
        }

        @Override
        public LineBean[] newArray(int size) {
            return new LineBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mLegendBean, flags);
        dest.writeTypedList(mPointListBeen);
    }
}
