package com.talmelia.contacts;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AlphabetIndexer;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.talmelia.DashBoardScreen;
import com.talmelia.R;
import com.talmelia.adapter.ContactAdapter;
import com.talmelia.constants.Constants;
import com.talmelia.database.Database;
import com.talmelia.models.ContactModels;
import com.talmelia.pdf.PDFNameList;
import com.talmelia.util.LiveSdkSampleApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class TextShareActivity extends Activity implements View.OnClickListener
{

    private ImageView backIv;
    private ImageView searchContactIv;
    private Cursor cursor;
    private ListView contactList;
    private AlphabetIndexer alphaIndexer;
    private EditText edt, searchEt;
    Dialog pdf_create_dialog;
    PdfWriter docWriter = null;
    private TextView noContactFoundTv;
    private RelativeLayout headerRl;
    private RelativeLayout sectionToastRl;

    int content_width = 0, checkbx_width = 0;
    private ImageView crossIv;
    private ImageView refreshContactsIv;
    private ImageView pdfCreateIv;
    private TextView sectionToastTv;
    private LinearLayout indexerLl;
    private CheckBox selectAllCheckBox;
    private RelativeLayout searchRl;

    ArrayList<ContactModels> contactArrList;
    /**
     * Tick state keyed by a contact's position (its index in contactArrList), not by its row in
     * the list currently shown, so one key means the same contact under any filter.
     */
    SparseBooleanArray mChecked = new SparseBooleanArray();
    /**
     * Ticked positions as decimal strings, in the order they were ticked; pdfCreator writes the
     * PDF rows in this order, so it is not alphabetical.
     */
    ArrayList<String> contactSelectedList;
    private RelativeLayout selectAllRl;
    Database db;
    LiveSdkSampleApplication globals;
    /**
     * Index of the highlighted letter view in indexerLl, or -1 when none is highlighted yet;
     * shared by the scroll and touch listeners so that only one letter carries the highlight.
     */
    private int lastSelectedPosition = -1;
    /**
     * contactTempSize counts contactTempArrList and bounds the select-all loops; it is updated
     * wherever that list is replaced.
     */
    private int contactSize = 0, contactTempSize = 0;
    ContactAdapter contactAdapter = null;
    /**
     * 27 characters, '#' first; the order fixes both the indexer's section numbers and the order
     * of the letter views, so section n is child n of indexerLl.
     */
    private String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * The rows currently shown: either the same object as contactArrList after a fetch, or a new
     * filtered list from the search watcher.
     */
    ArrayList<ContactModels> contactTempArrList;
    private Typeface boldFont, normalFont;
    private Display display;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_contact);
        globals = (LiveSdkSampleApplication) getApplicationContext();
        db = new Database(this);
        contactArrList = new ArrayList<ContactModels>();
        contactTempArrList = new ArrayList<ContactModels>();
        contactSelectedList = new ArrayList<String>();
        // The select-all flag is static and so outlives a closed instance of this screen;
        // resetting it here keeps a new screen from starting in the "all ticked" state.
        Constants.selectAllChecked = false;
        initializeViews();

    }

    private void initializeViews()
    {
        headerRl = (RelativeLayout) findViewById(R.id.contactheader);
        contactList = (ListView) findViewById(R.id.contactsList);
        backIv = (ImageView) findViewById(R.id.contactbackTxt);
        selectAllCheckBox = (CheckBox) findViewById(R.id.select_all_checkbox);
        searchContactIv = (ImageView) findViewById(R.id.search_contact);
        indexerLl = (LinearLayout) findViewById(R.id.indexer_layout);
        indexerLl.setBackgroundResource(R.drawable.letterslist_bg);

        sectionToastRl = (RelativeLayout) findViewById(R.id.section_toast_layout);
        sectionToastTv = (TextView) findViewById(R.id.section_toast_text);
        searchRl = (RelativeLayout) findViewById(R.id.search_container);

        searchEt = (EditText) findViewById(R.id.search_et);
        refreshContactsIv = (ImageView) findViewById(R.id.refreshContacts);
        crossIv = (ImageView) findViewById(R.id.cross);
        pdfCreateIv = (ImageView) findViewById(R.id.pdfBtnContact);
        selectAllRl = (RelativeLayout) findViewById(R.id.select_all_layout);
        noContactFoundTv = (TextView) findViewById(R.id.noContactsFound);
        // The PDF icon stays hidden until something is ticked; the select-all handler shows it and
        // hides it again once no ticks remain.
        pdfCreateIv.setVisibility(View.GONE);

        // The letter views must exist before the fetch finishes, because its onPostExecute
        // attaches the touch and scroll listeners that read them; the fetch is started last for
        // that reason.
        settingDimensions();
        settingListenersAndFilters();
        addingAlphabetIndexer();
        new FetchingContactAstask().execute();

    }

    private void settingDimensions()
    {
        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();

        // Sizes are percentages of the screen, computed with integer division before the float
        // conversion; for a 1080x1920 screen the header is 192 px, the back icon 108 px and the
        // search, refresh and PDF icons 86 px.
        float header_height = (height * 10) / 100;

        float back_width_height = (width * 10) / 100;
        float search_width_height = (width * 8) / 100;

        content_width = (width * 88) / 100;

        checkbx_width = (width * 10) / 100;

        headerRl.getLayoutParams().height = (int) header_height;
        pdfCreateIv.getLayoutParams().height = (int) search_width_height;
        pdfCreateIv.getLayoutParams().width = (int) search_width_height;

        refreshContactsIv.getLayoutParams().height = (int) search_width_height;
        refreshContactsIv.getLayoutParams().width = (int) search_width_height;

        searchContactIv.getLayoutParams().height = (int) search_width_height;
        searchContactIv.getLayoutParams().width = (int) search_width_height;

        backIv.getLayoutParams().height = (int) back_width_height;
        backIv.getLayoutParams().width = (int) back_width_height;

        selectAllCheckBox.getLayoutParams().height = checkbx_width;
        selectAllCheckBox.getLayoutParams().width = checkbx_width;

    }

    private void addingAlphabetIndexer()
    {
        // Child i of indexerLl shows alphabet.charAt(i), which is what lets the listeners map a
        // section number straight to a child view.
        for (int i = 0; i < alphabet.length(); i++)
        {
            TextView tv = new TextView(this);
            tv.setText("" + alphabet.charAt(i));
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(4, 0, 2, 0);
            indexerLl.addView(tv);
        }
    }

    private void settingListenersAndFilters()
    {

        refreshContactsIv.setOnClickListener(this);
        searchContactIv.setOnClickListener(this);
        crossIv.setOnClickListener(this);
        selectAllCheckBox.setOnClickListener(this);
        backIv.setOnClickListener(this);
        pdfCreateIv.setOnClickListener(this);
        searchEt.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count)
            {
                // With no contacts loaded nothing is filtered; the select-all box is just cleared.
                if (contactArrList.size() > 0)
                {
                    String charText = cs.toString().toLowerCase(Locale.getDefault());

                    ArrayList<ContactModels> tempArrList = new ArrayList<ContactModels>();

                    // An empty query restores every contact, which is how the cross button and the
                    // refresh action bring back the full list.
                    if (charText.length() == 0)
                    {
                        tempArrList.addAll(contactArrList);

                    } else
                    {
                        for (int index = 0; index < contactArrList.size(); index++)
                        {
                                ContactModels item = contactArrList.get(index);
                                // Matching is a case-insensitive substring test, so "ann" matches
                                // "Joanne"; rows keep the fetched order.
                                if (item.getContactName().toLowerCase().contains(charText))
                                {
                                    Log.e("ticked position:--", "" + item.getPosition());
                                    tempArrList.add(item);
                                }
                        }
                    }
                    Log.d("sparse array values:-- ", "" + mChecked);
                    Log.d("sparse array size:-- ", "" + mChecked.size());

                    // The select-all handler works only on these rows, so ticking "all" while
                    // filtered ticks just the matches.
                    contactTempArrList = tempArrList;
                    contactTempSize = contactTempArrList.size();
                    // A new adapter gets the same mChecked and contactSelectedList objects, so
                    // ticks made under one query still show under the next.
                    contactAdapter = new ContactAdapter(TextShareActivity.this, tempArrList, contactSelectedList, mChecked, selectAllCheckBox,
                            checkbx_width, pdfCreateIv);
                    // The indexer is rebuilt from the filtered rows so that section positions
                    // point at rows of this adapter, not of the full list.
                    alphaIndexer = indexerFor(tempArrList);
                    contactAdapter.setIndexer(alphaIndexer);

                    // The select-all box mirrors whether every shown row is ticked, so it flips as
                    // the query changes.
                    if (contactAdapter.isAllValuesChecked())
                    {
                        Constants.selectAllChecked = true;
                        selectAllCheckBox.setChecked(true);
                    } else
                    {
                        Constants.selectAllChecked = false;
                        selectAllCheckBox.setChecked(false);
                    }


                    contactList.setAdapter(contactAdapter);
                   // An empty result always leaves the select-all box unticked, whatever the
                   // adapter reported for it.
                   if(contactTempArrList.size()==0){
                       Constants.selectAllChecked = false;
                       selectAllCheckBox.setChecked(false);
                   }
                }else{
                    Constants.selectAllChecked = false;
                    selectAllCheckBox.setChecked(false);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
            {

            }

            @Override
            public void afterTextChanged(Editable arg0)
            {

            }
        });
    }


    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.contactbackTxt:
                // Going back returns to the dashboard and finishes this screen, with the same
                // transition as the hardware back key.
                Intent intent = new Intent(TextShareActivity.this, DashBoardScreen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.backleft, R.anim.backright);
                break;

            case R.id.search_contact:

                // The search icon only toggles the search bar; the query text stays until cleared.
                if (searchRl.getVisibility() == View.VISIBLE)
                {
                    searchRl.setVisibility(View.GONE);
                } else
                {
                    searchRl.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.refreshContacts:

                try
                {
                    // Clearing the query first makes the watcher rebuild the shown list before the
                    // data is wiped.
                    searchEt.setText("");
                    mChecked.clear();
                    // The fetch appends to contactArrList and restarts positions at 0, so the old
                    // rows and ticks must go first; otherwise a new position would no longer equal
                    // its list index and pdfCreator would look up the wrong contacts.
                    contactArrList.clear();
                    contactSelectedList.clear();
                    Constants.selectAllChecked = false;
                    selectAllCheckBox.setChecked(false);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                new FetchingContactAstask().execute();

                break;

            case R.id.pdfBtnContact:
                // A PDF needs at least one tick; otherwise only an alert is shown.
                if (contactSelectedList != null && contactSelectedList.size() > 0)
                {
                    final Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setContentView(R.layout.pdfname);
                    dialog.setCancelable(false);
                    Button btn_search = (Button) dialog.findViewById(R.id.button1_popup);
                    Button btn_cancel = (Button) dialog.findViewById(R.id.button2_popup);

                    edt = (EditText) dialog.findViewById(R.id.editText_friend_search_name);
                    btn_search.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // A name that is blank after trimming is refused, as is one containing
                            // a slash or an apostrophe; the name is later used as a file name
                            // inside the PDF folder and stored in the database.
                            if (edt.getEditableText().toString().trim().length() == 0)
                            {
                                Toast.makeText(TextShareActivity.this, "Please enter PDF name", Toast.LENGTH_SHORT).show();
                            }
                            else if (edt.getEditableText().toString().trim().indexOf('/') == -1
                                    && edt.getEditableText().toString().trim().indexOf("'") == -1)
                            {
                                if (dialog != null)
                                {
                                    dialog.dismiss();
                                }
                                // The task reads the name from edt in its onPreExecute, on this
                                // thread, before any background work.
                                new PerformanceDialogTable().execute();

                            } else
                            {
                                Toast.makeText(getApplicationContext(), "Please remove apostrophe (') symbol or any slash(/) from pdf name.",
                                        Toast.LENGTH_LONG).show();
                            }

                        }
                    });

                    btn_cancel.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            dialog.dismiss();

                        }
                    });

                    dialog.show();

                } else
                {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("Alert").setMessage("Please select atleast one contact").setPositiveButton("OK", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).show();
                }

                break;

            case R.id.cross:
                searchEt.setText("");

                break;

            case R.id.select_all_checkbox:
                try
                {
                    // The static flag, not the box's own state, decides whether this click ticks
                    // or unticks every shown row.
                    if (Constants.selectAllChecked == false)
                    {
                        Constants.selectAllChecked = true;
                        for (int i = 0; i < contactTempSize; i++)
                        {

                            // By the time onClick runs the box has already toggled itself, so
                            // isChecked() gives the new tick value for every shown contact.
                            mChecked.put(contactTempArrList.get(i).getPosition(),
                                    selectAllCheckBox.isChecked());
                            // Positions already ticked singly or under another filter are not
                            // added twice.
                            if (!contactSelectedList.contains(String.valueOf(contactTempArrList.get(i).getPosition())))
                            {
                                contactSelectedList.add(String.valueOf(contactTempArrList.get(i).getPosition()));
                            }
                        }
                        pdfCreateIv.setVisibility(View.VISIBLE);

                        Log.i("mChecked data", "" + mChecked);
                        Log.i("contact selected", "" + contactSelectedList);
                    } else
                    {
                        Constants.selectAllChecked = false;

                        for (int j = 0; j < (contactTempSize); j++)
                        {
                            selectAllCheckBox.setChecked(false);

                            mChecked.put(contactTempArrList.get(j).getPosition(), selectAllCheckBox.isChecked());
                            // The argument is a String, so this removes by value, not by index;
                            // ticks of contacts outside the current filter are left in place.
                            contactSelectedList.remove(String.valueOf(contactTempArrList.get(j).getPosition()));
                        }
                        // The PDF icon hides only when no ticks remain anywhere: with "1" ticked
                        // earlier and "3","7" shown, unticking all leaves ["1"] and the icon
                        // visible.
                        if (contactSelectedList.size() == 0)
                        {
                            pdfCreateIv.setVisibility(View.GONE);
                        }

                        Log.i("mChecked data", "" + mChecked);
                        Log.i("contact_selected ", "" + contactSelectedList);
                    }

                    // Rows redraw from the shared tick state just changed.
                    contactAdapter.notifyDataSetChanged();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }

    }

    /**
     * Maps a provider sort key to its section letter: "bob" gives "B", "7" or "é…" give "#"; an
     * empty key throws, which the fetch's catch turns into an early end of the row loop.
     */
    private String getSortKey(String sortKeyString)
    {
        String key = sortKeyString.substring(0, 1).toUpperCase();
        if (!key.matches("[A-Z]"))
        {
            key = "#";
        }
        return key;
    }

    /** An indexer over the sort keys of the listed rows, so that its positions are the list's. */
    private AlphabetIndexer indexerFor(ArrayList<ContactModels> list)
    {
        // One column is enough, since AlphabetIndexer reads only column 0 of the cursor.
        MatrixCursor sortKeys = new MatrixCursor(new String[] {"sort_key"});
        for (ContactModels item : list)
        {
            sortKeys.addRow(new Object[] {item.getSortKey()});
        }
        return new AlphabetIndexer(sortKeys, 0, alphabet);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(TextShareActivity.this, DashBoardScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.backleft, R.anim.backright);
    }
    /**
     * Shows a blocking progress dialog, builds the PDF in the background, then shows the outcome
     * and on success moves to the PDF list screen.
     */
    class PerformanceDialogTable extends AsyncTask<String, String, String>
    {
        Dialog dialogTable;
        String pdfnameStr;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            try
            {
                dialogTable = new Dialog(TextShareActivity.this);
                dialogTable.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogTable.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogTable.setContentView(R.layout.progressdialog);
                dialogTable.setCancelable(false);
                dialogTable.show();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Views may be read only on the UI thread, so the name is captured here for
            // doInBackground.
            pdfnameStr = edt.getEditableText().toString().trim();
        }

        @Override
        protected String doInBackground(String... params)
        {
            String externalLinkList=pdfnameStr+".pdf".trim();
            // The full list is passed, not the filtered one, because the ticked positions are
            // indexes into contactArrList.
            String res =pdfCreator(externalLinkList, contactArrList);
            return res;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try
            {
                if (dialogTable != null || dialogTable.isShowing())
                {
                    dialogTable.dismiss();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // pdfCreator returns "0" for a general failure, "1" when iText reported a wrapped I/O
            // failure (shown as low storage), and "2" for success.
            if (result.equalsIgnoreCase("0"))
            {
                Toast.makeText(TextShareActivity.this, "Something went wrong,try again", Toast.LENGTH_SHORT).show();
            }
            else if (result.equalsIgnoreCase("1"))
            {
                Toast.makeText(TextShareActivity.this, "Your internal storage is running out of space. Delete some images or other files.", Toast.LENGTH_LONG).show();

            } else {
                try
                {

                    // The success dialog cannot be cancelled; its OK button is the only way on.
                    pdf_create_dialog = new Dialog(TextShareActivity.this);
                    pdf_create_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    pdf_create_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    pdf_create_dialog.setContentView(R.layout.custom_pdf_dialog);
                    pdf_create_dialog.setCancelable(false);


                    // set the custom dialog components - text and button
                    Button btn_ok = (Button) pdf_create_dialog.findViewById(R.id.button1_ok);
                    TextView mesg = (TextView) pdf_create_dialog.findViewById(R.id.message);
                    ((TextView) pdf_create_dialog.findViewById(R.id.message_title)).setText("PDF status");
                    mesg.setText("PDF created successfully.");

                    btn_ok.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {

                            pdf_create_dialog.dismiss();
                            // The created PDF is viewed from the PDF list screen; this screen
                            // finishes so back does not return here.
                            Intent intent = new Intent(TextShareActivity.this, PDFNameList.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.left, R.anim.right);
                        }
                    });

                    pdf_create_dialog.show();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

        }
    }

    //pdf creator
    private String pdfCreator(String appendNameStrPdf,ArrayList<ContactModels> ContactList) {
        // Builds the PDF from the ticked contacts and returns a status code: "2" on success, "1"
        // when an ExceptionConverter is caught, "0" for any other failure.
        String result = "";
        Document doc = new Document();

        try {
            /**
             * Creating Document
             */

            final String extDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
            Log.i("Image pathhhh-- ", extDir);
            File file;
            // Files go into a "PDF Converter" folder under external storage, created on first use.
            File dir = new File(extDir + "/PDF Converter");
            if (!dir.exists()) {

                dir.mkdirs();
            }
            file = new File(dir, appendNameStrPdf);
            Log.d("file", "" + "file" + file);
            String mImageName = appendNameStrPdf;
            // A clash with an existing file switches to a numbered name: "list.pdf" becomes
            // "list_1.pdf".
            if (file.exists()) {
                // The regex splits only on the last dot, so "my.list.pdf" loses just ".pdf".
                mImageName = mImageName.split("\\.(?=[^\\.]+$)")[0];
                mImageName = mImageName + "_" + 1;
                mImageName = mImageName + ".pdf";
                file = new File(dir, mImageName);

            }

            // Each further clash raises the trailing number: "list_1.pdf" exists, so "list_2.pdf"
            // is tried, and so on.
            while (file.exists()) {
                Log.e("file existtt", "");
                mImageName = mImageName.split("\\.(?=[^\\.]+$)")[0];
                Log.i("file name", "" + mImageName);

                // The loop is reached only after a "_1" was appended, so the stem always ends in a
                // digit and each pass changes the name.
                char last_ch = mImageName.charAt(mImageName.length() - 1);
                if (last_ch >= '0' && last_ch <= '9') {
                    Log.e("last char", "" + last_ch);
                    int i = Integer.parseInt(String.valueOf(last_ch));
                    i = i + 1;
                    Log.e("i ", "" + i);
                    // Only the last digit is replaced by its successor, so "list_9" becomes
                    // "list_10" and then "list_11".
                    mImageName = mImageName.substring(0, mImageName.length() - 1) + i;
                    Log.e("mImageName", "" + mImageName);
                    mImageName = mImageName + ".pdf";
                    file = new File(dir, mImageName);
                }
            }
            // The stream is opened only once a free name is found.
            FileOutputStream fOut = new FileOutputStream(file);

            /**
             * Implementing font
             */
            File f = new File(getCacheDir() + "akshar.ttf");
            // The TrueType font from the assets is copied to a file once, so FontFactory can load
            // it by path on later runs too.
            Font boldFont = null;
            Font normalFont = null;
            if (!f.exists()) {
                // if font doesnt exits do this
                try {
                    InputStream is = getAssets().open("akshar.ttf");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    FileOutputStream fos = new FileOutputStream(f);
                    fos.write(buffer);
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            if (f.getPath() != null) {
                // Identity-H encoding with embedding lets the PDF show characters outside Latin-1
                // without the reader having the font.
                boldFont = FontFactory.getFont(f.getPath(), BaseFont.IDENTITY_H, true, 14, Font.BOLD);
                normalFont = FontFactory.getFont(f.getPath(), BaseFont.IDENTITY_H, true, 14, Font.NORMAL);
            } else {
                boldFont = FontFactory.getFont("Times-Roman", BaseFont.IDENTITY_H, true, 14, Font.BOLD);
                normalFont = FontFactory.getFont("Times-Roman", BaseFont.IDENTITY_H, true, 14, Font.NORMAL);
            }

            // The writer must be bound to the document before open(); content added after open()
            // is written to fOut.
            docWriter = PdfWriter.getInstance(doc, fOut);
            //open the document
            doc.open();
            Paragraph p = new Paragraph("Contacts");
			/*initializing font*/

            p.setFont(boldFont);
            // Relative widths 5:5 give two equal columns, name and mobile.
            float[] columnWidths = {5, 5};

            PdfPTable table = new PdfPTable(columnWidths);
            table.setWidthPercentage(90);
            insertCell(table, "Name", Element.ALIGN_CENTER, 1, boldFont);
            insertCell(table, "Mobile", Element.ALIGN_CENTER, 1, boldFont);
            // The first row is the header, repeated at the top of each page when the table breaks.
            table.setHeaderRows(1);

            ArrayList<ContactModels> contacts = new ArrayList<>();
            // Each ticked position is parsed back to an int and used as an index into the full
            // list, relying on the fetch giving position == index.
            for (int j = 0; j < contactSelectedList.size(); j++) {

                int id = Integer.parseInt(contactSelectedList.get(j));
                ContactModels con = ContactList.get(id);
                contacts.add(con);
            }

            // Each contact adds exactly two cells, so the table fills one row per contact.
            for (int x = 0; x < contacts.size(); x++) {
                if (contacts != null) {
                    if (contacts.size() > x) {
                        insertCell(table, contacts.get(x).getContactName(), Element.ALIGN_CENTER, 1, normalFont);
                    }
                }
                // The fetch keeps only rows with a non-null number, but an empty number still gets
                // the placeholder text.
                if (contacts.get(x).getContactNumber() != null && contacts.get(x).getContactNumber().length() > 0) {
                    if (contacts.size() > 0 && contacts.size() > x) {
                        insertCell(table, contacts.get(x).getContactNumber(), Element.ALIGN_CENTER, 1, normalFont);
                    }
                } else {
                    insertCell(table, "No Mobile Number", Element.ALIGN_CENTER, 1, normalFont);
                }

            }

            p.add(table);
            Log.i("paragraph content", "" + p);
            doc.add(p);
            // The final file name and path are recorded so the PDF list can show them; a failed
            // insert is only logged and does not change the result.
            if (db.insert_contact(mImageName, file.getAbsolutePath()) > 0) {

                System.out.print("Successfully inserted in database");
            } else {
                System.out.print("Error in insertion in database");
            }
            // Success is set before the document is closed; a failure while closing in finally
            // still replaces it.
            result = "2";

        } catch (DocumentException e) {

            e.printStackTrace();
            result = "0";

        } catch (ExceptionConverter e) {
            e.printStackTrace();
            result = "1";
        } catch (Exception e) {
            e.printStackTrace();
            result = "0";
        } finally {
            // Closing writes the rest of the document, so an error here can still turn a "2" into
            // "1" or "0".
            try {
                if (doc.isOpen()) {
                    doc.close();
                }
            } catch (ExceptionConverter e) {
                e.printStackTrace();
                result = "1";
            } catch (Exception e) {
                e.printStackTrace();
                result = "0";
            }
        }

        return result;
    }

	/*insert cell*/
    private void insertCell(PdfPTable table, String message, int align, int colspan, Font font) {
        // Text is trimmed before it goes into the cell.
        PdfPCell cell = new PdfPCell(new Phrase(message.trim(), font));
        cell.setHorizontalAlignment(align);
        cell.setColspan(colspan);
        // An empty cell gets a 10 pt minimum height so its row does not collapse.
        if (message.trim().equalsIgnoreCase("")) {
            cell.setMinimumHeight(10f);
        }
        table.addCell(cell);
    }


    /**
     * While scrolling, highlights the letter of the first visible row and clears the previously
     * highlighted one.
     */
    AbsListView.OnScrollListener customScrollListener = new AbsListView.OnScrollListener() {
        private int lastFirstVisibleItem = -1;

        @Override
        public void onScrollStateChanged(AbsListView arg0, int arg1) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try {
                // The section of the first visible row is also the child index of its letter view,
                // because both follow alphabet.
                int currentSection = alphaIndexer.getSectionForPosition(firstVisibleItem);
                alphaIndexer.getPositionForSection(currentSection + 1);


                // The new highlight is applied only when the first visible row changes, not on
                // every scroll callback.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    // adding background for current section when scrolling
                    TextView currentTxtView = (TextView) indexerLl
                            .getChildAt(currentSection);
                    currentTxtView.setBackgroundColor(getResources()
                            .getColor(R.color.primary));
                    lastFirstVisibleItem = firstVisibleItem;
                }
                // The old letter loses its highlight only when the section changes; the value is
                // shared with the touch listener.
                if (currentSection != lastSelectedPosition) {
                    // removing background for last visible section

                    if (lastSelectedPosition != -1) {
                        TextView lastsectionTxtView = (TextView) indexerLl
                                .getChildAt(lastSelectedPosition);
                        lastsectionTxtView.setBackgroundColor(getResources()
                                .getColor(android.R.color.transparent));
                    }
                    lastSelectedPosition = currentSection;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // IndexLetterView onTouch Listener
    View.OnTouchListener customOnTouchListener = new View.OnTouchListener() {
        // Turns a touch on the letter strip into a section, highlights that letter, shows it in
        // the centre overlay and scrolls the list to its first row.
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            try
            {
                int position;
                String sectionLetter;
                TextView sectionTxtView_1;

                int alphabetHeight = indexerLl.getHeight();
                float y = event.getY();   //current touch point.
                // each of the 27 letters takes 1/27 of the indexer height
                int itemIndex = (int) (y / (float) alphabetHeight /  0.037037037f);

                // A finger dragged outside the strip is clamped to the first or last letter: in a
                // 540 px strip, y = 110 gives 5 ("E"), y = -30 gives 0 ("#") and y = 560 gives 26
                // ("Z").
                if (itemIndex < 0)
                    itemIndex = 0;
                else if (itemIndex > 26)
                    itemIndex = 26;

                // The previously highlighted letter is cleared whether it came from a touch or a
                // scroll.
                if (lastSelectedPosition != itemIndex)
                {
                    if (-1 != lastSelectedPosition)
                    {
                        TextView lastsectionTxtView = (TextView) indexerLl.getChildAt(lastSelectedPosition);
                        lastsectionTxtView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    }
                    lastSelectedPosition = itemIndex;
                }
                sectionLetter = String.valueOf(alphabet.charAt(itemIndex));
                // For a letter with no rows, AlphabetIndexer gives the first row that sorts after
                // it, so the list still moves to a nearby spot.
                position = alphaIndexer.getPositionForSection(itemIndex);
                sectionTxtView_1 = (TextView) indexerLl.getChildAt(itemIndex);

                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        indexerLl.setBackgroundResource(R.drawable.letterslist_bg);
                        sectionTxtView_1.setBackgroundColor(getResources().getColor(R.color.primary));

                        sectionToastRl.setVisibility(View.VISIBLE);
                        sectionToastTv.setText(sectionLetter);
                        // A one-millisecond duration makes the smooth scroll effectively a jump.
                        contactList.smoothScrollToPositionFromTop(position, 0, 1);

                        return true;

                    case MotionEvent.ACTION_MOVE:

                        indexerLl.setBackgroundResource(R.drawable.letterslist_bg);
                        sectionTxtView_1.setBackgroundColor(getResources().getColor(R.color.primary));
                        sectionToastRl.setVisibility(View.VISIBLE);
                        sectionToastTv.setText(sectionLetter);
                        contactList.smoothScrollToPositionFromTop(position, 0, 1);

                        return true;

                    default:
                        break;
                }

                // Reached on lift or cancel, which hides the letter overlay; the letter highlight
                // stays.
                sectionToastRl.setVisibility(View.GONE);

            }catch (Exception e){
                e.printStackTrace();
            }
            // Returning true keeps delivering the rest of the gesture, so drag moves keep updating
            // the section.
            return true;
        }
    };
    /**
     * Loads contacts with numbers from the system contacts provider behind a non-cancellable
     * progress dialog, then installs the adapter, indexer and letter-strip listeners.
     */
    private class FetchingContactAstask extends AsyncTask<String,String,String>{

        private Dialog dialogProgress=null;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try
            {
                dialogProgress = new Dialog(TextShareActivity.this);
                dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogProgress.setContentView(R.layout.custom_progress_dialog);
                TextView tv = (TextView) dialogProgress.findViewById(R.id.progress_text);
                tv.setText("Fetching contacts from phone");
                dialogProgress.setCancelable(false);
                dialogProgress.show();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }



        }

        @Override
        protected String doInBackground(String... strings)
        {

            int pos = 0;
            try {
                ContentResolver contentResolver = TextShareActivity.this.getContentResolver();
                // The query runs on the Phone data table, which has one row per phone number, so a
                // contact with two numbers yields two list entries.
                ContentProviderClient mCProviderClient = contentResolver.acquireContentProviderClient(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                // Columns are the display name, the provider sort key and data1, which holds the
                // phone number on this table; rows come back ordered by sort key.
                String[] projection = {"display_name", "sort_key", "data1"};
                cursor = mCProviderClient.query(uri, projection, null, null, "sort_key");
                if (cursor.moveToFirst()) {
                    do {
                        String name = cursor.getString(0);
                        String no = cursor.getString(2);
                        // Rows missing a name or a number are skipped.
                        if (name != null && no != null) {
                            String sortKey = getSortKey(cursor.getString(1));
                            Log.e("sortKey from cursor", "" + sortKey);
                            ContactModels ctModel = new ContactModels();
                            ctModel.setContactName(name);
                            ctModel.setContactNumber(no);
                            ctModel.setSortKey(sortKey);
                            // pos counts only kept rows, so each model's position equals its index
                            // in contactArrList; tick keys and pdfCreator's lookups depend on
                            // that.
                            ctModel.setPosition(pos);
                            contactArrList.add(ctModel);
                            pos++;

                        }
                    } while (cursor.moveToNext());

                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // The result is always null; onPostExecute reads contactArrList instead, and rows read
            // before an exception are kept.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try
            {
                if (dialogProgress != null)
                {
                    dialogProgress.dismiss();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try {


                // With no contacts, no adapter, indexer or listeners are set up.
                if (contactArrList.size() > 0) {
                    // The shown list is the same object as the full list, so select-all without a
                    // filter covers every contact and a later clear of contactArrList empties this
                    // too.
                    contactTempArrList = contactArrList;
                    contactSize = contactArrList.size();
                    contactTempSize = contactSize;

                    contactAdapter = new ContactAdapter(TextShareActivity.this, contactArrList, contactSelectedList, mChecked, selectAllCheckBox,
                            checkbx_width, pdfCreateIv);

                    // The cursor is managed by the activity, which ties its lifecycle to the
                    // activity's own.
                    TextShareActivity.this.startManagingCursor(cursor);
                    // Sections come from the rows' sort keys against "#ABC…Z": 27 sections, with
                    // index 0 being "#". They match the 27 letter views added by
                    // addingAlphabetIndexer.
                    alphaIndexer = indexerFor(contactArrList);
                    contactAdapter.setIndexer(alphaIndexer);
                    contactList.setAdapter(contactAdapter);
                    // The scroll and touch listeners are attached only here, once an indexer
                    // exists for them to use.
                    contactList.setOnScrollListener(customScrollListener);
                    indexerLl.setOnTouchListener(customOnTouchListener);
                }
            }catch (Exception e){
                e.printStackTrace();
            }



        }
    }
}
