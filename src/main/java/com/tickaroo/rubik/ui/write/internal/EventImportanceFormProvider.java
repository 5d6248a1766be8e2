/*
 * Builds and submits a popover form that sets how prominently one event of a game is shown.
 * startUpdatingForm lays out a segment switch listing every highlight type, a headline text field,
 * and save and cancel buttons. updateUI shows the text field only while Milestone is selected.
 * Pressing save runs submit, which checks that a Milestone has a non-empty headline and then sends
 * a highlight modification, plus a headline modification for Milestone, to the game manager in one
 * call. The builders, the delegates and submit share the field references, so submit and updateUI
 * need startUpdatingForm to have run first.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DefaultFinishFormCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.TikEnums.TikModelEventHighlightType;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateEventHeadlineModification;
import com.tickaroo.sync.modification.IUpdateEventHighlightModification;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own save-button delegate, so the button created in startUpdatingForm calls back into
 * onFormButtonClicked.
 */
@JsType
public class EventImportanceFormProvider extends
		AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements
		IPopoverFormProvider, IFormButtonDelegate {

	private final IGame game;
	private final IEvent event;
	private ISegmentSwitchFormField segmentSwitch;
	private IFormFieldDelegate<ISegmentSwitchFormField> segmentSwitchDelegate;
	private IStringFormField stringField;
	private IFormFieldDelegate<IStringFormField> stringFieldDelegate;
	/**
	 * Snapshot of the highlight types in the order the segment switch shows them; the switch's
	 * integer value is an index into this array, so it must stay aligned with the choices built
	 * from it.
	 */
	private TikModelEventHighlightType[] possibleValues;

	@JsExport
	public EventImportanceFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, IEvent event) {
		super(sportstypeManager, environment);
		this.game = game;
		this.event = event;
	}

	@Override
	public void startUpdatingForm(IPopoverFormPresenter formPresenter,
								  IScreenPresenter screenPresenter) {
		super.startUpdatingForm(formPresenter, screenPresenter);

		// willCreateForm and didCreateForm bracket every field and button creation in this method.
		formPresenter.willCreateForm();

		IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
		createSegmentSwitch(formPresenter, group);

		// The event may have no headline, so the text field starts from an empty string rather
		// than null.
		String defaultHeadline = "";
		if (event.getHeadline() != null) {
			defaultHeadline = event.getHeadline();
		}
		StringFormFieldDescriptor stringDescriptor = new StringFormFieldDescriptor(null, environment.locale().general().formEditEventImportanceMilestoneAltText(), defaultHeadline);
		// The delegate keeps stringField current if the presenter hands over a field through
		// setFormField; value changes need no reaction because the headline is only read on
		// submit.
		stringFieldDelegate = new IFormFieldDelegate<IStringFormField>() {

			@Override
			public void setFormField(IStringFormField formField) {
				stringField = formField;
			}

			@Override
			public void formFieldValueChanged() {
				//Do nothing
			}
		};
		stringField = formPresenter.createStringFormField(group, stringDescriptor, stringFieldDelegate);

		// updateUI reads both segmentSwitch and stringField, so it can only run once both fields
		// exist; here it sets the initial visibility of the headline field from the preselected
		// highlight.
		updateUI();

		// Buttons go into a separate auxiliary-area group; passing this makes onFormButtonClicked
		// the save handler.
		IFormFieldGroup auxGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
		FormButtonDescriptor formButtonDescriptor = new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary);
		formPresenter.createFormButton(auxGroup, formButtonDescriptor, this);
		formPresenter.createCancelButton(environment.locale().general().cancel());

		formPresenter.didCreateForm();
	}

	private void createSegmentSwitch(IPopoverFormPresenter formPresenter, IFormFieldGroup group) {
		// Index 0 is preselected unless one highlight type's internal value equals the event's
		// stored highlight; for example, if the third entry matches, the switch starts at index 2.
		IIntValue defaultValue = environment.getApiFactory().createIntValue();
		defaultValue.setValue(0);
		possibleValues = TikEnums.TikModelEventHighlightType.values();
		String[] choices = new String[possibleValues.length];
		for (int i = 0; i < possibleValues.length; i++) {
			// Labels are built in the same order as possibleValues, so index i of the switch means
			// possibleValues[i].
			choices[i] = highlightName(environment, possibleValues[i]);
			if (possibleValues[i].getInternalValue().equals(event.getHighlight())) {
				defaultValue.setValue(i);
			}
		}

		SegmentSwitchFormFieldDescriptor segmentDescriptor = new SegmentSwitchFormFieldDescriptor(environment.locale().general().formEditEventImportanceTitle(), null, defaultValue, true, choices);
		// Every change of the selected segment re-runs updateUI to show or hide the headline
		// field.
		segmentSwitchDelegate = new IFormFieldDelegate<ISegmentSwitchFormField>() {

			@Override
			public void setFormField(ISegmentSwitchFormField formField) {
				segmentSwitch = formField;
			}

			@Override
			public void formFieldValueChanged() {
				updateUI();
			}
		};
		segmentSwitch = formPresenter.createSegementSwitchFormField(group, segmentDescriptor, segmentSwitchDelegate);
	}

	/**
	 * Shows the headline field only when the selected index points at Milestone; any other type
	 * hides it.
	 */
	private void updateUI() {
		IIntValue selectedValue = segmentSwitch.getValue();
		if (possibleValues[selectedValue.getValue()] == TikModelEventHighlightType.Milestone) {
			stringField.setVisible(true);
		} else {
			stringField.setVisible(false);
		}
	}

	/**
	 * Maps each highlight type to its localized label; a type not listed falls to the default
	 * branch and yields null.
	 */
	private static String highlightName(IRubikEnvironment environment, TikModelEventHighlightType value) {
		String s;
		//@formatter:off
		switch (value) {
			case None: s = environment.locale().general().formEditEventImportanceNone(); break;
			case InPlace: s = environment.locale().general().formEditEventImportanceInPlace(); break;
			case Sticky: s = environment.locale().general().formEditEventImportanceSticky(); break;
			case Milestone: s = environment.locale().general().formEditEventImportanceMilestone(); break;
			default: s = null; break;
		}
		//@formatter:on
		return s;
	}

	@Override
	public void dispose() {
		// After the base class cleanup, the field and delegate references are dropped; submit and
		// updateUI dereference these fields, so they must not run afterwards.
		super.dispose();

		stringField = null;
		stringFieldDelegate = null;
		segmentSwitch = null;
		segmentSwitchDelegate = null;
	}

	@Override
	public void submit(final ISubmitCallback callback) {
		// Reads the same index into possibleValues that updateUI uses, so the submitted type
		// matches what the switch shows.
		IIntValue selectedValue = segmentSwitch.getValue();
		TikModelEventHighlightType selectedType = possibleValues[selectedValue.getValue()];
		String headline = Helpers.getTrimmedString(stringField.getValue());
		// Only Milestone needs a headline: an empty trimmed value marks the text field with an
		// error and reports a validation failure without sending anything.
		if (selectedType == TikModelEventHighlightType.Milestone && headline.length() <= 0) {
			stringField.setError(environment.locale().general().formEditEventImportanceTitleMissing());
			callback.submitFailedWithValidationError();
		} else {
			List<IBasicModification> modificationList = new ArrayList<IBasicModification>();
			IUpdateEventHighlightModification highlightModification = environment.getWriteFactory().createUpdateEventHighlightModification();
			// Each modification gets its own fresh GUID and is based on the game's current
			// version.
			highlightModification.set_id(UniqueIdGenerator.generateGUID(environment));
			highlightModification.setBase(game.getVersion());
			highlightModification.setEventLocalId(event.getLocalId());
			highlightModification.setHighlight(selectedType.getInternalValue());
			modificationList.add(highlightModification);

			// The headline is written only for Milestone; for other types any text in the hidden
			// field is ignored and the event's headline is left as it is.
			if (selectedType == TikModelEventHighlightType.Milestone) {
				IUpdateEventHeadlineModification headlineModification = environment.getWriteFactory().createUpdateEventHeadlineModification();
				headlineModification.set_id(UniqueIdGenerator.generateGUID(environment));
				headlineModification.setBase(game.getVersion());
				headlineModification.setEventLocalId(event.getLocalId());
				headlineModification.setHeadline(headline);
				modificationList.add(headlineModification);
			}

			// Both modifications go in a single insertModifications call; success reports the
			// game's local id with no next reference, and a sync error is turned into a message
			// for the callback.
			environment.getGameManager().insertModifications(game.getLocalId(), modificationList, new GameListener() {

				@Override
				public void onGameLoad(IGame game) {
					callback.submitSucceeded(game.getLocalId(), null);
				}

				@Override
				public void onError(com.tickaroo.sync.Error msg) {
					callback.submitFailedWithError(ErrorHandler.toString(msg));
				}
			});
		}
	}




	/**
	 * Save handler: a successful submit finishes the form, a sync error is shown through the
	 * presenter, and a validation failure leaves the form open with the field error set by submit.
	 */
	public void onFormButtonClicked() {
		this.submit(new ISubmitCallback() {

			@Override
			public void submitSucceeded(String localId, IAbstractRef nextRef) {
				EventImportanceFormProvider.this.withFormPresenter(new DefaultFinishFormCallableWithPresenter<IPopoverFormPresenter>(null));
			}

			@Override
			public void submitFailedWithValidationError() {
				//Do nothing at the moment
			}

			@Override
			public void submitFailedWithError(final String error) {
				EventImportanceFormProvider.this.withFormPresenter(new DefaultErrorCallableWithPresenter<IPopoverFormPresenter>(error));
			}
		});
	}

}
