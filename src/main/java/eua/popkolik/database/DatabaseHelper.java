/*
 * Opens the SQLite file questionBank.db through SQLiteOpenHelper and, on a version upgrade,
 * overwrites it with the copy bundled in the app's assets. onCreate does nothing, so the tables
 * come only from that asset file. SQLiteOpenHelper calls onUpgrade only when the stored version is
 * below DBVERSION, which is 1. openDatabase keeps its handle in mDatabase, and closeDatabase
 * closes that same handle, so callers pair the two.
 */
package eua.popkolik.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DBNAME = "questionBank.db";
    public static final String DBNAME_PRO = "questionBankPro.db";
    /**
     * Both copy routines write to this fixed directory plus the file name, not to the path that
     * getDatabasePath returns.
     */
    public static final String DBLOCATION = "/data/data/eua.popkolik/databases/";
    public static final int DBVERSION = 1;
    private Context mContext;
    private SQLiteDatabase mDatabase;


    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, DBVERSION);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (newVersion == 1) {
            Log.e("WORKED!!!", "On upgrade executed");
        }


        // The whole asset replaces the file byte for byte, so any rows written since the last copy
        // are dropped.
        if (newVersion > oldVersion) {


            try {

                InputStream inputStream = mContext.getAssets().open(DBNAME);
                String outFileName = DBLOCATION + DBNAME;
                OutputStream outputStream = new FileOutputStream(outFileName);
                byte[] buff = new byte[1024];
                int length = 0;
                // read returns -1 at the end of the stream, which ends the loop. Each pass writes
                // only the bytes read, so a short last chunk is not padded.
                while ((length = inputStream.read(buff)) > 0) {

                    outputStream.write(buff, 0, length);

                }

                outputStream.flush();
                outputStream.close();
                inputStream.close();
                Log.w("MainActivity", "DB copied");


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    // Opens the database read-write unless it is already open
    public void openDatabase() {
        // The helper's own open call runs first. The direct openDatabase call below is reached
        // only if that handle is null or closed.
        mDatabase = this.getWritableDatabase();
        File dbFile = mContext.getDatabasePath(DBNAME);
        String dbPath = dbFile.getPath();
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }

        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);


    }

    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }
}
