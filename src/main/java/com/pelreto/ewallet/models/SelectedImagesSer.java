/*
 * Serializable holder for one file location string, so it can be put into a Bundle or Intent
 * extra.
 */
package com.pelreto.ewallet.models;

import java.io.Serializable;

public class SelectedImagesSer implements Serializable {

    public String getUrl_file() {
        return url_file;
    }

    public void setUrl_file(String url_file) {
        this.url_file = url_file;
    }

    String url_file;
}
