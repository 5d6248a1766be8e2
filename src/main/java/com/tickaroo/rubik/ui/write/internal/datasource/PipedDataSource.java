/*
 * Relays a DefaultTickerWriteScreenDataSource without changing anything. Each game, meta info or
 * error update is first written into a SimpleTickerWriteScreenDataSource and then passed to the
 * caller's handler. Getters read from the input source. The output source lets another consumer
 * receive the same data, held until that consumer attaches its own handler.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IReporterMetaInfos;

/**
 * A data source which forwards the data of an inner data source to an output data source.
 */
public class PipedDataSource implements ITickerWriteScreenDataSource {

    private DefaultTickerWriteScreenDataSource inputDataSource;
    private SimpleTickerWriteScreenDataSource outputDataSource;

    public PipedDataSource(IRubikEnvironment environment, String localId) {
        this.inputDataSource = new DefaultTickerWriteScreenDataSource(environment, localId);
        this.outputDataSource = new SimpleTickerWriteScreenDataSource(localId);
    }

    public DefaultTickerWriteScreenDataSource getInputDataSource() {
        return inputDataSource;
    }

    public SimpleTickerWriteScreenDataSource getOutputDataSource() {
        return outputDataSource;
    }

    @Override
    public String getGameLocalId() {
        return inputDataSource.getGameLocalId();
    }

    @Override
    public IGame getGame() {
        return inputDataSource.getGame();
    }

    @Override
    public IReporterMetaInfos getReporterMetaInfos() {
        return inputDataSource.getReporterMetaInfos();
    }

    @Override
    public void startUpdating(final ITickerWriteScreenDataSourceUpdatedHandler updatedHandler) {
        // The output is written before the caller is notified, so both hold the same game by the
        // time the caller's handler runs.
        inputDataSource.startUpdating(new ITickerWriteScreenDataSourceUpdatedHandler() {
            @Override
            public void dataSourceGameUpdated(boolean localChange, String localId) {
                outputDataSource.setGame(inputDataSource.getGame(), localChange);
                // The localId received from the input is passed on unchanged.
                updatedHandler.dataSourceGameUpdated(localChange, localId);
            }

            @Override
            public void dataSourceMetaInfosUpdated() {
                outputDataSource.setReporterMetaInfos(inputDataSource.getReporterMetaInfos());
                updatedHandler.dataSourceMetaInfosUpdated();
            }

            @Override
            public void dataSourceError(String msg) {
                outputDataSource.setError(msg);
                updatedHandler.dataSourceError(msg);
            }
        });
    }

    @Override
    public void stopUpdating() {
        // Only the input stops; the output keeps its handler and its last values.
        inputDataSource.stopUpdating();
    }


}
