/*
 * Gson fills the data list by matching field names. A key missing from an entry leaves that field
 * null.
 */
package com.kuaishou.xiao.tieshi.bean;

import java.util.List;

/**
 * One of the four news lists behind Home tiles 1 to 4.
 */
public class SportNewsListBean {

    public List<DataBean> data;

    public static class DataBean {

        public String title;

        public String pic;

        /**
         * The page a row opens.
         */
        public String h5Url;
    }
}
