package com.tickaroo.rubik.rules;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.scoreinfo.IScore;

/**
 * Converts a match's stored scores into editable ones and back.
 */
public interface IScoreConverter {

    IEditableScore[] makeEditableScores(IGamestateScore[] scores, IScore tiebreakScore);

    Pair<IGamestateScore[], IScore> makeGamestateScore(IEditableScore[] scores);
}
