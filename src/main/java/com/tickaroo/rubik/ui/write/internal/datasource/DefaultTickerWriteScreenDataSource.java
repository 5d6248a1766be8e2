/*
 * Asks the environment's game manager for the game and the reporter meta infos, and observes the
 * game's local-change and sync notifications. It stores the latest values and reports each change
 * to a single handler. Results arrive through the listener callbacks. stopUpdating clears the
 * handler, after which callbacks still store data but notify no one.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.ReporterMetaInfoListener;

/**
 * A standard datasource for the ticker write screen, which loads the game and the reporter meta infos from the game
 * manager and observes changes of the game
 */
public class DefaultTickerWriteScreenDataSource implements ITickerWriteScreenDataSource, GameListener, NotificationListener, ReporterMetaInfoListener {

    private final IRubikEnvironment environment;
    private final String gameLocalId;
    private IGame game = null;
    private IReporterMetaInfos reporterMetaInfos = null;
    /**
     * Null before startUpdating and after stopUpdating; every callback checks it before notifying.
     */
    private ITickerWriteScreenDataSourceUpdatedHandler handler;

    public DefaultTickerWriteScreenDataSource(IRubikEnvironment environment, String gameLocalId) {
        this.environment = environment;
        this.gameLocalId = gameLocalId;
    }

    @Override
    public String getGameLocalId() {
        return gameLocalId;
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
        // The handler is stored before the requests are made, so results that arrive during or
        // after these calls are reported.
        this.handler = updatedHandler;
        environment.getGameManager().getReporterMetaInfos(this);
        environment.getGameManager().getGame(gameLocalId, this);
        environment.getGameManager().addObserver(this, "GameDidChangeLocal", gameLocalId);
        environment.getGameManager().addObserver(this, "GameDidSyncNot", gameLocalId);
    }

    @Override
    public void stopUpdating() {
        environment.getGameManager().removeObserver(this, "GameDidSyncNot", gameLocalId);
        environment.getGameManager().removeObserver(this, "GameDidChangeLocal", gameLocalId);
        this.handler = null;
    }

    @Override
    public void onGameLoad(IGame game) {
        this.game = game;
        if (handler != null) {
            // Always reports localChange false and an empty id.
            handler.dataSourceGameUpdated(false, "");
        }
    }

    @Override
    public void onError(com.tickaroo.sync.Error msg) {
        if (handler != null) {
            handler.dataSourceError(ErrorHandler.toString(msg));
        }
    }

    @Override
    public void onNotification(Object object, String name, String hint) {
        // For either notification name, the notification object is taken as the new game.
        game = (IGame) object;
        // A local change is reported with localChange true; any other observed name, here the sync
        // notification, goes through onGameLoad.
        if (name.equals("GameDidChangeLocal")) {
            game = (IGame) object;
            if (handler != null) {
                handler.dataSourceGameUpdated(true, "");
            }
        } else {
            onGameLoad((IGame) object);
            if (handler != null) {
                handler.dataSourceGameUpdated(false, "");
            }
        }
    }

    @Override
    public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfo) {
        reporterMetaInfos = reporterMetaInfo;
        if (handler != null) {
            handler.dataSourceMetaInfosUpdated();
        }
    }

}
