package com.tickaroo.rubik.ui.screen;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.sync.IEvent;

/**
 * The write screen of a ticker: the event rows with the ticker form above them.
 */
@JsType
public interface ITickerWriteScreenProvider extends IFormProvider<ITickerFormPresenter, ITickerWriteScreenPresenter>, IMediaPickerDelegate {

	void didInteractWithElement(IUIEvent event, IApiObject element);

	void onScoreboardClicked(IAbstractScoreboard scoreboard);

	/**
	 * Opens the message form, for a new message when the event is null.
	 */
	void triggerWriteMessageForm(IEvent event);
}
