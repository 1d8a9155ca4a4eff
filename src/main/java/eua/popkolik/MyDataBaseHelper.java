package eua.popkolik;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import eua.popkolik.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the questions table of the database file named by liteprocheck.
 */
public class MyDataBaseHelper extends SQLiteOpenHelper {

    private static final String TABLE = "questions";
    private static final String[] CHOICES = {"choice1", "choice2", "choice3", "choice4"};

    public MyDataBaseHelper(Context context, String name) {
        super(context, name, null, DatabaseHelper.DBVERSION);
    }

    /**
     * Left empty: onOpen makes the table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * DatabaseHelper creates the same file at this version with no table, and the asset copied over
     * it brings the table, so it is made here whenever that copy did not happen.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY, question TEXT,"
                + " choice1 TEXT, choice2 TEXT, choice3 TEXT, choice4 TEXT, answer TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Question> getAllQuestionsList() {
        List<Question> list = new ArrayList<>();
        Cursor cursor = getWritableDatabase().query(TABLE, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            String[] choices = new String[CHOICES.length];
            for (int i = 0; i < choices.length; i++) {
                choices[i] = cursor.getString(cursor.getColumnIndexOrThrow(CHOICES[i]));
            }
            list.add(new Question(cursor.getString(cursor.getColumnIndexOrThrow("question")), choices,
                    cursor.getString(cursor.getColumnIndexOrThrow("answer"))));
        }
        cursor.close();
        return list;
    }

    public void addInitialQuestion(Question question) {
        ContentValues values = new ContentValues();
        values.put("question", question.getQuestion());
        for (int i = 0; i < CHOICES.length; i++) {
            values.put(CHOICES[i], question.getChoice(i));
        }
        values.put("answer", question.getAnswer());
        getWritableDatabase().insert(TABLE, null, values);
    }
}
