/*
 * Shrinks an image file in steps. It reads only the bounds, picks a power-of-two sample size,
 * decodes at that reduced size, scales so the long side is at most MAX_SIDE, and writes a JPEG
 * into the app cache. The output always goes to the same file name, so each call overwrites the
 * previous result.
 */
package com.selviro.maoxin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.selviro.maoxin.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 头像压缩
 */
public class BitmapUtil {
    //压缩后长边不超过 MAX_SIDE 像素
    private static final int MAX_SIDE = 800;
    /**
     * JPEG quality on the 0–100 scale that Bitmap.compress uses.
     */
    private static final int QUALITY = 80;

    /**
     * 把 path 的图片缩小并压成 jpg，存到缓存目录
     * @return 压缩后的文件；路径为空、读不到或不是图片时返回 null
     */
    public static File compress(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // In this bounds-only pass decodeStream allocates no pixels and only fills outWidth
            // and outHeight. For a file that is not an image these stay -1, so the loop below does
            // not run.
            options.inJustDecodeBounds = true;
            decode(path, options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // Doubles the sample size while the sampled side is still over twice MAX_SIDE.
            // Example: a 4000 px side gives 4000 > 1600, then 2000 > 1600, then 1000, so the loop
            // stops at 4 and decoding yields about 1000 px.
            while (side / options.inSampleSize > MAX_SIDE * 2) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(path, options);
            // Null here means the stream could not be decoded as an image.
            if (bitmap == null) {
                return null;
            }
            // Finishes the scaling exactly. A 1000x750 bitmap gives scale 0.8 and becomes 800x600,
            // while images already within MAX_SIDE keep their size.
            float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            // With a fixed name in the cache directory, a second call replaces the file returned
            // by the first.
            File file = new File(Application.getAppContext().getCacheDir(), "avatar.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            return file;
        } catch (IOException e) {
            LogUtil.e("---压缩图片失败 ", e.toString());
            return null;
        }
    }

    /**
     * Opens a new stream on each call because the bounds pass consumes the first one. The stream
     * is closed whether decoding succeeds or not.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
