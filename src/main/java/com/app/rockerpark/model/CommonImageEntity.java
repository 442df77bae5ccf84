/*
 * Holds a reply that lists images. Each item carries one image string, and a code string sits
 * beside the list.
 */
package com.app.rockerpark.model;

import java.util.List;

public class CommonImageEntity {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
