/*
 * Mirrors the JSON of the config response: a message, a code, and a data object whose app entry
 * describes one ad. That entry holds its text, images, target URL, ids, click and show limits,
 * position and shown count. Gson fills the public fields by name, so renaming a field changes
 * which JSON key it reads.
 */
package com.syrerix.videobilibiliplayer.model;

public class ADConfigBean {

    public String msg;
    public int code;
    public DataBean data;

    @Override
    public String toString() {
        return "ADConfigBean{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public AppBean app;


        @Override
        public String toString() {
            return "DataBean{" +
                    "app=" + app +
                    '}';
        }
    }

    public static class AppBean {
        public String title;
        public String desc;
        public String icon;
        public String big_icon;//大图
        public int local_icon;
        public String url;
        public String target_type;
        public String adid;
        public String app_id;//联盟id
        public int click_limit;//点击次数限制
        public int show_limit;//广告曝光限制
        public String adPosition;//广告展示位置
        public int show_num;//已展示广告的次数


        /**
         * Prints only the text, URL and id fields. Images, limits, position and show count are
         * left out.
         */
        @Override
        public String toString() {
            return "AppBean{" +
                    "title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", icon='" + icon + '\'' +
                    ", url='" + url + '\'' +
                    ", target_type='" + target_type + '\'' +
                    ", adid='" + adid + '\'' +
                    '}';
        }
    }


}
