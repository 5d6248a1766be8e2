/*
 * Builds API opponent entries and player lookups from a match's or a game's meta info. Single and
 * double matches are told apart by exact class equality on environment.typeOf, so the dispatching
 * methods return null for any other class. Home versus away is chosen through the opponentSelect
 * overloads of the sports Helpers. Player names go through the IPlayerNameFormatter the caller
 * passes in.
 */
package com.tickaroo.rubik.sports;

import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IPlayerRef;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.names.IPlayerNameFormatter;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IDoubleMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.ISingleMatchMetaInfo;

public class MetaInfoHelper {

	private final IRubikEnvironment environment;

	public MetaInfoHelper(IRubikEnvironment environment) {
		this.environment = environment;
	}

	public IOpponent matchMetaInfoToOpponent(IBasicMatchMetaInfo matchMetaInfo,
			boolean home, IPlayerNameFormatter nameFormat) {
		// Returns null for meta info whose type is neither the single-match nor the double-match
		// class.
		return this.environment.typeOf(matchMetaInfo) == ISingleMatchMetaInfo.class ? this
				.singleMatchMetaInfoToOpponent(
						(ISingleMatchMetaInfo) matchMetaInfo, home, nameFormat)
				: this.environment.typeOf(matchMetaInfo) == IDoubleMatchMetaInfo.class ? this
						.doubleMatchMetaInfoToOpponent(
								(IDoubleMatchMetaInfo) matchMetaInfo, home,
								nameFormat) : null;
	}

	public IOpponent singleMatchMetaInfoToOpponent(
			ISingleMatchMetaInfo matchMetaInfo, boolean home,
			IPlayerNameFormatter nameFormat) {
		IOpponent opponent = environment.getApiFactory().createOpponent();
		// The chosen player must be non-null, because its id is read for the ref.
		IPlayer player = Helpers.opponentSelect(home,
				matchMetaInfo.getHomePlayer(), matchMetaInfo.getAwayPlayer());
		IPlayerRef ref = environment.getApiFactory().createPlayerRef();
		ref.setPlayerId(player.get_id());

		opponent.setRef(ref);
		opponent.setTitle(nameFormat.formatPlayerObject(player));
		return opponent;
	}

	public IOpponent doubleMatchMetaInfoToOpponent(
			IDoubleMatchMetaInfo matchMetaInfo, boolean home,
			IPlayerNameFormatter nameFormat) {
		IOpponent opponent = environment.getApiFactory().createOpponent();
		IPlayer player1 = Helpers.opponentSelect(home,
				matchMetaInfo.getHomePlayer1(), matchMetaInfo.getAwayPlayer1());
		IPlayer player2 = Helpers.opponentSelect(home,
				matchMetaInfo.getHomePlayer2(), matchMetaInfo.getAwayPlayer2());

		// The title joins both names with " / ", for example "A / B". Unlike the single case, no
		// player ref is set on the opponent.
		opponent.setTitle(nameFormat.formatPlayerObject(player1)
				+ " / "
				+ nameFormat.formatPlayerObject(player2));
		return opponent;
	}

	public IOpponent gameMetaInfoToOpponent(ITeamGameMetaInfo metaInfo,
			boolean home, IRenderingOptions options) {
		IOpponent opponent = environment.getApiFactory().createOpponent();
		ITeamRef ref = environment.getApiFactory().createTeamRef();
		if (home) {
			opponent.setTitle(metaInfo.getHomeTeam().getName());
			ref.setTeamId(metaInfo.getHomeTeam().get_id());
		} else {
			opponent.setTitle(metaInfo.getAwayTeam().getName());
			ref.setTeamId(metaInfo.getAwayTeam().get_id());
		}
		// List items get only the team name; the team ref is attached only outside lists.
		if (!options.isListItem()) {
			opponent.setRef(ref);
		}
		return opponent;
	}

	public IPlayer extractPlayer(IMatch match, TikModelOpponentSelect opponent, int playerIndex) {
		IBasicMatchMetaInfo metaInfo = match.getMatchMetaInfo();
		
		// Singles ignore playerIndex, while for doubles index 0 selects player 1 and any other
		// index selects player 2. A None side, or a meta info type that matches neither class,
		// gives null.
		return environment.typeOf(metaInfo) == ISingleMatchMetaInfo.class ? 
				Helpers.opponentSelect(opponent, ((ISingleMatchMetaInfo) metaInfo).getHomePlayer(), ((ISingleMatchMetaInfo) metaInfo).getAwayPlayer())
				: environment.typeOf(metaInfo) == IDoubleMatchMetaInfo.class ? 
						(playerIndex == 0 ? Helpers.opponentSelect(opponent, ((IDoubleMatchMetaInfo) metaInfo).getHomePlayer1(), ((IDoubleMatchMetaInfo) metaInfo).getAwayPlayer1()) : Helpers.opponentSelect(opponent, ((IDoubleMatchMetaInfo) metaInfo).getHomePlayer2(), ((IDoubleMatchMetaInfo) metaInfo).getAwayPlayer2()))
				: null;
	}
	
	public String formatPlayer(IMatch match, TikModelOpponentSelect opponent, int playerIndex, IPlayerNameFormatter format) {
		IPlayer player = extractPlayer(match, opponent, playerIndex);
		// Returns null when extractPlayer finds no player, so the formatter is never called with
		// null.
		return player != null ? format.formatPlayerObject(player) : null;
	}	
}
