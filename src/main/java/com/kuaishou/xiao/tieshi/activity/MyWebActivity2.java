package com.kuaishou.xiao.tieshi.activity;

/**
 * The web screen the news lists open; the same as MyWebActivity under its own name.
 */
public class MyWebActivity2 extends MyWebActivity {
}
