/*
 * Robolectric tests of the start screen: the stored stats and rank it shows, the screen each
 * button opens and Back sending the task to the back. They also check how a "currentAnswers" extra
 * updates the stored best correct answers, and that an unknown database setting is replaced by the
 * Lite name.
 */
package eua.popkolik;

import android.content.Intent;
import android.widget.ImageView;

import eua.popkolik.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static eua.popkolik.Screens.next;
import static eua.popkolik.Screens.prefs;
import static eua.popkolik.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StarthomeTest {

    @Test
    public void showsTheStatsAndOpensEachScreen() {
        // 420 ranks Megastar with image m3; played games and correct answers are shown as stored.
        prefs().edit().putInt("highscore", 420).putInt("playedGames", 3).putInt("correctAnswers", 5).commit();
        starthome home = Robolectric.setupActivity(starthome.class);

        assertEquals("420", text(home, R.id.myscoretext));
        assertEquals("Megastar", text(home, R.id.myrangtext));
        ImageView rank = home.findViewById(R.id.rangimageview);
        assertEquals(R.drawable.m3, shadowOf(rank.getDrawable()).getCreatedFromResId());
        assertEquals("3", text(home, R.id.meinespieletext));
        assertEquals("5", text(home, R.id.myantwortentext));

        home.findViewById(R.id.startimagebutton).performClick();
        // Starting a game counts it at once, 3 to 4, before the quiz is played.
        assertEquals(4, prefs().getInt("playedGames", 0));
        // Each next call consumes the start made by the click just before it.
        next(home, QuizActivity.class);
        home.findViewById(R.id.settingsButton).performClick();
        next(home, SettingsActivity.class);
        home.findViewById(R.id.leaderboard).performClick();
        next(home, MainActivity.class);
        home.onBackPressed();
        // Back leaves the activity alive and moves the task behind other apps.
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    @Test
    public void keepsTheBestCorrectAnswers() {
        prefs().edit().putInt("correctAnswers", 5).commit();
        // 2 is below the stored 5, so 5 is kept; 7 beats it and is stored.
        assertEquals("5", text(openedWith(2), R.id.myantwortentext));
        assertEquals(5, prefs().getInt("correctAnswers", 0));
        assertEquals("7", text(openedWith(7), R.id.myantwortentext));
        assertEquals(7, prefs().getInt("correctAnswers", 0));
    }

    @Test
    public void storesLiteForAnUnknownDatabaseSetting() {
        prefs().edit().putString(starthome.PREFERENCE_NAME, "other.db").commit();
        Robolectric.setupActivity(starthome.class);
        // An unknown name such as "other.db" is overwritten with the Lite name on start.
        assertEquals(DatabaseHelper.DBNAME, prefs().getString(starthome.PREFERENCE_NAME, null));
    }

    /**
     * Passes the "currentAnswers" extra that starthome compares with the stored best.
     */
    private static starthome openedWith(int currentAnswers) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), starthome.class)
                .putExtra("currentAnswers", currentAnswers);
        return Robolectric.buildActivity(starthome.class, intent).setup().get();
    }
}
