/*
 * Shows a popover form for changing an event's game state. startUpdatingForm puts three
 * controllers in one main group: a game-state choice, a timing field and an event date field. It
 * then adds save and cancel buttons in an auxiliary group. Changes to the choice or the date
 * re-run updateFieldVisibility. Saving validates the choice and timing controllers, then turns the
 * chosen state and seconds into a state info through StateInfoBuilder. It passes that state info
 * to the submit handler inside a ChangeEventGamestateFormResult. stopUpdatingForm disposes the
 * controllers, so submit needs startUpdatingForm to have run first.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class ChangeEventGamestateFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter> implements IPopoverFormProvider, IFormButtonDelegate {

	/**
	 * Handler responsible for making the actual pushes when the save button was
	 * clicked.
	 */
	private final SubmitHandler<ChangeEventGamestateFormResult> submitHandler;

	/**
	 * Sportstype of associated Game
	 */
	private final IRubikSportstype sportstype;
	/**
	 * Game which is the parent of the element being edited
	 */
	private final IGame game;
	/**
	 * Game state object of the element being edited
	 */
	private final IEvent event;

	/**
	 * The controller for the gamestate field.
	 */
	private SelectGamestateChoiceFormFieldController gamestateChoice;

	/**
	 * The controller for the timing information.
	 */
	private EditTimingFormFieldController timingCtl;

	/**
	 * Controller for the event date field
	 */
	private EventDateFormFieldController eventDateField;

	/**
	 * Constructor.
	 */
	public ChangeEventGamestateFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IGame game, IEvent event, SubmitHandler<ChangeEventGamestateFormResult> submitHandler) {
		super(sportstypeManager, environment);
		this.submitHandler = submitHandler;
		// Resolved once from the game's sportstype value. The same object goes to every controller
		// and to StateInfoBuilder on submit.
		this.sportstype = sportstypeManager.findSportstype(game.getSportstype());
		this.game = game;
		this.event = event;
	}

	/*
	 * IPopoverFormProvider
	 */

	@Override
	public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
		super.startUpdatingForm(formPresenter, screenPresenter);

		// willCreateForm and didCreateForm bracket all group, field and button creation below.
		formPresenter.willCreateForm();

		// Controllers
		IFormFieldGroup group = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.MainArea, true));
		// The handler runs when the chosen state changes, so the timing and date fields follow the
		// new choice.
		gamestateChoice = new SelectGamestateChoiceFormFieldController(environment, formPresenter, group, sportstype, game, event, new Handler<SelectGamestateChoiceFormFieldController>() {

			@Override
			public void handle(SelectGamestateChoiceFormFieldController result) {
                updateFieldVisibility();
			}
		});
		timingCtl = new EditTimingFormFieldController(environment, formPresenter, group, sportstype, game, event);

        // Date field
        int defaultCreatedAt = event.getCreatedAt() | 0;
        // A createdAt of 0 counts as unset, and the date field then starts at the current time
        // from Helpers.now().
        if (defaultCreatedAt == 0) {
            defaultCreatedAt = Helpers.now();
        }
        this.eventDateField = new EventDateFormFieldController(environment, formPresenter, group, sportstype.getId(), defaultCreatedAt, new Handler<IIntValue>() {

            @Override
            public void handle(IIntValue result) {
                updateFieldVisibility();
            }
        });

        // Runs once here so the fields match the choice controller's starting state before any
        // change event fires.
        updateFieldVisibility();

		// Buttons
		IFormFieldGroup auxGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
		FormButtonDescriptor formButtonDescriptor = new FormButtonDescriptor(environment.locale().general().save(), FormButtonType.Primary);
		formPresenter.createFormButton(auxGroup, formButtonDescriptor, this);
		formPresenter.createCancelButton(environment.locale().general().cancel());

		formPresenter.didCreateForm();
	}

    private void updateFieldVisibility() {
        IGameState state = gamestateChoice.getValue();
        // Example: a TimedRunningState with timing shows the timing field and hides the date. The
        // same state without timing hides both. A state that is not a TimedRunningState hides the
        // timing field and shows the date.
        if (state instanceof TimedRunningState && ((TimedRunningState) state).hasTiming()) {
            timingCtl.setVisible(true);
            // Passes the state on so the timing controller works with the state now selected.
            timingCtl.setGameState(state);
        } else {
            timingCtl.setVisible(false);
        }
        this.eventDateField.setVisible(!(state instanceof TimedRunningState));
    }

    @Override
	public void stopUpdatingForm() {
		super.stopUpdatingForm();
		// The null checks let this run again, or before startUpdatingForm, without dereferencing a
		// missing controller.
		if (gamestateChoice != null) {
			gamestateChoice.dispose();
			gamestateChoice = null;
		}
		if (timingCtl != null) {
			timingCtl.dispose();
			timingCtl = null;
		}
		if (eventDateField != null) {
			eventDateField.dispose();
			eventDateField = null;
		}

	}

	@Override
	public void submit(ISubmitCallback callback) {
		// Only the choice and timing controllers are validated; the date field is not passed in.
		if (validate(gamestateChoice, timingCtl)) {
            int eventCreatedAt = 0;
			IGameState gameState = gamestateChoice.getValue();
			Integer seconds = timingCtl.getValue();
			// A missing timing value is sent to StateInfoBuilder as 0 seconds.
			if (seconds == null) {
				seconds = 0;
			}
			IBasicGameStateInfo stateInfo = StateInfoBuilder.makeStateInfoFromGameState(environment, sportstype, gameState, seconds);
            // For a TimedRunningState eventCreatedAt stays 0, which matches the date field being
            // hidden for those states. Otherwise it takes the date field's int value.
            if(!(gameState instanceof TimedRunningState)) {
                eventCreatedAt = eventDateField.getValue().getValue();
            }
            ChangeEventGamestateFormResult result = new ChangeEventGamestateFormResult(eventCreatedAt, stateInfo);
			submitHandler.handle(result, callback);
		} else {
			// On failed validation the submit handler is not called and the callback gets the
			// validation error.
			callback.submitFailedWithValidationError();
		}
	}

	@Override
	public void onFormButtonClicked() {
		// The save button routes through submit, with a DefaultPopoverSubmitCallback built around
		// this provider.
		submit(new DefaultPopoverSubmitCallback(this));

	}

    /**
     * A non-static inner class, so each instance belongs to a provider instance. eventCreatedAt is
     * 0 when the state was a TimedRunningState.
     */
    public class ChangeEventGamestateFormResult {
		private final int eventCreatedAt;
		private final IBasicGameStateInfo eventStateInfo;

		public ChangeEventGamestateFormResult(int eventCreatedAt, IBasicGameStateInfo eventStateInfo) {
			this.eventCreatedAt = eventCreatedAt;
			this.eventStateInfo = eventStateInfo;
		}

		public int getEventCreatedAt() {
			return eventCreatedAt;
		}

		public IBasicGameStateInfo getEventStateInfo() {
			return eventStateInfo;
		}
	}
}
