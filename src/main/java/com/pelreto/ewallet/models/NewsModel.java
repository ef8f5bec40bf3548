package com.pelreto.ewallet.models;

import com.google.gson.annotations.SerializedName;

/**
 * One element of the getnews "newsdetails" array. photo is a file name under
 * ApiConstants.NEWSIMAGEPATH.
 */
public class NewsModel {

    @SerializedName("headline")
    String headline;
    @SerializedName("content")
    String content;
    @SerializedName("photo")
    String photo;

    public String getHeadline() {
        return headline;
    }

    public String getContent() {
        return content;
    }

    public String getPhoto() {
        return photo;
    }
}
