/*
 * Holds a venue's offer reply. data carries two separate lists: VIP types, each with a name, body
 * text and an icon code, and tickets for sale, each with an id, venue, name, validity, price and
 * two counts. Nothing in the code links a VIP type to a ticket. Either list stays null when the
 * reply omits it.
 */
package com.app.rockerpark.model;

import java.util.List;

public class DiscountEntity {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<VipTypeBean> vipType;
        private List<VenuesTicketDomainListBean> venuesTicketDomainList;

        public List<VipTypeBean> getVipType() {
            return vipType;
        }

        public List<VenuesTicketDomainListBean> getVenuesTicketDomainList() {
            return venuesTicketDomainList;
        }

        /** enumType picks the icon: 1 timed package, 2 coaching package. */
        public static class VipTypeBean {

            private String name;
            private String body;
            private int enumType;

            public String getName() {
                return name;
            }

            public String getBody() {
                return body;
            }

            public int getEnumType() {
                return enumType;
            }
        }

        public static class VenuesTicketDomainListBean {

            /**
             * id names the ticket and venuesId its venue; both are 0 when the keys are missing.
             */
            private int id;
            private int venuesId;
            private String name;
            private String venuesName;
            private int validDays;
            /**
             * price is a double, so sums can carry binary error; for example, 0.1 + 0.2 gives
             * 0.30000000000000004. Round it before showing a total.
             */
            private double price;
            /**
             * surplusCount and personCount are separate ints, and nothing here checks one against
             * the other.
             */
            private int surplusCount;
            private int personCount;

            public int getId() {
                return id;
            }

            public int getVenuesId() {
                return venuesId;
            }

            public String getName() {
                return name;
            }

            public String getVenuesName() {
                return venuesName;
            }

            public int getValidDays() {
                return validDays;
            }

            public double getPrice() {
                return price;
            }

            public int getSurplusCount() {
                return surplusCount;
            }

            public int getPersonCount() {
                return personCount;
            }
        }
    }
}
