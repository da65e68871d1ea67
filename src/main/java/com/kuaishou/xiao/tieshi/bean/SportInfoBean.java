/*
 * Gson fills these public fields by name from the JSON, nested as data.rows. A row's title and
 * imgUrl draw the list, and its id goes into the detail request.
 */
package com.kuaishou.xiao.tieshi.bean;

import java.util.List;

/**
 * The article and video lists of the Collections tab and the Home equipment list (运动*.json).
 */
public class SportInfoBean {

    public DataBean data;

    public static class DataBean {

        public List<RowsBean> rows;

        public static class RowsBean {

            /**
             * What the detail screens ask the content server for.
             */
            public long id;

            public String title;

            public String imgUrl;
        }
    }
}
