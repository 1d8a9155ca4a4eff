/*
 * Shows the home screen. It makes sure the question database file exists, loads the player's stats
 * from the private preferences file prefDatei1, and displays the high score, rank, games played
 * and best answer count. The intent that started the screen may carry currentAnswers, which
 * becomes the stored best when it is at least as large. The start, settings and leaderboard
 * buttons open QuizActivity, SettingsActivity and MainActivity. Starting a quiz first adds one to
 * playedGames in preferences. Values read here are also kept in public static fields.
 */
package eua.popkolik;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import eua.popkolik.database.DatabaseHelper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class starthome extends AppCompatActivity {

    public static String PREFERENCE_NAME = "prolitechecker";
    public static int currentAnswers;
    public static int correctAnswers;
    public static int highScore;
    public static String liteprocheck;
    public static int playedGames;
    SharedPreferences prefs; // reads (primitive) data from the prefs file
    SharedPreferences.Editor prefseditor; // write to prefs file or create a new one
    private DatabaseHelper mDBHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.starthome);
        mDBHelper = new DatabaseHelper(this);
        // Existence is checked before getReadableDatabase, because that call creates the file when
        // none exists and the check would then always be false.
        boolean newDatabase = !getDatabasePath(DatabaseHelper.DBNAME).exists();
        mDBHelper.getReadableDatabase();
        // The helper is closed so that the file is not replaced while it is open.
        mDBHelper.close();
        // Only a database that did not exist before is filled with the bundled asset, so later
        // creations of this screen keep the stored rows. The returned result is not checked.
        if (newDatabase) {
            copyDatabase(this);
        }

//---------------------------------------------
        // holds all data from shared prefs (in key-value pairs)
        prefs = getSharedPreferences("prefDatei1", Context.MODE_PRIVATE);
        prefseditor = prefs.edit();
//----------------------------------------------

        final TextView rangText = findViewById(R.id.myrangtext);
        final TextView meinehighscoretext = findViewById(R.id.meinehighscoretext);
        final TextView myspieletext = findViewById(R.id.myspieletext);
        final TextView meinrespektstext = findViewById(R.id.meinerespektstext);
        final TextView myscoretext = findViewById(R.id.myscoretext);
        final TextView myantworttext = findViewById(R.id.myantwortentext);
        final TextView meinespieltext = findViewById(R.id.meinespieletext);
        final ImageView rangimage = findViewById(R.id.rangimageview);


        Intent intent = getIntent();

         // Defaults to 0 when the extra is absent.
         currentAnswers = intent.getIntExtra("currentAnswers", 0);

        highScore = prefs.getInt("highscore", 0);
        prefs.getString(PREFERENCE_NAME, null);

        // The null case is handled first so that the equals calls below never run on a missing
        // value. Afterwards the key holds either DBNAME_PRO or DBNAME: any other stored string is
        // overwritten with DBNAME. liteprocheck is set to DBNAME in every branch.
        if (prefs.getString(PREFERENCE_NAME, null) == null) {
            prefseditor.putString(PREFERENCE_NAME, DatabaseHelper.DBNAME);
            prefseditor.commit();
            liteprocheck = DatabaseHelper.DBNAME;
        }

        if (prefs.getString(PREFERENCE_NAME, null).equals(DatabaseHelper.DBNAME_PRO)) {
            prefseditor.putString(PREFERENCE_NAME, DatabaseHelper.DBNAME_PRO);
            prefseditor.commit();
            liteprocheck = DatabaseHelper.DBNAME;
        }
        if (!prefs.getString(PREFERENCE_NAME, null).equals(DatabaseHelper.DBNAME_PRO)) {
            prefseditor.putString(PREFERENCE_NAME, DatabaseHelper.DBNAME);
            prefseditor.commit();
            liteprocheck = DatabaseHelper.DBNAME;
        }


        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/devo.ttf"); // font setzen
        rangText.setTypeface(font);
        meinehighscoretext.setTypeface(font);
        myspieletext.setTypeface(font);
        meinrespektstext.setTypeface(font);
        myscoretext.setTypeface(font);
        myantworttext.setTypeface(font);
        meinespieltext.setTypeface(font);

        // Concatenating with an empty string turns the int into text. Passing the int directly
        // would select the setText overload that takes a string resource id.
        myscoretext.setText(highScore + "");

        // The ranges do not overlap, so exactly one rank is shown. At most 100 gives Popstar,
        // 101–310 Superstar, 311–660 Megastar, 661–1010 Ultrastar, and above 1010 Popkolik. A
        // negative score also falls into Popstar.
        if (highScore < 101) {
            rangText.setText("Popstar");
            rangimage.setImageResource(R.drawable.m1);
        }
        if (highScore > 100 && highScore < 311) {
            rangText.setText("Superstar");
            rangimage.setImageResource(R.drawable.m2);
        }
        if (highScore > 310 && highScore < 661) {
            rangText.setText("Megastar");
            rangimage.setImageResource(R.drawable.m3);
        }
        if (highScore > 660 && highScore < 1011) {
            rangText.setText("Ultrastar");
            rangimage.setImageResource(R.drawable.m4);
        }
        if (highScore > 1010) {
            rangText.setText("Popkolik");
            rangimage.setImageResource(R.drawable.m5);
        }

        // Missing keys default to 0, so a first run shows 0 games and 0 correct answers.
        playedGames = prefs.getInt("playedGames", 0);
        meinespieltext.setText(playedGames + "");
        correctAnswers = prefs.getInt("correctAnswers", 0);


        // The stored count keeps the larger value. Example: with 12 stored, an intent value of 15
        // is shown and saved as 15. An intent value of 0 with 12 stored shows 12 and leaves
        // preferences untouched. Equal values are written again.
        if (currentAnswers >= correctAnswers) {
            myantworttext.setText(currentAnswers + "");
            prefseditor.putInt("correctAnswers", currentAnswers);
            prefseditor.commit();
        } else {
            myantworttext.setText(correctAnswers + "");
        }


        ImageButton startbutton = findViewById(R.id.startimagebutton);
        startbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count is reread from preferences rather than taken from the field, then
                // incremented and committed before the quiz starts. The number on this screen is
                // refreshed only when onCreate runs again.
                playedGames = prefs.getInt("playedGames", 0);
                prefseditor.putInt("playedGames", playedGames + 1);
                prefseditor.commit();


                Intent intent = new Intent(starthome.this, QuizActivity.class);

                startActivity(intent);

            }
        });

        ImageButton settingsbutton = findViewById(R.id.settingsButton);
        settingsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(starthome.this, SettingsActivity.class);
                startActivity(intent);

            }
        });


        ImageButton leaderboardButton = findViewById(R.id.leaderboard);
        leaderboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(starthome.this, MainActivity.class);
                startActivity(intent);

            }
        });

    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    } // back button moves the app to the background

    /**
     * Copies the bundled asset to the fixed database path in 1024-byte chunks. It returns true on
     * success and false on any exception.
     */
    private boolean copyDatabase(Context context) {

        try {

            InputStream inputStream = context.getAssets().open(DatabaseHelper.DBNAME);
            String outFileName = DatabaseHelper.DBLOCATION + DatabaseHelper.DBNAME;
            OutputStream outputStream = new FileOutputStream(outFileName);
            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at the end of the stream, which stops the loop after the last
            // partial chunk is written.
            while ((length = inputStream.read(buff)) > 0) {

                outputStream.write(buff, 0, length);

            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();
            Log.w("MainActivity", "DB Lite copied");
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


    }
}
