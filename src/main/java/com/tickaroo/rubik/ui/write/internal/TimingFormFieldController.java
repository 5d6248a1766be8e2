/*
 * Drives a timing form field that shows and edits the clock of the game's current state, and
 * writes edited times back to the form provider as new state info. The constructor derives the
 * game state and builds a descriptor. In timing mode it also starts a timer; each completion calls
 * updateFormField and then schedules the next timer, which forms a refresh loop. updateFormField
 * rebuilds the descriptor when the state has changed, and otherwise animates the clock value.
 * Flags for interaction and pause make refreshes and edits that arrive while the user drags the
 * field wait until timingInteractionStopped. dispose has to be called to end the loop.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.presenter.StateBuilder;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;
import com.tickaroo.rubik.ui.write.client.ITimingFormFieldPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.CompletionListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.ITimer;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;

@JsType
public class TimingFormFieldController extends AbstractFieldController<IBasicGameStateInfo, ITimingFormField>
        implements ITimingFormFieldDelegate, CompletionListener {


    /**
     * Delay handed to every new timer; because a fresh timer is created after each completion,
     * this sets the refresh interval.
     */
    private static double TimerDelay = 0.5;
    /**
     * Non-null only while a refresh is scheduled; startTimer and stopTimer check for null so that
     * there is never more than one timer.
     */
    private ITimer timer;

    // State Information
    private boolean isUserInteraction = false;
    /**
     * Records a field change made during user interaction so that timingInteractionStopped can
     * apply it afterwards.
     */
    private boolean formFieldChangedDuringUserInteraction = false;
    /**
     * Records that a refresh was skipped during user interaction, so that timingInteractionStopped
     * refreshes afterwards.
     */
    private boolean syncUpdatedDuringUserInteraction = false;
    /**
     * While true no timer runs, and refreshes in an unchanged state leave the value alone; a
     * change of game state resets it.
     */
    private boolean timerIsPaused = false;

    /**
     * Last state seen, which updateFormField compares against to decide between rebuilding the
     * descriptor and updating only the value.
     */
    private IGameState currentState;

    private ITickerFormProvider formProvider;
    private IRubikSportstype sportstype;

    @JsExport
    public TimingFormFieldController(IRubikEnvironment environment, ITimingFormFieldPresenter timingFormFieldPresenter, IFormFieldGroup formFieldGroup, IRubikSportstype sportstype, ITickerFormProvider formProvider) {
        super(environment, sportstype.getId());

        this.formProvider = formProvider;
        this.sportstype = sportstype;

        currentState = sportstype.getGameState(environment, formProvider.getGame());

        TimingFormFieldDescriptor descriptor = calculateTimingDescriptor(currentState, true);

        this.formField = timingFormFieldPresenter.createTimingFormField(formFieldGroup, descriptor, this);

        timerIsPaused = false;
        // Only timed states that have timing need the periodic refresh.
        if (descriptor.isInTimingMode()) {
            startTimer();
        }

    }

    /**
     * Builds the descriptor for a state. A timed state with timing gets a clock with min, soft
     * max, hard max and count direction, plus play/pause and forward buttons. Any other state gets
     * no clock and optional roll-back and next buttons. When updateValue is false, the value
     * currently in the field is reused, so resuming from pause keeps the time that is shown.
     */
    private TimingFormFieldDescriptor calculateTimingDescriptor(IGameState gameState, boolean updateValue) {
        TimingFormFieldDescriptor descriptor;

        if (gameState instanceof TimedRunningState && ((TimedRunningState) gameState).hasTiming()) {
            // We can have a fancy timer

            // Right Button
            final IRubikMenuAction rubikMenuActionFwd =
                    environment.getApiFactory().createRubikMenuAction();
            rubikMenuActionFwd.set_id("timing_next");
            rubikMenuActionFwd.setIcon("tik-iconpack://timing_next.svg");
            rubikMenuActionFwd.setTitle("");

            // Left Button
            final IRubikMenuAction rubikMenuActionPlayPause =
                    environment.getApiFactory().createRubikMenuAction();
            rubikMenuActionPlayPause.set_id("timing_play");

            // Paused shows the play icon; running shows a pause icon whose variant depends on
            // whether the sportstype is fast paced.
            if (timerIsPaused) {
                if (sportstype.isFastPaced()) {
                    rubikMenuActionPlayPause.setIcon("tik-iconpack://timing_play_highlight.svg");
                } else {
                    rubikMenuActionPlayPause.setIcon("tik-iconpack://timing_play_highlight.svg");
                }
            } else {
                if (sportstype.isFastPaced()) {
                    rubikMenuActionPlayPause.setIcon("tik-iconpack://timing_pause.svg");
                } else {
                    rubikMenuActionPlayPause.setIcon("tik-iconpack://timing_pause_sec.svg");
                }

            }

            rubikMenuActionPlayPause.setTitle("");

            TimedRunningState gameState1 = (TimedRunningState) gameState;
            ITimeBasedGameStateInfo stateInfo =
                    Helpers.nativeCast(environment, formProvider.getGame().getStateInfo(), ITimeBasedGameStateInfo.class);
            // currentSeconds also decides the forward-button highlight below, even when the value
            // is taken from the field.
            int currentSeconds = StateBuilder.calculateCurrentSeconds(stateInfo, gameState1);
            IIntValue seconds;

            // If stateInfo is null, the new IntValue is created but its value is not set here.
            if (updateValue) {
                seconds = environment.getApiFactory().createIntValue();

                // Set the current Value
                if (stateInfo != null) {
                    seconds.setValue(currentSeconds);
                }
            } else {
                seconds = formField.getValue();
            }

            // Once the soft maximum is passed (for example softMax 100 and currentSeconds 101),
            // the next button is highlighted.
            if (currentSeconds > gameState1.getSoftMax()) {
                rubikMenuActionFwd.setIcon("tik-iconpack://timing_next_highlight.svg");
            }

            descriptor = new TimingFormFieldDescriptor(gameState.getTitle(environment), null, seconds,
                    true,
                    gameState1.getMin(),
                    gameState1.getSoftMax(),
                    gameState1.getHardMax(),
                    gameState1.countsDown(),
                    rubikMenuActionPlayPause,
                    rubikMenuActionFwd);
        } else {
            // Nice and simple

            IBasicGameStateInfo[] stateHistory = formProvider.getGame().getStateHistory();

            IRubikMenuAction dropLeftButton = null;
            // Roll-back is offered only when earlier state history exists.
            if (stateHistory != null && stateHistory.length > 0) {

                // Left Button
                dropLeftButton = environment.getApiFactory().createRubikMenuAction();
                dropLeftButton.set_id("timing_roll_back");
                dropLeftButton.setIcon("tik-iconpack://timing_prev_sec.svg");
                dropLeftButton.setTitle("");
            }

            IRubikMenuAction dropRightButton = null;
            // There is no next button after the game has ended, and before the game starts the
            // next button is highlighted.
            if (!(gameState instanceof PostGameState)) {
                dropRightButton = environment.getApiFactory().createRubikMenuAction();
                dropRightButton.set_id("timing_next");

                if (gameState instanceof PreGameState) {
                    dropRightButton.setIcon("tik-iconpack://timing_next_highlight.svg");
                } else {
                    dropRightButton.setIcon("tik-iconpack://timing_next.svg");
                }

                dropRightButton.setTitle("");
            }

            // Without timing the descriptor has no value, limits of 0 and no countdown.
            descriptor = new TimingFormFieldDescriptor(gameState.getTitle(environment), null,
                    null,
                    false,
                    0,
                    0,
                    0,
                    false,
                    dropLeftButton,
                    dropRightButton);
        }

        return descriptor;
    }

    /**
     * Runs on every timer completion and after edits that were rejected or deferred. A changed
     * state rebuilds the whole descriptor and restarts or stops the timer. An unchanged, unpaused
     * state only animates the clock to freshly calculated seconds, unless the user is interacting,
     * in which case the refresh is deferred.
     */
    public void updateFormField() {
        IGameState newState = sportstype.getGameState(environment, formProvider.getGame());

        if (!currentState.equals(newState)) {
            timerIsPaused = false;
            // If GameState changed, update title before value
            TimingFormFieldDescriptor desc = calculateTimingDescriptor(newState, true);

            if (desc.isInTimingMode()) {
                // Stop comes before start so that a fresh timer is created, because startTimer
                // does nothing while a timer exists.
                stopTimer();
                startTimer();
            } else {
                stopTimer();
            }

            formField.updateDescriptor(desc);

        } else if (!timerIsPaused) {

            // If GameState is the same make sure the value changes
            if (!isUserInteraction) {

                ITimeBasedGameStateInfo withTiming =
                        Helpers.nativeCast(environment, formProvider.getGame().getStateInfo(), ITimeBasedGameStateInfo.class);

                // A value is pushed only when time-based state info exists and the state has a
                // clock.
                if (withTiming != null && newState instanceof TimedRunningState && ((TimedRunningState) newState).hasTiming()) {

                    IIntValue value = environment.getApiFactory().createIntValue();
                    value.setValue(StateBuilder.calculateCurrentSeconds(withTiming, (TimedRunningState) newState));

                    formField.setValueAnimated(value);
                }


            } else {
                // User is entering their input, don't mess
                syncUpdatedDuringUserInteraction = true;
            }
        }

        // Assigned on every path, including paused and deferred ones.
        currentState = newState;
    }

    /**
     * The value is always derived from the game in getValue, so setting it has no effect.
     */
    @Override
    public void setValue(IBasicGameStateInfo iBasicGameStateInfo) {
        // NOP
    }

    /**
     * Returns newly created state info. For time-limited sportstypes it copies gamestate,
     * recurrence and the break flag from the game's info, converts the field's seconds into minute
     * and checkSeconds, and stamps the current time. Otherwise it copies only gamestate and
     * recurrence.
     */
    @Override
    public IBasicGameStateInfo getValue() {
        IBasicGameStateInfo res;
        IGame game = formProvider.getGame();

        if (sportstype.isTimeLimited()) {

            ITimeBasedGameStateInfo old = Helpers.nativeCast(environment, game.getStateInfo(), ITimeBasedGameStateInfo.class);
            ITimeBasedGameStateInfo stateInfo = environment.getWriteFactory().createTimeBasedGameStateInfo();

            res = stateInfo;

            stateInfo.setGamestate(old.getGamestate());
            stateInfo.setRecurrence(old.getRecurrence());
            stateInfo.setIsBreak(old.getIsBreak());

            IGameState gameState = sportstype.getGameState(environment, game);

            if (gameState instanceof TimedRunningState && ((TimedRunningState) gameState).hasTiming()) {
                int val = formField.getValue().getValue();
                // For example, a field value of 3000 with offset 2700 gives val 300, so minute is
                // 5 and checkSeconds is 300; results below 0 are clamped to 0.
                val -= ((TimedRunningState) gameState).getOffset();

                if (val < 0) {
                    val = 0;
                }

                stateInfo.setMinute(val / 60);
                stateInfo.setCheckSeconds(val);
            } else {
                // States without a clock report zero time.
                stateInfo.setMinute(0);
                stateInfo.setCheckSeconds(0);
            }

            stateInfo.setCheckTime(Helpers.now());
        } else {
            res = environment.getWriteFactory().createBasicGameStateInfo();

            res.setGamestate(game.getStateInfo().getGamestate());
            res.setRecurrence(game.getStateInfo().getRecurrence());
        }

        return res;
    }

    /**
     * Fails when the field was never created. For a time-limited sportstype in a timed state with
     * timing, the field's seconds must lie in [min, hardMax], inclusive; soft max is not checked.
     * All other cases pass.
     */
    @Override
    public boolean validate() {
        if (formField == null) {
            return false;
        }

        if (sportstype.isTimeLimited()) {
            IGameState gs = sportstype.getGameState(environment, formProvider.getGame());

            if (gs instanceof TimedRunningState) {
                TimedRunningState trs = (TimedRunningState) gs;

                if (trs.hasTiming()) {
                    int val = formField.getValue().getValue();

                    if (val < trs.getMin() || val > trs.getHardMax()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }


    @Override
    public void timingInteractionStarted() {
        // Stops refreshes so the clock does not move under the user's input.
        stopTimer();
        isUserInteraction = true;
    }

    @Override
    public void timingInteractionStopped() {
        // Restarts refreshing unless paused, then applies what happened during the interaction. A
        // valid edit is sent as a game state change, an invalid edit is reverted by refreshing,
        // and a deferred sync just refreshes. Both flags are cleared afterwards.
        isUserInteraction = false;

        if (!timerIsPaused) {
            startTimer();
        }

        if (formFieldChangedDuringUserInteraction) {
            if (validate()) {
                formProvider.changeGameState(getValue(), new TimedRunningState(sportstype, 1, null));
            } else {
                updateFormField();
            }
        } else if (syncUpdatedDuringUserInteraction) {
            updateFormField();
        }

        syncUpdatedDuringUserInteraction = false;
        formFieldChangedDuringUserInteraction = false;
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {


        // Play/pause is handled here; any other action id, such as timing_next or
        // timing_roll_back, goes to the form provider.
        if (action.get_id().equals("timing_play")) {

            if (timerIsPaused) {
                timerIsPaused = false;

                startTimer();
                // Resuming submits the time currently shown through formFieldValueChanged, then
                // rebuilds the descriptor with updateValue false so that time stays on screen.
                formFieldValueChanged();

                TimingFormFieldDescriptor desc = calculateTimingDescriptor(currentState, false);
                formField.updateDescriptor(desc);

            } else {
                pause();
            }

        } else {
            formProvider.triggerRubikAction(action);
        }
    }

    @Override
    public void dispose() {
        // The timer is cancelled before formProvider is cleared, and onComplete skips refreshing
        // once formProvider is null.
        stopTimer();
        super.dispose();
        formProvider = null;
    }

    private void startTimer() {
        if (timer == null) {
            // Start Timer
            timer = environment.getGameManager().createTimer(TimerDelay, this);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stops the refresh and rebuilds the descriptor so the button turns into play; the value is
     * recalculated from the game at this moment.
     */
    public void pause() {
        timerIsPaused = true;
        stopTimer();

        // new mode, also update value, its basically set
        TimingFormFieldDescriptor desc = calculateTimingDescriptor(currentState, true);
        formField.updateDescriptor(desc);

    }

    @Override
    public void onComplete() {
        // The field is cleared first so that the stopTimer and startTimer calls below create a new
        // timer instead of cancelling this one; the finished timer is cancelled through local
        // afterwards.
        if (timer != null) {
            ITimer local = timer;
            timer = null;

            if (formProvider != null) {
                updateFormField();
                startTimer();
            }
            local.cancel();
        }
    }

    @Override
    public void formFieldValueChanged() {

        // Outside an interaction an edit takes effect at once: a valid value becomes a game state
        // change, and an invalid one is reverted by refreshing from the game. During an
        // interaction only the flag is set.
        if (!isUserInteraction) {
            if (validate()) {

                IBasicGameStateInfo value = getValue();
                formProvider.changeGameState(value, new TimedRunningState(sportstype, 1, null));
            } else {
                updateFormField();
            }
        } else {
            formFieldChangedDuringUserInteraction = true;
        }
    }
}
