/*
 * Holds a status/message reply whose payload is typed as ResponseServiceAlacarte.Data, with
 * getters and setters that store and return references unchanged, plus a map of extra named
 * values. It also declares its own non-static inner Data, Post and Response classes. The inner
 * Data pairs a ResponseServiceAlacarte.Post with a list of ResponseServiceAlacarte.Response rows,
 * not the Post and Response declared here. The inner Response holds an id, a name, four amount
 * Strings and a tax String.
 */
package com.cyrinex.cabletricks_store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResponseServiceBox {

    private Boolean status;
    private String message;
    /**
     * Typed as ResponseServiceAlacarte.Data, not the Data class nested below, so an instance of
     * the nested Data cannot be passed to setData or the constructor.
     */
    private ResponseServiceAlacarte.Data data;
    /**
     * Created with the object and never reassigned, so getAdditionalProperties never returns null;
     * the returned map is the live one, not a copy.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public ResponseServiceBox() {
    }

    /**
     * Stores the three references as given; nothing here checks for null.
     */
    public ResponseServiceBox(Boolean status, String message, ResponseServiceAlacarte.Data data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseServiceAlacarte.Data getData() {
        return data;
    }

    public void setData(ResponseServiceAlacarte.Data data) {
        this.data = data;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    public class Data {

        /**
         * Starts null rather than empty; it is typed with ResponseServiceAlacarte.Response, so the
         * Response class declared in this file cannot be added to it.
         */
        private ArrayList<ResponseServiceAlacarte.Response> response = null;
        private ResponseServiceAlacarte.Post post;
        private Map<String, Object> additionalProperties = new HashMap<>();

        public Data() {
        }

        /**
         * Takes post before response, the reverse of the field order, and stores the caller's list
         * without copying it.
         */
        public Data(ResponseServiceAlacarte.Post post, ArrayList<ResponseServiceAlacarte.Response> response) {
            this.post = post;
            this.response = response;
        }

        public ResponseServiceAlacarte.Post getPost() {
            return post;
        }

        public void setPost(ResponseServiceAlacarte.Post post) {
            this.post = post;
        }

        public ArrayList<ResponseServiceAlacarte.Response> getResponse() {
            return response;
        }

        public void setResponse(ArrayList<ResponseServiceAlacarte.Response> response) {
            this.response = response;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }


    /**
     * Non-static inner class with imei and pin Strings; neither value is checked or masked when
     * stored or returned.
     */
    public class Post {

        private String imei;
        private String pin;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Post() {
        }

        public Post(String imei, String pin) {
            this.imei = imei;
            this.pin = pin;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getPin() {
            return pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }


    /**
     * Non-static inner class for one priced item. The four amounts and the tax are Strings, so
     * Double.parseDouble("199") gives 199.0, while null or empty text throws.
     */
    public class Response {

        private String alaid;
        private String alaname;
        private String amount1;
        private String amount3;
        private String amount6;
        private String amount12;
        private String alatax;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Response() {
        }

        /**
         * Seven String parameters in field order; since all share one type, passing amount3 where
         * amount6 belongs still compiles.
         */
        public Response(String alaid, String alaname, String amount1, String amount3, String amount6, String amount12, String alatax) {
            this.alaid = alaid;
            this.alaname = alaname;
            this.amount1 = amount1;
            this.amount3 = amount3;
            this.amount6 = amount6;
            this.amount12 = amount12;
            this.alatax = alatax;
        }

        public String getAlaid() {
            return alaid;
        }

        public void setAlaid(String alaid) {
            this.alaid = alaid;
        }

        public String getAlaname() {
            return alaname;
        }

        public void setAlaname(String alaname) {
            this.alaname = alaname;
        }

        public String getAmount1() {
            return amount1;
        }

        public void setAmount1(String amount1) {
            this.amount1 = amount1;
        }

        public String getAmount3() {
            return amount3;
        }

        public void setAmount3(String amount3) {
            this.amount3 = amount3;
        }

        public String getAmount6() {
            return amount6;
        }

        public void setAmount6(String amount6) {
            this.amount6 = amount6;
        }

        public String getAmount12() {
            return amount12;
        }

        public void setAmount12(String amount12) {
            this.amount12 = amount12;
        }

        public String getAlatax() {
            return alatax;
        }

        public void setAlatax(String alatax) {
            this.alatax = alatax;
        }

        /**
         * Each Response keeps its own live map; entries put here do not appear in the Data or
         * wrapper maps.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
}
