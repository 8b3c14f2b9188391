package com.talmelia.browser;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.talmelia.R;
import com.talmelia.database.Database;
import com.talmelia.pdf.PDFNameList;

import java.io.File;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import servers.browser.WebServer;

/** Pages of the stand-in site (hosts file: www.example-pages.test) become PDFs through the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    /**
     * Every URL in these tests is built on this site, served by the WebServer started once for the
     * class.
     */
    private static final String SITE = "http://www.example-pages.test";
    private static WebServer web;

    @BeforeClass
    public static void startWeb() {
        web = new WebServer();
        web.run();
    }

    @AfterClass
    public static void stopWeb() {
        web.close();
    }

    @Before
    public void runTasksInline() {
        // The background part of each AsyncTask runs on the calling thread. Idling the main looper
        // then delivers its result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void aBareNameLoadsItsWwwSite() {
        BrowserActivity screen = Robolectric.setupActivity(BrowserActivity.class);
        EditText url = screen.findViewById(R.id.editText1);
        url.setText("example-pages.test");
        url.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(SITE, shadowOf((WebView) screen.findViewById(R.id.webrefrence)).getLastLoadedUrl());
    }

    /** The page the WebView finished, as the system reports it, is made a PDF by the service and listed. */
    @Test
    public void thePdfButtonSavesThePageAsPdf() throws Exception {
        BrowserActivity screen = Robolectric.setupActivity(BrowserActivity.class);
        WebView webView = screen.findViewById(R.id.webrefrence);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The WebView loads nothing here, so its client callbacks are called by hand.
        client.onPageStarted(webView, SITE + "/about.html", null);
        client.onPageFinished(webView, SITE + "/about.html");
        // On finish, the page hands its HTML back through the HtmlViewer JavaScript interface.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:HtmlViewer.showHTML("));
        assertNotNull(shadowOf(webView).getJavascriptInterface("HtmlViewer"));

        screen.findViewById(R.id.pdfBtnBrowser).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editText_friend_search_name)).setText("about");
        name.findViewById(R.id.button1_popup).performClick();
        // Idling delivers the result of the conversion task.
        shadowOf(getMainLooper()).idle();

        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF Converter/about.pdf");
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("About us") && text.contains("Pages made for trying the browser & its PDFs."));
        // get(0) assumes this is the only row, with each test starting from an empty database.
        assertEquals(pdf.getAbsolutePath(), new Database(screen).get_contact().get(0).getPathNameStr());

        // OK on the success dialog opens PDFNameList.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1_ok).performClick();
        PDFNameList list = Robolectric.buildActivity(PDFNameList.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView rows = list.findViewById(R.id.listViewpdfName);
        // The row is taken from the adapter directly, since the list is never laid out.
        TextView row = rows.getAdapter().getView(0, null, rows).findViewById(R.id.pdfNameList);
        assertEquals("about.pdf", row.getText().toString());
    }

    @Test
    public void aPdfLinkIsDownloadedUnderItsOwnName() throws Exception {
        BrowserActivity screen = Robolectric.setupActivity(BrowserActivity.class);
        WebView webView = screen.findViewById(R.id.webrefrence);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // false means the WebView keeps the link itself. The download starts from onPageFinished
        // on the .pdf URL.
        assertFalse(client.shouldOverrideUrlLoading(webView, SITE + "/files/guide-2.0.pdf"));
        client.onPageFinished(webView, SITE + "/files/guide-2.0.pdf");
        shadowOf(getMainLooper()).idle();

        // The file name is the last path segment, with its inner dot kept.
        File pdf = new File(Environment.getExternalStorageDirectory(), "PDF Converter/guide-2.0.pdf");
        assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1).contains("Example pages guide"));
        assertEquals(pdf.getAbsolutePath(), new Database(screen).get_contact().get(0).getPathNameStr());
    }

    /** At a rate-us count of 3 the PDF button asks for the rating instead of saving. */
    @Test
    public void downloadsWaitForTheRating() {
        // commit() writes synchronously, so the value is in place before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefFile", Context.MODE_PRIVATE).edit()
                .putInt("RateCounter", 3).commit();
        BrowserActivity screen = Robolectric.setupActivity(BrowserActivity.class);
        WebView webView = screen.findViewById(R.id.webrefrence);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, SITE + "/");
        screen.findViewById(R.id.pdfBtnBrowser).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editText_friend_search_name)).setText("home");
        name.findViewById(R.id.button1_popup).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("You can't download file until you rate the app.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // Nothing is written while the rating is pending.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "PDF Converter/home.pdf").exists());
    }
}
