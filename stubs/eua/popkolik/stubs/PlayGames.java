package eua.popkolik.stubs;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play Games sign-in and leaderboards, which can't be had here: one local player, and
 * each board's best score kept in memory.
 */
public final class PlayGames {

    public static final String ACTION_SHOW_LEADERBOARD = "eua.popkolik.stubs.SHOW_LEADERBOARD";
    private final Map<String, Integer> bests = new HashMap<>();
    private String player;

    /**
     * Returns the signed-in player's name.
     */
    public String signIn() {
        player = "Player One";
        return player;
    }

    public void signOut() {
        player = null;
    }

    public boolean isSignedIn() {
        return player != null;
    }

    public void submitScore(String leaderboardId, int score) {
        bests.merge(leaderboardId, score, Math::max);
    }

    public Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboardId", leaderboardId)
                .putExtra("score", bests.get(leaderboardId));
    }
}
