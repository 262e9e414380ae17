/*
 * Models a nested payment-result payload as mutable beans. The root carries a status flag, a
 * message and a Data, which pairs a Post with a Response. The Response holds a Deviceinfo and a
 * list of Result rows, and each row holds lists of Detail and DetailAlacarte entries. Every type
 * exposes each field through a getter, a setter and a fluent with method that assigns and returns
 * the same instance, so calls can be chained. Every type also keeps its own HashMap of extra
 * name-value pairs. The nested types are inner classes, so each must be created through an
 * existing outer instance, for example outer.new Data(post, response).
 */
package com.cyrinex.cabletricks_store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Root of the payload. Its three declared fields start as null until a constructor or setter fills
 * them, while additionalProperties starts as an empty map under either constructor.
 */
public class ResponseServiceAfterPayment {

	/**
	 * Boxed Boolean, so it has three states: true, false, and null when never set. Unboxing the
	 * result of isStatus() into a boolean throws NullPointerException in the null case.
	 */
	private Boolean status;
	private String message;
	/**
	 * Only link from the root to the nested tree. Because Data is an inner class, any Data stored
	 * here was created through some ResponseServiceAfterPayment instance, not necessarily this
	 * one.
	 */
	private Data data;
	/**
	 * Holds name-value pairs outside the declared fields. HashMap keeps no order, accepts null
	 * keys and values, and a repeated name replaces the earlier value.
	 */
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * Leaves status, message and data null; fill them afterwards with the setters or the with
	 * methods.
	 */
	public ResponseServiceAfterPayment() {
	}

	/**
	 * Stores the given references as they are, so the Data passed here is the same object getData
	 * later returns, and changes made to it through either reference show in both.
	 */
	public ResponseServiceAfterPayment(Boolean status, String message, Data data) {
		this.status = status;
		this.message = message;
		this.data = data;
	}

	/**
	 * Returns the boxed value, which is null if no status was ever assigned.
	 */
	public Boolean isStatus() {
		return status;
	}

	public void setStatus(Boolean status) {
		this.status = status;
	}

