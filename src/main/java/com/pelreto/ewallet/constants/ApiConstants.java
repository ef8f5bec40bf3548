/*
 * Holds shared endpoint URLs, integer codes and two formatting helpers used across the app. The
 * three base addresses are fixed once, at class load, from the ewallet.backend system property.
 * Every endpoint string is built by plain concatenation onto those bases, so changing a base
 * changes all the URLs derived from it. The date and cash helpers keep no state and build a new
 * formatter on each call.
 */
package com.pelreto.ewallet.constants;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Central constants used across the application
 *
 */
public class ApiConstants {
    /**
     * Unlike the other fields, these two are mutable, so any code can overwrite these shared
     * titles at run time.
     */
    public static String DOCTITLE = "";
    public static String DOCTITLE_FULL ="";
    public static final String INFOMOBI_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    // API Server. The system property ewallet.backend (e.g. http://127.0.0.1:8080) points all
    // three at one server; unset, they keep the hosts below.
    private static final String BACKEND = System.getProperty("ewallet.backend");
    public static final String BASE_URL = (BACKEND != null ? BACKEND : "https://service-host.example") + "/RESTAPI/service.php";
    public static final String NEWSIMAGEPATH = (BACKEND != null ? BACKEND : "http://dev.service-host.example") + "/admin/news_photo/";
    public static final String BASE_URL_UPLOAD = (BACKEND != null ? BACKEND : "https://service-host.example") + "/";


    // User global constants
    public static final String USERS = BASE_URL + "users";

    public static final String LOGIN = BASE_URL + "auth/session";

    /**
     * Indices 0 to 10 name sections. The other code groups below use the separate ranges 113 to
     * 114, 200 to 205, and 333 and 444, so no two constants here share a value.
     */
    public static final int MYPROFILE=0;
    public static final int MYCASH=1;
    public static final int DOCUMENTS=2;
    public static final int PASSPORT=3;
    public static final int IDCARD=4;
    public static final int PSC=5;
    public static final int EDISTRICT=6;
    public static final int MARRIAGE=7;
    public static final int BILL=8;
    public static final int BALANCE=9;
    public static final int PLUSONE=10;


    public static final int ED_DEV_FILE_CODE=200;
    public static final int MRG_DEV_FILE_CODE=201;
    public static final int PSC_DEV_FILE_CODE=202;
    public static final int ID_DEV_FILE_CODE=203;
    public static final int PLUSONE_DEV_FILE_CODE=204;
    public static final int PLASSPORT_DEV_FILE_CODE=205;


    public static final int MARRIAGE_DOC_REQ_CODE=113;
    public static final int PLUSONE_DOC_REQ_CODE=114;


    public static final String PASSWORD_RECOVERY =  BASE_URL + "user/passwordrecovery";

    public static final String ACTIVATION_CODE_REQUEST =  USERS + "/activationcoderequest";

    public static final String ACTIVATE_USER =  USERS + "/activation_code/";

    // What type of documents are coming for upload
    public static final int UPLOAD_DOC_TYPE_DIRECT = 333;
    public static final int UPLOAD_DOC_TYPE_FOR_DOC = 444;


    /**
     * Parses dd-MM-yyyy and re-emits dd MMM yyyy, so a month written as 03 becomes its short month
     * name in the default locale. On a ParseException it prints the stack trace and returns null.
     */
    public static String changeDateFormat(String msgDateActual) {
        String responseDate = null;
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {

            Date dateResponse = formatter.parse(msgDateActual);
            SimpleDateFormat newFormat = new SimpleDateFormat("dd MMM yyyy");
            responseDate = newFormat.format(dateResponse);
            System.out.println("DATE AFTER CONVERSION" +responseDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return responseDate;
    }

    /**
     * Groups thousands and always keeps two decimals, so 1234.5 becomes 1,234.50 using
     * default-locale symbols. Non-numeric input throws NumberFormatException from parseDouble, and
     * null input throws NullPointerException.
     */
    public static String changeCashFormat(String  msgCashActual){
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

        return decimalFormat.format(Double.parseDouble(msgCashActual));
    }
}
