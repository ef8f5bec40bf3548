/*
 * Id and title pair for a passport office; the constructor sets both, and setters can change them
 * later.
 */
package com.pelreto.ewallet.models;

public class PassportOfficeModel {

    String passportOfficeId;
    String passportOfficeTitle;

    public PassportOfficeModel(String passportOfficeId, String passportOfficeTitle) {
        this.passportOfficeId = passportOfficeId;
        this.passportOfficeTitle = passportOfficeTitle;
    }

    public String getPassportOfficeId() {
        return passportOfficeId;
    }

    public String getPassportOfficeTitle() {
        return passportOfficeTitle;
    }

    public void setPassportOfficeId(String passportOfficeId) {
        this.passportOfficeId = passportOfficeId;
    }

    public void setPassportOfficeTitle(String passportOfficeTitle) {
        this.passportOfficeTitle = passportOfficeTitle;
    }

    /**
     * Returns only the title, so a list or spinner that renders items through toString shows the
     * office name and keeps the id hidden.
     */
    @Override
    public String toString() {
        return passportOfficeTitle;
    }
}
