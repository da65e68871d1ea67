/*
 * Gson keeps data.list in file order, and the adapter numbers rows by position. money is a String,
 * so it is shown exactly as the JSON writes it, with no number formatting.
 */
package com.kuaishou.xiao.tieshi.bean;

import java.util.List;

/**
 * The weekly ranking (运动排行.json), already in rank order.
 */
public class SportPaiHangBean {

    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {

            public String nickname;

            public String avatar;

            /**
             * What the person earned this week.
             */
            public String money;
        }
    }
}
