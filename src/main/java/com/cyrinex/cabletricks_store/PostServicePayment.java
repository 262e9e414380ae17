/*
 * Models a request body made of an identifier string, a list of Payment records and a list of
 * Newcust records, plus an open map for any extra named values. Both record types are inner
 * classes, so each instance is created through an enclosing PostServicePayment. Each field has a
 * plain setter and a with-method that sets it and returns the same object, so values can be filled
 * in by one chained expression. No method validates, copies or converts anything: every value is
 * stored and returned exactly as given.
 */
package com.cyrinex.cabletricks_store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PostServicePayment {

    /**
     * Stored as a plain string with no format or length check; it stays null until a constructor,
     * setter or with-method assigns it.
     */
    private String imei;
    /**
     * Starts as null rather than an empty list, so any caller reading getPayment on an object
     * built with the no-arg constructor must handle null before iterating.
     */
    private ArrayList<Payment> payment = null;
    /**
     * Same null default as the payment list; an object can carry payments with no customer
     * entries, or the reverse.
     */
    private ArrayList<Newcust> newcust = null;
    /**
     * Created with each instance, so getAdditionalProperties never returns null; names are unique
     * keys, so a later put under the same name replaces the earlier value.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Leaves imei and both lists null and the extra-property map empty.
     */
    public PostServicePayment() {
    }

    /**
     * Keeps the given lists themselves, not copies, so elements the caller later adds to or
     * removes from those lists show up in this object too.
     */
    public PostServicePayment(String imei, ArrayList<Payment> payment, ArrayList<Newcust> newcust) {
        this.imei = imei;
        this.payment = payment;
        this.newcust = newcust;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Does the same assignment as setImei but returns this, so new
     * PostServicePayment().withImei(a).withPayment(p) yields the one object with both fields set.
     */
    public PostServicePayment withImei(String imei) {
        this.imei = imei;
        return this;
    }

    /**
     * Returns the stored list itself; adding a Payment to the returned list changes this object
     * without any setter call.
     */
    public ArrayList<Payment> getPayment() {
        return payment;
    }

    public void setPayment(ArrayList<Payment> payment) {
        this.payment = payment;
    }

    public PostServicePayment withPayment(ArrayList<Payment> payment) {
        this.payment = payment;
        return this;
    }

    public ArrayList<Newcust> getNewcust() {
        return newcust;
    }

    public void setNewcust(ArrayList<Newcust> newcust) {
        this.newcust = newcust;
    }

    public PostServicePayment withNewcust(ArrayList<Newcust> newcust) {
        this.newcust = newcust;
        return this;
    }

    /**
     * Returns the live map, not a copy, so putting into it has the same effect as
     * setAdditionalProperty.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * HashMap put accepts a null name and null value, and a repeated name overwrites the earlier
     * value rather than keeping both.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public PostServicePayment withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    /**
     * As a non-static inner class, each Newcust holds a reference to an enclosing
     * PostServicePayment and must be made as outer.new Newcust(); that enclosing object need not
     * be the one whose list later holds it.
     */
    public class Newcust {


        /**
         * Every Newcust field is a String and none is parsed, so a value such as "12.50" stays
         * text and a malformed value is stored just the same.
         */
        private String custid;


        private String custtempid;


        private String sortid;


        private String custname;


        private String custacno;


        private String area;


        private String phone;


        private String houseNo;


        private String address;


        /**
         * Kept as a string here, while Payment holds its own separate prevbalamt string; nothing
         * in this file keeps the two in step.
         */
        private String prevbalamt;


        /**
         * Latitude and longitude are strings with no range or number check, so "91" or an empty
         * string is stored as is.
         */
        private String latitude;


        private String longitude;


        private String lastpaid;


        private String psataus;


        private String type;

        /**
         * Separate from the enclosing object's map, so a property set on a Newcust does not appear
         * in the outer getAdditionalProperties.
         */
        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Newcust() {
        }

        /**
         * Takes fifteen arguments, all String, so passing two of them in the wrong order compiles
         * without warning; for example, swapping latitude and longitude silently stores each in
         * the other field.
         */
        public Newcust(String custid, String custtempid, String sortid, String custname, String custacno, String area, String phone, String houseNo, String address, String prevbalamt, String latitude, String longitude, String lastpaid, String psataus, String type) {
            this.custid = custid;
            this.custtempid = custtempid;
            this.sortid = sortid;
            this.custname = custname;
            this.custacno = custacno;
            this.area = area;
            this.phone = phone;
            this.houseNo = houseNo;
            this.address = address;
            this.prevbalamt = prevbalamt;
            this.latitude = latitude;
            this.longitude = longitude;
            this.lastpaid = lastpaid;
            this.psataus = psataus;
            this.type = type;
        }

        public String getCustid() {
            return custid;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        /**
         * Each with-method repeats its setter and returns the same Newcust, so calls can chain
         * before the record is added to a list.
         */
        public Newcust withCustid(String custid) {
            this.custid = custid;
            return this;
        }

        public String getCusttempid() {
            return custtempid;
        }

        public void setCusttempid(String custtempid) {
            this.custtempid = custtempid;
        }

        public Newcust withCusttempid(String custtempid) {
            this.custtempid = custtempid;
            return this;
        }

        public String getSortid() {
            return sortid;
        }

        public void setSortid(String sortid) {
            this.sortid = sortid;
        }

        public Newcust withSortid(String sortid) {
            this.sortid = sortid;
            return this;
        }

        public String getCustname() {
            return custname;
        }

        public void setCustname(String custname) {
            this.custname = custname;
        }

        public Newcust withCustname(String custname) {
            this.custname = custname;
            return this;
        }

        public String getCustacno() {
            return custacno;
        }

        public void setCustacno(String custacno) {
            this.custacno = custacno;
        }

        public Newcust withCustacno(String custacno) {
            this.custacno = custacno;
            return this;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public Newcust withArea(String area) {
            this.area = area;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Newcust withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public Newcust withHouseNo(String houseNo) {
            this.houseNo = houseNo;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Newcust withAddress(String address) {
            this.address = address;
            return this;
        }

        public String getPrevbalamt() {
            return prevbalamt;
        }

        public void setPrevbalamt(String prevbalamt) {
            this.prevbalamt = prevbalamt;
        }

        public Newcust withPrevbalamt(String prevbalamt) {
            this.prevbalamt = prevbalamt;
            return this;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public Newcust withLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public Newcust withLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public String getLastpaid() {
            return lastpaid;
        }

        public void setLastpaid(String lastpaid) {
            this.lastpaid = lastpaid;
        }

        public Newcust withLastpaid(String lastpaid) {
            this.lastpaid = lastpaid;
            return this;
        }

        public String getPsataus() {
            return psataus;
        }

        public void setPsataus(String psataus) {
            this.psataus = psataus;
        }

        public Newcust withPsataus(String psataus) {
            this.psataus = psataus;
            return this;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Newcust withType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Returns the live map; callers can change it directly.
         */
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        public Newcust withAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
            return this;
        }

    }


    /**
     * Also a non-static inner class, so it needs an enclosing PostServicePayment, created as
     * outer.new Payment().
     */
    public class Payment {


        /**
         * Holds transactionid and txntempid as two independent strings; setting one never fills in
         * the other.
         */
        private String transactionid;


        private String txntempid;


        /**
         * Shares the custid and custtempid field names with Newcust, but nothing in this file
         * checks that a Payment's values match any Newcust in the same object.
         */
        private String custid;


        private String custtempid;


        private String amtcoldt;


        /**
         * The int fields default to 0 under the no-arg constructor, so an unset value cannot be
         * told apart from an explicit 0.
         */
        private int penalinterest;


        private String prevbalamt;


        private int amtdeposited;


        /**
         * Stored as given; no code here derives it from prevbalamt, penalinterest or amtdeposited,
         * so it can disagree with them.
         */
        private String netamt;


        private String mobileno;


        /**
         * The int receiptno and the string receiptnoLb are held separately; updating one leaves
         * the other unchanged.
         */
        private int receiptno;


        private String receiptnoLb;

        private Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Payment() {
        }

        /**
         * The int arguments sit at positions six, eight and eleven among twelve; mixing up two
         * adjacent String arguments, such as custid and custtempid, still compiles.
         */
        public Payment(String transactionid, String txntempid, String custid, String custtempid, String amtcoldt, int penalinterest, String prevbalamt, int amtdeposited, String netamt, String mobileno, int receiptno, String receiptnoLb) {
            this.transactionid = transactionid;
            this.txntempid = txntempid;
            this.custid = custid;
            this.custtempid = custtempid;
            this.amtcoldt = amtcoldt;
            this.penalinterest = penalinterest;
            this.prevbalamt = prevbalamt;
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

        public Payment withTransactionid(String transactionid) {
            this.transactionid = transactionid;
            return this;
        }

        public String getTxntempid() {
            return txntempid;
        }

        public void setTxntempid(String txntempid) {
            this.txntempid = txntempid;
        }

        public Payment withTxntempid(String txntempid) {
            this.txntempid = txntempid;
            return this;
        }

        public String getCustid() {
            return custid;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        public Payment withCustid(String custid) {
            this.custid = custid;
            return this;
        }

        public String getCusttempid() {
            return custtempid;
        }

        public void setCusttempid(String custtempid) {
            this.custtempid = custtempid;
        }

        public Payment withCusttempid(String custtempid) {
            this.custtempid = custtempid;
            return this;
        }

        public String getAmtcoldt() {
            return amtcoldt;
        }

        public void setAmtcoldt(String amtcoldt) {
            this.amtcoldt = amtcoldt;
        }

        public Payment withAmtcoldt(String amtcoldt) {
            this.amtcoldt = amtcoldt;
            return this;
        }

        public int getPenalinterest() {
            return penalinterest;
        }

        public void setPenalinterest(int penalinterest) {
            this.penalinterest = penalinterest;
        }

        /**
         * Accepts any int, including negative values, with no range check; the same holds for the
         * other int with-methods.
         */
        public Payment withPenalinterest(int penalinterest) {
            this.penalinterest = penalinterest;
            return this;
        }

        public String getPrevbalamt() {
            return prevbalamt;
        }

        public void setPrevbalamt(String prevbalamt) {
            this.prevbalamt = prevbalamt;
        }

        public Payment withPrevbalamt(String prevbalamt) {
            this.prevbalamt = prevbalamt;
            return this;
        }

        public int getAmtdeposited() {
            return amtdeposited;
        }

        public void setAmtdeposited(int amtdeposited) {
            this.amtdeposited = amtdeposited;
        }

        public Payment withAmtdeposited(int amtdeposited) {
            this.amtdeposited = amtdeposited;
            return this;
        }

        public String getNetamt() {
            return netamt;
        }

        public void setNetamt(String netamt) {
            this.netamt = netamt;
        }

        public Payment withNetamt(String netamt) {
            this.netamt = netamt;
            return this;
        }

        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public Payment withMobileno(String mobileno) {
            this.mobileno = mobileno;
            return this;
        }

        public int getReceiptno() {
            return receiptno;
        }

        public void setReceiptno(int receiptno) {
            this.receiptno = receiptno;
        }

        public Payment withReceiptno(int receiptno) {
            this.receiptno = receiptno;
            return this;
        }

        public String getReceiptnoLb() {
            return receiptnoLb;
        }

        public void setReceiptnoLb(String receiptnoLb) {
            this.receiptnoLb = receiptnoLb;
        }

        public Payment withReceiptnoLb(String receiptnoLb) {
            this.receiptnoLb = receiptnoLb;
            return this;
        }

        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        /**
         * Behaves like setAdditionalProperty but returns this, and the map is separate from the
         * enclosing object's map.
         */
        public Payment withAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
            return this;
        }

    }
}
