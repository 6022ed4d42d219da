/*
 * Video tutorial list reply; each entry holds a name, a cover image and a video page url.
 */
package com.selviro.maoxin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频教程列表
 */
public class VideoListBean {

    private List<AllDataBean> allData;

    public List<AllDataBean> getAllData() {
        return allData;
    }

    /**
     * Serializable, which lets VideoCourseListActivity receive the list through
     * getSerializableExtra.
     */
    public static class AllDataBean implements Serializable {
        private String name;
        //封面图片
        private String image;
        //视频页面
        private String url;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
