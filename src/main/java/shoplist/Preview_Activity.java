/*
 * Shows the items of the currently selected shopping list as an HTML table in a WebView and lets
 * the user share that table as a PDF. onCreate opens the shared myDB database into the static
 * field, makes sure both tables exist, sets up the WebView and then calls renderItems, which reads
 * the items whose uid matches the stored "shoplist_idd" preference. The edit menu action sets
 * needsRefresh before starting List_Activity, so onResume re-renders the table on return; onResume
 * also sets the title from "shoplist_title". sharePdf prints whatever the WebView currently shows
 * to a file under the app's external files directory and hands it to a share chooser.
 */
package shoplist;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.print.PrintDocumentAdapter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import calculator.PdfExporter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class Preview_Activity extends AppCompatActivity {

    /**
     * Shared by every instance; onCreate closes any handle already stored here before reopening,
     * so the most recently created activity holds the connection.
     */
    public static SQLiteDatabase database;
    PreferenceStore prefs;
    WebView webView;
    String html;

    LinearLayout container;

    String pageTitle = "";
    Toolbar toolbar;

    /**
     * Display suffixes indexed by the integer stored in an item's quantity_type column, e.g. "2"
     * renders as Pkts; a value outside 0..6 or a non-number makes renderItems throw.
     */
    String[] units = {"Kgs","Ltrs","Pkts","Gms","mL","Pcs","Rs"};

    /**
     * Set to 1 when the edit screen is opened; onResume re-runs renderItems only while it is
     * nonzero, then clears it back to 0.
     */
    int needsRefresh = 0;

    /**
     * Rebuilds the whole page from the database on each call: html is reset, one table row is
     * appended per item of the current list, and the result is wrapped in a fixed stylesheet. With
     * no matching items the body holds only a line break and no table.
     */
    public void renderItems() {

        html = "";
        String items = "select * from shop_itmes where  uid = ? ";
        // The list id is kept as a string preference and passed as a bound query argument.
        Cursor cursor = database.rawQuery(items,new String[]{String.valueOf(prefs.readString(this,"shoplist_idd"))});
        if( cursor.getCount() != 0 ) {

            html = "<table id='myTable'>" +
                    "  <tr class='header'>" +
                    "    <th style='width:55%;'>Item</th>" +
                    "    <th style='width:35%;'>Size</th>" +
                    "  </tr>";

            for( int a = 0 ; a < cursor.getCount() ; a++ ) {
                cursor.moveToPosition(a);

                // Example: item_eng "Rice", quantity "5", quantity_type "0" gives a row reading
                // Rice | 5 Kgs. String.valueOf turns a null column into the text null before
                // HTML-escaping, while the unit is taken from units unescaped.
                html += " <tr>" +
                        "    <td>"+TextUtils.htmlEncode(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("item_eng"))))+"</td>" +
                        "    <td>"+TextUtils.htmlEncode(String.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("quantity"))))+" "+units[Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("quantity_type")))]+"</td>" +
                        "  </tr>";
            }

            html += "</table>";

        }
        // The cursor is closed before the page is built and loaded, since every row has been read
        // into html by now.
        cursor.close();

        String page = "<!DOCTYPE html> "+
                "<html>" +
                "<head> " +
                "<style>" +
                "* {  " +
                "box-sizing: border-box;" +
                "}" +
                "#myTable {  " +
                "border-collapse: collapse;  " +
                "width: 100%;  " +
                "border: 1px solid #ddd;" +
                "}" +
                "#myTable th, #myTable td {  " +
                "text-align: left;  " +
                "padding: 12px;" +
                "}" +
                "#myTable tr {  " +
                "border-bottom: 1px solid #ddd;" +
                "}" +
                "#myTable tr.header, #myTable tr:hover {  " +
                "background-color: #f1f1f1;" +
                "}" +
                "</style>" +
                " </head> <body><br>" +
                html+"</body></html>";
        // Loading this data fires the WebViewClient's onPageStarted and onPageFinished, which show
        // and then dismiss the progress dialog.
        webView.loadDataWithBaseURL("", page, "text/html", "utf-8", null);

    }

    /**
     * Creates, or recreates empty, a file named after the list title plus .pdf in the temp folder
     * of the app's external files directory, then has PdfExporter write the WebView's print output
     * into it. On success the file is shared through a FileProvider URI with authority package
     * name + ".provider"; a write failure or IOException only dismisses the progress dialog.
     */
    public void sharePdf() {

        CommonUtils.showProgressDialog(this,"Loading ... Wait a moment...",false).show();
        String _EXPORT_FILE_NAME_="temppdf";
        final String AUTHORITY = this.getApplicationContext().getPackageName();

        try {
            File f = getExternalFilesDir("temp");
            String dir = f.getAbsolutePath().toString();

            System.out.println("files paht : "+dir);

            File dirFile = new File(dir);
            if  (!dirFile.exists()) {
                dirFile.mkdir();
            }

            String _TEMPFILE_ = prefs.readString(this,"shoplist_title")+".pdf";
            File file = new File(dirFile.getPath(), _TEMPFILE_);
            // A file left by an earlier share is deleted and recreated so the export starts from
            // an empty file.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            } else {
                file.createNewFile();
            }

            // The print job name is the fixed temppdf; the saved file's name comes from the list
            // title above.
            PrintDocumentAdapter pdfPrintDocumentAdapter = webView.createPrintDocumentAdapter(_EXPORT_FILE_NAME_);

            PdfExporter pdfExporter = new PdfExporter(getApplicationContext(),pdfPrintDocumentAdapter , file);
            pdfExporter.export(new PdfExporter.PdfExportCallback() {
                @Override
                public void onSuccess() {

                    CommonUtils.progressDialog.dismiss();
                    Uri contentUri = FileProvider.getUriForFile(Preview_Activity.this,
                            AUTHORITY + ".provider", file);

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent
                            .putExtra(Intent.EXTRA_SUBJECT, CommonUtils.getAppName(Preview_Activity.this));
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ""+ CommonUtils.getShareText(Preview_Activity.this));
                    // Lets the receiving app read the content URI through the FileProvider grant.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share"));
                }

                @Override
                public void onWriteFailed() {
                    System.out.println("dir=="+ "   onWriteFailed");
                    CommonUtils.progressDialog.dismiss();

                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("dir=="+e);
            CommonUtils.progressDialog.dismiss();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.previewLayout);

        // Builds a VM policy with no detections enabled and installs it, replacing any VM policy
        // active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        prefs = new PreferenceStore();
        // Closes a handle left by an earlier instance before reopening the same database, so the
        // static field holds a single open connection.
        if (database != null) {
            database.close();
        }
        database = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_list (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR);");
        // IF NOT EXISTS leaves an existing table unchanged, so whichever screen creates shop_itmes
        // first fixes its columns; renderItems reads only uid, item_eng, quantity and
        // quantity_type.
        database.execSQL("CREATE TABLE IF NOT EXISTS shop_itmes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,uid integer ,cat_eng VARCHAR,item_eng VARCHAR,quantity VARCHAR, quantity_type VARCHAR);");

        webView = (WebView)findViewById(ViewIds.webView);
        container = (LinearLayout)findViewById(ViewIds.adContainer);

        // Consuming every long click keeps the WebView from starting text selection on the table.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Creating The Toolbar and setting it as the Toolbar for the activity
        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppBarLayout appBarLayout = (AppBarLayout)findViewById(ViewIds.appBarLayout);
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(CommonUtils.getThemeColor(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){

            // Any exception from dismissing the shared progress dialog is swallowed so page
            // loading carries on.
            @Override
            public void onPageFinished(WebView view, String url) {

                try {
                    CommonUtils.progressDialog.dismiss();
                }catch (Exception e){

                }

                super.onPageFinished(view, url);

            }

            // Shows a cancelable progress dialog each time a load begins; onPageFinished dismisses
            // it.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    CommonUtils.showProgressDialog(Preview_Activity.this, "Loading ... Wait a moment...", true).show();
                } catch (Exception e) {

                }

                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // Returning true stops the WebView from loading any URL it is asked to navigate to, so
            // it stays on the generated page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });

        FloatingActionButton fab = (FloatingActionButton) findViewById(ViewIds.fab);
        fab.hide();

        renderItems();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.previewMenu, menu);
        // The edit item is forced visible whatever its state in the inflated menu.
        menu.findItem(ViewIds.actionEdit).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Writes edit to the shop_type preference before starting List_Activity and marks the
        // table stale so onResume reloads it on return.
        if (id == ViewIds.actionEdit) {
            needsRefresh = 1;
            prefs.writeString(this,"shop_type","edit");
            startActivity(new Intent(this, List_Activity.class));
        }

        if (id == ViewIds.actionShare) {
            sharePdf();
        }

        if (id == android.R.id.home) {
            finish();
        }

        // Every item, including the ones handled above, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {

        super.onResume();

        prefs.readBoolean(this,"add_remove").booleanValue();

        // Reloads only after the edit screen was opened, not on every resume.
        if( needsRefresh != 0 ) {
            needsRefresh = 0;
            renderItems();
        }

        // The title is reread on every resume, so a change to the shoplist_title preference made
        // while away appears on return.
        toolbar.setTitle(prefs.readString(this,"shoplist_title"));
        getSupportActionBar().setTitle(prefs.readString(this,"shoplist_title"));
    }
}
