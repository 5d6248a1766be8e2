/*
 * Collects titled score pairs in four category lists, plus two opponents, through chained calls
 * that each return the same builder. build() then turns them into a simple or a multi scoreboard,
 * chosen by the score format of the rendering options. Each add method wraps its arguments into
 * one IScore and appends it, so scores keep their call order. build() reads the state as it stands
 * when called, so all adds and opponent setters must come first. In OneScore mode it uses only the
 * first main score and the two opponents, and drops the other lists.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.ITeam;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an IAbstractScoreboard depending on the score format of the rendering options
 */
class MultiscoreboardBuilder {

    /**
     * May be null through the two-argument constructor; it is passed unchanged to set_id on either
     * scoreboard type.
     */
    private final String id;
    private IRubikEnvironment environment;

    /**
     * The lists start empty and no shown method clears them, so a second build() call also
     * includes every score added before the first.
     */
    private List<IScore> playByPlayScores = new ArrayList<>();
    private List<IScore> gamestateScores = new ArrayList<>();
    private List<IScore> mainScores = new ArrayList<>();
    private List<IScore> extraScores = new ArrayList<>();
    /**
     * Both opponents stay null until a setter runs, and build() passes them through as they are.
     */
    private IOpponent opponent1;
    private IOpponent opponent2;
    private IRenderingOptions renderingOptions;

    MultiscoreboardBuilder(IRubikEnvironment environment, IRenderingOptions renderingOptions) {
        this(environment, renderingOptions, null);
    }

    MultiscoreboardBuilder(IRubikEnvironment environment, IRenderingOptions renderingOptions, String id) {
        this.environment = environment;
        this.id = id;
        this.renderingOptions = renderingOptions;
    }

    MultiscoreboardBuilder addGamestateScore(String title, String score1, String score2, boolean active) {
        gamestateScores.add(buildScore(title, score1, score2, active));
        return this;
    }

    /**
     * The int overloads convert to decimal text before delegating, e.g. 3 becomes "3" and -1
     * becomes "-1".
     */
    MultiscoreboardBuilder addGamestateScore(String title, int score1, int score2, boolean active) {
        addGamestateScore(title, Integer.toString(score1), Integer.toString(score2), active);
        return this;
    }

    MultiscoreboardBuilder addMainScore(String title, String score1, String score2, boolean active) {
        mainScores.add(buildScore(title, score1, score2, active));
        return this;
    }

    MultiscoreboardBuilder addMainScore(String title, int score1, int score2, boolean active) {
        addMainScore(title, Integer.toString(score1), Integer.toString(score2), active);
        return this;
    }

    MultiscoreboardBuilder addExtraScore(String title, String score1, String score2, boolean active) {
        extraScores.add(buildScore(title, score1, score2, active));
        return this;
    }

    MultiscoreboardBuilder addExtraScore(String title, int score1, int score2, boolean active) {
        addExtraScore(title, Integer.toString(score1), Integer.toString(score2), active);
        return this;
    }

    MultiscoreboardBuilder addPlayByPlayScore(String title, String score1, String score2, boolean active) {
        playByPlayScores.add(buildScore(title, score1, score2, active));
        return this;
    }

    MultiscoreboardBuilder addPlayByPlayScore(String title, int score1, int score2, boolean active) {
        addPlayByPlayScore(title, Integer.toString(score1), Integer.toString(score2), active);
        return this;
    }


    /**
     * Stores the given opponent by reference and changes it in place, so the caller's object gets
     * these offense and winner flags too.
     */
    MultiscoreboardBuilder setOpponent1(IOpponent opponent, boolean inOffense, boolean isWinner) {
        opponent1 = opponent;
        opponent1.setInOffense(inOffense);
        opponent1.setIsWinner(isWinner);
        return this;
    }

    MultiscoreboardBuilder setOpponent1(String title, boolean inOffense, boolean isWinner) {
        opponent1 = environment.getApiFactory().createOpponent();
        opponent1.setTitle(title);
        opponent1.setInOffense(inOffense);
        opponent1.setIsWinner(isWinner);
        return this;
    }

