/*
 * Holds one area-wise customer reply as plain mutable objects. An outer wrapper carries status,
 * message and a Data. Data pairs a Post (imei and areaid) with a Response. The Response holds a
 * Deviceinfo and a list of Result rows, and each Result can hold lists of Detail, Detailsalacarte
 * and Detailsboxcustomer rows. No method checks or computes anything: every getter returns the
 * stored reference, every setter overwrites it, and every class keeps its own map of extra named
 * values. All nested classes are non-static inner classes, so each instance must be created
 * through an enclosing object, as in outer.new Result().
 */
package com.cyrinex.cabletricks_store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResponseServiceAreawiseCustomer {
    /**
     * Boxed Boolean, so it is null until set; writing if (getStatus()) on an unset reply throws
     * NullPointerException during unboxing.
     */
    private Boolean status;
    private String message;
    /**
     * Null after the no-arg constructor until setData or the three-argument constructor supplies a
     * Data.
     */
    private Data data;

    /**
     * Created with the object and never reassigned, so getAdditionalProperties never returns null;
     * being a HashMap, it accepts null names and values and keeps no insertion order.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    /**
     * A non-static inner class, so each Data keeps a hidden reference to the wrapper it was
     * created from; that wrapper need not be the one whose setData later receives it.
     */
    public class Data {

        /**
         * Both references stay null after the no-arg constructor until a setter or the
         * two-argument constructor fills them.
         */
        private ResponseServiceAreawiseCustomer.Post post;
        private ResponseServiceAreawiseCustomer.Response response;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Data() {
        }

        /**
         * Stores the given objects as they are, with no copy and no null check.
         */
        public Data(ResponseServiceAreawiseCustomer.Post post, ResponseServiceAreawiseCustomer.Response response) {
            this.post = post;
            this.response = response;
        }

        public ResponseServiceAreawiseCustomer.Post getPost() {
            return post;
        }

        public void setPost(ResponseServiceAreawiseCustomer.Post post) {
            this.post = post;
        }

        public ResponseServiceAreawiseCustomer.Response getResponse() {
            return response;
        }

        public void setResponse(ResponseServiceAreawiseCustomer.Response response) {
            this.response = response;
        }

        /**
         * Returns the live map rather than a copy, so a caller's put or remove on the result
         * changes this object.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         * A second call with the same name replaces the earlier value, and the old value is not
         * returned.
         */
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

    /**
     * Non-static inner class holding the device block and the list of customer rows for one Data.
     */
    public class Response {

        private ResponseServiceAreawiseCustomer.Deviceinfo deviceinfo;
        /**
         * Starts as null rather than an empty list, so code that loops over getResult() must check
         * for null first; setResult stores the caller's list itself, so later changes the caller
         * makes to that list show up here.
         */
        private ArrayList<ResponseServiceAreawiseCustomer.Result> result = null;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Response() {
        }

        /**
         * Keeps both references unchanged; passing null for result leaves the same state as the
         * no-arg constructor.
         */
        public Response(ResponseServiceAreawiseCustomer.Deviceinfo deviceinfo, ArrayList<ResponseServiceAreawiseCustomer.Result> result) {
            this.deviceinfo = deviceinfo;
            this.result = result;
        }

        public ResponseServiceAreawiseCustomer.Deviceinfo getDeviceinfo() {
            return deviceinfo;
        }

        public void setDeviceinfo(ResponseServiceAreawiseCustomer.Deviceinfo deviceinfo) {
            this.deviceinfo = deviceinfo;
        }

        /**
         * Hands out the stored list itself, so adding or removing through it edits this Response.
         */
        public ArrayList<ResponseServiceAreawiseCustomer.Result> getResult() {
            return result;
        }

        public void setResult(ArrayList<ResponseServiceAreawiseCustomer.Result> result) {
            this.result = result;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

    /**
     * Non-static inner class for one row of the area list; scalar values sit beside three nested
     * lists, each of which can be null independently.
     */
    public class Result {

        private String custid;
        private String custtempid;
        private String sortid;
        private String loginid;
        private String custname;
        private String custacno;
        /**
         * area and areaid are both free Strings, and nothing here ties one to the other or to
         * Post.areaid.
         */
        private String area;
        private String areaid;
        private String phone;
        private String houseNo;
        private String address;
        /**
         * prevbalamt and billamount are boxed Doubles and stay null until set; double total =
         * r.getPrevbalamt() + r.getBillamount() throws NullPointerException if either is unset,
         * and gives 350.0 when they hold 100.0 and 250.0.
         */
        private Double prevbalamt;
        private Double billamount;
        /**
         * Coordinates are Strings, so using them as numbers needs parsing:
         * Double.parseDouble("12.5") gives 12.5, while null throws NullPointerException and text
         * that is not a number throws NumberFormatException.
         */
        private String latitude;
        private String longitude;
        private String type;
        private String lastpaid;
        /**
         * Boxed Integer, so comparing it with == against another Integer checks identity; use
         * equals or unbox after a null check.
         */
        private Integer psataus;
        private String producttype;
        /**
         * All three nested lists start null rather than empty, and the constructor and setters
         * store whatever list reference they are given.
         */
        private ArrayList<ResponseServiceAreawiseCustomer.Detail> details = null;
        private ArrayList<ResponseServiceAreawiseCustomer.Detailsalacarte> detailsalacarte = null;
        private ArrayList<ResponseServiceAreawiseCustomer.Detailsboxcustomer> detailsboxcustomer = null;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Result() {
        }

        /**
         * Positional constructor with 22 parameters. Most adjacent ones are Strings, so swapping
         * two arguments such as phone and houseNo still compiles and silently stores each value in
         * the wrong field.
         */
        public Result(String custid, String custtempid, String sortid, String loginid, String custname, String custacno, String area, String areaid, String phone, String houseNo, String address, Double prevbalamt, Double billamount, String latitude, String longitude, String type, String lastpaid, Integer psataus, String producttype, ArrayList<ResponseServiceAreawiseCustomer.Detail> details, ArrayList<ResponseServiceAreawiseCustomer.Detailsalacarte> detailsalacarte, ArrayList<ResponseServiceAreawiseCustomer.Detailsboxcustomer> detailsboxcustomer) {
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
            this.detailsalacarte = detailsalacarte;
            this.detailsboxcustomer = detailsboxcustomer;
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

        public Double getPrevbalamt() {
            return prevbalamt;
        }

        public void setPrevbalamt(Double prevbalamt) {
            this.prevbalamt = prevbalamt;
        }

        public Double getBillamount() {
            return billamount;
        }

        public void setBillamount(Double billamount) {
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

        public Integer getPsataus() {
            return psataus;
        }

        public void setPsataus(Integer psataus) {
            this.psataus = psataus;
        }

        public String getProducttype() {
            return producttype;
        }

        public void setProducttype(String producttype) {
            this.producttype = producttype;
        }

        /**
         * Returns the stored list, which may be null; changes made through it change this Result.
         */
        public ArrayList<ResponseServiceAreawiseCustomer.Detail> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<ResponseServiceAreawiseCustomer.Detail> details) {
            this.details = details;
        }

        /**
         * Same contract as getDetails: the stored reference, possibly null, with no copy.
         */
        public ArrayList<ResponseServiceAreawiseCustomer.Detailsalacarte> getDetailsalacarte() {
            return detailsalacarte;
        }

        public void setDetailsalacarte(ArrayList<ResponseServiceAreawiseCustomer.Detailsalacarte> detailsalacarte) {
            this.detailsalacarte = detailsalacarte;
        }

        /**
         * Same contract as the other list getters: the stored reference, possibly null, with no
         * copy.
         */
        public ArrayList<ResponseServiceAreawiseCustomer.Detailsboxcustomer> getDetailsboxcustomer() {
            return detailsboxcustomer;
        }

        public void setDetailsboxcustomer(ArrayList<ResponseServiceAreawiseCustomer.Detailsboxcustomer> detailsboxcustomer) {
            this.detailsboxcustomer = detailsboxcustomer;
        }

        /**
         * The live per-row map, separate from the maps of the wrapper, Data and Response.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

    /**
     * Non-static inner class for one entry in Result.details; it repeats custid, producttype,
     * prevbalamt and billamount, and nothing keeps these equal to the values on the owning Result.
     */
    public class Detail {

        private String transactionid;
        private String txntempid;
        private String custid;
        /**
         * amtcoldt and penalinterest are plain Strings, and no format is enforced here.
         */
        private String amtcoldt;
        private String penalinterest;
        private String producttype;
        /**
         * The two balances are Doubles, while amtdeposited and netamt below are Strings, so
         * combining them needs a parse step: Double.parseDouble("250") + getBillamount() with
         * billamount 100.0 gives 350.0.
         */
        private Double prevbalamt;
        private Double billamount;
        private String amtdeposited;
        private String netamt;
        private String mobileno;
        private String receiptno;
        /**
         * receiptno and receiptnoLb are independent Strings; setting one never changes the other.
         */
        private String receiptnoLb;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Detail() {
        }

        /**
         * Positional constructor with 13 parameters that follows the field order; the long run of
         * String arguments means a misordered call still compiles.
         */
        public Detail(String transactionid, String txntempid, String custid, String amtcoldt, String penalinterest, String producttype, Double prevbalamt, Double billamount, String amtdeposited, String netamt, String mobileno, String receiptno, String receiptnoLb) {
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

        public Double getPrevbalamt() {
            return prevbalamt;
        }

        public void setPrevbalamt(Double prevbalamt) {
            this.prevbalamt = prevbalamt;
        }

        public Double getBillamount() {
            return billamount;
        }

        public void setBillamount(Double billamount) {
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
     * Non-static inner class for one entry in Result.detailsalacarte. Its customer key is named
     * cusid, not custid as in Result and Detail, so code that copies between them must map the
     * name by hand.
     */
    public class Detailsalacarte {

        private String alaid;
        private String cusid;
        private String aladur;
        private String tableid;
        /**
         * Amount and the stdt/endt values are kept as raw Strings; any arithmetic or date handling
         * needs explicit parsing by the caller.
         */
        private String amt;
        private String stdt;
        private String endt;
        private String stbid;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Detailsalacarte() {
        }

        /**
         * Eight String parameters in field order; because every parameter has the same type, the
         * compiler cannot catch a transposed argument.
         */
        public Detailsalacarte(String alaid, String cusid, String aladur, String tableid, String amt, String stdt, String endt, String stbid) {
            this.alaid = alaid;
            this.cusid = cusid;
            this.aladur = aladur;
            this.tableid = tableid;
            this.amt = amt;
            this.stdt = stdt;
            this.endt = endt;
            this.stbid = stbid;
        }

        public String getAlaid() {
            return alaid;
        }

        public void setAlaid(String alaid) {
            this.alaid = alaid;
        }

        public String getCusid() {
            return cusid;
        }

        public void setCusid(String cusid) {
            this.cusid = cusid;
        }

        public String getAladur() {
            return aladur;
        }

        public void setAladur(String aladur) {
            this.aladur = aladur;
        }

        public String getTableid() {
            return tableid;
        }

        public void setTableid(String tableid) {
            this.tableid = tableid;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getStdt() {
            return stdt;
        }

        public void setStdt(String stdt) {
            this.stdt = stdt;
        }

        public String getEndt() {
            return endt;
        }

        public void setEndt(String endt) {
            this.endt = endt;
        }

        public String getStbid() {
            return stbid;
        }

        public void setStbid(String stbid) {
            this.stbid = stbid;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

    /**
     * Non-static inner class for one entry in Result.detailsboxcustomer, holding three String
     * values and the extra-values map.
     */
    public class Detailsboxcustomer {

        private String id;
        private String stbid;
        private String cusid;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Detailsboxcustomer() {
        }

        /**
         * Three String arguments stored in the order id, stbid, cusid; swapping any two still
         * compiles.
         */
        public Detailsboxcustomer(String id, String stbid, String cusid) {
            this.id = id;
            this.stbid = stbid;
            this.cusid = cusid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStbid() {
            return stbid;
        }

        public void setStbid(String stbid) {
            this.stbid = stbid;
        }

        public String getCusid() {
            return cusid;
        }

        public void setCusid(String cusid) {
            this.cusid = cusid;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }


    /**
     * Leaves status, message and data null, so callers reading a reply built this way must handle
     * null from every getter.
     */
    public ResponseServiceAreawiseCustomer() {
    }

    /**
     * Stores all three references unchanged; a null data here means getData returns null.
     */
    public ResponseServiceAreawiseCustomer(Boolean status, String message, Data data) {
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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns the wrapper-level live map, not a copy; it is distinct from the maps inside Data and
     * its children.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    /**
     * Non-static inner class attached to Response. Its phone is a separate field from
     * Result.phone, and printtype is a boxed Integer that is null until set.
     */
    public class Deviceinfo {

        private String devicename;
        private String companyname;
        private String phone;
        private String agentname;
        private Integer printtype;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Deviceinfo() {
        }

        /**
         * Five positional arguments; the first four are Strings, so misordering them compiles
         * without error.
         */
        public Deviceinfo(String devicename, String companyname, String phone, String agentname, Integer printtype) {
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

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }


    /**
     * Non-static inner class inside Data holding imei and areaid as Strings; nothing links its
     * areaid to the areaid on the Result rows.
     */
    public class Post {

        private String imei;
        private String areaid;
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Post() {
        }

        /**
         * Stores both Strings unchanged, with no check for null or blank values.
         */
        public Post(String imei, String areaid) {
            this.imei = imei;
            this.areaid = areaid;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }


}
