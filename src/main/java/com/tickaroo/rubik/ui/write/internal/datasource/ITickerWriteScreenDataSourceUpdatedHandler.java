package com.tickaroo.rubik.ui.write.internal.datasource;

public interface ITickerWriteScreenDataSourceUpdatedHandler {

	/**
	 * @param localChange whether the change was made on this device
	 * @param localId     the local id of the changed game
	 */
	void dataSourceGameUpdated(boolean localChange, String localId);

	void dataSourceMetaInfosUpdated();

	void dataSourceError(String msg);
}
