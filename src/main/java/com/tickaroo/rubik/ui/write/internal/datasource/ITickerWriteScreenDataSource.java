package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;

/**
 * Supplies the game of a write screen and the reporter's meta infos, and reports their changes to
 * the handler between startUpdating and stopUpdating.
 */
public interface ITickerWriteScreenDataSource {

	String getGameLocalId();

	IGame getGame();

	IReporterMetaInfos getReporterMetaInfos();

	void startUpdating(ITickerWriteScreenDataSourceUpdatedHandler updatedHandler);

	void stopUpdating();
}
