package com.pelreto.ewallet.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One saved document folder from documentlist's user_document array: its title and its file
 * paths under ApiConstants.BASE_URL_UPLOAD.
 */
public class SavedDocumentModel {

    @SerializedName("title")
    String title;
    @SerializedName("document")
    ArrayList<String> documentList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getDocumentList() {
        return documentList;
    }

    public void setDocumentList(ArrayList<String> documentList) {
        this.documentList = documentList;
    }
}
