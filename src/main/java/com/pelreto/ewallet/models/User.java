/*
 * Holds a user profile mapped to and from JSON by Gson, with @SerializedName giving the server
 * field names. toPostUserJSON builds the outgoing profile from the @Expose fields only, so id and
 * username are left out of it. Getters for the akshaya center, district and Panchayath trim their
 * values and turn null into "". The other getters return stored values unchanged. getFormattedDob
 * is a static formatter that works on a Joda DateTime, not on the stored dob string.
 */
package com.pelreto.ewallet.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class User {
    public static final String TAG = "User";
    /**
     * These constants double as the JSON names in the annotations below. GENDER and SEX share
     * "sex", and RATIONCARD_INCOM and RATIONCARDINCOM share one value, so either member of each
     * pair names the same field.
     */
    public static final String KEY_ID = "userId";
    public static final String KEY_MOBILE = "mobileNo";
    public static final String  KEY_USERNAME= "userName";
    public static final String KEY_NAME= "Name";

    public static final String GENDER = "sex";
    public static final String DOB = "DateOfbirth";
    public static final String MARRITAL_STATUS = "maritalstatus";
    public static final String E_MAIL = "E-mail";
    public static final String ADDRESS = "Address";
    public static final String DISTRICT = "District";
    public static final String PACHAYATH = "Panchayath";
    public static final String IMAGE = "photo";
    public static final String RATIONCARD_INCOM = "rationcardincom";

    public static final String AKSHAYACENTER = "Akshayacenter";
    public static final String RATIONCARDINCOM = "rationcardincom";
    public static final String SEX = "sex";

    @SerializedName(KEY_ID)
    String id;
    @Expose
    @SerializedName(KEY_NAME)
    String firstname;
    @SerializedName(KEY_USERNAME)
    String username;
    @Expose
    @SerializedName(KEY_MOBILE)
    String mobile;
    @Expose
    @SerializedName(User.GENDER)
    String gender;

    @Expose
    @SerializedName(User.E_MAIL)
    String email;

    @Expose
    @SerializedName(User.DOB)
    String dob;
    @Expose
    @SerializedName(User.IMAGE)
    String image;
    @Expose
    @SerializedName(User.ADDRESS)
    String Address;
    @Expose
    @SerializedName(User.DISTRICT)
    String district;
    @Expose
    @SerializedName(User.PACHAYATH)
    String Panchayath;
    @Expose
    @SerializedName(User.AKSHAYACENTER)
    String akshayacenter;

    @Expose
    @SerializedName(User.MARRITAL_STATUS)
    String maritalstatus;

    public void setAkshayacenter(String akshayacenter) {
        this.akshayacenter = akshayacenter;
    }

    @Expose
    @SerializedName(User.RATIONCARDINCOM)
    String retioncardincom;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
    public String getAkshayacenter() {

        // Null becomes "" and surrounding whitespace is dropped, so " X " reads back as "X".
        return akshayacenter != null ? akshayacenter.toString().trim():"";
    }

    /**
     * Same effect as setAkshayacenter; both write the one field.
     */
    public void setakshayacenter(String akshayacenter) {
        this.akshayacenter = akshayacenter;
    }


    public String getRetioncardincom() {
        return retioncardincom;
    }

    public void setRetioncardincom(String retioncardincom) {
        this.retioncardincom = retioncardincom;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }



    public String getDistrict() {
        return district != null ? district.toString().trim():"";
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPanchayath() {
        return Panchayath != null ? Panchayath.toString().trim():"";
    }

    public void setPanchayath(String Panchayath) {
        this.Panchayath = Panchayath;
    }



    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Checks only for null or empty, so a mobile of " " still counts as present.
     */
    public boolean hasMobile() {
        return getMobile() != null && !getMobile().isEmpty();
    }

    public String toPostUserJSON() {
        final GsonBuilder builder = new GsonBuilder();
        final Gson gson = builder.excludeFieldsWithoutExposeAnnotation().create();

        return gson.toJson(this, User.class);
    }

    /**
     * Prints a two-digit day and the full month name and drops the year, so 5 March of any year
     * gives "05 March" under an English default locale.
     */
    public static String getFormattedDob(DateTime dob) {
        DateTimeFormatter dtfOut = DateTimeFormat .forPattern("dd MMMM");
        return dtfOut.print(dob);
    }


    /**
     * Returns just the first name, so it is null when no Name was received.
     */
    public String getFullName() {
        return getFirstname();
    }
}
