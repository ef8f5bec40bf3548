/*
 * Gson-mapped record pairing a center id (JSON "A_id") with its name (JSON "Akshayacenter").
 */
package com.pelreto.ewallet.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AkshayaCenterModel {

    @SerializedName("A_id")
    @Expose
    String akshayaid;
    @SerializedName("Akshayacenter")
    @Expose
    String akshayacen;

    public String getAkshayaid() {
        return akshayaid;
    }

    public String getAkshayacen() {
        return akshayacen;
    }

    public void setAkshayaid(String akshayaid) {
        this.akshayaid = akshayaid;
    }

    public void setAkshayacen(String akshayacen) {
        this.akshayacen = akshayacen;
    }

    /**
     * Returns only the name, so a list widget that renders items through toString shows the center
     * name.
     */
    @Override
    public String toString() {
        return akshayacen;
    }
}
