/*
 * Makes sure a file exists under a directory, creating missing parent directories first.
 */
package com.selviro.maoxin.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * 在目录下建文件（目录不存在时先建目录），文件已存在也算成功
     */
    public static boolean createFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            // exists() short-circuits, so an existing file returns true without being touched. If
            // the directory could not be made, createNewFile throws IOException and the method
            // returns false.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            LogUtil.e("---创建文件失败 ", e.getMessage());
            return false;
        }
    }
}
