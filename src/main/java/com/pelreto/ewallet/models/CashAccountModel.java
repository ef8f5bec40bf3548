/*
 * Holds one transaction row of a cash account as read by Gson: date, type, amount, balance,
 * debit-or-credit marker, status and receipt. All values are kept as strings, so any numeric
 * parsing is left to the caller. The public KEY_ constants serve both as the JSON names in
 * @SerializedName and as keys other code can use for the same fields.
 */
package com.pelreto.ewallet.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashAccountModel {

    public static final String STATUS = "status";
    public static final String KEY_DATE = "date";
    public static final String KEY_TRANSACTION_AMOUNT = "transactionamount";
    public static final String KEY_TRANSACTIO_TYPE = "transactiontype";
    public static final String KEY_BALANCE = "balance";
    public static final String KEY_DEBIT_CREDIT = "debitorcredit";

    @SerializedName(STATUS)
    @Expose
    String status;
    @SerializedName(KEY_DATE)
    @Expose
    String date;
    /**
     * Uses a literal name that equals KEY_TRANSACTIO_TYPE, so changing that constant alone would
     * not rename this field's JSON key.
     */
    @SerializedName("transactiontype")
    @Expose
    String transactiontype;

    @SerializedName(KEY_TRANSACTION_AMOUNT)
    @Expose
    String transactionamount;
    @SerializedName(KEY_BALANCE)
    @Expose
    String balance;
    /**
     * Receipt has no public key constant; its JSON name exists only in this annotation.
     */
    @SerializedName("receipt")
    @Expose
    String receipt;

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getTransactiontype() {
        return transactiontype;
    }

    public void setTransactiontype(String transactiontype) {
        this.transactiontype = transactiontype;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTransactionamount() {
        return transactionamount;
    }

    public void setTransactionamount(String transactionamount) {
        this.transactionamount = transactionamount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;

    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Declared after the accessors but mapped the same way as the other fields, through
     * KEY_DEBIT_CREDIT.
     */
    @SerializedName(KEY_DEBIT_CREDIT)
    @Expose
    String debitorcredit;

    public String getDebitorcredit() {
        return debitorcredit;
    }

    public void setDebitorcredit(String debitorcredit) {
        this.debitorcredit = debitorcredit;
    }
}
