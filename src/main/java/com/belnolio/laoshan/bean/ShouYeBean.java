/*
 * Holds the home page response: one result carrying four lists. The hot activities reuse
 * HuoDongBean.ResultBean, and the other three are article-style entries with title, text, logo and
 * link. The outer holder and its result are not Parcelable, but each list element type is, so a
 * single entry can be put in an Intent or Bundle. VisitorNoticeBean shares ScenicKnowledgeBean's
 * fields and parcel layout and adds only its own CREATOR.
 */
package com.belnolio.laoshan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShouYeBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Uses the activity type from HuoDongBean, so a hot activity has the same fields and
         * parcel format as an entry of the activity list.
         */
        private List<HuoDongBean.ResultBean> hotActivity;
        private List<ScenicKnowledgeBean> scenicKnowledge;
        private List<VisitorNoticeBean> visitorNotice;
        private List<LaoShanInfosBean> laoShanInfos;

        public List<HuoDongBean.ResultBean> getHotActivity() {
            return hotActivity;
        }

        public List<ScenicKnowledgeBean> getScenicKnowledge() {
            return scenicKnowledge;
        }

        public List<VisitorNoticeBean> getVisitorNotice() {
            return visitorNotice;
        }

        public List<LaoShanInfosBean> getLaoShanInfos() {
            return laoShanInfos;
        }
    }

    public static class LaoShanInfosBean implements Parcelable {

        private String title;
        private String content;
        private String logoUrl;
        private String laoshanInfoUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getLaoshanInfoUrl() {
            return laoshanInfoUrl;
        }

        /**
         * Reads in the exact order writeToParcel writes: title, content, logoUrl, laoshanInfoUrl.
         * All four are strings, so a mismatch would not fail; it would silently put each value in
         * the wrong field.
         */
        protected LaoShanInfosBean(Parcel in) {
            title = in.readString();
            content = in.readString();
            logoUrl = in.readString();
            laoshanInfoUrl = in.readString();
        }

        /**
         * Android's Parcel machinery rebuilds instances through this static CREATOR; newArray only
         * allocates an array of the given size.
         */
        public static final Creator<LaoShanInfosBean> CREATOR = new Creator<LaoShanInfosBean>() {
            @Override
            public LaoShanInfosBean createFromParcel(Parcel in) {
                return new LaoShanInfosBean(in);
            }

            @Override
            public LaoShanInfosBean[] newArray(int size) {
                return new LaoShanInfosBean[size];
            }
        };

        /**
         * 0 because the parcel holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(logoUrl);
            dest.writeString(laoshanInfoUrl);
        }
    }

    /**
     * Same layout as LaoShanInfosBean, with scenicKnowledgeUrl as the fourth string. It is also
     * the base class of VisitorNoticeBean.
     */
    public static class ScenicKnowledgeBean implements Parcelable {

        private String title;
        private String content;
        private String logoUrl;
        private String scenicKnowledgeUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getScenicKnowledgeUrl() {
            return scenicKnowledgeUrl;
        }

        /**
         * protected so that VisitorNoticeBean can reuse this read sequence through super(in).
         */
        protected ScenicKnowledgeBean(Parcel in) {
            title = in.readString();
            content = in.readString();
            logoUrl = in.readString();
            scenicKnowledgeUrl = in.readString();
        }

        public static final Creator<ScenicKnowledgeBean> CREATOR = new Creator<ScenicKnowledgeBean>() {
            @Override
            public ScenicKnowledgeBean createFromParcel(Parcel in) {
                return new ScenicKnowledgeBean(in);
            }

            @Override
            public ScenicKnowledgeBean[] newArray(int size) {
                return new ScenicKnowledgeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(logoUrl);
            dest.writeString(scenicKnowledgeUrl);
        }
    }

    /**
     * Adds no fields: getters, describeContents and writeToParcel are all inherited, so a visitor
     * notice parcel holds the same four strings in the same order.
     */
    public static class VisitorNoticeBean extends ScenicKnowledgeBean {

        protected VisitorNoticeBean(Parcel in) {
            super(in);
        }

        /**
         * Hides the inherited CREATOR; unparceling through this one returns VisitorNoticeBean
         * objects instead of base ScenicKnowledgeBean objects.
         */
        public static final Creator<VisitorNoticeBean> CREATOR = new Creator<VisitorNoticeBean>() {
            @Override
            public VisitorNoticeBean createFromParcel(Parcel in) {
                return new VisitorNoticeBean(in);
            }

            @Override
            public VisitorNoticeBean[] newArray(int size) {
                return new VisitorNoticeBean[size];
            }
        };
    }
}