    /**
     * Delegates to the title variant, which creates a new opponent from the team name, and then
     * adds a team ref only outside list-item rendering. In a list row the opponent therefore has a
     * title but no ref.
     */
    MultiscoreboardBuilder setOpponent1(ITeam team, boolean inOffense, boolean isWinner) {
        MultiscoreboardBuilder that = setOpponent1(team.getName(), inOffense, isWinner);
        if (!renderingOptions.isListItem()) {
            ITeamRef ref = environment.getApiFactory().createTeamRef();
            ref.setTeamId(team.get_id());
            that.opponent1.setRef(ref);
        }
        return that;
    }

    /**
     * Works like the team variant of setOpponent1, but fills the second slot.
     */
    MultiscoreboardBuilder setOpponent2(ITeam team, boolean inOffense, boolean isWinner) {
        MultiscoreboardBuilder that = setOpponent2(team.getName(), inOffense, isWinner);
        if (!renderingOptions.isListItem()) {
            ITeamRef ref = environment.getApiFactory().createTeamRef();
            ref.setTeamId(team.get_id());
            that.opponent2.setRef(ref);
        }
        return that;
    }

    MultiscoreboardBuilder setOpponent2(String title, boolean inOffense, boolean isWinner) {
        opponent2 = environment.getApiFactory().createOpponent();
        opponent2.setTitle(title);
        opponent2.setInOffense(inOffense);
        opponent2.setIsWinner(isWinner);
        return this;
    }

    /**
     * Like setOpponent1 with an opponent object, this overwrites the flags on the caller's object.
     */
    MultiscoreboardBuilder setOpponent2(IOpponent opponent, boolean inOffense, boolean isWinner) {
        opponent2 = opponent;
        opponent2.setInOffense(inOffense);
        opponent2.setIsWinner(isWinner);
        return this;
    }


    IAbstractScoreboard build() {
        IAbstractScoreboard scoreboard;

        // build scoreboard
        if (renderingOptions.getScoreFormat() == ScoreFormat.OneScore) {
            ISimpleScoreboard simpleScoreboard = environment.getApiFactory().createSimpleScoreboard();
            simpleScoreboard.set_id(id);
            // If no main score was added, the simple scoreboard gets none; if several were added,
            // only the first one is used.
            if (mainScores != null && mainScores.size() > 0) {
                simpleScoreboard.setMainScore(mainScores.get(0));
            }
            simpleScoreboard.setOpponent1(opponent1);
            simpleScoreboard.setOpponent2(opponent2);
            scoreboard = simpleScoreboard;
        } else {
            // Each list becomes an array in insertion order, and an empty list gives a zero-length
            // array.
            IMultiScoreboard multiScoreboard = environment.getApiFactory().createMultiScoreboard();
            multiScoreboard.set_id(id);
            multiScoreboard.setMainScores(mainScores.toArray(new IScore[mainScores.size()]));
            multiScoreboard.setGamestateScores(gamestateScores.toArray(new IScore[gamestateScores.size()]));
            multiScoreboard.setPlayByPlayScores(playByPlayScores.toArray(new IScore[playByPlayScores.size()]));
            multiScoreboard.setExtraScores(extraScores.toArray(new IScore[extraScores.size()]));
            multiScoreboard.setOpponent1(opponent1);
            multiScoreboard.setOpponent2(opponent2);
            scoreboard = multiScoreboard;
        }

        return scoreboard;
    }

    /**
     * All add methods build their scores here, so every category gets the same four fields from
     * the environment's API factory.
     */
    private IScore buildScore(String title, String score1, String score2, boolean active) {
        IScore score = environment.getApiFactory().createScore();
        score.setTitle(title);
        score.setScore1(score1);
        score.setScore2(score2);
        score.setActive(active);
        return score;
    }
}
