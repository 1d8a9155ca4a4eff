/*
 * Robolectric tests of a quiz round against the question database. They play a round with two
 * right answers and nine wrong ones, then a round with every answer right. They also check that
 * opening the quiz twice does not seed the questions again. The right answers come from the
 * database itself, and a helper taps the matching button or any other one.
 */
package eua.popkolik;

import android.content.Intent;
import android.widget.Button;

import eua.popkolik.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static eua.popkolik.Screens.next;
import static eua.popkolik.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private static final int[] CHOICES = {R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4};

    @Test
    public void aRoundWithTwoRightAnswersEndsWithScore200() {
        starthome home = Robolectric.setupActivity(starthome.class);
        home.findViewById(R.id.startimagebutton).performClick();
        QuizActivity quiz = next(home, QuizActivity.class);

        // The first question and its first and last choices pin the order: rows are read by id.
        assertEquals("Wie heisst Kool Savas mit bürgerlichen Namen ?", text(quiz, R.id.question));
        assertEquals("Savas Yurderi", text(quiz, R.id.choice1));
        assertEquals("Savas Karaman", text(quiz, R.id.choice4));

        List<Question> questions = storedQuestions();
        // The whole round goes through all 11 stored questions; after the first two are answered
        // right, the score must read 200.
        assertEquals(11, questions.size());
        for (int i = 0; i < questions.size(); i++) {
            // Only questions 0 and 1 are answered right: 2 × 100 = 200, and the nine wrong taps
            // add nothing.
            answer(quiz, questions.get(i).getAnswer(), i < 2);
            if (i == 1) {
                assertEquals("200", text(quiz, R.id.score));
            }
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(HighestScoreActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(200, result.getIntExtra("score", -1));
        assertEquals(2, result.getIntExtra("correctAnswers", -1));
        // The quiz must finish itself once the result screen is started.
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void everyQuestionCanBeAnsweredRight() {
        Robolectric.setupActivity(starthome.class);
        QuizActivity quiz = Robolectric.setupActivity(QuizActivity.class);
        for (Question question : storedQuestions()) {
            answer(quiz, question.getAnswer(), true);
        }
        // All 11 right gives 11 correct answers; this fails if any answer text matches no choice.
        assertEquals(11, shadowOf(quiz).getNextStartedActivity().getIntExtra("correctAnswers", -1));
    }

    @Test
    public void seedsTheQuestionsOnlyOnce() {
        Robolectric.setupActivity(starthome.class);
        Robolectric.setupActivity(QuizActivity.class);
        Robolectric.setupActivity(QuizActivity.class);
        // Two quiz starts after starthome must leave 11 rows, not 22 or 33.
        assertEquals(11, storedQuestions().size());
    }

    private static List<Question> storedQuestions() {
        // Opens the Lite file by name, the same one the app uses by default.
        return new MyDataBaseHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.DBNAME).getAllQuestionsList();
    }

    /** Taps the right choice, or a wrong one. */
    private static void answer(QuizActivity quiz, String answer, boolean right) {
        for (int id : CHOICES) {
            Button choice = quiz.findViewById(id);
            // With right false, the first button whose text differs from the answer is tapped.
            if (choice.getText().toString().equals(answer) == right) {
                choice.performClick();
                return;
            }
        }
        // Reached only if no button fits, for example when every choice equals the answer and a
        // wrong tap is wanted.
        fail("no such choice for " + answer);
    }
}
