package com.app.rockerpark.model;

import java.util.List;

public class DiscountEntity {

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

        private List<VipTypeBean> vipType;
        private List<VenuesTicketDomainListBean> venuesTicketDomainList;

        public List<VipTypeBean> getVipType() {
            return vipType;
        }

        public void setVipType(List<VipTypeBean> vipType) {
            this.vipType = vipType;
        }

        public List<VenuesTicketDomainListBean> getVenuesTicketDomainList() {
            return venuesTicketDomainList;
        }

        public void setVenuesTicketDomainList(List<VenuesTicketDomainListBean> venuesTicketDomainList) {
            this.venuesTicketDomainList = venuesTicketDomainList;
        }

        /** enumType picks the icon: 1 timed package, 2 coaching package. */
        public static class VipTypeBean {

            private String name;
            private String body;
            private int enumType;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public int getEnumType() {
                return enumType;
            }

            public void setEnumType(int enumType) {
                this.enumType = enumType;
            }
        }

        public static class VenuesTicketDomainListBean {

            private int id;
            private int venuesId;
            private String name;
            private String venuesName;
            private int validDays;
            private double price;
            private int surplusCount;
            private int personCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getVenuesId() {
                return venuesId;
            }

            public void setVenuesId(int venuesId) {
                this.venuesId = venuesId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getVenuesName() {
                return venuesName;
            }

            public void setVenuesName(String venuesName) {
                this.venuesName = venuesName;
            }

            public int getValidDays() {
                return validDays;
            }

            public void setValidDays(int validDays) {
                this.validDays = validDays;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getSurplusCount() {
                return surplusCount;
            }

            public void setSurplusCount(int surplusCount) {
                this.surplusCount = surplusCount;
            }

            public int getPersonCount() {
                return personCount;
            }

            public void setPersonCount(int personCount) {
                this.personCount = personCount;
            }
        }
    }
}
