// Stands in for the phone's contacts and SMS providers (authorities com.android.contacts and sms): serves
// stubs/device/contacts.csv and sms.csv at Phone.CONTENT_URI, PhoneLookup and content://sms[/inbox|sent|draft].
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class DeviceData extends ContentProvider {

    /** The SMS folders by their message type (Telephony.TextBasedSmsColumns.TYPE). */
    private static final List<String> FOLDERS = Arrays.asList("", "inbox", "sent", "draft");

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        try {
            load("contacts");
            load("sms");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** A table from a file whose first line names the columns (with their SQL type, if any). */
    private void load(String table) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("device.data"), table + ".csv"));
        lines.removeIf(line -> line.startsWith("#") || line.isEmpty());
        String[] columns = cells(lines.get(0));
        db.execSQL("CREATE TABLE " + table + " (" + String.join(", ", columns) + ")");
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = cells(line);
            ContentValues values = new ContentValues();
            for (int i = 0; i < columns.length; i++) {
                values.put(columns[i].split(" ")[0], cells[i]);
            }
            db.insert(table, null, values);
        }
    }

    /** The cells of a CSV line; a cell in double quotes may hold commas and "" for a quote. */
    private static String[] cells(String line) {
        String[] cells = line.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1);
        for (int i = 0; i < cells.length; i++) {
            if (cells[i].startsWith("\"")) {
                cells[i] = cells[i].substring(1, cells[i].length() - 1).replace("\"\"", "\"");
            }
        }
        return cells;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if ("sms".equals(uri.getAuthority())) {
            if (!path.isEmpty()) {
                selection = DatabaseUtils.concatenateWhere("type = ?", selection);
                args = with("" + FOLDERS.indexOf(path.get(0)), args);
            }
            return db.query("sms", projection, selection, args, null, null, sortOrder);
        }
        // PhoneLookup here matches data1 as an exact string, unlike the real provider, which
        // matches phone numbers loosely across formatting.
        if (path.get(0).equals("phone_lookup")) {
            selection = DatabaseUtils.concatenateWhere("data1 = ?", selection);
            args = with(uri.getLastPathSegment(), args);
        } else if (!path.equals(Arrays.asList("data", "phones"))) {
            return null;
        }
        return db.query("contacts", projection, selection, args, null, null, sortOrder);
    }

    private static String[] with(String arg, String[] args) {
        return args == null ? new String[] {arg} : DatabaseUtils.appendSelectionArgs(new String[] {arg}, args);
    }

    @Override
    public String getType(Uri uri) {
        // Gives no MIME type, unlike the real providers, which name one for each URI they serve.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException("read-only: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("read-only: " + uri);
    }
}
