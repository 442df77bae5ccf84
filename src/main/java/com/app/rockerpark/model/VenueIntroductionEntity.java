package com.app.rockerpark.model;

/**
 * planeImage is a JSON array of image addresses, as a string. services and installation are
 * comma-separated codes, e.g. "1,3".
 */
public class VenueIntroductionEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String planeImage;
        private String introduce;
        private String services;
        private String installation;

        public String getPlaneImage() {
            return planeImage;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getServices() {
            return services;
        }

        public String getInstallation() {
            return installation;
        }
    }
}
