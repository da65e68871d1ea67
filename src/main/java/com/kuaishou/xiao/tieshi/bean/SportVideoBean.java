/*
 * Gson fills data by field name; title and imgUrl feed the row. A key absent from an entry leaves
 * its field null.
 */
package com.kuaishou.xiao.tieshi.bean;

import java.util.List;

/**
 * The Videos tab list (运动视频.json).
 */
public class SportVideoBean {

    public List<DataBean> data;

    public static class DataBean {

        public String title;

        public String imgUrl;

        /**
         * The video a row plays.
         */
        public String videoSource;
    }
}
