/*
 * Plugs a fixed configuration into the generic ticker write screen. The data source is built from
 * the ref's local id, and an anonymous delegate supplies two behaviours. It hands out the default
 * write-message form for each event. On the first load of a game whose sport type is "blog" or
 * "news", it installs a news event row builder into the rendering options.
 */
package com.tickaroo.rubik.ui.amateur.write.internal;

import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.presenter.NewsEventRowBuilderWrapper;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.TickerWriteScreenProvider;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.DefaultWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.internal.datasource.DefaultTickerWriteScreenDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDelegate;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

/**
 * Wrapper for the default ticker write screen. Allows us to insert custom functionality / configuration.
 */
public class TickerFormProvider extends TickerWriteScreenProvider {

    public TickerFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteRef ref) {
        // The delegate is created inline, so this configuration is fixed for every instance. Only
        // the ref's local id reaches the data source.
        super(sportstypeManager, environment, new DefaultTickerWriteScreenDataSource(environment, ref.getLocalId()), new ITickerWriteScreenDelegate() {
            @Override
            public IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> newWriteMessageForm(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen, IEvent inEvent) {
                return new DefaultWriteMessageFormProvider<>(sportstypeManager, environment, masterScreen, inEvent);
            }

            @Override
            public void tickerDidInitialLoad(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen, IGame game, RenderingOptionsBuilder renderingOptionsBuilder) {
                // The sport type must not be null, since equals is called on it. Any other sport
                // type leaves the rendering options untouched.
                if (game.getSportstype().equals("blog") || game.getSportstype().equals("news")) {
                    renderingOptionsBuilder.withEventRowBuilder(new NewsEventRowBuilderWrapper());
                }
            }
        });
    }
}
