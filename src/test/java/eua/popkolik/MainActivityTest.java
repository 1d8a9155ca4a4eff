/*
 * Robolectric test of the sign-in screen reached from starthome's leaderboard button. It checks
 * the greeting and sign-in bars in each state, that leaderboards are refused while signed out, and
 * that after sign-in the leaderboard intent carries the stored highscore.
 */
package eua.popkolik;

import android.content.Intent;
import android.view.View;

import eua.popkolik.stubs.PlayGames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static eua.popkolik.Screens.next;
import static eua.popkolik.Screens.prefs;
import static eua.popkolik.Screens.tap;
import static eua.popkolik.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void signInGreetsThePlayerAndShowsTheHighscoreOnTheLeaderboard() {
        // Seeded so sign-in submits 420, which the leaderboard intent must then carry.
        prefs().edit().putInt("highscore", 420).commit();
        starthome home = Robolectric.setupActivity(starthome.class);
        home.findViewById(R.id.leaderboard).performClick();
        MainActivity main = next(home, MainActivity.class);
        assertSignedIn(main, false, "Hello, anonymous user (not signed in)");

        tap(main, "Show leaderboards");
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
        // The toast alone answers; no activity may be started.
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(main, "Sign in");
        assertSignedIn(main, true, "Hello, Player One");
        tap(main, "Show leaderboards");
        // The intent is built by PlayGames, not aimed at a class, so it is checked by its action
        // and extras.
        Intent leaderboard = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayGames.ACTION_SHOW_LEADERBOARD, leaderboard.getAction());
        assertEquals(main.getString(R.string.leaderboard_id), leaderboard.getStringExtra("leaderboardId"));
        assertEquals(420, leaderboard.getIntExtra("score", 0));

        tap(main, "Sign out");
        // Sign-out restores the greeting the screen began with.
        assertSignedIn(main, false, "Hello, anonymous user (not signed in)");
    }

    /**
     * Exactly one of the two bars is visible: sign-in while signed out, sign-out while signed in.
     */
    private static void assertSignedIn(MainActivity main, boolean signedIn, String greeting) {
        assertEquals(greeting, text(main, R.id.hello));
        assertEquals(signedIn ? View.GONE : View.VISIBLE, main.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(signedIn ? View.VISIBLE : View.GONE, main.findViewById(R.id.sign_out_bar).getVisibility());
    }
}
