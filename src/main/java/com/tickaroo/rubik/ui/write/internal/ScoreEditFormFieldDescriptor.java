/*
 * Exported descriptor from which IScoreEditFormFieldPresenter.createScoreEditFormField builds the
 * field: the scores go to the superclass as the field's value, and the view reads titles, index,
 * limits and flags through the getters.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.ui.create.AbstractFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;

/**
 * A row of scores (sets, rounds) between two opponents; the score at currentIndex has the focus.
 * Between minScores and maxScores scores can be added or removed.
 */
@JsType
public class ScoreEditFormFieldDescriptor extends AbstractFormFieldDescriptor<IEditableScore[], IScoreEditFormField> {

	private final String topTitle;
	private final String bottomTitle;
	/**
	 * Index into scores; the constructor does not check it against the array length or against the
	 * min and max limits.
	 */
	private final int currentIndex;
	private final int minScores;
	private final int maxScores;
	/**
	 * Initial states for IScoreEditFormField.setCanAddScore and setCanRemoveScore; they are passed
	 * in, not derived from the score count and limits, so the caller must keep them consistent.
	 */
	private final boolean canAddScore;
	private final boolean canRemoveScore;

	@JsExport
	public ScoreEditFormFieldDescriptor(String topTitle, String bottomTitle, int currentIndex, IEditableScore[] scores, int minScores, int maxScores, boolean canAddScore, boolean canRemoveScore) {
		super(IScoreEditFormField.class, null, null, scores);
		this.topTitle = topTitle;
		this.bottomTitle = bottomTitle;
		this.currentIndex = currentIndex;
		this.minScores = minScores;
		this.maxScores = maxScores;
		this.canAddScore = canAddScore;
		this.canRemoveScore = canRemoveScore;
	}

	public String getTopTitle() {
		return topTitle;
	}

	public String getBottomTitle() {
		return bottomTitle;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public int getMinScores() {
		return minScores;
	}

	public int getMaxScores() {
		return maxScores;
	}

	public boolean canAddScore() {
		return canAddScore;
	}

	public boolean canRemoveScore() {
		return canRemoveScore;
	}
}
