// Stand-in for the H5 game SDK (com.cyvaza.opensdk): best score and rank sent to the game
package com.cyvaza.opensdk;

public class GameHighScoreBean {

    private final long score;
    private final long rank;

    public GameHighScoreBean(long score, long rank) {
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
