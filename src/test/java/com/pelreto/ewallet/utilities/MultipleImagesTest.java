/*
 * Robolectric test that turns two pictures into one PDF with MultipleImages and reads it back with
 * iText's PdfReader.
 */
package com.pelreto.ewallet.utilities;

import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static com.pelreto.ewallet.TestSupport.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MultipleImagesTest {

    @Test
    public void twoPicturesMakeATwoPagePdfNamedAfterTheTitle() throws Exception {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(picture("page1.png"), picture("page2.png")));
        File pdf = new MultipleImages(paths, "Income_Photo", RuntimeEnvironment.getApplication()).createPdf();

        // The file is named after the title passed in, plus .pdf.
        assertEquals("Income_Photo.pdf", pdf.getName());
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        assertEquals(2, reader.getNumberOfPages());
        // Pages are numbered from 1, and each must list an XObject in its resources, which is
        // where the picture is placed.
        for (int page = 1; page <= 2; page++) {
            assertNotNull(reader.getPageResources(page).getAsDict(PdfName.XOBJECT));
        }
        reader.close();
    }
}
