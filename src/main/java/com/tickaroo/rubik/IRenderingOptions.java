package com.tickaroo.rubik;

import com.tickaroo.rubik.names.IPlayerNameFormatter;
import com.tickaroo.rubik.names.ITeamNameFormatter;
import com.tickaroo.rubik.names.ITournamentNameFormatter;
import com.tickaroo.rubik.presenter.IAffiliationBuilder;
import com.tickaroo.rubik.presenter.IEventRowBuilder;
import com.tickaroo.rubik.presenter.ScoreFormat;

/**
 * Allows some adjustment of how IInfo views render the data to create more/less
 * content without having to create a new version.
 * 
 */
public interface IRenderingOptions {

	/**
	 * Enables the HTTPS client mode
	 * 
	 * @return Returns true if HTTPS should be used
	 */
	boolean useHTTPS();

	/**
	 * Enables the modus to format the game status info differently
	 * 
	 * @return
	 */
	boolean isListItem();

	/**
	 * Decides how scores are written in the rendered views.
	 */
	ScoreFormat getScoreFormat();

	IPlayerNameFormatter getPlayerNameFormatter();

	ITeamNameFormatter getTeamNameFormatter();

	ITournamentNameFormatter getTournamentNameFormatter();

	/**
	 * The show flags below let the IInfo views add or leave out the named rows and actions.
	 */
	boolean showMetaInfoRows();

	boolean showEditMetaInfoActions();

	boolean showEditScoreboard();

	boolean showLineupEdit();

	/**
	 * Lets views show game states as stored.
	 */
	boolean useRawStates();

	boolean showEditEventActions();

	boolean showTickerForm();

	boolean showEditTickerActions();

	boolean showDeleteNotOwnedEventActions();

	boolean showMedia();

	boolean showEditors();

	boolean showIncompleteMedia();

	boolean showUnpublishedEvents();

	IAffiliationBuilder getAffiliationBuilder();

	IEventRowBuilder getEventRowBuilder();

}
