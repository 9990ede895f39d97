// Stand-in for the H5 game SDK (com.cyvaza.opensdk): the game platform; keeps what the app gave it in memory and answers from it
package com.cyvaza.opensdk;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameService {

    private final Map<String, String> userData = new HashMap<>();
    private final Map<String, List<Long>> scores = new HashMap<>();
    private int openCount;

    public void fetchUserGameData(String gameId, StringCallback callback) {
        String data = userData.get(gameId);
        callback.onSuccess(data != null ? data : "{}");
    }

    public void submitUserData(String gameId, String data, DataCallback callback) {
        userData.put(gameId, data);
        callback.onResult(true, null);
    }

    public void openGame(String gameId, OpenCallback callback) {
        callback.onSuccess(gameId + "-" + (++openCount));
    }

    public void submitScore(String gameId, ScoreRequest request, ScoreCallback callback) {
        List<Long> list = scores.get(gameId);
        if (list == null) {
            list = new ArrayList<>();
            scores.put(gameId, list);
        }
        list.add(request.score);
        Collections.sort(list, Collections.reverseOrder());
        callback.onSuccess(new SubmitResult(request.score, list.indexOf(request.score) + 1));
    }

    public void fetchRanking(String gameId, RankCallback callback) {
        List<Long> list = scores.get(gameId);
        boolean empty = list == null || list.isEmpty();
        callback.onResult(new ScoreRank(empty ? 0 : list.get(0), empty ? 0 : 1));
    }

    public void queryLoginFlag(int adType, AdListener listener) {
        listener.onResult(false);
    }

    public void logout(String gameId, LogoutCallback callback) {
        userData.remove(gameId);
        scores.remove(gameId);
        callback.onLogout();
    }

    public void showBanner(ViewGroup container, BannerCallback callback) {
        TextView ad = new TextView(container.getContext());
        ad.setText("Ad");
        ad.setBackgroundColor(0xFF9E9E9E);
        container.removeAllViews();
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        callback.onSuccess();
    }

    public static class ScoreRequest {
        long score;
        String openGameId;
        boolean update;

        public ScoreRequest setScore(long score) {
            this.score = score;
            return this;
        }

        public ScoreRequest setOpenGameId(String openGameId) {
            this.openGameId = openGameId;
            return this;
        }

        public ScoreRequest setUpdate(boolean update) {
            this.update = update;
            return this;
        }
    }

    public static class ScoreRank {
        private final long score;
        private final long rank;

        public ScoreRank(long score, long rank) {
            this.score = score;
            this.rank = rank;
        }

        public long getScore() {
            return score;
        }

        public long getRank() {
            return rank;
        }
    }

    public static class SubmitResult {
        private final long score;
        private final long rank;

        public SubmitResult(long score, long rank) {
            this.score = score;
            this.rank = rank;
        }

        public long getScore() {
            return score;
        }

        public long getRank() {
            return rank;
        }
    }

    public interface StringCallback {
        void onFail(String errMsg);

        void onSuccess(String s);
    }

    public interface OpenCallback {
        void onFail(String errMsg);

        void onSuccess(String openId);
    }

    public interface DataCallback {
        void onResult(boolean success, String errMsg);
    }

    public interface RankCallback {
        void onResult(ScoreRank scoreRank);
    }

    public interface ScoreCallback {
        void onSuccess(SubmitResult submitResult);

        void onFailure(String errMsg);

        void onRetryableFailure(String errMsg);
    }

    public interface AdListener {
        void onResult(boolean success);
    }

    public interface LogoutCallback {
        void onLogout();
    }

    public interface BannerCallback {
        void onFail(String errMsg);

        void onSuccess();
    }
}
