/*
 * Gson fills data from the JSON. Each DataBean carries its author, time, optional title, text,
 * pictures and its own comment list, so a detail screen needs nothing more once it holds the row.
 */
package com.kuaishou.xiao.tieshi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One of the four topic lists behind Home tiles 5 to 8. A row goes to the detail screen whole, so
 * it and its comments are Serializable.
 */
public class SportTopicListBean {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String username;

        public String userpic;

        /**
         * "yyyy-MM-dd HH:mm:ss"; the detail screen shows the first ten characters.
         */
        public String createtime;

        /**
         * May be empty; the detail screen then hides it.
         */
        public String title;

        public String content;

        /**
         * One to three picture urls.
         */
        public List<String> pic;

        /**
         * The comments.
         */
        public List<ItemsBean> items;

        /**
         * ItemsBean must stay Serializable as well. Otherwise, serializing a row that has comments
         * fails with NotSerializableException.
         */
        public static class ItemsBean implements Serializable {

            public String username;

            public String content;
        }
    }
}
