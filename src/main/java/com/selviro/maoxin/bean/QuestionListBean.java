/*
 * FAQ list reply; each entry holds a question and the page with its answer.
 */
package com.selviro.maoxin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 常见问题列表
 */
public class QuestionListBean {

    private List<AllDataBean> allData;

    public List<AllDataBean> getAllData() {
        return allData;
    }

    /**
     * Serializable, so entries can be passed in Intent extras.
     */
    public static class AllDataBean implements Serializable {
        private String question;
        //答案页面
        private String questionPage;

        public String getQuestion() {
            return question;
        }

        public String getQuestionPage() {
            return questionPage;
        }
    }
}
