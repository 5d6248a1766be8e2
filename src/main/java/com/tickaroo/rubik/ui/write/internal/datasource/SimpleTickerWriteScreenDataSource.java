/*
 * Holds a game, reporter meta infos and an error that are set from outside, and tells one handler
 * about each change. Changes made while no handler is attached are flagged and delivered on a
 * later setter call.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;

/**
 * A simple datasource, which is only updating data, if somebody updated it by calling its setter methods.
 */
public class SimpleTickerWriteScreenDataSource implements ITickerWriteScreenDataSource {

    private ITickerWriteScreenDataSourceUpdatedHandler handler;

    /**
     * Pending-notification flags, set by each setter and cleared once handleUpdates delivers them
     * to a handler.
     */
    private boolean gameNeedsUpdate = false;
    private boolean gameNeedsUpdateLocalChange = false;
    private boolean reporterNeedsUpdate = false;
    private boolean errorNeedsUpdate = false;

    private final String localId;
    private IGame game;
    private IReporterMetaInfos reporterMetaInfos;
    private String error;

    public SimpleTickerWriteScreenDataSource(String localId) {
        this.localId = localId;
    }

    @Override
    public String getGameLocalId() {
        return localId;
    }

    @Override
    public IGame getGame() {
        return game;
    }

    @Override
    public IReporterMetaInfos getReporterMetaInfos() {
        return reporterMetaInfos;
    }

    @Override
    public void startUpdating(ITickerWriteScreenDataSourceUpdatedHandler updatedHandler) {
        // On attach, a stored game or meta info is announced at once as a non-local update; a
        // stored error is not. The pending flags stay set, so they fire again on the next setter
        // call.
        this.handler = updatedHandler;
        if (game != null) {
            handler.dataSourceGameUpdated(false, "");
        }
        if (reporterMetaInfos != null) {
            handler.dataSourceMetaInfosUpdated();
        }
    }

    @Override
    public void stopUpdating() {
        this.handler = null;
    }

    public void setGame(IGame game, boolean localChange) {
        this.game = game;
        this.gameNeedsUpdate = true;
        this.gameNeedsUpdateLocalChange = localChange;
        this.handleUpdates();
    }

    public void setReporterMetaInfos(IReporterMetaInfos reporterMetaInfos) {
        this.reporterMetaInfos = reporterMetaInfos;
        this.reporterNeedsUpdate = true;
        this.handleUpdates();
    }

    public void setError(String error) {
        this.error = error;
        this.errorNeedsUpdate = true;
        this.handleUpdates();
    }

    /**
     * Delivers pending notifications in the fixed order game, meta infos, error; with no handler,
     * nothing is cleared. Example: call setGame(g, true) and setError before attaching, then
     * attach and call setReporterMetaInfos; the handler gets game (false), then game (true), meta
     * infos and the error.
     */
    private void handleUpdates() {
        if (handler != null) {
            if (gameNeedsUpdate) {
                handler.dataSourceGameUpdated(gameNeedsUpdateLocalChange, "");
                gameNeedsUpdate = false;
                gameNeedsUpdateLocalChange = false;
            }
            if (reporterNeedsUpdate) {
                handler.dataSourceMetaInfosUpdated();
                reporterNeedsUpdate = false;
            }
            if (errorNeedsUpdate) {
                handler.dataSourceError(error);
                errorNeedsUpdate = false;
            }
        }
    }
}
