/*
 * Logging helper that writes each message at its level under the public tag MyTag, and isOpen
 * turns that log output on or off. show prefixes a message with the caller's class, method and
 * line. getExceptionAllInformation turns a stack trace into text. outputToTxt writes a string to a
 * fixed text file.
 */
package com.fenraria.streetsport.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 一个在控制台追踪日志更方便的输出类
 */
public class Log4Trace {

    //输出的内容格式
    static final String CLASS_METHOD_LINE_FORMAT = "%s.%s()  Line:%d";


    static boolean isOpen = true;//是否开启打印
    public static String MyTag = "MyTag";

    /**
     * 更方便的追踪调试
     *
     * @param msg 要输出的内容
     */
    public static void show(Object msg) {
        if (isOpen) {
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];// 即调用show方法的地方
            String logText = String.format(CLASS_METHOD_LINE_FORMAT, traceElement.getClassName(), traceElement.getMethodName(), traceElement.getLineNumber());
            e("信息来自:" + logText);
            e(String.valueOf(msg));
            e(" ");
        }
    }

    public static void v(String msg) {
        if (isOpen)
            Log.v(MyTag, msg);
    }

    public static void d(String msg) {
        if (isOpen)
            Log.d(MyTag, msg);
    }

    public static void i(String msg) {
        if (isOpen)
            Log.i(MyTag, msg);
    }

    public static void w(String msg) {
        if (isOpen)
            Log.w(MyTag, msg);
    }

    public static void e(String msg) {
        if (isOpen)
            Log.e(MyTag, msg);
    }


    public static String getExceptionAllInformation(Exception ex) {
        String ret = "";
        StackTraceElement[] trace = ex.getStackTrace();
        for (StackTraceElement element : trace) {
            // Each frame becomes a tab, "at ", the frame text and CRLF. The exception's message is
            // left out, and an empty trace gives an empty string.
            ret += "	at " + element + "\r\n";
        }
        return ret;
    }

    public static boolean outputToTxt(String msg) {
        File file = new File("/sdcard/com.mk.docqian", "hello.txt");
        if (!file.exists()) {
            try {
                // If the directory does not exist, this throws. The error is printed, and opening
                // the stream below then fails as well and is caught.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream fis = null;
        try {
            // The stream is opened without append, so each call replaces the file's previous
            // content.
            fis = new FileOutputStream(new File("/sdcard/com.mk.docqian/hello.txt"));
            fis.write(new String(msg).getBytes(("UTF-8")));
            System.out.println("写进去了没");
        } catch (Exception e) {
            e.printStackTrace();
            show(e);
        } finally {
            if (fis != null) {
                // flush and close are in separate try blocks, so close still runs when flush
                // fails.
                try {
                    fis.flush();
                } catch (IOException e) {
                    show(e);
                }
                try {
                    fis.close();
                } catch (IOException e) {
                    show(e);
                }
            }
        }
        // true is returned in every case, including when the write failed.
        return true;
    }
}
