/*
 * Stand-in for Google Play Games' leaderboards. Scores submitted are kept here, the best one per
 * leaderboard, and the leaderboard intent names the board and carries that score.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Games {
    public static final Leaderboards Leaderboards = new Leaderboards();

    public static class Leaderboards {
        public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";
        public final Map<String, Long> scores = new HashMap<String, Long>();

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            Intent intent = new Intent(ACTION_SHOW);
            intent.putExtra("leaderboardId", leaderboardId);
            if (scores.containsKey(leaderboardId)) {
                intent.putExtra("score", scores.get(leaderboardId).longValue());
            }
            return intent;
        }

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = scores.get(leaderboardId);
            if (best == null || score > best) {
                scores.put(leaderboardId, score);
            }
        }
    }
}
