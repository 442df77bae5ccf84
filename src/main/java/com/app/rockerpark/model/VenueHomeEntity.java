package com.app.rockerpark.model;

import java.io.Serializable;
import java.util.List;

/** Venue counts per sport for the home map. Serializable, as it is handed on in a Bundle. */
public class VenueHomeEntity implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<AppVenuesCountResponseListBean> appVenuesCountResponseList;

        public List<AppVenuesCountResponseListBean> getAppVenuesCountResponseList() {
            return appVenuesCountResponseList;
        }

        /** venuesType is the sport code (1 to 5); sum the number of venues. */
        public static class AppVenuesCountResponseListBean implements Serializable {

            private int venuesType;
            private int sum;

            public int getVenuesType() {
                return venuesType;
            }

            public int getSum() {
                return sum;
            }
        }
    }
}
