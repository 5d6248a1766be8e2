/*
 * Drives a slideshow screen in write mode for the media of one game. When updating starts, the
 * game named by the ref's refid is loaded through the game manager; on success the full screen is
 * built and sent as a reset, and on failure an error is sent. The provider also observes
 * "MediaUploadStatusDidChange" notifications and answers each one by rebuilding only the row whose
 * id equals the changed media id. The loaded game and the current screen are shared between the
 * load callback and the notification path, so notifications are ignored until the first screen
 * exists. Stopping removes the observer again.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.ISlideshowScreen;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.names.TournamentNameFormat;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.SlideshowBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.ISlideshowScreenProvider;
import com.tickaroo.rubik.ui.screen.client.ISlideshowScreenPresenter;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IMediaUploadState;
import com.tickaroo.sync.ITask;
import com.tickaroo.sync.NotificationListener;

import java.util.List;

public class TickerWriteSlideshowScreenProvider extends AbstractProvider<ISlideshowScreenPresenter> implements ISlideshowScreenProvider, NotificationListener {

    /**
     * Current displayed screen.
     */
    private ISlideshowScreen slideshowScreen = null;

    /**
     * Event handler manager that will be used by this Provider.
     */
    private final IUIEventHandlerManager eventHandlerManager;

    /**
     * {@link IReporterMediaSlideshowRef} injected into this provider.
     */
    private final IReporterMediaSlideshowRef ref;

    /**
     * Game holding all the media. Is loaded via ref.refid at the start of the screen provider.
     */
    private IGame slideshowGame;

    /**
     * Rendering options for this screen provider.
     */
    private final IRenderingOptions renderingOptions;

    /**
     * Rendering options are fixed here rather than injected: reporter mode, default team,
     * tournament and player name formats, and affiliation shown as sportstype plus tournament.
     */
    public TickerWriteSlideshowScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IReporterMediaSlideshowRef ref) {
        super(sportstypeManager, environment, true);
        this.ref = ref;
        this.eventHandlerManager = new DefaultEventHandlerManager(environment);
        this.isWriteMode = true;

        this.renderingOptions = new RenderingOptionsBuilder().withAffiliationFormat(AffiliationFormat.SportstypeAndTournament).withTeamNameFormat(TeamNameFormat.Default)
                .withTournamentNameFormat(TournamentNameFormat.Default).withPlayerNameFormat(PlayerNameFormat.Default).reporterMode().build();
    }

    @Override
    public void startUpdatingScreen(ISlideshowScreenPresenter presenter) {
        // The superclass is started first, so the presenter is in place before any callback below
        // calls withPresenter.
        super.startUpdatingScreen(presenter);

        //First load slideshow game content
        ITask task = environment.getGameManager().getGame(ref.getRefid(), new GameListener() {

            @Override
            public void onGameLoad(IGame game) {
                // The game is stored before the screen is built, because findEventAndMedia later
                // searches this stored game's events.
                TickerWriteSlideshowScreenProvider.this.slideshowGame = game;
                clearCurrentTask(); // Delete the current task
                slideshowScreen = makeSlideshowScreen(game);
                // A reset replaces the whole screen on the presenter, while notifications later
                // send updates holding a single row.
                withPresenter(new DefaultScreenResetCallableWithPresenter<>(slideshowScreen));
            }

            @Override
            public void onError(com.tickaroo.sync.Error msg) {
                clearCurrentTask(); // Delete the current task
                withPresenter(new DefaultErrorCallableWithPresenter<ISlideshowScreenPresenter>(msg));
            }
        });

        // The returned task is kept as the current task, and both callbacks clear it once the load
        // has finished or failed.
        setCurrentTask(task);
        // Observe media upload status changes
        environment.getGameManager().addObserver(this, "MediaUploadStatusDidChange", null);
    }

    /**
     * If the builder returns null rows, setItems is never called and the new screen keeps whatever
     * items the factory created it with.
     */
    private ISlideshowScreen makeSlideshowScreen(IGame game) {
        ISlideshowScreen slideshowScreen = environment.getApiFactory().createSlideshowScreen();

        List<IAbstractRow> rows = SlideshowBuilder.buildSlideshowRows(environment, sportstypeManager, renderingOptions, game);

        if (rows != null) {
            slideshowScreen.setItems(rows.toArray(new IAbstractRow[rows.size()]));
        }

        return slideshowScreen;
    }

    /**
     * Scans every event of the loaded game in order, skipping events whose media is null, and
     * returns the first pair whose media local id equals the upload state's media id, or null when
     * nothing matches.
     */
    private Pair<IEvent, IMedia> findEventAndMedia(IMediaUploadState mediaUploadState) {
        // Find media item that was changed:
        for (IEvent event : slideshowGame.getEvents()) {
            if (event.getMedia() != null) {
                for (IMedia media : event.getMedia()) {
                    if (media.getLocalId().equals(mediaUploadState.getMediaId())) {
                        return new Pair<>(event, media);
                    }
                }
            }
        }
        return null;
    }

    // Builds a screen holding only a rebuilt version of the row matching the changed media, or null if no row matches
    private ISlideshowScreen makeSlideshowScreenUpdate(IMediaUploadState mediaUploadState) {

        IAbstractRow[] items = this.slideshowScreen.getItems();

        for (IAbstractRow row : items) {
            // Rows are matched by comparing their id with the media id of the upload state.
            if (row.get_id().equals(mediaUploadState.getMediaId())) {
                // we found the row that matches the mediaId
                ISlideshowScreen screen = environment.getApiFactory().createSlideshowScreen();

                Pair<IEvent, IMedia> eventAndMedia = findEventAndMedia(mediaUploadState);

                // The row is rebuilt from the stored game together with the current upload state,
                // so it reflects the new upload status.
                ISlideshowRow slideshowRow = SlideshowBuilder.buildSlideshowRow(environment, sportstypeManager, renderingOptions, slideshowGame, eventAndMedia.getValue0(), eventAndMedia.getValue1(), mediaUploadState);
                // The old row's sort value is copied so the single-row update keeps the row in the
                // same place as the one it replaces.
                slideshowRow.set_sort(row.get_sort());
                screen.setItems(new IAbstractRow[]{slideshowRow});
                return screen;
            }
        }

        return null;
    }

    @Override
    public void stopUpdatingScreen() {
        // Removing the observer here stops upload notifications from reaching a provider that is
        // no longer updating.
        super.stopUpdatingScreen();

        // Remove as observer of media upload status changes
        environment.getGameManager().removeObserver(this, "MediaUploadStatusDidChange", null);
    }

    /**
     * No interaction on this screen is handled.
     */
    @Override
    public void didInteractWithElement(IUIEvent event, IApiObject element) {
    }

    @Override
    public void onNotification(Object object, String name, String hint) {
        // send a screen update with the single row matching the changed media
        if (this.slideshowScreen != null) {
            // The object is cast directly, because the provider is only registered for the media
            // upload status notification; name and hint are not read.
            IMediaUploadState mediaUploadState = (IMediaUploadState) object;
            ISlideshowScreen slideshowScreenUpdate = makeSlideshowScreenUpdate(mediaUploadState);
            // Null means no row matched the media id, and then nothing is sent.
            if (slideshowScreenUpdate != null) {
                withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(slideshowScreenUpdate));
            }
        }
    }
}
