/*
 * Extends the default write-message form for conference tickers. It adds a choice field that picks
 * which game an event references, plus a multiline headline field. The choices list the screen
 * provider's own game first, then each conference game, each titled through RowItemBuilder. This
 * provider is registered as an observer of the write screen provider in willCreateForm and removed
 * in dispose. Each notification rebuilds the choices. executeChangeOperation adds headline, source
 * event id, reference and date modifications, prepends a listener that sets the next screen anchor
 * to the event, then hands the operation to the superclass.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.RowItemBuilder;
import com.tickaroo.rubik.presenter.ScoreFormat;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.screen.internal.IChangeOperation;
import com.tickaroo.rubik.ui.write.client.IWriteMessagePopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.IObserver;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.modification.IUpdateEventDateModification;
import com.tickaroo.sync.modification.IUpdateEventHeadlineModification;
import com.tickaroo.sync.modification.IUpdateEventReferenceModification;
import com.tickaroo.sync.modification.IUpdateEventSourceEventIdModification;

import java.util.ArrayList;
import java.util.List;

@JsType
public class ConferenceWriteMessageFormProvider extends DefaultWriteMessageFormProvider<IWriteMessagePopoverFormPresenter> implements IObserver {

	/**
	 * Shared by every instance and used only for suggestion titles: no affiliation, default player
	 * and team names, and the one-score format.
	 */
	private static final IRenderingOptions suggestionRenderingOptions = new RenderingOptionsBuilder().withAffiliationFormat(AffiliationFormat.None).withPlayerNameFormat(PlayerNameFormat.Default).withTeamNameFormat(TeamNameFormat.Default)
			.withScoreFormat(ScoreFormat.OneScore).build();

	private final ConferenceTickerWriteProxyScreenProvider writeScreenProvider;
	private IStringFormField headlineFormField;
	private IChoiceFormField referenceFormField;

	@JsExport
    public ConferenceWriteMessageFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ConferenceTickerWriteProxyScreenProvider writeScreenProvider, IEvent event) {
		super(sportstypeManager, environment, writeScreenProvider, event);
		this.writeScreenProvider = writeScreenProvider;
		// Sets the inherited isWriteMode flag to true for every instance.
		isWriteMode = true;
	}

	/**
	 * Each item's id is a game's local id. The reference field returns that id as its value, and
	 * executeChangeOperation compares it with the old reference.
	 */
	private ISuggestionList makeChoices() {
		ISuggestionList suggestionList = environment.getApiFactory().createSuggestionList();
		List<ISuggestionItem> suggestionItemList = new ArrayList<ISuggestionItem>();

		{
			// The block scope lets the loop below reuse the names game and ii.
			IGame game = writeScreenProvider.getGame();
			ISuggestionItem ii = environment.getApiFactory().createSuggestionItem();
			ii.set_id(game.getLocalId());
			ii.setTitle(RowItemBuilder.buildTickerTitle(environment, suggestionRenderingOptions, game));
			suggestionItemList.add(ii);
		}
		for (IGame game : writeScreenProvider.getConferenceGames()) {
			ISuggestionItem ii = environment.getApiFactory().createSuggestionItem();
			ii.set_id(game.getLocalId());
			ii.setTitle(RowItemBuilder.buildTickerTitle(environment, suggestionRenderingOptions, game));
			suggestionItemList.add(ii);
		}
		// The collected items are copied into an array sized to the list, because setItems takes
		// an array.
		suggestionList.setItems(suggestionItemList.toArray(new ISuggestionItem[suggestionItemList.size()]));
		return suggestionList;
	}

	@Override
	protected void willCreateForm() {
		super.willCreateForm();
		// Field creation runs inside the callback that withFormPresenter receives, using the
		// presenter passed to it.
		withFormPresenter(new CallableWithPresenter<IWriteMessagePopoverFormPresenter>() {
			@Override
			public void call(IWriteMessagePopoverFormPresenter presenter) {

				FormFieldGroupDescriptor groupDesc = new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true);
				IFormFieldGroup group = presenter.createFormGroup(groupDesc);

				// The default choice is the current reference's local id. When the event has no
				// game reference it stays "", and the field starts with no game selected.
				IGame referenceGame = Helpers.nativeCast(environment, getEvent().getReference(), IGame.class);
				String defaultValue = "";
				if (referenceGame != null) {
					defaultValue = referenceGame.getLocalId();
				}

				ChoiceFormFieldDescriptor choiceFormFieldDescriptor = new ChoiceFormFieldDescriptor(null, null, defaultValue, true, makeChoices());
				// The field is stored both from the return value and from setFormField. Value
				// changes need no action, because the selection is read only in
				// executeChangeOperation.
				referenceFormField = presenter.createChoiceFormField(group, choiceFormFieldDescriptor, new IFormFieldDelegate<IChoiceFormField>() {

					@Override
					public void setFormField(IChoiceFormField formField) {
						referenceFormField = formField;
					}

					@Override
					public void formFieldValueChanged() {
					}
				});

				// Headline
				IFormFieldDelegate<IStringFormField> headlineFieldDelegate = new IFormFieldDelegate<IStringFormField>() {

					@Override
					public void setFormField(IStringFormField formField) {

					}

					@Override
					public void formFieldValueChanged() {
					}
				};

				// The headline field starts with the event's current headline.
				StringFormFieldDescriptor headlineDescriptor = new StringFormFieldDescriptor("", environment.locale().general().formWriteMessageHeadlineAltText(), getEvent().getHeadline());
				headlineDescriptor.setMultiline(true);
				headlineFormField = presenter.createStringFormField(group, headlineDescriptor, headlineFieldDelegate);

			}
		});

		// Each notification calls observableChanged, which refreshes the reference choices.
		writeScreenProvider.observable().addObserver(this);

	}

	@Override
	protected void executeChangeOperation(IChangeOperation changeOperation) {

		//1. Headline modification for event 
		String headline = headlineFormField.getValue();
		// A null or empty headline adds no headline modification.
		if (Helpers.isStringNotEmpty(headline)) {
			IUpdateEventHeadlineModification updateEventHeadlineModification = environment.getWriteFactory().createUpdateEventHeadlineModification();
			updateEventHeadlineModification.setEventLocalId(getEvent().getLocalId());
			updateEventHeadlineModification.setHeadline(headline);
			changeOperation.addModification(updateEventHeadlineModification);
		}

		//2. Source event id modification for event
		String sourceEventId = getEvent().getSourceEventId();
		if (Helpers.isStringNotEmpty(sourceEventId)) {
			IUpdateEventSourceEventIdModification updateEventSourceEventIdModification = environment.getWriteFactory().createUpdateEventSourceEventIdModification();
			updateEventSourceEventIdModification.setEventLocalId(getEvent().getLocalId());
			updateEventSourceEventIdModification.setSourceEventId(sourceEventId);
			changeOperation.addModification(updateEventSourceEventIdModification);
		}

		//3. Update the reference
		String referenceId = referenceFormField.getValue();
		IGame oldReference = Helpers.nativeCast(environment, getEvent().getReference(), IGame.class);
		// Three cases apply. An empty or null selection clears the reference, but only if one
		// existed. The same id as the old reference re-sends the old game. Any other id is looked
		// up through getGameForReference. Example: old reference "g1" with selection "g1" re-sends
		// g1, while selection "g2" looks up g2.
		if (referenceId == null || referenceId.equals("")) { // Game was removed
			if (oldReference != null) {
				IUpdateEventReferenceModification updateEventReferenceModification = environment.getWriteFactory().createUpdateEventReferenceModification();
				updateEventReferenceModification.setEventLocalId(getEvent().getLocalId());
				updateEventReferenceModification.setReference(null);
				changeOperation.addModification(updateEventReferenceModification);
			}
		} else if (oldReference != null && referenceId.equals(oldReference.getLocalId())) { // reference is still the same as before
			IUpdateEventReferenceModification updateEventReferenceModification = environment.getWriteFactory().createUpdateEventReferenceModification();
			updateEventReferenceModification.setEventLocalId(getEvent().getLocalId());
			updateEventReferenceModification.setReference(oldReference);
			changeOperation.addModification(updateEventReferenceModification);
		} else { // edited to new game
			IGame reference = writeScreenProvider.getGameForReference(referenceId, getEvent());
			IUpdateEventReferenceModification updateEventReferenceModification = environment.getWriteFactory().createUpdateEventReferenceModification();
			updateEventReferenceModification.setEventLocalId(getEvent().getLocalId());
			updateEventReferenceModification.setReference(reference);
			changeOperation.addModification(updateEventReferenceModification);
		}

		// 4. updateEventDate
		if (getEvent().getCreatedAt() > 0) {
			IUpdateEventDateModification updateEventDateModification = environment.getWriteFactory().createUpdateEventDateModification();
			updateEventDateModification.setEventLocalId(getEvent().getLocalId());
			updateEventDateModification.setEventCreatedAt(getEvent().getCreatedAt());
			changeOperation.addModification(updateEventDateModification);
		}

		//5. Update event anchor for us
		changeOperation.prependGameListener(new GameListener() {

			@Override
			public void onGameLoad(IGame game) {
				writeScreenProvider.setNextScreenAnchor(getEvent().getLocalId());

			}

			@Override
			public void onError(com.tickaroo.sync.Error msg) {

			}
		});

		// The superclass runs only after all modifications above are in the operation.
		super.executeChangeOperation(changeOperation);
	}

	@Override
	public void dispose() {
		super.dispose();
		// The fields are cleared and the observer removed, so later notifications no longer reach
		// this provider.
		referenceFormField = null;
		headlineFormField = null;
		writeScreenProvider.observable().removeObserver(this);
	}

	@Override
	public void reset() {
		super.reset();
		// Only the headline is cleared, by setting it to null; the reference choice keeps its
		// selection.
		headlineFormField.setValue(null);

	}

	@Override
	public void observableChanged() {
		// Rebuilds the list from the screen provider's current game and conference games.
		referenceFormField.updateChoices(makeChoices());

	}

}
