/*
 * School name and subject code, plus an order value, all held as strings.
 */
package com.pelreto.ewallet.models;

public class PlusOneSchoolSubjectModel {

    /**
     * Defaults of "" and "0" keep the getters non-null until a setter is given null; order stays
     * text and needs parsing before numeric use.
     */
    String schoolname = "";
    String subject_code = "";
    String order = "0";

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public String getSubject_code() {
        return subject_code;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }


    public void setSubject_code(String subject_code) {
        this.subject_code = subject_code;
    }
}
