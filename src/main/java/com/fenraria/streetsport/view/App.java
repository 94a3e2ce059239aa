/*
 * Holds one static map shared app-wide; TimeButton keeps its countdown state there.
 */
package com.fenraria.streetsport.view;

import android.app.Application;

import java.util.Map;

/**
 * 可以用来全局保存变量的Application
 */
public class App extends Application{
    public static Map<String, Long> map;
}
