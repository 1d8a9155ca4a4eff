/*
 * Shows the Play Games sign-in and leaderboard screen, with a MainMenuFragment as its menu that
 * reports taps back through the Listener methods. onCreate builds the fragment, registers this
 * activity on it, keeps its starting greeting and puts it into the container. Signing in changes
 * the greeting and the sign-in button, then submits the stored highscore, so the leaderboard
 * opened later carries it. Signing out restores the kept greeting and the sign-in button. A game
 * request opens QuizActivity whatever hardMode is.
 */
package eua.popkolik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import eua.popkolik.stubs.PlayGames;

/**
 * Sign-in and leaderboard screen; MainMenuFragment is its menu.
 */
public class MainActivity extends AppCompatActivity implements MainMenuFragment.Listener {

    private MainMenuFragment mMainMenuFragment;
    private String mSignedOutGreeting;
    private PlayGames mPlayGames = new PlayGames();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mMainMenuFragment = new MainMenuFragment();
        mMainMenuFragment.setListener(this);
        // Read right after construction, before any sign-in, so it holds the fragment's default
        // greeting; sign-out puts this exact text back.
        mSignedOutGreeting = mMainMenuFragment.mGreeting;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mMainMenuFragment).commit();
    }

    @Override
    public void onStartGameRequested(boolean hardMode) {
        startActivity(new Intent(this, QuizActivity.class));
    }

    @Override
    public void onShowAchievementsRequested() {
    }

    @Override
    public void onShowLeaderboardsRequested() {
        // Signed out, only a toast appears and nothing starts; signed in, the intent carries the
        // board id and that board's best submitted score.
        if (mPlayGames.isSignedIn()) {
            startActivity(mPlayGames.getLeaderboardIntent(getString(R.string.leaderboard_id)));
        } else {
            Toast.makeText(this, "Please sign in first", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSignInButtonClicked() {
        mMainMenuFragment.setGreeting("Hello, " + mPlayGames.signIn());
        mMainMenuFragment.setShowSignInButton(false);
        // The score comes from "highscore" in "prefDatei1", or 0 if none is stored; PlayGames
        // keeps the maximum per board, so signing in again with 300 after 420 still shows 420.
        mPlayGames.submitScore(getString(R.string.leaderboard_id),
                getSharedPreferences("prefDatei1", MODE_PRIVATE).getInt("highscore", 0));
    }

    @Override
    public void onSignOutButtonClicked() {
        mPlayGames.signOut();
        mMainMenuFragment.setGreeting(mSignedOutGreeting);
        mMainMenuFragment.setShowSignInButton(true);
    }
}
