/*
 * Drives a choice field for picking the reason of a game event from the reasons that event allows
 * in this game. The choices are a blank entry with id "0" followed by one entry per possible
 * reason, keyed by its numeric id. getValue maps the selected id back to a reason object, and
 * setGameEvent rebuilds the list when the event changes.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

public class EventReasonSelectFormFieldController extends
		AbstractFieldController<IGameEvent, IChoiceFormField> implements IFormFieldTraitUpdatableTitle {
	private IGameEvent gameEvent;
	private final IGame game;

	public EventReasonSelectFormFieldController(IRubikEnvironment environment, IPopoverFormPresenter formPresenter, IFormFieldGroup group,
												IGame game, IGameEvent gameEvent,
												int defaultValue) {
		super(environment, game.getSportstype());
		this.game = game;
		this.gameEvent = gameEvent;

		// The field starts on defaultValue as a string; passing this registers the controller as
		// the field's delegate.
		ChoiceFormFieldDescriptor descriptor = new ChoiceFormFieldDescriptor(
				environment.locale().general().formEventSelectReasonTitle(),
				environment.locale().general().formEventSelectReasonAltText(),
				Integer.toString(defaultValue | 0), true, makeChoices(gameEvent));
		formField = formPresenter.createChoiceFormField(group, descriptor, this);
	}

	private ISuggestionList makeChoices(IGameEvent event) {
		ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();
		List<ISuggestionItem> items = new ArrayList<ISuggestionItem>();

		// The blank first entry lets the user pick no reason; setValue(null) selects it.
		ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
		item.set_id("0");
		item.setTitle("");
		items.add(item);

		IGameEvent[] possibleReasons = event.getPossibleReasons(game);
		// A null reason array leaves only the blank entry.
		if (possibleReasons != null) {
			for (IGameEvent possibleReason : possibleReasons) {
				item = environment.getApiFactory().createSuggestionItem();
				item.set_id(Integer.toString(possibleReason.getId()));
				item.setTitle(possibleReason.getTitle(environment));
				items.add(item);
			}
		}

		suggestionList.setItems(items.toArray(new ISuggestionItem[items.size()]));
		return suggestionList;
	}

	/**
	 * Replaces the choices with those of the new event; getValue also reads possible reasons from
	 * this event, so the choices and the lookup stay consistent.
	 */
	public void setGameEvent(IGameEvent gameEvent) {
		this.gameEvent = gameEvent;
		ISuggestionList suggestionList = makeChoices(gameEvent);
		formField.updateChoices(suggestionList);
	}

	@Override
	public void setTitle(String text) {
		formField.setTitle(text);
	}

	@Override
	public void setValue(IGameEvent value) {
		if (value != null) {
			formField.setValue(Integer.toString(value.getId()));
		}
		else {
			formField.setValue("0");
		}
	}

	@Override
	public IGameEvent getValue() {
		// Parses the selected id and returns the first possible reason with that id; an id
		// matching no reason, such as the blank "0" entry when no reason has id 0, gives null.
		String selId = formField.getValue();
		int selID = Helpers.safeParseInt(selId);

		IGameEvent[] possibleReasons = gameEvent.getPossibleReasons(game);
		if (possibleReasons != null) {
			for (IGameEvent event : possibleReasons) {
				if (event.getId() == selID) {
					return event;
				}
			}
		}

		return null;
	}

	@Override
	public boolean validate() {
		// Any selection, including none, is accepted.
		return true;
	}
}
