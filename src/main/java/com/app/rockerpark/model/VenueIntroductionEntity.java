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

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String planeImage;
        private String introduce;
        private String services;
        private String installation;

        public String getPlaneImage() {
            return planeImage;
        }

        public void setPlaneImage(String planeImage) {
            this.planeImage = planeImage;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getServices() {
            return services;
        }

        public void setServices(String services) {
            this.services = services;
        }

        public String getInstallation() {
            return installation;
        }

        public void setInstallation(String installation) {
            this.installation = installation;
        }
    }
}
