/*
 * Stand-in for MuPDF's viewer activity (com.artifex.mupdf.MuPDFActivity), a native PDF renderer
 * that no registry serves. It opens the PDF named by the intent's data (a path) and shows its file
 * name and page count, read with iText; a file it cannot read is reported as such.
 */
package com.artifex.mupdf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;

import java.io.File;

public class MuPDFActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(24, 24, 24, 24);
        text.setTextSize(18);
        String path = getIntent().getData() == null ? null : getIntent().getData().getPath();
        if (path == null) {
            text.setText("No document");
        } else {
            String name = new File(path).getName();
            try {
                PdfReader reader = new PdfReader(path);
                int pages = reader.getNumberOfPages();
                reader.close();
                text.setText(name + "\n" + pages + (pages == 1 ? " page" : " pages"));
            } catch (Exception e) {
                text.setText(name + "\nUnable to open document");
            }
        }
        setContentView(text);
    }
}
