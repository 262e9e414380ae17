package com.cyrinex.cabletricks_store;

import java.util.ArrayList;

/**
 * Reply to the collection report: a status flag, a message and the payments taken in the range.
 */
public class ResponseServiceTransactionReport {

    private Boolean status;
    private String message;
    private Data data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private Response response;

        public Response getResponse() {
            return response;
        }
    }

    public class Response {

        private ArrayList<Result> result = null;

        public ArrayList<Result> getResult() {
            return result;
        }
    }

    /**
     * One payment: the customer, the collection date and the amount deposited.
     */
    public class Result {

        private String autocusid;
        private String name;
        private String amtcoldt;
        private Double amtdeposited;
        private String receiptno;
        private String housename;

        public String getAutocusid() {
            return autocusid;
        }

        public String getName() {
            return name;
        }

        public String getAmtcoldt() {
            return amtcoldt;
        }

        public Double getAmtdeposited() {
            return amtdeposited;
        }

        public String getReceiptno() {
            return receiptno;
        }

        public String getHousename() {
            return housename;
        }
    }
}
