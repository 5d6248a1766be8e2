/*
 * Breaks a recorded coin toss into three outcomes: who won the toss, who serves first and who
 * starts on the left side. All three are fixed in the constructor and exposed read-only. The
 * JsType and JsExport annotations make the class and this constructor visible to JavaScript
 * through GWT.
 */
package com.tickaroo.rubik.sports;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsNamespace;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;
import com.tickaroo.sync.TikEnums.TikModelScoreInfoCoinTossSelection;
import com.tickaroo.sync.scoreinfo.ICoinToss;

@JsType
@JsNamespace(value = "com.tickaroo.rubik.sports")
public class DecomposedTossSelect {

	private final TikModelOpponentSelect toss_winner;
	private final TikModelOpponentSelect first_serve;
	private final TikModelOpponentSelect starts_left_side;
	
	@JsExport
	public DecomposedTossSelect(ICoinToss coinToss) {
		// A null toss yields None for all three fields; the no-argument constructor takes this
		// path.
		if (coinToss != null) {
			// Only the Home internal value counts as a home win; any other winner string falls
			// into the away branch.
			if (coinToss.getWinner().equals(
					TikModelOpponentSelect.Home.getInternalValue())) {
				// the home team won the toss
				this.toss_winner = TikModelOpponentSelect.Home;

				// The toss winner serves first if it chose Offense or the loser chose Defense;
				// otherwise the loser serves.
				if (coinToss.getWinnerSelects()
						.equals(TikModelScoreInfoCoinTossSelection.Offense
								.getInternalValue())
						|| coinToss.getLoserSelects()
								.equals(TikModelScoreInfoCoinTossSelection.Defense
										.getInternalValue())) {
					// then the home team serves first
					this.first_serve = TikModelOpponentSelect.Home;
				} else {
					this.first_serve = TikModelOpponentSelect.Away;
				}
				// Sides follow the same rule: the winner starts left if it chose PlayLeft or the
				// loser chose PlayRight, otherwise the loser does.
				if (coinToss.getWinnerSelects()
						.equals(TikModelScoreInfoCoinTossSelection.PlayLeft
								.getInternalValue())
						|| coinToss.getLoserSelects()
								.equals(TikModelScoreInfoCoinTossSelection.PlayRight
										.getInternalValue())) {
					// then the home team starts on the left side
					this.starts_left_side = TikModelOpponentSelect.Home;
				} else {
					this.starts_left_side = TikModelOpponentSelect.Away;
				}
			} else {
				// the away team won the toss
				this.toss_winner = TikModelOpponentSelect.Away;
				// This mirrors the home branch. For example, if the winner selects Defense and the
				// loser selects PlayLeft, neither serve test matches, so Home serves; neither side
				// test matches either, so Home starts left.
				if (coinToss.getWinnerSelects()
						.equals(TikModelScoreInfoCoinTossSelection.Offense
								.getInternalValue())
						|| coinToss.getLoserSelects()
								.equals(TikModelScoreInfoCoinTossSelection.Defense
										.getInternalValue())) {
					// then the away team serves first
					this.first_serve = TikModelOpponentSelect.Away;
				} else {
					this.first_serve = TikModelOpponentSelect.Home;
				}
				if (coinToss.getWinnerSelects()
						.equals(TikModelScoreInfoCoinTossSelection.PlayLeft
								.getInternalValue())
						|| coinToss.getLoserSelects()
								.equals(TikModelScoreInfoCoinTossSelection.PlayRight
										.getInternalValue())) {
					// then the away team starts on the left side
					this.starts_left_side = TikModelOpponentSelect.Away;
				} else {
					this.starts_left_side = TikModelOpponentSelect.Home;
				}
			}
		} else {
			this.toss_winner = TikModelOpponentSelect.None;
			this.first_serve = TikModelOpponentSelect.None;
			this.starts_left_side = TikModelOpponentSelect.None;
		}
	}
	
	public DecomposedTossSelect() {
		this(null);
	}

	public TikModelOpponentSelect getTossWinner() {
		return toss_winner;
	}

	public TikModelOpponentSelect getFirstServe() {
		return first_serve;
	}

	public TikModelOpponentSelect getStartsLeftSide() {
		return starts_left_side;
	}

}
