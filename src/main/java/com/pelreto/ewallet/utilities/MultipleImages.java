package com.pelreto.ewallet.utilities;

import android.content.Context;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Puts picked images into one PDF, one image per page, so a form can attach them as one document
 * file.
 */
public class MultipleImages {

    private final ArrayList<String> imagePaths;
    private final String title;
    private final Context context;

    public MultipleImages(ArrayList<String> imagePaths, String title, Context context) {
        this.imagePaths = imagePaths;
        this.title = title;
        this.context = context;
    }

    /**
     * Writes the images to title.pdf in the app's files folder and returns that file.
     */
    public File createPdf() throws IOException, DocumentException {
        File pdf = new File(context.getFilesDir(), title + ".pdf");
        Document document = new Document(PageSize.A4, 36, 36, 36, 36);
        FileOutputStream out = new FileOutputStream(pdf);
        PdfWriter.getInstance(document, out);
        document.open();
        for (String path : imagePaths) {
            Image image = Image.getInstance(path);
            image.scaleToFit(document.getPageSize().getWidth() - 72, document.getPageSize().getHeight() - 72);
            document.newPage();
            document.add(image);
        }
        document.close();
        out.close();
        return pdf;
    }
}
