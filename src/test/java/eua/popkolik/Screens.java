/*
 * Helpers shared by the screen tests: reading the app's preferences, reading a TextView's text,
 * tapping by visible text, following a started intent and opening the result screen with chosen
 * extras. next and result build activities from intents, so they receive extras just as the app's
 * own intents deliver them.
 */
package eua.popkolik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the screens' tests share. */
final class Screens {

    static SharedPreferences prefs() {
        // Same file name as the app uses, so tests seed and read the app's own stored values.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefDatei1", Context.MODE_PRIVATE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view that shows this word, as a person would. */
    static void tap(Activity activity, String word) {
        ArrayList<View> views = new ArrayList<>();
        // This match is by contained text and ignores case, so the count check below rejects words
        // that fit more than one view.
        activity.getWindow().getDecorView().findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(word, 1, views.size());
        views.get(0).performClick();
    }

    /** Starts the screen that the activity opened last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Each call consumes one started intent, so successive calls check successive starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built with the same intent, so its extras reach the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Gives the same two extras QuizActivity sends, without playing a round.
     */
    static HighestScoreActivity result(int score, int correctAnswers) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HighestScoreActivity.class)
                .putExtra("score", score).putExtra("correctAnswers", correctAnswers);
        return Robolectric.buildActivity(HighestScoreActivity.class, intent).setup().get();
    }
}
