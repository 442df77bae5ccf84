package com.app.rockerpark.model;

/** The order behind a scanned code. The class name keeps the original spelling "Entivty". */
public class QrCodeEntivty {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tradeId;

        public String getTradeId() {
            return tradeId;
        }
    }
}