	/**
	 * Same assignment as setStatus, but returns this so calls chain, e.g. new
	 * ResponseServiceAfterPayment().withStatus(true).withMessage(m). No copy is made; each call
	 * changes the receiver.
	 */
	public ResponseServiceAfterPayment withStatus(Boolean status) {
		this.status = status;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ResponseServiceAfterPayment withMessage(String message) {
		this.message = message;
		return this;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public ResponseServiceAfterPayment withData(Data data) {
		this.data = data;
		return this;
	}

	/**
	 * Returns the live map, not a copy, so a caller putting or removing entries changes this
	 * object's state directly.
	 */
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 * Adds or overwrites one entry: setting name x to 1 and then to 2 leaves a single entry, x
	 * mapped to 2.
	 */
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 * Fluent form of setAdditionalProperty; returns the receiver so further with calls act on the
	 * same object.
	 */
	public ResponseServiceAfterPayment withAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
		return this;
	}

	/**
	 * One row of the Response's result list, with identifier, contact and location text, two boxed
	 * amounts, an int field and two child lists. Being non-static, each row keeps a hidden
	 * reference to the outer instance that created it.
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
		 * Boxed Doubles, so both may be null; arithmetic on what getPrevbalamt or getBillamount
		 * returns needs a null check before unboxing.
		 */
		private Double prevbalamt;
		private Double billamount;
		/**
		 * Coordinates are kept as text; nothing in this class parses or range-checks them.
		 */
		private String latitude;
		private String longitude;
		private String type;
		private String lastpaid;
		/**
		 * Primitive int, so unlike the boxed fields it reads 0 rather than null when never set.
		 */
		private int psataus;
		private String producttype;
		/**
		 * Both child lists start null rather than empty. Code iterating getDetails() or
		 * getDetailsDetailAlacarte() on a row built with the no-arg constructor must check for
		 * null first.
		 */
		private ArrayList<Detail> details = null;
		private ArrayList<DetailAlacarte> detailsalacarte = null;
		private Map<String, Object> additionalProperties = new HashMap<String, Object>();

		public Result() {
		}

		/**
		 * Assigns all twenty-one arguments in declaration order. Most of them are Strings, so the
		 * compiler will not catch two adjacent String arguments passed in swapped positions. The
		 * two lists are stored by reference, not copied.
		 */
		public Result(String custid, String custtempid, String sortid, String loginid, String custname, String custacno, String area,
				String areaid, String phone, String houseNo, String address, Double prevbalamt, Double billamount, String latitude,
				String longitude, String type, String lastpaid, int psataus, String producttype, ArrayList<Detail> details,
				ArrayList<DetailAlacarte> detailsalacarte) {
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
		}

		public String getCustid() {
			return custid;
		}

		public void setCustid(String custid) {
			this.custid = custid;
		}

		/**
		 * Each with method in Result sets one field and returns this same row, so a row can be
		 * filled in one chained expression.
		 */
		public Result withCustid(String custid) {
			this.custid = custid;
			return this;
		}

		public String getCusttempid() {
			return custtempid;
		}

		public void setCusttempid(String custtempid) {
			this.custtempid = custtempid;
		}

		public Result withCusttempid(String custtempid) {
			this.custtempid = custtempid;
			return this;
		}

		public String getSortid() {
			return sortid;
		}

		public void setSortid(String sortid) {
			this.sortid = sortid;
		}

		public Result withSortid(String sortid) {
			this.sortid = sortid;
			return this;
		}

		public String getLoginid() {
			return loginid;
		}

		public void setLoginid(String loginid) {
			this.loginid = loginid;
		}

		public Result withLoginid(String loginid) {
			this.loginid = loginid;
			return this;
		}

		public String getCustname() {
			return custname;
		}

		public void setCustname(String custname) {
			this.custname = custname;
		}

		public Result withCustname(String custname) {
			this.custname = custname;
			return this;
		}

		public String getCustacno() {
			return custacno;
		}

		public void setCustacno(String custacno) {
			this.custacno = custacno;
		}

		public Result withCustacno(String custacno) {
			this.custacno = custacno;
			return this;
		}

		public String getArea() {
			return area;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public Result withArea(String area) {
			this.area = area;
			return this;
		}

		public String getAreaid() {
			return areaid;
		}

		public void setAreaid(String areaid) {
			this.areaid = areaid;
		}

		public Result withAreaid(String areaid) {
			this.areaid = areaid;
			return this;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public Result withPhone(String phone) {
			this.phone = phone;
			return this;
		}

		public String getHouseNo() {
			return houseNo;
		}

		public void setHouseNo(String houseNo) {
			this.houseNo = houseNo;
		}

		public Result withHouseNo(String houseNo) {
			this.houseNo = houseNo;
			return this;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Result withAddress(String address) {
			this.address = address;
			return this;
		}

		public Double getPrevbalamt() {
			return prevbalamt;
		}

		public void setPrevbalamt(Double prevbalamt) {
			this.prevbalamt = prevbalamt;
		}

		public Result withPrevbalamt(Double prevbalamt) {
			this.prevbalamt = prevbalamt;
			return this;
		}

		public Double getBillamount() {
			return billamount;
		}

		public void setBillamount(Double billamount) {
			this.billamount = billamount;
		}

		public Result withBillamount(Double billamount) {
			this.billamount = billamount;
			return this;
		}

		public String getLatitude() {
			return latitude;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public Result withLatitude(String latitude) {
			this.latitude = latitude;
			return this;
		}

		public String getLongitude() {
			return longitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public Result withLongitude(String longitude) {
			this.longitude = longitude;
			return this;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public Result withType(String type) {
			this.type = type;
			return this;
		}

		public String getLastpaid() {
			return lastpaid;
		}

		public void setLastpaid(String lastpaid) {
			this.lastpaid = lastpaid;
		}

		public Result withLastpaid(String lastpaid) {
			this.lastpaid = lastpaid;
			return this;
		}

		public int getPsataus() {
			return psataus;
		}

		public void setPsataus(int psataus) {
			this.psataus = psataus;
		}

		public Result withPsataus(int psataus) {
			this.psataus = psataus;
			return this;
		}

		public String getProducttype() {
			return producttype;
		}

		public void setProducttype(String producttype) {
			this.producttype = producttype;
		}

		public Result withProducttype(String producttype) {
			this.producttype = producttype;
			return this;
		}

		/**
		 * Returns the stored list itself, so adding to or clearing it changes this row's details.
		 */
		public ArrayList<Detail> getDetails() {
			return details;
		}

		public void setDetails(ArrayList<Detail> details) {
			this.details = details;
		}

		public Result withDetails(ArrayList<Detail> details) {
			this.details = details;
			return this;
		}

		/**
		 * Under JavaBeans naming this getter defines the property detailsDetailAlacarte, while
		 * setDetailAlacarte defines detailAlacarte. Neither matches the field name
		 * detailsalacarte, so look up these exact names when tracing uses.
		 */
		public ArrayList<DetailAlacarte> getDetailsDetailAlacarte() {
			return detailsalacarte;
		}

		public void setDetailAlacarte(ArrayList<DetailAlacarte> detailsalacarte) {
			this.detailsalacarte = detailsalacarte;
		}

		public Result withDetailAlacarte(ArrayList<DetailAlacarte> detailsalacarte) {
			this.detailsalacarte = detailsalacarte;
			return this;
		}

		public Map<String, Object> getAdditionalProperties() {
			return this.additionalProperties;
		}

		public void setAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
		}

		public Result withAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
			return this;
		}

	}

	/**
	 * Middle layer under Data: one Deviceinfo plus the list of Result rows. The result list starts
	 * null rather than empty.
	 */
	public class Response {

		private Deviceinfo deviceinfo;
		private ArrayList<Result> result = null;
		private Map<String, Object> additionalProperties = new HashMap<String, Object>();

		public Response() {
		}

		/**
		 * Keeps the passed list reference, so the caller and this object share one list.
		 */
		public Response(Deviceinfo deviceinfo, ArrayList<Result> result) {
			this.deviceinfo = deviceinfo;
			this.result = result;
		}

		public Deviceinfo getDeviceinfo() {
			return deviceinfo;
		}

		public void setDeviceinfo(Deviceinfo deviceinfo) {
			this.deviceinfo = deviceinfo;
		}

		public Response withDeviceinfo(Deviceinfo deviceinfo) {
			this.deviceinfo = deviceinfo;
			return this;
		}

		/**
		 * May return null when no list was ever set.
		 */
		public ArrayList<Result> getResult() {
			return result;
		}

		public void setResult(ArrayList<Result> result) {
			this.result = result;
		}

		public Response withResult(ArrayList<Result> result) {
			this.result = result;
			return this;
		}

		public Map<String, Object> getAdditionalProperties() {
			return this.additionalProperties;
		}

		public void setAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
		}

		public Response withAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
			return this;
		}

	}

	/**
	 * Holds a single imei string plus its own extra-property map; Data pairs it with the Response.
	 */
	public class Post {

		private String imei;
		private Map<String, Object> additionalProperties = new HashMap<String, Object>();

		public Post() {
		}

		public Post(String imei) {
			this.imei = imei;
		}

		public String getImei() {
			return imei;
		}

		public void setImei(String imei) {
			this.imei = imei;
		}

		public Post withImei(String imei) {
			this.imei = imei;
			return this;
		}

		public Map<String, Object> getAdditionalProperties() {
			return this.additionalProperties;
		}

		public void setAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
		}

		public Post withAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
			return this;
		}

	}

