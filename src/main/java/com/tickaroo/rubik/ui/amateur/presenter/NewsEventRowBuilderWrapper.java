/*
 * Adapts the static NewsEventRowBuilder to the IEventRowBuilder interface, so the news row logic
 * can be supplied wherever a builder instance is expected. Both methods forward their arguments
 * unchanged. Because the downstream overload ignores endEvent, the two methods return identical
 * rows.
 */
package com.tickaroo.rubik.ui.amateur.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.IEventRowBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

import java.util.List;

public class NewsEventRowBuilderWrapper implements IEventRowBuilder {

	@Override
	public List<IAbstractRow> buildEventRows(IRubikEnvironment rubikEnvironment, IRubikSportstypeManager sportTypeManager, IRenderingOptions options,
			IGame game, IEvent[] events) {
		return NewsEventRowBuilder.buildEventRows(rubikEnvironment, sportTypeManager, options, game, events);
	}

	@Override
	public List<IAbstractRow> buildEventRows(IRubikEnvironment rubikEnvironment, IRubikSportstypeManager sportTypeManager, IRenderingOptions options,
			IGame game, IEvent[] events, IEvent endEvent) {
		return NewsEventRowBuilder.buildEventRows(rubikEnvironment, sportTypeManager, options, game, events, endEvent);
	}

}
