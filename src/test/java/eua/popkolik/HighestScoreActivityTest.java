/*
 * Robolectric tests of the result screen: score, correct answers, rank text and image, the kept
 * highscore, the dialog, replay and Back. They also check the rank bands at their edges and that a
 * tie leaves the stored record alone.
 */
package eua.popkolik;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static eua.popkolik.Screens.next;
import static eua.popkolik.Screens.prefs;
import static eua.popkolik.Screens.result;
import static eua.popkolik.Screens.tap;
import static eua.popkolik.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HighestScoreActivityTest {

    @Test
    public void showsTheRoundAndKeepsTheRecord() {
        prefs().edit().putInt("highscore", 300).putInt("playedGames", 1).commit();
        // starthome runs first so the settings it writes on start, such as the database name,
        // exist before the result screen reads them.
        Robolectric.setupActivity(starthome.class);
        HighestScoreActivity record = result(420, 4);

        assertEquals("420", text(record, R.id.textScore));
        assertEquals("4", text(record, R.id.textCorrectAnswers));
        // 420 falls in the Megastar band, whose image is m3.
        assertEquals("Megastar", text(record, R.id.myrangtext));
        ImageView rank = record.findViewById(R.id.highestRangImageView);
        assertEquals(R.drawable.m3, shadowOf(rank.getDrawable()).getCreatedFromResId());
        assertEquals("420", text(record, R.id.textHighScore));
        assertEquals(420, prefs().getInt("highscore", 0));
        // A new record stores the round's correct answers as well: 300 is beaten, so 4 is saved.
        assertEquals(4, prefs().getInt("correctAnswers", 0));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // "Nochmal" counts a played game, 1 to 2, and opens a new quiz.
        tap(record, "Nochmal");
        assertEquals(2, prefs().getInt("playedGames", 0));
        next(record, QuizActivity.class);

        // 150 ranks Superstar but leaves the record of 420 as it is.
        HighestScoreActivity lower = result(150, 1);
        assertEquals("Superstar", text(lower, R.id.myrangtext));
        assertEquals("420", text(lower, R.id.textHighScore));
        assertEquals(420, prefs().getInt("highscore", 0));
        lower.onBackPressed();
        // Back leads to starthome, which still shows 4 correct answers, not the 1 from the lower
        // round.
        assertEquals("4", text(next(lower, starthome.class), R.id.myantwortentext));
    }

    @Test
    public void ranksChangeAtTheBandEdgesAndATieKeepsTheRecord() {
        // Pairs either side of each band edge: 100 is still Popstar and 101 is Superstar; 1010 is
        // still Ultrastar and 1011 is Popkolik. Both screens must agree on each rank.
        int[] scores = {100, 101, 1010, 1011};
        String[] ranks = {"Popstar", "Superstar", "Ultrastar", "Popkolik"};
        for (int i = 0; i < scores.length; i++) {
            prefs().edit().putInt("highscore", scores[i]).commit();
            assertEquals(ranks[i], text(Robolectric.setupActivity(starthome.class), R.id.myrangtext));
            assertEquals(ranks[i], text(result(scores[i], 9), R.id.myrangtext));
        }
        // The loop left 1011 as the record, so a second 1011 is a tie: the record stays and the
        // stored 3 correct answers are not replaced by 10.
        prefs().edit().putInt("correctAnswers", 3).commit();
        assertEquals("1011", text(result(1011, 10), R.id.textHighScore));
        assertEquals(3, prefs().getInt("correctAnswers", 0));
    }
}
