/*
 * Tree node for document types: a title, a display string and child nodes of the same type, nested
 * to any depth.
 */
package com.pelreto.ewallet.models;

import java.util.ArrayList;

public class DocumentTypeModel {

    String documentTitle;
    String documentDispStr;
    /**
     * Starts empty so leaf nodes return a list unless a caller sets null. The getter hands out the
     * list itself, so adding to it changes this node.
     */
    ArrayList<DocumentTypeModel> subFileNames = new ArrayList<>();

    public ArrayList<DocumentTypeModel> getSubFileNames() {
        return subFileNames;
    }

    public void setSubFileNames(ArrayList<DocumentTypeModel> subFileNames) {
        this.subFileNames = subFileNames;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public String getDocumentDispStr() {
        return documentDispStr;
    }

    public void setDocumentDispStr(String documentDispStr) {
        this.documentDispStr = documentDispStr;
    }
}
