/*
 * Keeps the app's local SQLite data in twelve tables: device settings, customers, areas,
 * transactions plus a copy table for the latest transaction, a one-row receipt counter, a one-row
 * daily collection total, alacarte items and their customer links, box records, an IMEI list and
 * pending customer edits. Methods empty a table by dropping and recreating it, insert rows, switch
 * pending markers to done (flag '0' to '1' on transactions, st '0' to '1' on alacarte customer
 * rows), or read values back as cursors, strings or lists. Most methods fetch a database handle
 * and keep it in the shared sqLiteDatabase field. The truncate methods and getDailyCollection only
 * read that field, so another method must already have opened the database on this instance.
 * Returned cursors stay open for the caller to close.
 */
package com.cyrinex.cabletricks_store;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One helper instance owns the database file; every public method opens the database through
 * SQLiteOpenHelper and keeps the handle in sqLiteDatabase, so calls on the same instance share
 * that handle.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    ArrayList<String> data;
    /**
     * Stored from the constructor; no method in this class reads it.
     */
    private Context context;
    private static final String databaseName="cabletricks.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops
     * every table, so all locally stored customers, transactions and counters are lost.
     */
    private static final  int databaseVersion =11;
    /**
     * The table names below are the single source for every query in this class; the schema
     * strings in onCreate and the truncate methods must match the columns that the insert and
     * select methods use.
     */
    private static final String tableImeiNo= "imei_table";
    private static final String tableDeviceInfo= "deviceinfo_table";
    private static final String tableNameCus= "cusinfo_table";
    private static final String tableNameTxn ="transaction_table";
    private static final String tableNameTxnLast ="transaction_table_last";
    private static final String tableArea= "area_table";
    private static final String tableReceiptNo= "receiptno_table";
    private static final String tableAlacarte= "alacarte_table";
    private static final String tableAlacarteCustomer= "alacarte_table_customer";
    private static final String tableBoxCustomer= "box_table_customer";
    private static final String tableDailyCollection= "dailycollection";
    private static final String tableEditCustomer= "editcusinfo_table";
    /**
     * Shared handle, reassigned by nearly every method; the truncate methods and
     * getDailyCollection use whatever handle an earlier call left here, so calling them on a fresh
     * instance before any other method leaves it null.
     */
    SQLiteDatabase sqLiteDatabase;
    /**
     * Result buffer of getImei; it holds the last value that method built, and "\n" before the
     * first call.
     */
    String allData = "\n";

    /**
     * The constructor only records the file name and version; the file is opened, and onCreate or
     * onUpgrade runs, on the first getReadableDatabase or getWritableDatabase call.
     */
    public DatabaseHelper(Context context){
        super(context, databaseName,null,databaseVersion);
        this.context = context;
    }

    /**
     * Runs once when the database file does not yet exist, and again at the end of onUpgrade.
     * Besides creating all twelve tables it seeds the two single-row tables that later methods
     * update without a WHERE clause.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Amounts throughout these tables are stored as text columns, so callers parse them back
        // with Integer.parseInt or Double.parseDouble, and text that is not a number makes those
        // calls throw.
        db.execSQL("CREATE TABLE "+tableDeviceInfo+" (id INTEGER PRIMARY KEY AUTOINCREMENT,devicename VARCHAR(100),companyname VARCHAR(100),phone VARCHAR(20),agentname VARCHAR(50),printtype INTEGER,staffpin VARCHAR(10),mode VARCHAR(50))");
        db.execSQL("CREATE TABLE "+tableNameCus+" (id INTEGER PRIMARY KEY AUTOINCREMENT,custid VARCHAR(50),custtempid VARCHAR(20),sortid VARCHAR(20),loginid VARCHAR(10),custname VARCHAR(200),custacno INTEGER,latitude BIGINT,longitude BIGINT,psataus VARCHAR(2),lastpaid VARCHAR(50),prevbalamt VARCHAR(20),billamount VARCHAR(20),alaamount VARCHAR(20),phone NUMBER(12),house_no VARCHAR(200),address TEXT,area VARCHAR(100),areaid VARCHAR(10),type VARCHAR(20),producttype VARCHAR(100))");
        // The transaction table and the one below share one schema; insertPayment writes here
        // while insertPaymentLastTxn and addLastTxnInfoStore write the same columns into the _last
        // table.
        db.execSQL("CREATE TABLE "+tableNameTxn+" (id INTEGER PRIMARY KEY AUTOINCREMENT,transactionid VARCHAR(50),txntempid VARCHAR(50),custid VARCHAR(50),amtcoldt VARCHAR(50),penalinterest VARCHAR(50),producttypeTxn VARCHAR(100),prevbalamtTxn VARCHAR(20),billamountTxn VARCHAR(20),amtdeposited VARCHAR(20),netamt VARCHAR(20),mobileno VARCHAR(12),receiptno INTEGER,receiptno_lb VARCHAR(10),flag VARCHAR(1))");
        db.execSQL("CREATE TABLE "+tableNameTxnLast+" (id INTEGER PRIMARY KEY AUTOINCREMENT,transactionid VARCHAR(50),txntempid VARCHAR(50),custid VARCHAR(50),amtcoldt VARCHAR(50),penalinterest VARCHAR(50),producttypeTxn VARCHAR(100),prevbalamtTxn VARCHAR(20),billamountTxn VARCHAR(20),amtdeposited VARCHAR(20),netamt VARCHAR(20),mobileno VARCHAR(12),receiptno INTEGER,receiptno_lb VARCHAR(10),flag VARCHAR(1))");
        db.execSQL("CREATE TABLE "+tableArea+" (id INTEGER PRIMARY KEY AUTOINCREMENT,areaname VARCHAR(100),areaid VARCHAR(10))");
        db.execSQL("CREATE TABLE "+tableReceiptNo+" (id INTEGER PRIMARY KEY AUTOINCREMENT,num VARCHAR(100))");
        db.execSQL("CREATE TABLE "+tableImeiNo+" (id INTEGER PRIMARY KEY AUTOINCREMENT,imei VARCHAR(30),status VARCHAR(2))");
        db.execSQL("CREATE TABLE "+tableAlacarte+" (id INTEGER PRIMARY KEY AUTOINCREMENT,alaid VARCHAR(11),alaname VARCHAR(50),aladesc VARCHAR(500),amount1 VARCHAR(10),amount3 VARCHAR(10),amount6 VARCHAR(10),amount12 VARCHAR(10),alatax VARCHAR(2),st VARCHAR(2),tmp1 VARCHAR(10),tmp2 VARCHAR(10) )");
        db.execSQL("CREATE TABLE "+tableAlacarteCustomer+" (id INTEGER PRIMARY KEY AUTOINCREMENT,alaid VARCHAR(11),cusid VARCHAR(50),aladur VARCHAR(10),st VARCHAR(2),tmp1 VARCHAR(10),tmp2 VARCHAR(10),tableid VARCHAR(10),stdt VARCHAR(20),endt VARCHAR(20))");
        db.execSQL("CREATE TABLE "+tableBoxCustomer+" (id INTEGER PRIMARY KEY AUTOINCREMENT,stbslno VARCHAR(11),cusid VARCHAR(50),stbid1 VARCHAR(25),stbid2 VARCHAR(20),st VARCHAR(2),tmp1 VARCHAR(10),tmp2 VARCHAR(10) )");
        db.execSQL("CREATE TABLE "+tableDailyCollection+" (id INTEGER PRIMARY KEY AUTOINCREMENT,amount VARCHAR(20),dt VARCHAR(20))");
        db.execSQL("CREATE TABLE "+tableEditCustomer+" (id INTEGER PRIMARY KEY AUTOINCREMENT,cusid VARCHAR(20),phone VARCHAR(20))");

        // Seeds the single receipt counter row with "1"; getReceiptNo reads this row and
        // updateReceiptNo overwrites it, so neither works as intended if the row is missing.
        db.execSQL("INSERT INTO "+tableReceiptNo+" (num) VALUES ('1')");


        // The date is formatted as yyyy-MM-dd in the device's default locale, so the seeded row
        // records the day the tables were built; truncateDailyCollectionTable repeats this with
        // the current day.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date currentTime = new Date();
        String coldate = sdf.format(currentTime);
        // Seeds the single daily collection row with amount "0"; updateDailyCollection overwrites
        // every row and the two getters read only the first, which stays consistent because this
        // is the table's only row.
        String insertQuery="INSERT INTO "+tableDailyCollection+" (amount,dt) VALUES ('0','"+coldate+"')";
        db.execSQL(insertQuery);
    }

    /**
     * Ignores oldVersion and newVersion: every table is dropped and rebuilt through onCreate, so
     * an upgrade from any earlier version ends with empty tables plus the two seeded rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS "+tableDeviceInfo);
        db.execSQL("DROP TABLE IF EXISTS "+tableNameCus);
        db.execSQL("DROP TABLE IF EXISTS "+tableNameTxn);
        db.execSQL("DROP TABLE IF EXISTS "+tableNameTxnLast);
        db.execSQL("DROP TABLE IF EXISTS "+tableArea);
        db.execSQL("DROP TABLE IF EXISTS "+tableReceiptNo);
        db.execSQL("DROP TABLE IF EXISTS "+tableImeiNo);
        db.execSQL("DROP TABLE IF EXISTS "+tableAlacarte);
        db.execSQL("DROP TABLE IF EXISTS "+tableAlacarteCustomer);
        db.execSQL("DROP TABLE IF EXISTS "+tableBoxCustomer);
        db.execSQL("DROP TABLE IF EXISTS "+tableDailyCollection);
        db.execSQL("DROP TABLE IF EXISTS "+tableEditCustomer);
        onCreate(db);
    }
    /**
     * Fills only the name, phone, house, address, area and type columns; custid, areaid, amounts
     * and the other columns stay NULL, so lookups by custid such as getCustomerDataSingle cannot
     * find these rows.
     */
    public void saveData(String customername,String houseno,int phoneno, String address,String area,String type)
    {
        ContentValues contentValues=new ContentValues();
        contentValues.put("custname",customername);
        // phoneno is an int here, so it is stored as an integer value in the phone column.
        contentValues.put("phone", phoneno);
        contentValues.put("house_no", houseno);
        contentValues.put("address",address);
        contentValues.put("area", area);
        contentValues.put("type", type);

        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableNameCus,null,contentValues);

    }
    /**
     * Inserts the IMEI without a status, leaving status NULL until updateImeiStatus sets it to "1"
     * for matching rows.
     */
    public void saveImeiData(String imei)
    {
        ContentValues contentValues=new ContentValues();
        contentValues.put("imei",imei);
        contentValues.put("imei", imei);


        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableImeiNo,null,contentValues);

    }

    /**
     * Sets status "1" on every row whose imei equals the argument, so duplicates inserted by
     * saveImeiData are all updated together; no matching row means nothing changes.
     */
    public void updateImeiStatus(String imei)
    {
        ContentValues contentValues=new ContentValues();
        contentValues.put("status","1");
        sqLiteDatabase=this.getWritableDatabase();
        // String.valueOf on a null imei yields the text "null", so a null argument matches only a
        // row that literally holds "null".
        sqLiteDatabase.update(tableImeiNo,contentValues,"imei=?",new String[]{String.valueOf(imei)});
    }

    /**
     * Returns "imei\nstatus" for the last row the cursor visits, or "\n" when the table is empty.
     * Because status is NULL until updateImeiStatus runs, string concatenation turns it into the
     * text "null": one saved IMEI gives "<imei>\nnull" before the update and "<imei>\n1" after.
     */
    public String getImei() {

        sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "SELECT imei,status FROM " + tableImeiNo + " WHERE 1";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if(cursor != null)
        {
            if (cursor.moveToFirst()) {
                // Every row overwrites allData, so only the final row survives; with several IMEIs
                // stored, the earlier ones are not returned.
                do {
                    allData = cursor.getString(cursor.getColumnIndex("imei")) +"\n"+ cursor.getString(cursor.getColumnIndex("status"));
                } while (cursor.moveToNext());
                cursor.close();
            }
            else {
                allData ="\n";
            }
        }
        else {
            allData = "\n";
        }


        return allData;

    }

    //  Function to save Customer Information
    public void insertCustomerData(String custid,String custtempid,String sortid,String loginid, String custname,String custacno,String area,String areaid,String phone, String house_no,String address,Double prevbalamt,Double billamount,String latitude,String longitude,String type,String lastpaid,Integer psataus,String producttype)
    {
        ContentValues contentValues=new ContentValues();
        contentValues.put("custid",custid);
        contentValues.put("custtempid",custtempid);
        contentValues.put("sortid",sortid);

        contentValues.put("loginid",loginid);
        contentValues.put("custname", custname);

        contentValues.put("custacno",custacno);
        contentValues.put("latitude", latitude);
        contentValues.put("longitude", longitude);
        // psataus is passed as an Integer into a VARCHAR(2) column, where SQLite keeps it as text
        // such as "1".
        contentValues.put("psataus", psataus);
        contentValues.put("lastpaid", lastpaid);
        contentValues.put("prevbalamt", prevbalamt);
        contentValues.put("billamount", billamount);


        contentValues.put("phone",phone);
        contentValues.put("house_no", house_no);

        contentValues.put("address",address);
        contentValues.put("area",area);
        contentValues.put("areaid",areaid);
        contentValues.put("type", type);
        contentValues.put("producttype", producttype);

        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableNameCus,null,contentValues);

    }

    /**
     * Returns every customer with the cursor already moved to the first row; on an empty table
     * moveToFirst returns false and the cursor has no current row, so callers must check getCount
     * or the move result before reading. The caller must close the cursor.
     */
    public Cursor getCustomerData()
    {
        String selectQuery = "SELECT * FROM " + tableNameCus+" WHERE 1";

        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor != null)
                cursor.moveToFirst();
        return cursor;
    }

    /**
     * Empties the customer table by dropping and recreating it with the same column list as
     * onCreate, so a column added in one place must also be added in the other. It uses the stored
     * sqLiteDatabase handle and opens nothing itself.
     */
    public void truncateCustomerTable(){
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+tableNameCus);
        sqLiteDatabase.execSQL("CREATE TABLE "+tableNameCus+" (id INTEGER PRIMARY KEY AUTOINCREMENT,custid VARCHAR(50),custtempid VARCHAR(20),sortid VARCHAR(20),loginid VARCHAR(10),custname VARCHAR(200),custacno INTEGER,latitude BIGINT,longitude BIGINT,psataus VARCHAR(2),lastpaid VARCHAR(50),prevbalamt VARCHAR(20),billamount VARCHAR(20),alaamount VARCHAR(20),phone NUMBER(12),house_no VARCHAR(200),address TEXT,area VARCHAR(100),areaid VARCHAR(10),type VARCHAR(20),producttype VARCHAR(100))");
    }

    /**
     * Drops and recreates the daily collection table, then reseeds its single row with amount "0"
     * and today's yyyy-MM-dd date; getDailyCollectionDate afterwards returns the new date.
     */
    public void truncateDailyCollectionTable(){
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date currentTime = new Date();
        String coldate = sdf.format(currentTime);

        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+tableDailyCollection);
        sqLiteDatabase.execSQL("CREATE TABLE "+tableDailyCollection+" (id INTEGER PRIMARY KEY AUTOINCREMENT,amount VARCHAR(20),dt VARCHAR(20))");
        String insertQuery="INSERT INTO "+tableDailyCollection+" (amount,dt) VALUES ('0','"+coldate+"')";
        sqLiteDatabase.execSQL(insertQuery);
    }

    /**
     * Clears device settings; addDeviceInfo is then expected to insert one row, since getstaffPin,
     * getDeviceName and getDeviceMode each return the value from the last row they read.
     */
    public void truncateDeviceInfoTable(){
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+tableDeviceInfo);
        sqLiteDatabase.execSQL("CREATE TABLE "+tableDeviceInfo+" (id INTEGER PRIMARY KEY AUTOINCREMENT,devicename VARCHAR(100),companyname VARCHAR(100),phone VARCHAR(20),agentname VARCHAR(50),printtype INTEGER,staffpin VARCHAR(10),mode VARCHAR(50))");
    }

    /**
     * The mode column is not written here, so it stays NULL for rows added by this method.
     */
    public void addDeviceInfo(String devicename,String companyname, String phone,String agentname,Integer printtype,String staffpin){
        ContentValues contentValues=new ContentValues();
        contentValues.put("devicename",devicename);
        contentValues.put("companyname", companyname);
        contentValues.put("phone", phone);
        contentValues.put("agentname",agentname);
        contentValues.put("printtype", printtype);
        contentValues.put("staffpin", staffpin);

        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableDeviceInfo,null,contentValues);
    }

    /**
     * Clears areas by drop and recreate; getAreas and getAreaId return nothing until addAreaInfo
     * fills the table again.
     */
    public void truncateAreaTable(){
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+tableArea);
        sqLiteDatabase.execSQL("CREATE TABLE "+tableArea+" (id INTEGER PRIMARY KEY AUTOINCREMENT,areaname VARCHAR(100),areaid VARCHAR(10))");
    }

    /**
     * Clears all transactions, including device-entered "APP" rows whose flag is still "0", so any
     * of those not yet marked with flag "1" are lost.
     */
    public void truncateTxnTable(){
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+tableNameTxn);
        sqLiteDatabase.execSQL("CREATE TABLE "+tableNameTxn+" (id INTEGER PRIMARY KEY AUTOINCREMENT,transactionid VARCHAR(50),txntempid VARCHAR(50),custid VARCHAR(50),amtcoldt VARCHAR(50),penalinterest VARCHAR(50),producttypeTxn VARCHAR(100),prevbalamtTxn VARCHAR(20),billamountTxn VARCHAR(20),amtdeposited VARCHAR(20),netamt VARCHAR(20),mobileno VARCHAR(12),receiptno INTEGER,receiptno_lb VARCHAR(10),flag VARCHAR(1))");
    }

    /**
     * Duplicate area names are allowed; getAreas hides them with DISTINCT, and getAreaId returns
     * the areaid of the first match.
     */
    public void addAreaInfo(String areaname,String areaid){
        ContentValues contentValues=new ContentValues();
        contentValues.put("areaname",areaname);
        contentValues.put("areaid", areaid);

        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableArea,null,contentValues);
    }

    // Transactions downloaded from the server are always stored with txntempid "WEB"
    public void addTxnInfo(String transactionid, String txntempid,String custid,String amtcol_date,String penalinterest,String producttypetxn,Double prevbalamt,Double billamount,String amtdeposited,String netamt,String mobileno,String receiptno,String receiptno_lb,String flag){
        ContentValues contentValues=new ContentValues();
        contentValues.put("transactionid",transactionid);
        contentValues.put("txntempid","WEB");
        contentValues.put("custid",custid);
        contentValues.put("amtcoldt", amtcol_date);
        contentValues.put("penalinterest", penalinterest);
        contentValues.put("producttypeTxn", producttypetxn);
        // Double balances go into text columns and are stored as text, for example 80.0 as "80.0".
        contentValues.put("prevbalamtTxn", prevbalamt);
        contentValues.put("billamountTxn", billamount);
        contentValues.put("amtdeposited", amtdeposited);
        contentValues.put("netamt", netamt);
        contentValues.put("mobileno", mobileno);
        contentValues.put("receiptno", receiptno);
        contentValues.put("receiptno_lb", receiptno_lb);
        contentValues.put("flag", flag);

        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableNameTxn,null,contentValues);

    }

    /**
     * Returns the rows whose custid equals the argument, positioned on the first one; a null
     * custid is sent as the text "null" through String.valueOf.
     */
    public Cursor getCustomerDataSingle(String custid)
    {
        String selectQuery = "SELECT * FROM " + tableNameCus+" WHERE custid=?";

        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(custid)});
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Returns the receipt counter as text, "1" on a fresh database; LIMIT 1 means the do/while
     * loop runs at most once. An empty table gives "".
     */
    public String getReceiptNo(){
        String query="SELECT num FROM "+tableReceiptNo+" WHERE 1 LIMIT 1";
        sqLiteDatabase=this.getReadableDatabase();
        Cursor c = sqLiteDatabase.rawQuery(query, null);
        String strdata = "";
        if (c!=null ) {
            if  (c.moveToFirst()) {
                do {
                    strdata = c.getString(c.getColumnIndex("num"));
                }while(c.moveToNext());
                c.close();
            }
            else {
                strdata = "";
            }
        }
        else {
            strdata = "";
        }
        return strdata;
    }

    /**
     * Records a payment entered on the device as an "APP" transaction with flag "0" and returns
     * its new id. netamt is the balance left after the deposit, rounded to a whole number and
     * stored with one decimal: prevbalamt 500.0 and amtdeposited "120.5" give 379.5, which
     * Math.round makes 380, stored as "380.0". amtdeposited must parse as a double, or
     * Double.parseDouble throws NumberFormatException before anything is inserted.
     */
    public Integer insertPayment(String custid,String amtcol_date,String producttypetxn,Double prevbalamt,String amtdeposited,String mobileno,String receiptno,Double billamount){


        Integer lastid;

        ContentValues contentValues=new ContentValues();
        contentValues.put("txntempid","APP");
        contentValues.put("custid",custid);
        contentValues.put("amtcoldt", amtcol_date);

        contentValues.put("producttypeTxn", producttypetxn);
        contentValues.put("prevbalamtTxn", prevbalamt);
        contentValues.put("billamountTxn", billamount);
        contentValues.put("amtdeposited", amtdeposited);
        // Math.round on a double returns a long, which the cast narrows to int.
        Integer netamt = (int) Math.round(prevbalamt - Double.parseDouble(amtdeposited));
        Double doubleamt = new Double(netamt.intValue());

        contentValues.put("netamt", doubleamt.toString());
        contentValues.put("penalinterest", "0");
        contentValues.put("mobileno", mobileno);
        contentValues.put("receiptno", receiptno);
        contentValues.put("flag", "0");


        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableNameTxn,null,contentValues);

        // MAX(id) right after the insert is the new row's id, because AUTOINCREMENT ids only grow;
        // this holds only if no other insert into the table happens between the two statements.
        String selectQuery = "SELECT MAX(id) FROM " + tableNameTxn;
        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // lastid is null only when the query returns no row.
        if(cursor != null && cursor.moveToFirst()){
            lastid = cursor.getInt(0);
        } else{
            lastid = null;
        }
        if (cursor != null) {
            cursor.close();
        }
        return lastid;

    }

    /**
     * Writes the same values as insertPayment into the _last table but sets no txntempid, leaving
     * it NULL; getTxnData selects txntempid='APP', so rows written here are not returned by it.
     */
    public void insertPaymentLastTxn(String custid,String amtcol_date,String producttypetxn,Double prevbalamt,String amtdeposited,String mobileno,String receiptno,Double billamount){

        ContentValues contentValues=new ContentValues();

        contentValues.put("custid",custid);
        contentValues.put("amtcoldt", amtcol_date);

        contentValues.put("producttypeTxn", producttypetxn);
        contentValues.put("prevbalamtTxn", prevbalamt);
        contentValues.put("billamountTxn", billamount);
        contentValues.put("amtdeposited", amtdeposited);
        Integer netamt = (int) Math.round(prevbalamt - Double.parseDouble(amtdeposited));
        Double doubleamt = new Double(netamt.intValue());

        contentValues.put("netamt", doubleamt.toString());
        contentValues.put("penalinterest", "0");
        contentValues.put("mobileno", mobileno);
        contentValues.put("receiptno", receiptno);
        contentValues.put("flag", "0");


        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableNameTxnLast,null,contentValues);
    }

    /**
     * Returns the staff PIN of the last device row read, or "" when there is no device row.
     */
    public String getstaffPin(){

        sqLiteDatabase = this.getReadableDatabase();

        String selectQuery = "SELECT staffpin FROM " + tableDeviceInfo+" WHERE 1";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        String strStaffPin="";
        if(cursor != null){
            if (cursor.moveToFirst()) {
                do {
                    strStaffPin = cursor.getString(cursor.getColumnIndex("staffpin"));
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return strStaffPin;
    }

    /**
     * Clears the _last table by drop and recreate, the step that leaves it empty for the single
     * row that updatePaymentLastTxn later overwrites.
     */
    public void truncateLastTxnTable(){
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+tableNameTxnLast);
        sqLiteDatabase.execSQL("CREATE TABLE "+tableNameTxnLast+" (id INTEGER PRIMARY KEY AUTOINCREMENT,transactionid VARCHAR(50),txntempid VARCHAR(50),custid VARCHAR(50),amtcoldt VARCHAR(50),penalinterest VARCHAR(50),producttypeTxn VARCHAR(100),prevbalamtTxn VARCHAR(20),billamountTxn VARCHAR(20),amtdeposited VARCHAR(20),netamt VARCHAR(20),mobileno VARCHAR(12),receiptno INTEGER,receiptno_lb VARCHAR(10),flag VARCHAR(1))");
    }

    /**
     * Marks one transaction as done by setting flag "1"; the id is concatenated into the WHERE
     * clause as id='N', and SQLite's integer affinity on id still lets the quoted text match. A
     * null id becomes id='null' and updates nothing.
     */
    public void updateTxnTableFlag(Integer id){
        ContentValues contentValues=new ContentValues();
        contentValues.put("flag", "1");
        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.update(tableNameTxn, contentValues, "id='" + id  + "'", null);
    }

    /**
     * Overwrites num in every row of the counter table; since onCreate seeds exactly one row, that
     * row becomes, for example, "42" for recptno 42. A null recptno throws NullPointerException on
     * toString.
     */
    public void updateReceiptNo(Integer recptno){


        ContentValues contentValues=new ContentValues();
        contentValues.put("num", recptno.toString());


        sqLiteDatabase=this.getWritableDatabase();

        sqLiteDatabase.update(tableReceiptNo, contentValues,null,null);
    }

    /**
     * Returns the id of one transaction for the customer whose amtcoldt starts with amtcol_date,
     * or "0" when none exists, so callers can treat "0" as no payment on that date. LIKE with a
     * trailing % makes this a prefix match, so passing only the day part of a stored date-time
     * still matches.
     */
    public String getPayorNot(String custid,String amtcol_date){

        String payId = "0";
        String query="SELECT id FROM "+tableNameTxn+" WHERE custid=? AND amtcoldt like ? LIMIT 1";

        sqLiteDatabase= this.getReadableDatabase();

        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(custid), amtcol_date+"%"});
        if (c!=null ) {
            if  (c.moveToFirst()) {
                do {

                    // The id is turned into text by concatenation with an empty string.
                    payId = ""+c.getInt(0);

                }while(c.moveToNext());
                c.close();
            }
            else {
                payId = "0";
            }
        }
        else {
            payId = "0";
        }
        return payId;
    }

    /**
     * Sums amtdeposited for the customer's "APP" rows only, so transactions stored with "WEB" by
     * addTxnInfo are left out. SQLite converts the text amounts while summing: "100" and "50" give
     * "150", and "100" with "50.5" gives "150.5".
     */
    public String getTotalAmountDeposit(String custid){

        String totalAmount = "0";
        String query="SELECT SUM(amtdeposited) FROM "+tableNameTxn+" WHERE custid=? AND txntempid='APP'";

        sqLiteDatabase= this.getReadableDatabase();

        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(custid)});
        if (c!=null ) {
            if  (c.moveToFirst()) {
                do {

                    // SUM over no rows is NULL: the total then stays "0".
                    if (!c.isNull(0)) {
                        totalAmount = c.getString(0);
                    }

                }while(c.moveToNext());
                c.close();
            }
            else {
                totalAmount = "0";
            }
        }
        else {
            totalAmount = "0";
        }
        return totalAmount;
    }

    /**
     * Reads the _last table, not the main transaction table, returning rows still flagged "0" and
     * tagged "APP"; rows from addLastTxnInfoStore can qualify, rows from insertPaymentLastTxn
     * cannot, because txntempid stays NULL there. The cursor is moved to the first row and left
     * open for the caller.
     */
    public Cursor getTxnData()
    {
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM " + tableNameTxnLast+" WHERE flag='0' AND txntempid='APP'";

        sqLiteDatabase = this.getReadableDatabase();
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Marks every pending transaction as done in one statement; rows already at "1" are untouched,
     * and the _last table is not affected.
     */
    public void updateTxnTableAllFlag(){
        ContentValues contentValues=new ContentValues();
        contentValues.put("flag", "1");
        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.update(tableNameTxn, contentValues, "flag='0'", null);
    }


    //  Search customers whose name starts with the given text
    public Cursor getCustomerDataSearch(String strName)
    {
        // In SQLite, LIKE ignores ASCII case by default, and a % or _ typed in strName acts as a
        // wildcard rather than a literal character.
        String selectQuery = "SELECT * FROM " + tableNameCus+" WHERE custname like ?";

        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{strName+"%"});
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;

    }

    /**
     * custacno has integer affinity, so the text argument is compared as a number and "00123"
     * matches a stored 123; text that is not a number matches nothing.
     */
    public Cursor getCustomerDataSearchAccno(String strAccno)
    {
        String selectQuery = "SELECT * FROM " + tableNameCus+" WHERE custacno =?";

        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(strAccno)});
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;

    }

    /**
     * Each item is stored with status "1" and empty description and spare columns; the four amount
     * columns hold prices for the durations 1, 3, 6 and 12 that insertAlacarteCustomer and
     * getAlacarteAmount select from.
     */
    public void addAlacarteInfo(String alaid,String alaname,String amount1,String amount3,String amount6,String amount12,String alatax){
        String alaDesc = "";

        ContentValues contentValues=new ContentValues();
        contentValues.put("alaid",alaid);
        contentValues.put("alaname", alaname);
        contentValues.put("aladesc", alaDesc);
        contentValues.put("amount1", amount1);
        contentValues.put("amount3", amount3);
        contentValues.put("amount6", amount6);
        contentValues.put("amount12", amount12);
        contentValues.put("alatax", alatax);
        contentValues.put("st", "1");
        contentValues.put("tmp1", "");
        contentValues.put("tmp2", "");


        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableAlacarte,null,contentValues);
    }

    /**
     * This schema string differs from onCreate's only in whitespace, so the rebuilt table has the
     * same columns.
     */
    public void truncateAlacarteTable(){
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+tableAlacarte);
        sqLiteDatabase.execSQL("CREATE TABLE "+tableAlacarte+" (id INTEGER PRIMARY KEY AUTOINCREMENT,alaid VARCHAR(11),alaname VARCHAR(50),aladesc VARCHAR(500),amount1 VARCHAR(10),amount3 VARCHAR(10),amount6 VARCHAR(10),amount12 VARCHAR(10),alatax VARCHAR(2),st VARCHAR(2),tmp1 VARCHAR(10),tmp2 VARCHAR(10))");
    }

    /**
     * Returns all alacarte items with the cursor on the first row; the caller closes it.
     */
    public Cursor getAlacarteData()
    {
        String selectQuery = "SELECT * FROM " + tableAlacarte+" WHERE 1";

        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Same query as getCustomerAlacarteData, but the cursor comes back unpositioned, so the caller
     * must call moveToFirst or moveToNext before reading.
     */
    public Cursor getAlaCustomerData()
    {

        String selectQuery = "SELECT * FROM " + tableAlacarteCustomer+" WHERE st='0'";
        sqLiteDatabase = this.getReadableDatabase();

        return sqLiteDatabase.rawQuery(selectQuery, null);

    }

    /**
     * Records a pending alacarte choice for a customer with st "0" and returns its new id. The
     * price for the chosen duration plus tax is computed here and stored in tmp1. aladur must be
     * "1", "3", "6" or "12" in number form, since Integer.parseInt runs on it in each of the four
     * checks.
     */
    public Integer insertAlacarteCustomer(String alaid,String aladur,String  cusid,String  tmp2){

        Integer lastid;
        String selBillQuery="";
        // Both calls return the helper's database object; the reads and the insert below all go
        // through the handle left in sqLiteDatabase.
        sqLiteDatabase = this.getWritableDatabase();

        sqLiteDatabase= this.getReadableDatabase();

        if(Integer.parseInt(aladur) == 1) selBillQuery = "SELECT amount1,alatax FROM "+tableAlacarte +" WHERE alaid=?";
        if(Integer.parseInt(aladur) == 3) selBillQuery = "SELECT amount3,alatax FROM "+tableAlacarte +" WHERE alaid=?";
        if(Integer.parseInt(aladur) == 6) selBillQuery = "SELECT amount6,alatax FROM "+tableAlacarte +" WHERE alaid=?";
        if(Integer.parseInt(aladur) == 12) selBillQuery = "SELECT amount12,alatax FROM "+tableAlacarte +" WHERE alaid=?";
        Cursor billCursor= this.sqLiteDatabase.rawQuery(selBillQuery, new String[]{String.valueOf(alaid)});

        Integer amount = 0;
        Integer tax = 0;
        if(billCursor != null && billCursor.moveToFirst()){
            // price for the chosen duration plus tax percentage
            amount = Integer.parseInt(billCursor.getString(0));
            tax = Integer.parseInt(billCursor.getString(1));
            amount= amount+((amount*tax)/100);
        }
        billCursor.close();

        ContentValues contentValues=new ContentValues();
        contentValues.put("alaid",alaid);
        contentValues.put("cusid", cusid);
        contentValues.put("aladur", aladur);
        contentValues.put("st", "0");
        contentValues.put("tmp1", amount.toString());
        contentValues.put("tmp2", tmp2);


        sqLiteDatabase.insert(tableAlacarteCustomer,null,contentValues);

        // MAX(id) is read straight after the insert on the same handle, giving the new row's id as
        // long as nothing else inserts in between.
        String selectQuery = "SELECT MAX(id) FROM " + tableAlacarteCustomer;
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        if(cursor != null && cursor.moveToFirst()){
            lastid = cursor.getInt(0);
        } else{
            lastid = null;
        }

        cursor.close();

        return lastid;
    }

    /**
     * Returns the price of an item for a duration with its tax added, using the same truncating
     * integer formula as insertAlacarteCustomer: price "200" with tax "18" gives 3600/100 + 200 =
     * 236. When no item matches, both values stay "0" and the result is 0.
     */
    public Integer getAlacarteAmount(String alaid,String aladur) {
        Cursor cursor;
        String selBillQuery = "";

        if(Integer.parseInt(aladur) == 1) selBillQuery = "SELECT amount1,alatax FROM "+tableAlacarte +" WHERE alaid=?";
        if(Integer.parseInt(aladur) == 3) selBillQuery = "SELECT amount3,alatax FROM "+tableAlacarte +" WHERE alaid=?";
        if(Integer.parseInt(aladur) == 6) selBillQuery = "SELECT amount6,alatax FROM "+tableAlacarte +" WHERE alaid=?";
        if(Integer.parseInt(aladur) == 12) selBillQuery = "SELECT amount12,alatax FROM "+tableAlacarte +" WHERE alaid=?";
        sqLiteDatabase= this.getReadableDatabase();

        cursor= sqLiteDatabase.rawQuery(selBillQuery, new String[]{String.valueOf(alaid)});

        String strAmount = "0";
        String strTax = "0";
        Integer intVal = 0;
        if(cursor!=null){
            if (cursor.moveToFirst()) {
                strAmount = cursor.getString(0);
                strTax = cursor.getString(1);
            }
            // The formula runs even when moveToFirst fails, which is why both strings start as "0"
            // rather than null.
            intVal = (Integer.parseInt(strAmount) * Integer.parseInt(strTax))/100 + Integer.parseInt(strAmount);
        }
        cursor.close();
        return intVal;
    }

    /**
     * A Double put into the VARCHAR alaamount column is stored as text, for example 118.0 as
     * "118.0"; the update hits every customer row with that custid.
     */
    public void updateAlacarteAmountCustomer(Double strVal,String custid){
        ContentValues contentValues=new ContentValues();
        contentValues.put("alaamount",strVal);
        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.update(tableNameCus, contentValues,"custid=?",new String[]{String.valueOf(custid)});
    }

    /**
     * Returns the pending alacarte customer rows (st "0") with the cursor on the first row;
     * updateAlacarteTableAllFlag later marks them "1".
     */
    public Cursor getCustomerAlacarteData()
    {
        Cursor cursor = null;

        String selectQuery = "SELECT * FROM " + tableAlacarteCustomer+" WHERE st='0'";

        sqLiteDatabase = this.getReadableDatabase();
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Builds one "alaid/cusid/aladur/tmp1/tmp2" string per pending row; item "7" for customer "C1"
     * over 3 months at 118 with tmp2 "x" gives "7/C1/3/118/x". No pending rows gives an empty
     * list, and a NULL column appears as the text "null".
     */
    public ArrayList<String> getCustomerAlacarteDataArray()
    {
        Cursor cursor = null;
        ArrayList<String> data2 = null ;
        String selectQuery = "SELECT * FROM " + tableAlacarteCustomer+" WHERE st='0'";

        sqLiteDatabase = this.getReadableDatabase();
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor != null) {
            data2 = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    data2.add(cursor.getString(cursor.getColumnIndex("alaid"))+"/"+cursor.getString(cursor.getColumnIndex("cusid"))+"/"+cursor.getString(cursor.getColumnIndex("aladur"))+"/"+cursor.getString(cursor.getColumnIndex("tmp1"))+"/"+cursor.getString(cursor.getColumnIndex("tmp2")));

                } while (cursor.moveToNext());

                cursor.close();
            }

        }


        return data2;
    }

    /**
     * Clears box records by drop and recreate with the onCreate schema.
     */
    public void truncateBoxTable(){
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+tableBoxCustomer);
        sqLiteDatabase.execSQL("CREATE TABLE "+tableBoxCustomer+" (id INTEGER PRIMARY KEY AUTOINCREMENT,stbslno VARCHAR(11),cusid VARCHAR(50),stbid1 VARCHAR(25),stbid2 VARCHAR(20),st VARCHAR(2),tmp1 VARCHAR(10),tmp2 VARCHAR(10) )");
    }

    /**
     * Stores only serial, first id, customer and st "1"; stbid2, tmp1 and tmp2 remain NULL.
     */
    public void addBoxInfo(String stbslno,String stbid1,String cusid){

        ContentValues contentValues=new ContentValues();
        contentValues.put("stbslno",stbslno);
        contentValues.put("cusid", cusid);
        contentValues.put("stbid1", stbid1);
        contentValues.put("st", "1");

        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableBoxCustomer,null,contentValues);
    }



    /**
     * Inserts an alacarte customer row already at st "1", with start and end dates and tableid, so
     * pending-row readers that select st='0' never pick it up.
     */
    public void addAlacarteCustomerInfo(String alaid,String aladur,String cusid,String tableid,String tmp1,String stdt,String endt,String tmp2){


        ContentValues contentValues=new ContentValues();
        contentValues.put("alaid",alaid);
        contentValues.put("cusid", cusid);
        contentValues.put("aladur", aladur);
        contentValues.put("st", "1");
        contentValues.put("tableid", tableid);
        contentValues.put("tmp1", tmp1);
        contentValues.put("tmp2", tmp2);
        contentValues.put("stdt", stdt);
        contentValues.put("endt", endt);

        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableAlacarteCustomer,null,contentValues);
    }


    /**
     * Moves every pending alacarte customer row (st "0") to "1", after which
     * getCustomerAlacarteData and getCustomerAlacarteDataArray return nothing until
     * insertAlacarteCustomer adds new rows.
     */
    public void updateAlacarteTableAllFlag(){
        ContentValues contentValues=new ContentValues();
        contentValues.put("st", "1");
        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.update(tableAlacarteCustomer, contentValues, "st='0'", null);
    }

    /**
     * Returns the id, stbslno and stbid1 of every box row linked to the customer, on the first
     * row; column indexes follow that order.
     */
    public Cursor getCustomerBoxDetails(String custId)
    {
        Cursor cursor = null;

        String selectQuery = "SELECT id,stbslno,stbid1 FROM " + tableBoxCustomer+" WHERE cusid=?";

        sqLiteDatabase = this.getReadableDatabase();
        cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(custId)});
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    // Reads from the connection already held by this helper
    public String getDailyCollection(){

        // Returns the amount of the first row, "0" on a fresh or reset table, or "0" when the
        // table has no rows.
        String strVal="SELECT amount FROM " + tableDailyCollection;
        if (strVal !=null) {
            Cursor c = sqLiteDatabase.rawQuery("SELECT amount FROM " + tableDailyCollection, null);
            String strdata = "0";
            if (c != null) {
                if (c.moveToFirst()) {
                    strdata = c.getString(c.getColumnIndex("amount"));
                }
            }
            c.close();
            return strdata;
        } else {
            String strdata = "0";
            return strdata;
        }
    }

    /**
     * Returns the dt of the first (seeded) row, the yyyy-MM-dd date from onCreate or
     * truncateDailyCollectionTable; an empty table gives "".
     */
    public String getDailyCollectionDate(){

        sqLiteDatabase = this.getReadableDatabase();

        String selectQuery = "SELECT dt FROM " + tableDailyCollection;
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        String strDate="";
        if(cursor != null){
            if (cursor.moveToFirst()) {
                strDate = cursor.getString(cursor.getColumnIndex("dt"));
            }
        }
        cursor.close();
        return strDate;
    }

    /**
     * Replaces the amount in every row with Double.toString, so 250 becomes "250.0"; the date is
     * left as it was.
     */
    public void updateDailyCollection(Double strVal){

        ContentValues contentValues=new ContentValues();
        contentValues.put("amount",strVal.toString());
        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.update(tableDailyCollection, contentValues, null,null);
    }

    /**
     * DISTINCT collapses duplicate area names; the cursor is returned on the first name and must
     * be closed by the caller.
     */
    public Cursor getAreas()
    {
        String selectQuery = "SELECT DISTINCT(areaname) FROM " + tableArea;

        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Returns the areaid of the first area with this exact name as an int. The name must exist and
     * its areaid must be whole-number text: otherwise getareaId stays null or is not numeric, and
     * Integer.parseInt throws NumberFormatException.
     */
    public Integer getAreaId(String strVal){
        sqLiteDatabase = this.getReadableDatabase();

        String getareaId = null;
        String selectQuery = "SELECT areaid FROM " + tableArea + " WHERE areaname=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(strVal)});
        if (cursor != null)
        {
            if  (cursor.moveToFirst()) {
                getareaId = cursor.getString(cursor.getColumnIndex("areaid"));
            }
            cursor.close();
        }


        return Integer.parseInt(getareaId);

    }

    /**
     * Builds one "cusid/phone" string per stored edit, for example "C1/9876543210"; an empty table
     * gives an empty list.
     */
    public ArrayList<String> getEditCustomerDataArray()
    {
        Cursor cursor = null;
        ArrayList<String> data2 = null ;
        String selectQuery = "SELECT * FROM " + tableEditCustomer+" WHERE 1";

        sqLiteDatabase = this.getReadableDatabase();
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor != null) {
            data2 = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    data2.add(cursor.getString(cursor.getColumnIndex("cusid"))+"/"+cursor.getString(cursor.getColumnIndex("phone")));

                } while (cursor.moveToNext());

                cursor.close();
            }

        }
        return data2;
    }

    /**
     * Queues a customer phone edit and returns its id through MAX(id) read straight after the
     * insert; truncateEditTable clears the queue.
     */
    public Integer insertEditCustomer(String custid, String phone)
    {
        ContentValues contentValues=new ContentValues();
        contentValues.put("cusid", custid);
        contentValues.put("phone", phone);

        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableEditCustomer,null,contentValues);

        String selectQuery = "SELECT MAX(id) FROM " + tableEditCustomer;
        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        Integer lastId;
        if(cursor != null && cursor.moveToFirst()){
            lastId = cursor.getInt(0);
        } else{
            lastId = null;
        }
        if (cursor != null) {
            cursor.close();
        }
        return lastId;
    }

    /**
     * Drops and recreates the edit table with the onCreate schema, so getEditCustomerDataArray
     * returns an empty list afterwards.
     */
    public void truncateEditTable(){
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+tableEditCustomer);
        sqLiteDatabase.execSQL("CREATE TABLE "+tableEditCustomer+" (id INTEGER PRIMARY KEY AUTOINCREMENT,cusid VARCHAR(20),phone VARCHAR(20))");
    }


    /**
     * Totals amtdeposited over this customer's transactions still flagged "0", whatever their
     * txntempid, and returns the sum as a Double: "100" and "50" give 150.0. Each amount must be
     * whole-number text, since Integer.parseInt throws NumberFormatException on a value such as
     * "120.5". ORDER BY does not affect the sum.
     */
    public Double getCustomerTxnData(String custId){

        Integer amtValue=0;
        String query="SELECT amtdeposited FROM "+tableNameTxn+" WHERE custid=? AND flag='0' ORDER BY id DESC";

        sqLiteDatabase= this.getReadableDatabase();

        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(custId)});
        if (c!=null ) {
            if  (c.moveToFirst()) {
                do {

                    String strVal = c.getString(0);
                    amtValue += Integer.parseInt(strVal);


                }while(c.moveToNext());
                c.close();
            }
            else {
                amtValue = 0;
            }
        }
        else {
            amtValue = 0;
        }

        return Double.parseDouble(amtValue.toString());
    }

    /**
     * Returns "devicename,phone" from the last device row, or just "," when the table is empty; a
     * NULL column shows as the text "null".
     */
    public String getDeviceName(){
        sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "SELECT devicename,phone FROM " + tableDeviceInfo+" WHERE 1";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        String strDevName="";
        String strDevPhone ="";
        if(cursor != null){
            if (cursor.moveToFirst()) {
                do {
                    strDevName = cursor.getString(cursor.getColumnIndex("devicename"));
                    strDevPhone = cursor.getString(cursor.getColumnIndex("phone"));
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return strDevName+","+strDevPhone;
    }

    /**
     * Rewrites an existing transaction with new payment values, using the same netamt rounding as
     * insertPayment, and resets flag to "0" so the row counts as pending again; the id goes into
     * the WHERE clause in quoted form, as in updateTxnTableFlag.
     */
    public void updatePayment(String custid,String amtcol_date,String producttypetxn,Double prevbalamt,String amtdeposited,String mobileno,String receiptno,Double billamount,Integer id){

        ContentValues contentValues=new ContentValues();
        contentValues.put("txntempid","APP");
        contentValues.put("custid",custid);
        contentValues.put("amtcoldt", amtcol_date);

        contentValues.put("producttypeTxn", producttypetxn);
        contentValues.put("prevbalamtTxn", prevbalamt);
        contentValues.put("billamountTxn", billamount);
        contentValues.put("amtdeposited", amtdeposited);
        Integer netamt = (int) Math.round(prevbalamt - Double.parseDouble(amtdeposited));
        Double doubleamt = new Double(netamt.intValue());

        contentValues.put("netamt", doubleamt.toString());
        contentValues.put("penalinterest", "0");
        contentValues.put("mobileno", mobileno);
        contentValues.put("receiptno", receiptno);
        contentValues.put("flag", "0");


        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.update(tableNameTxn, contentValues, "id='" + id  + "'", null);
    }

    /**
     * The where clause "1" is true for every row, so all rows of the _last table get these values;
     * this matches the single latest transaction only when that table holds one row.
     */
    public void updatePaymentLastTxn(String custid,String amtcol_date,String producttypetxn,Double prevbalamt,String amtdeposited,String mobileno,String receiptno,Double billamount){

        ContentValues contentValues=new ContentValues();

        contentValues.put("custid",custid);
        contentValues.put("amtcoldt", amtcol_date);

        contentValues.put("producttypeTxn", producttypetxn);
        contentValues.put("prevbalamtTxn", prevbalamt);
        contentValues.put("billamountTxn", billamount);
        contentValues.put("amtdeposited", amtdeposited);
        Integer netamt = (int) Math.round(prevbalamt - Double.parseDouble(amtdeposited));
        Double doubleamt = new Double(netamt.intValue());

        contentValues.put("netamt", doubleamt.toString());
        contentValues.put("penalinterest", "0");
        contentValues.put("mobileno", mobileno);
        contentValues.put("receiptno", receiptno);
        contentValues.put("flag", "0");


        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.update(tableNameTxnLast, contentValues, "1", null);
    }

    /**
     * Returns the newest transaction by id, on its row, or an empty cursor when there are none;
     * the caller closes it.
     */
    public Cursor lastTxnStore(){
        String selectQuery = "SELECT * FROM " + tableNameTxn + " WHERE 1 ORDER BY id DESC LIMIT 1";

        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Copies a transaction into the _last table tagged "APP" with the caller's flag; with flag "0"
     * the row becomes visible to getTxnData.
     */
    public void addLastTxnInfoStore(String custid,String amtcol_date,String penalinterest,String producttypetxn,Double prevbalamt,Double billamount,String amtdeposited,String netamt,String mobileno,String receiptno,String flag){
        ContentValues contentValues=new ContentValues();
        contentValues.put("txntempid","APP");
        contentValues.put("custid",custid);
        contentValues.put("amtcoldt", amtcol_date);
        contentValues.put("producttypeTxn", producttypetxn);
        contentValues.put("prevbalamtTxn", prevbalamt);
        contentValues.put("billamountTxn", billamount);
        contentValues.put("amtdeposited", amtdeposited);
        contentValues.put("netamt", netamt);
        contentValues.put("penalinterest", penalinterest);
        contentValues.put("mobileno", mobileno);
        contentValues.put("receiptno", receiptno);
        contentValues.put("flag", flag);


        sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.insert(tableNameTxnLast,null,contentValues);
    }


    /**
     * Returns the mode of the last device row, or "" when there is none; addDeviceInfo leaves mode
     * NULL, and getString then makes this return null.
     */
    public String getDeviceMode(){

        sqLiteDatabase = this.getReadableDatabase();
        String selectQuery = "SELECT mode FROM " + tableDeviceInfo+" WHERE 1";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        String strOpermode="";
        if(cursor != null){
            if (cursor.moveToFirst()) {
                do {
                    strOpermode = cursor.getString(cursor.getColumnIndex("mode"));
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        return strOpermode;
    }
}
