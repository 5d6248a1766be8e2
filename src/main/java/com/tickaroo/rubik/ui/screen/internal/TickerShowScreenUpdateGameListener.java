package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;

/**
 * {@link IGame} {@link GameListener} that also implements {@link ITickerShowScreenUpdateHelper} in order to have easy access to everything required for the specific ticker rows update being run.
 * After the Game is loaded and {@link #onGameLoad(IGame)} is called, a screen update is built and sent via {@link ITickerWriteMasterScreen#withPresenter}. Errors are ignored.
 */
public class TickerShowScreenUpdateGameListener implements GameListener, ITickerShowScreenUpdateHelper {

    /**
     * Environment that is injected.
     */
    private final IRubikEnvironment environment;

    /**
     * SportstypeManager that is injected.
     */
    private final IRubikSportstypeManager sportstypeManager;

    /**
     * IRenderingOptions that are injected.
     */
    private final IRenderingOptions renderingOptions;

    /**
     * Screen provider that is injected.
     */
    private final ITickerWriteMasterScreen screenProvider;

    /**
     * Builder that is injected.
     */
    private ITickerShowScreenUpdateBuilder screenUpdateBuilder;

    /**
     * Game of the screen provider at construction time.
     */
    private final IGame originalGame;

    /**
     * IGame delivered by {@link #onGameLoad(IGame)}.
     */
    private IGame updatedGame;

    /**
     * Constructor.
     */
    public TickerShowScreenUpdateGameListener(IRubikEnvironment environment,
                                       IRubikSportstypeManager sportstypeManager,
                                       IRenderingOptions renderingOptions,
                                       ITickerWriteMasterScreen screenProvider,
                                       ITickerShowScreenUpdateBuilder screenUpdateBuilder) {
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.renderingOptions = renderingOptions;
        this.screenProvider = screenProvider;
        this.screenUpdateBuilder = screenUpdateBuilder;
        // Captured once at construction, before any load, so getOriginalGame keeps returning the
        // game the screen showed before this update even after onGameLoad.
        this.originalGame = screenProvider.getGame();
    }

    @Override
    public void onGameLoad(IGame game) {
        // Must be set before buildScreenUpdate, which receives this object and reads
        // getUpdatedGame and getScreenBuilder through it; both would still see null otherwise.
        updatedGame = game;
        TickerShowScreenBuilder screenUpdate = screenUpdateBuilder.buildScreenUpdate(this);
        screenProvider.withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(screenUpdate.build()));
    }

    /**
     * Errors are dropped, so a failed load sends no screen update at all.
     */
    @Override
    public void onError(com.tickaroo.sync.Error msg) {
        //Nothing to do for now
    }

    @Override
    public IGame getUpdatedGame() {
        return updatedGame;
    }

    @Override
    public IGame getOriginalGame() {
        return originalGame;
    }

    @Override
    public TickerShowScreenBuilder getScreenBuilder() {
        // A new builder on each call, based on updatedGame; before onGameLoad it gets a null game.
        return new TickerShowScreenBuilder(environment, sportstypeManager, renderingOptions, updatedGame, screenProvider.getShowScreenBuilderState());
    }
}
