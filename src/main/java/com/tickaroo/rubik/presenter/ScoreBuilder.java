package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.IRubikEnvironment;

public class ScoreBuilder {
    /**
     * En dash used as the placeholder for unknown score values.
     */
    public static String DASH = "\u2013";

    /**
     * Makes an empty score
     * @param env
     * @return
     */
    public static IScore makeScore(IRubikEnvironment env) {
        // The cast selects the String overload; a bare null would match both the String and
        // score-info overloads.
        return makeScore(env, (String) null);
    }

    /**
     * Makes an empty score with the given title
     * @param env
     * @param title
     * @return
     */
    public static IScore makeScore(IRubikEnvironment env, String title) {
        IScore ret = env.getApiFactory().createScore();
        ret.setTitle(title);
        ret.setScore1(DASH);
        ret.setScore2(DASH);
        // Placeholder scores are never active.
        ret.setActive(false);
        return ret;
    }

    /**
     * Makes an inactive score from the given score info
     * @param env
     * @param score
     * @return
     */
    public static IScore makeScore(IRubikEnvironment env, com.tickaroo.sync.scoreinfo.IScore score) {
        return makeScore(env, null, score, false);
    }

    /**
     * Makes an inactive score with the given title from the given score info
     * @param env
     * @param title
     * @param score
     * @return
     */
    public static IScore makeScore(IRubikEnvironment env, String title, com.tickaroo.sync.scoreinfo.IScore score) {
        return makeScore(env, title, score, false);
    }

    /**
     * Makes a score with the given title from the given score info
     * @param env
     * @param title
     * @param score
     * @param active True if the score is active, otherwise false
     * @return
     */
    public static IScore makeScore(IRubikEnvironment env, String title, com.tickaroo.sync.scoreinfo.IScore score, boolean active) {
        // Home maps to score1 and away to score2. The score info must be non-null.
        return makeScore(env, title, score.getHomeScore(), score.getAwayScore(), active);
    }

    /**
     * Makes a score from the given values
     * @param env
     * @param score1
     * @param score2
     * @param active True if the score is active, otherwise false
     * @return
     */
    public static IScore makeScore(IRubikEnvironment env, int score1, int score2, boolean active) {
        return makeScore(env, null, score1, score2, active);
    }

    /**
     * Makes a score with the given title from the given values
     * @param env
     * @param title
     * @param score1
     * @param score2
     * @param active True if the score is active, otherwise false
     * @return
     */
    public static IScore makeScore(IRubikEnvironment env, String title, int score1, int score2, boolean active) {
        IScore ret = env.getApiFactory().createScore();
        ret.setTitle(title);
        // Plain decimal text: 3 gives "3", and negatives keep their sign.
        ret.setScore1("" + score1);
        ret.setScore2("" + score2);
        ret.setActive(active);
        return ret;
    }
}
