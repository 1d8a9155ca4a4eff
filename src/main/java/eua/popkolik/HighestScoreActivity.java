/*
 * Shows the result screen after a quiz round: it reads the round's score and correct-answer count
 * from the launching intent, shows them in an asset font, picks a rank title and image from the
 * score, and keeps the larger of the stored and new score in the private preferences file
 * prefDatei1. The repeat button bumps a stored played-games counter before opening QuizActivity,
 * and back opens starthome with the results as extras.
 */
package eua.popkolik;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class HighestScoreActivity extends AppCompatActivity {

    /**
     * Static, so the latest round's values stay readable process-wide; each onCreate overwrites
     * score and correctAnswers from its intent.
     */
    public static int score;
    public static int correctAnswers;
    public static int highscore;
    String eingabetext;
    SharedPreferences prefs;
    SharedPreferences.Editor prefseditor ;
    MediaPlayer mediaPlayerHS;
    public static int playedGames;
    int dasurteilsoundchecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highest_score);
        dasurteilsoundchecker=1;

        // onRepeatClick reuses this file and editor, so both must exist before any click arrives.
        prefs=getSharedPreferences("prefDatei1", MODE_PRIVATE);
        prefseditor = prefs.edit();

        final TextView textScore = findViewById(R.id.textScore);
        TextView myrangtext = findViewById(R.id.myrangtext);
        final TextView textCorrectAnswers = findViewById(R.id.textCorrectAnswers);
        final TextView textHighScore = findViewById(R.id.textHighScore);
        final ImageView highestRangImageView = findViewById(R.id.highestRangImageView);
        final TextView highscorescoretext= findViewById(R.id.highscorescoretext);
        final TextView highscorehightext= findViewById(R.id.highscorehightext);
        final TextView highscorerespektstext= findViewById(R.id.highscorerespektstext);

        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/devo.ttf");
        textScore.setTypeface(myFont);
        textCorrectAnswers.setTypeface(myFont);
        textHighScore.setTypeface(myFont);
        myrangtext.setTypeface(myFont);
        highscorescoretext.setTypeface(myFont);
        highscorehightext.setTypeface(myFont);
        highscorerespektstext.setTypeface(myFont);

        //Retrieve the values
        Intent intent=getIntent();
        // Missing extras fall back to 0, which lands in the lowest rank band.
        score = intent.getIntExtra("score",0);
        correctAnswers = intent.getIntExtra("correctAnswers",0);

        textScore.setText(score+"");
        textCorrectAnswers.setText(correctAnswers+"");
        highscore = prefs.getInt("highscore", 0);

        // The five bands don't overlap and cover every int, so exactly one title and image are
        // set: up to 100 Popstar, 101–310 Superstar, 311–660 Megastar, 661–1010 Ultrastar, above
        // 1010 Popkolik; 310 gives Superstar, 311 Megastar, a negative score Popstar.
        if(score<101){
            myrangtext.setText("Popstar");
            highestRangImageView.setImageResource(R.drawable.m1);
        }


        if(score>100 &&  score<311){
            myrangtext.setText("Superstar");
            highestRangImageView.setImageResource(R.drawable.m2);
        }

        if(score>310 && score<661){
            myrangtext.setText("Megastar");
            highestRangImageView.setImageResource(R.drawable.m3);
        }

        if(score>660 && score<1011) {
            myrangtext.setText("Ultrastar");
            highestRangImageView.setImageResource(R.drawable.m4);
        }


        if(score>1010){
            myrangtext.setText("Popkolik");
            highestRangImageView.setImageResource(R.drawable.m5);
        }



        // A tie keeps the old record, and correctAnswers is only written here together with a new
        // record: with a stored 400 and a score of 520, 520 and this round's answer count are
        // saved.
        if (highscore >= score) {
            textHighScore.setText(highscore + "");
            prefseditor.putInt("highscore",  highscore);
        }else{
            textHighScore.setText(score + "");
            prefseditor.putInt("highscore",  score);
            prefseditor.putInt("correctAnswers",  correctAnswers);



        }

        // commit writes synchronously, so the record is stored before the check below reads the
        // same file.
        prefseditor.commit();



        if(prefs.getString("prolitechecker", null).equals("questionBank.db")) {
            AlertDialog alertDialog = new AlertDialog.Builder(HighestScoreActivity.this).create();
            alertDialog.setTitle("Popkolik Pro");
            alertDialog.setMessage("Sabah akşam reklamlarla, beynim döner tersine, neye lazım dakka başı reklam, soruyorum kendime. Reklamlardan kurtulmak istiyorsan ve emeğe saygıdan dolayı AYARLAR Bölümünden Pro Sürümüne gec");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();
        }

    }//end of onCreate

    public void onRepeatClick(View v){
        // Read-increment-write on the stored counter: the first repeat stores 1, the next 2.
        playedGames = prefs.getInt("playedGames", 0);
        prefseditor.putInt("playedGames", playedGames + 1);
        prefseditor.commit();
        Intent mainIntent=new Intent(HighestScoreActivity.this,QuizActivity.class);

        startActivity(mainIntent);
    }



    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(HighestScoreActivity.this,starthome.class);
        homeIntent.putExtra("score",score);
        homeIntent.putExtra("highscore",highscore);
        homeIntent.putExtra("currentAnswers",correctAnswers);
        startActivity(homeIntent);
    }
}
