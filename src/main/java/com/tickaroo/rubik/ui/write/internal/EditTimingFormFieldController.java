/*
 * Drives the timing field shown when editing an event, holding the time as seconds relative to the
 * current game state's offset. The constructor asks the sportstype for the game state at that
 * event and builds the field from a descriptor made from that state. Only a TimedRunningState that
 * has timing yields a real range and a preset value; any other state gets a descriptor with no
 * title or value and zero bounds. getValue reverses the offset, and setGameState swaps the state
 * and pushes a rebuilt descriptor to the existing field.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;
import com.tickaroo.rubik.ui.write.client.ITimingFormFieldPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;

public class EditTimingFormFieldController extends AbstractFieldController<Integer, ITimingFormField>
		implements ITimingFormFieldDelegate {

	private final IGame game;
	private final IEvent event;

	private IGameState state;

	public EditTimingFormFieldController(IRubikEnvironment environment,
		ITimingFormFieldPresenter formPresenter, IFormFieldGroup group, IRubikSportstype sportstype,
		IGame game,
		IEvent event) {
		super(environment, sportstype.getId());

		this.game = game;
		this.event = event;
		// Must be set before makeDescriptor runs, and getValue reuses it for the offset.
		state = sportstype.getGameEventState(environment, game, event);
		TimingFormFieldDescriptor descriptor = makeDescriptor();
		formField = formPresenter.createTimingFormField(group, descriptor, this);
	}

	private TimingFormFieldDescriptor makeDescriptor() {
		TimingFormFieldDescriptor descriptor;
		if ((state instanceof TimedRunningState) && ((TimedRunningState) state).hasTiming()) {
			TimedRunningState timedRunningState = (TimedRunningState) state;
			ITimeBasedGameStateInfo timeBasedGameStateInfo = Helpers
				.nativeCast(environment, event.getStateInfo(), ITimeBasedGameStateInfo.class);

			IIntValue defaultValue = environment.getApiFactory().createIntValue();

			// The preset is the state's offset plus the event's check seconds, clamped to [min,
			// hardMax]; e.g. offset 2700 plus 300 gives 3000, which becomes 2900 when hardMax is
			// 2900. Because hardMax is tested first, a value above hardMax is never raised to min.
			int seconds = timedRunningState.getOffset() + timeBasedGameStateInfo.getCheckSeconds();
			if (seconds > timedRunningState.getHardMax()) {
				seconds = timedRunningState.getHardMax();
			} else if (seconds < timedRunningState.getMin()) {
				seconds = timedRunningState.getMin();
			}

			defaultValue.setValue(seconds);

			descriptor = new TimingFormFieldDescriptor(state.getTitle(environment), null, defaultValue,
				true, timedRunningState.getMin(), timedRunningState.getSoftMax(),
				timedRunningState.getHardMax(), timedRunningState.countsDown(),
				null, null);
		}
		else {
			descriptor = new TimingFormFieldDescriptor(null, null, null, false, 0, 0, 0, false, null,
				null);
		}

		return descriptor;
	}

	@Override
	public void setValue(Integer value) {
		throw new RuntimeException("Not implemented");
	}

	@Override
	public Integer getValue() {
		Integer integer;
		if ((state instanceof TimedRunningState) && ((TimedRunningState) state).hasTiming()) {
			// Inverse of the preset: the field value minus the offset, floored at 0 but with no
			// upper bound; e.g. 3000 with offset 2700 gives 300, and 2600 gives 0. Without timing
			// the result is null.
			int seconds = formField.getValue().getValue() - ((TimedRunningState) state).getOffset();

			if (seconds < 0) {
				integer = 0;
			}
			else {
				integer = seconds;
			}
		}
		else {
			integer = null;
		}

		return integer;
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void timingInteractionStarted() {

	}

	@Override
	public void timingInteractionStopped() {

	}

	@Override
	public void triggerRubikAction(IRubikAction action) {

	}

	public void setGameState(IGameState gameState) {
		state = gameState;
		// The rebuilt descriptor and later getValue calls both use the new state's offset and
		// bounds.
		TimingFormFieldDescriptor desc = makeDescriptor();
		formField.updateDescriptor(desc);
	}

}
