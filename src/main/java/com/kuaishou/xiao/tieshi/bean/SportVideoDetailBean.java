/*
 * Gson walks data and then rows to videoHDUrl. Here rows is one object, unlike the array of the
 * same name in SportInfoBean.
 */
package com.kuaishou.xiao.tieshi.bean;

/**
 * The content server's video answer: {"data":{"rows":{"videoHDUrl":"..."}}}.
 */
public class SportVideoDetailBean {

    public DataBean data;

    public static class DataBean {

        public RowsBean rows;

        public static class RowsBean {

            public String videoHDUrl;
        }
    }
}
