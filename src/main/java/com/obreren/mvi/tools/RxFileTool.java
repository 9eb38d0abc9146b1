/*
 * Returns the text after the last '/', so "a/b/c.txt" gives "c.txt". Null or empty input comes
 * back unchanged.
 */
package com.obreren.mvi.tools;

/**
 * 文件工具
 */
public class RxFileTool {

    /**
     * 获取路径中的文件名（含扩展名）
     */
    public static String getFileName(String path) {
        if (path == null || path.isEmpty()) return path;
        int index = path.lastIndexOf('/');
        return index == -1 ? path : path.substring(index + 1);
    }
}
