/*
 * Plays one round: onCreate binds the question and score views and the four choice buttons, fills
 * the question bank and shows question 0. Each tap on a choice compares the button's text with the
 * right answer, adds 100 points and one correct answer on a match, then moves on. After the last
 * question it sends score and correct answers to HighestScoreActivity and finishes.
 */
package eua.popkolik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Asks the questions one after another and hands score and correct answers to the result screen.
 */
public class QuizActivity extends AppCompatActivity {

    private QuestionBank questionBank = new QuestionBank();
    private TextView questionView;
    private TextView scoreView;
    private Button[] choiceButtons;
    private int questionNumber;
    private int score;
    private int correctAnswers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        questionView = findViewById(R.id.question);
        scoreView = findViewById(R.id.score);
        choiceButtons = new Button[]{findViewById(R.id.choice1), findViewById(R.id.choice2),
                findViewById(R.id.choice3), findViewById(R.id.choice4)};
        questionBank.initQuestions(this);
        showQuestion();
    }

    private void showQuestion() {
        questionView.setText(questionBank.getQuestion(questionNumber));
        for (int i = 0; i < choiceButtons.length; i++) {
            // Button i gets choice number i + 1, so the four buttons ask for choices 1 to 4.
            choiceButtons[i].setText(questionBank.getChoice(questionNumber, i + 1));
        }
        // Concatenation makes a string; setText with a bare int would be taken as a resource id.
        scoreView.setText(score + "");
    }

    public void onChoiceClick(View v) {
        // Matching is on the shown text, so the stored answer must equal one choice's text
        // exactly, or no tap can ever score.
        if (((Button) v).getText().toString().equals(questionBank.getCorrectAnswer(questionNumber))) {
            score += 100;
            correctAnswers++;
        }
        questionNumber++;
        // With 11 questions, the tap on question 10 raises the number to 11, which fails this test
        // and ends the round.
        if (questionNumber < questionBank.getLength()) {
            showQuestion();
            return;
        }
        Intent intent = new Intent(QuizActivity.this, HighestScoreActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("correctAnswers", correctAnswers);
        startActivity(intent);
        // Removes the quiz from the back stack, so Back from the result screen does not return to
        // an already answered round.
        finish();
    }
}