	/**
	 * Wraps a device name string with its own extra-property map; a Response refers to one of
	 * these.
	 */
	public class Deviceinfo {

		private String devicename;
		private Map<String, Object> additionalProperties = new HashMap<String, Object>();

		public Deviceinfo() {
		}

		public Deviceinfo(String devicename) {
			this.devicename = devicename;
		}

		public String getDevicename() {
			return devicename;
		}

		public void setDevicename(String devicename) {
			this.devicename = devicename;
		}

		public Deviceinfo withDevicename(String devicename) {
			this.devicename = devicename;
			return this;
		}

		public Map<String, Object> getAdditionalProperties() {
			return this.additionalProperties;
		}

		public void setAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
		}

		public Deviceinfo withAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
			return this;
		}

	}

	/**
	 * Entry in a Result's detailsalacarte list: three strings stored as given. Nothing here checks
	 * that cusid matches the owning row's custid.
	 */
	public class DetailAlacarte {

		private String alaid;
		private String cusid;
		private String aladur;
		private Map<String, Object> additionalProperties = new HashMap<String, Object>();

		public DetailAlacarte() {
		}

		public DetailAlacarte(String alaid, String cusid, String aladur) {
			this.alaid = alaid;
			this.cusid = cusid;
			this.aladur = aladur;
		}

		public String getAlaid() {
			return alaid;
		}

		public void setAlaid(String alaid) {
			this.alaid = alaid;
		}

		public DetailAlacarte withAlaid(String alaid) {
			this.alaid = alaid;
			return this;
		}

		public String getCusid() {
			return cusid;
		}

		public void setCusid(String cusid) {
			this.cusid = cusid;
		}

		public DetailAlacarte withCusid(String cusid) {
			this.cusid = cusid;
			return this;
		}

		public String getAladur() {
			return aladur;
		}

		public void setAladur(String aladur) {
			this.aladur = aladur;
		}

		public DetailAlacarte withAladur(String aladur) {
			this.aladur = aladur;
			return this;
		}

		public Map<String, Object> getAdditionalProperties() {
			return this.additionalProperties;
		}

		public void setAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
		}

		public DetailAlacarte withAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
			return this;
		}

	}

	/**
	 * Entry in a Result's details list. The types are mixed: prevbalamt and billamount are boxed
	 * Doubles, while amtdeposited, netamt, penalinterest and amtcoldt are Strings. Combining them
	 * numerically needs the String ones parsed first, which this class never does.
	 */
	public class Detail {

		private String transactionid;
		private String txntempid;
		/**
		 * Stored independently of the enclosing Result's custid; nothing in this class keeps the
		 * two equal.
		 */
		private String custid;
		private String amtcoldt;
		private String penalinterest;
		private String producttype;
		private Double prevbalamt;
		private Double billamount;
		private String amtdeposited;
		private String netamt;
		private String mobileno;
		private String receiptno;
		private String receiptnoLb;
		private Map<String, Object> additionalProperties = new HashMap<String, Object>();

		public Detail() {
		}

		/**
		 * Assigns thirteen arguments in declaration order. Eleven are Strings, so the compiler
		 * cannot catch two of them passed in swapped positions.
		 */
		public Detail(String transactionid, String txntempid, String custid, String amtcoldt, String penalinterest, String producttype,
				Double prevbalamt, Double billamount, String amtdeposited, String netamt, String mobileno, String receiptno,
				String receiptnoLb) {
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

		public Detail withTransactionid(String transactionid) {
			this.transactionid = transactionid;
			return this;
		}

		public String getTxntempid() {
			return txntempid;
		}

		public void setTxntempid(String txntempid) {
			this.txntempid = txntempid;
		}

		public Detail withTxntempid(String txntempid) {
			this.txntempid = txntempid;
			return this;
		}

		public String getCustid() {
			return custid;
		}

		public void setCustid(String custid) {
			this.custid = custid;
		}

		public Detail withCustid(String custid) {
			this.custid = custid;
			return this;
		}

		public String getAmtcoldt() {
			return amtcoldt;
		}

		public void setAmtcoldt(String amtcoldt) {
			this.amtcoldt = amtcoldt;
		}

		public Detail withAmtcoldt(String amtcoldt) {
			this.amtcoldt = amtcoldt;
			return this;
		}

		public String getPenalinterest() {
			return penalinterest;
		}

		public void setPenalinterest(String penalinterest) {
			this.penalinterest = penalinterest;
		}

		public Detail withPenalinterest(String penalinterest) {
			this.penalinterest = penalinterest;
			return this;
		}

		public String getProducttype() {
			return producttype;
		}

		public void setProducttype(String producttype) {
			this.producttype = producttype;
		}

		public Detail withProducttype(String producttype) {
			this.producttype = producttype;
			return this;
		}

		public Double getPrevbalamt() {
			return prevbalamt;
		}

		public void setPrevbalamt(Double prevbalamt) {
			this.prevbalamt = prevbalamt;
		}

		public Detail withPrevbalamt(Double prevbalamt) {
			this.prevbalamt = prevbalamt;
			return this;
		}

		public Double getBillamount() {
			return billamount;
		}

		public void setBillamount(Double billamount) {
			this.billamount = billamount;
		}

		public Detail withBillamount(Double billamount) {
			this.billamount = billamount;
			return this;
		}

		public String getAmtdeposited() {
			return amtdeposited;
		}

		public void setAmtdeposited(String amtdeposited) {
			this.amtdeposited = amtdeposited;
		}

		public Detail withAmtdeposited(String amtdeposited) {
			this.amtdeposited = amtdeposited;
			return this;
		}

		public String getNetamt() {
			return netamt;
		}

		public void setNetamt(String netamt) {
			this.netamt = netamt;
		}

		public Detail withNetamt(String netamt) {
			this.netamt = netamt;
			return this;
		}

		public String getMobileno() {
			return mobileno;
		}

		public void setMobileno(String mobileno) {
			this.mobileno = mobileno;
		}

		public Detail withMobileno(String mobileno) {
			this.mobileno = mobileno;
			return this;
		}

		public String getReceiptno() {
			return receiptno;
		}

		public void setReceiptno(String receiptno) {
			this.receiptno = receiptno;
		}

		public Detail withReceiptno(String receiptno) {
			this.receiptno = receiptno;
			return this;
		}

		public String getReceiptnoLb() {
			return receiptnoLb;
		}

		public void setReceiptnoLb(String receiptnoLb) {
			this.receiptnoLb = receiptnoLb;
		}

		public Detail withReceiptnoLb(String receiptnoLb) {
			this.receiptnoLb = receiptnoLb;
			return this;
		}

		/**
		 * Like every getAdditionalProperties here, hands out the live per-instance map rather than
		 * a copy.
		 */
		public Map<String, Object> getAdditionalProperties() {
			return this.additionalProperties;
		}

		public void setAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
		}

		public Detail withAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
			return this;
		}

	}

	/**
	 * Joins the Post and the Response under the root's data field. Both references start null when
	 * the no-arg constructor is used.
	 */
	public class Data {

		private Post post;
		private Response response;
		private Map<String, Object> additionalProperties = new HashMap<String, Object>();

		public Data() {
		}

		/**
		 * Stores both references directly, so getPost and getResponse later return these same
		 * objects.
		 */
		public Data(Post post, Response response) {
			this.post = post;
			this.response = response;
		}

		public Post getPost() {
			return post;
		}

		public void setPost(Post post) {
			this.post = post;
		}

		public Data withPost(Post post) {
			this.post = post;
			return this;
		}

		public Response getResponse() {
			return response;
		}

		public void setResponse(Response response) {
			this.response = response;
		}

		public Data withResponse(Response response) {
			this.response = response;
			return this;
		}

		public Map<String, Object> getAdditionalProperties() {
			return this.additionalProperties;
		}

		public void setAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
		}

		/**
		 * Last of the fluent adders. Like the others it mutates this Data and returns it, so every
		 * call in a chain acts on one instance.
		 */
		public Data withAdditionalProperty(String name, Object value) {
			this.additionalProperties.put(name, value);
			return this;
		}

	}

}
