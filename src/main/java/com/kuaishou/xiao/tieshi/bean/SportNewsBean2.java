/*
 * The field names are capitalised because Gson matches them to the JSON keys exactly. Renaming one
 * leaves it null after parsing.
 */
package com.kuaishou.xiao.tieshi.bean;

import java.util.List;

/**
 * The recommended list on the Home tab (运动推荐.json).
 */
public class SportNewsBean2 {

    public List<ContentBean> Content;

    public static class ContentBean {

        public String Title;

        public String ImageUrl;

        /**
         * The page a row opens.
         */
        public String WebViewUrl;
    }
}
