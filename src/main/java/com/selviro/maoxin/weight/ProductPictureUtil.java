/*
 * Maps a product pid to drawable resource ids for the product picture and for the left and right
 * earbuds, through a lazily created singleton that holds no state. Each method is a switch with a
 * default picture for any pid it does not list.
 */
package com.selviro.maoxin.weight;

import com.selviro.maoxin.R;

/**
 * 按产品 pid 取产品图、左耳图、右耳图；没有单独图片的 pid 用默认图
 */
public class ProductPictureUtil {
    private static ProductPictureUtil productPictureUtil;

    public static ProductPictureUtil getProductPictureUtil() {
        if (productPictureUtil == null) {
            productPictureUtil = new ProductPictureUtil();
        }
        return productPictureUtil;
    }

    /**
     * pid 2 has its own product picture but no earbud pictures of its own, so getLeftPicture(2)
     * falls back to the default.
     */
    public int getProductPicture(int pid) {
        switch (pid) {
            case 2:
                return R.mipmap.device2;
            case 3:
                return R.mipmap.device3;
            case 4:
                return R.mipmap.device4;
            case 5:
                return R.mipmap.device5;
            default:
                return R.mipmap.device;
        }
    }

    /**
     * Only pids 3, 4 and 5 have their own earbud pictures. Any other pid, such as 0, 2 or 6, gets
     * headset_left.
     */
    public int getLeftPicture(int pid) {
        switch (pid) {
            case 3:
                return R.mipmap.headset_left3;
            case 4:
                return R.mipmap.headset_left4;
            case 5:
                return R.mipmap.headset_left5;
            default:
                return R.mipmap.headset_left;
        }
    }

    public int getRightPicture(int pid) {
        switch (pid) {
            case 3:
                return R.mipmap.headset_right3;
            case 4:
                return R.mipmap.headset_right4;
            case 5:
                return R.mipmap.headset_right5;
            default:
                return R.mipmap.headset_right;
        }
    }
}
