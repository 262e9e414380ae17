/*
 * Holds a login reply as plain mutable objects. The top level carries a Boolean status, a String
 * message and a Data; Data pairs a Post (imei and pin) with a Response; and Response carries a
 * Deviceinfo plus a result String. Result and Detail form a separate branch in which one Result
 * keeps a list of Detail records, and no field elsewhere in this file holds a Result. Every class
 * keeps its own HashMap of additional properties alongside its declared fields. All nested classes
 * are non-static inner classes, so creating one needs an enclosing ResponseServiceLogin instance.
 */
package com.cyrinex.cabletricks_store.Softland;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResponseServiceLogin{

    /**
     * Boxed, so it can be null when the reply leaves it unset; reading it straight into an if or a
     * boolean unboxes it, and a null then throws NullPointerException.
     */
    private Boolean status;
    private String message;
    private Data data;
    /**
     * Catch-all for names beyond the declared fields; it starts empty for each instance, and the
     * getter hands out this same map, so changes made through it show up here.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Leaves every field null, except the empty additional-properties map, until the setters fill
     * them.
     */
    public ResponseServiceLogin() {
    }

    /**
     * Stores the three references as given, without copying, so later changes to that Data object
     * show through getData.
     */
    public ResponseServiceLogin(Boolean status, String message, Data data) {
        super();
        this.status = status;
        this.message = message;
        this.data = data;
    }

    /**
     * Returns the stored Boolean as is, null included.
     */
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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns the live map rather than a copy, so callers that add or remove entries change this
     * object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * HashMap put: a repeated name replaces the earlier value, and a null name or value is
     * accepted.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }






    /**
     * Non-static inner class: outside an instance method of ResponseServiceLogin it is created as
     * outer.new Response(), and each instance keeps a reference to that outer object.
     */
    public class Response {

        private Deviceinfo deviceinfo;
        /**
         * Plain String with no type link to the Result class declared below; the two share a name
         * only.
         */
        private String result;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Response() {
        }

        public Response(Deviceinfo deviceinfo, String result) {
            super();
            this.deviceinfo = deviceinfo;
            this.result = result;
        }

        public Deviceinfo getDeviceinfo() {
            return deviceinfo;
        }

        public void setDeviceinfo(Deviceinfo deviceinfo) {
            this.deviceinfo = deviceinfo;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         * Each nested class owns its own map, so a property set on a Response does not appear in
         * the outer object's map.
         */
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
    /**
     * Pairs the imei and pin strings; like the other nested classes, it has its own
     * additional-properties map, separate from the outer one.
     */
    public class Post {

        private String imei;
        private String pin;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Post() {
        }

        /**
         * Stores both strings as given; no trimming or validation is done.
         */
        public Post(String imei, String pin) {
            super();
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
     * One record with identity, location and amount fields plus a list of Detail records; nothing
     * else in this file holds a Result.
     */
    public class Result {

        private String custid;
        private String custtempid;
        private String sortid;
        private String loginid;
        private String custname;
        private String custacno;
        private String area;
        private String areaid;
        private String phone;
        private String houseNo;
        private String address;
        /**
         * The amount fields are double, but the constructor and setters below take int, so every
         * value passed through them is whole: setPrevbalamt(120) reads back from getPrevbalamt()
         * as 120.0.
         */
        private double prevbalamt;
        private double billamount;
        private String latitude;
        private String longitude;
        private String type;
        private String lastpaid;
        /**
         * Primitive int, so an unset value reads as 0 rather than null, unlike the boxed Integer
         * printtype in Deviceinfo.
         */
        private int psataus;
        private String producttype;
        /**
         * Starts null, not empty; getDetails returns null until a list is set, so a loop over it
         * needs a null check first.
         */
        private ArrayList<Detail> details = null;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Result() {
        }

        /**
         * Parameters follow field declaration order; prevbalamt and billamount arrive as int and
         * are widened to double on assignment.
         */
        public Result(String custid, String custtempid, String sortid, String loginid, String custname, String custacno, String area, String areaid, String phone, String houseNo, String address, int prevbalamt, int billamount, String latitude, String longitude, String type, String lastpaid, int psataus, String producttype, ArrayList<Detail> details) {
            super();
            this.custid = custid;
            this.custtempid = custtempid;
            this.sortid = sortid;
            this.loginid = loginid;
            this.custname = custname;
            this.custacno = custacno;
            this.area = area;
            this.areaid = areaid;
            this.phone = phone;
            this.houseNo = houseNo;
            this.address = address;
            this.prevbalamt = prevbalamt;
            this.billamount = billamount;
            this.latitude = latitude;
            this.longitude = longitude;
            this.type = type;
            this.lastpaid = lastpaid;
            this.psataus = psataus;
            this.producttype = producttype;
            this.details = details;
        }

        public String getCustid() {
            return custid;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        public String getCusttempid() {
            return custtempid;
        }

        public void setCusttempid(String custtempid) {
            this.custtempid = custtempid;
        }

        public String getSortid() {
            return sortid;
        }

        public void setSortid(String sortid) {
            this.sortid = sortid;
        }

        public String getLoginid() {
            return loginid;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
        }

        public String getCustname() {
            return custname;
        }

        public void setCustname(String custname) {
            this.custname = custname;
        }

        public String getCustacno() {
            return custacno;
        }

        public void setCustacno(String custacno) {
            this.custacno = custacno;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getPrevbalamt() {
            return prevbalamt;
        }

        /**
         * Takes int although the field and getter are double; the int-to-double widening is exact,
         * so 999 becomes 999.0.
         */
        public void setPrevbalamt(int prevbalamt) {
            this.prevbalamt = prevbalamt;
        }

        public double getBillamount() {
            return billamount;
        }

        /**
         * Same int-to-double widening as setPrevbalamt: setBillamount(250) makes getBillamount()
         * return 250.0.
         */
        public void setBillamount(int billamount) {
            this.billamount = billamount;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLastpaid() {
            return lastpaid;
        }

        public void setLastpaid(String lastpaid) {
            this.lastpaid = lastpaid;
        }

        public int getPsataus() {
            return psataus;
        }

        public void setPsataus(int psataus) {
            this.psataus = psataus;
        }

        public String getProducttype() {
            return producttype;
        }

        public void setProducttype(String producttype) {
            this.producttype = producttype;
        }

        /**
         * Hands back the stored list itself, so adding to the returned list changes this Result.
         */
        public ArrayList<Detail> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<Detail> details) {
            this.details = details;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
    /**
     * One row kept in a Result's details list; its custid and producttype repeat names of Result
     * fields but are stored independently, with no link kept between the two.
     */
    public class Detail {

        private String transactionid;
        private String txntempid;
        private String custid;
        private String amtcoldt;
        private String penalinterest;
        private String producttype;
        /**
         * Same int-in, double-out pattern as Result: the constructor and setters take int, and the
         * getters return double.
         */
        private double prevbalamt;
        private double billamount;
        /**
         * Stored as String, while prevbalamt and billamount are double; no conversion between them
         * happens here.
         */
        private String amtdeposited;
        private String netamt;
        private String mobileno;
        private String receiptno;
        private String receiptnoLb;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Detail() {
        }

        /**
         * prevbalamt and billamount are taken as int here and widened into the double fields; all
         * other arguments are stored unchanged.
         */
        public Detail(String transactionid, String txntempid, String custid, String amtcoldt, String penalinterest, String producttype, int prevbalamt, int billamount, String amtdeposited, String netamt, String mobileno, String receiptno, String receiptnoLb) {
            super();
            this.transactionid = transactionid;
            this.txntempid = txntempid;
            this.custid = custid;
            this.amtcoldt = amtcoldt;
            this.penalinterest = penalinterest;
            this.producttype = producttype;
            this.prevbalamt = prevbalamt;
            this.billamount = billamount;
            this.amtdeposited = amtdeposited;
            this.netamt = netamt;
            this.mobileno = mobileno;
            this.receiptno = receiptno;
            this.receiptnoLb = receiptnoLb;
        }

        public String getTransactionid() {
            return transactionid;
        }

        public void setTransactionid(String transactionid) {
            this.transactionid = transactionid;
        }

        public String getTxntempid() {
            return txntempid;
        }

        public void setTxntempid(String txntempid) {
            this.txntempid = txntempid;
        }

        public String getCustid() {
            return custid;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        public String getAmtcoldt() {
            return amtcoldt;
        }

        public void setAmtcoldt(String amtcoldt) {
            this.amtcoldt = amtcoldt;
        }

        public String getPenalinterest() {
            return penalinterest;
        }

        public void setPenalinterest(String penalinterest) {
            this.penalinterest = penalinterest;
        }

        public String getProducttype() {
            return producttype;
        }

        public void setProducttype(String producttype) {
            this.producttype = producttype;
        }

        public double getPrevbalamt() {
            return prevbalamt;
        }

        public void setPrevbalamt(int prevbalamt) {
            this.prevbalamt = prevbalamt;
        }

        public double getBillamount() {
            return billamount;
        }

        public void setBillamount(int billamount) {
            this.billamount = billamount;
        }

        public String getAmtdeposited() {
            return amtdeposited;
        }

        public void setAmtdeposited(String amtdeposited) {
            this.amtdeposited = amtdeposited;
        }

        public String getNetamt() {
            return netamt;
        }

        public void setNetamt(String netamt) {
            this.netamt = netamt;
        }

        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public String getReceiptno() {
            return receiptno;
        }

        public void setReceiptno(String receiptno) {
            this.receiptno = receiptno;
        }

        public String getReceiptnoLb() {
            return receiptnoLb;
        }

        public void setReceiptnoLb(String receiptnoLb) {
            this.receiptnoLb = receiptnoLb;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

    /**
     * Joins the Post and Response branches; ResponseServiceLogin.getData returns it, and that
     * getter gives null after the outer no-arg constructor.
     */
    public class Data {

        private Post post;
        private Response response;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Data() {
        }

        /**
         * Keeps the given Post and Response references without copying, so either may be null if
         * passed as null.
         */
        public Data(Post post, Response response) {
            super();
            this.post = post;
            this.response = response;
        }

        public Post getPost() {
            return post;
        }

        public void setPost(Post post) {
            this.post = post;
        }

        public Response getResponse() {
            return response;
        }

        public void setResponse(Response response) {
            this.response = response;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }
    public class Deviceinfo {

        private String devicename;
        private String companyname;
        private String phone;
        private String agentname;
        /**
         * Boxed Integer: an unset value reads as null, and assigning getPrinttype() to an int or
         * comparing it with == against an int unboxes it, throwing NullPointerException when null.
         */
        private Integer printtype;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Deviceinfo() {
        }

        /**
         * Assigns printtype as given, so passing null keeps the field null.
         */
        public Deviceinfo(String devicename, String companyname, String phone, String agentname, Integer printtype) {
            super();
            this.devicename = devicename;
            this.companyname = companyname;
            this.phone = phone;
            this.agentname = agentname;
            this.printtype = printtype;
        }

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAgentname() {
            return agentname;
        }

        public void setAgentname(String agentname) {
            this.agentname = agentname;
        }

        public Integer getPrinttype() {
            return printtype;
        }

        public void setPrinttype(Integer printtype) {
            this.printtype = printtype;
        }

        /**
         * Same live-map behaviour as the outer class: entries added through the returned map land
         * in this object.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

}
