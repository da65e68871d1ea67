/*
 * Gson maps the answer onto the nested DataBean. An answer without a data key leaves data null.
 */
package com.kuaishou.xiao.tieshi.bean;

/**
 * The content server's article answer: {"data":{"content":"<html>"}}.
 */
public class SportInfoDetailBean {

    public DataBean data;

    public static class DataBean {

        public String content;
    }
}
