/*
 * Offers a choice among game states for an event: the current state first, followed by the
 * sportstype's state history. Each choice is identified by its array index as a string. The
 * preselected choice is the last state whose sort value equals that of the event's state. getValue
 * maps the selected id back to a state, and each change is passed on to the handler.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.ui.create.ChoiceFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.IChoiceFormField;
import com.tickaroo.rubik.ui.forms.client.IChoiceFormFieldPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

public class SelectGamestateChoiceFormFieldController extends AbstractFieldController<IGameState, IChoiceFormField> {

    /**
     * Fixed after construction, so the string indices stored as item ids stay valid for getValue.
     */
    private IGameState[] possibleStates;

    private final Handler<SelectGamestateChoiceFormFieldController> handler;

    protected SelectGamestateChoiceFormFieldController(
            IRubikEnvironment environment,
            IChoiceFormFieldPresenter presenter,
            IFormFieldGroup group,
            IRubikSportstype sportstype,
            IGame game,
            IEvent event,
            Handler<SelectGamestateChoiceFormFieldController> handler
    ) {
        super(environment, sportstype.getId());

        this.handler = handler;

        possibleStates = sportstype.getStateHistory(environment, game);
        IGameState currentState = sportstype.getGameState(environment, game);
        // The current state is put at index 0. For a history of [A, B], the array is [current, A,
        // B] with ids "0", "1" and "2".
        possibleStates = Helpers.concat(new IGameState[]{currentState}, possibleStates);

        ISuggestionList list = environment.getApiFactory().createSuggestionList();
        ISuggestionItem[] items = new ISuggestionItem[possibleStates.length];

        IGameState eventState = sportstype.getGameEventState(environment, game, event);
        int eventStateSortvalue = eventState.toSortValue();

        String defaultValue = null;
        for (int i = 0; i < possibleStates.length; i++) {
            IGameState state = possibleStates[i];

            // Later matches overwrite earlier ones, so the last matching index wins. With no match
            // the default stays null and nothing is preselected.
            if (state.toSortValue() == eventStateSortvalue) {
                defaultValue = Integer.toString(i);
            }

            ISuggestionItem item = environment.getApiFactory().createSuggestionItem();
            item.set_id(Integer.toString(i));
            item.setTitle(state.getTitle(environment));

            items[i] = item;
        }
        list.setItems(items);

        ChoiceFormFieldDescriptor choiceFormFieldDescriptor =
                new ChoiceFormFieldDescriptor(
                        environment.locale().general().formEditEventGamestateChoiceTitle(),
                        environment.locale().general().formEditEventGamestateChoiceAltTitle(),
                        defaultValue,
                        true,
                        list
                );

        formField = presenter.createChoiceFormField(group, choiceFormFieldDescriptor, this);
    }

    @Override
    public void setValue(IGameState value) {
        // Throws on any call, so the selection comes only from the descriptor default or from the
        // field itself.
        throw new RuntimeException("Not implemented");
    }

    @Override
    public IGameState getValue() {
        IGameState state;
        String id = formField.getValue();
        if (id != null) {
            // The id is an index set in the constructor, for example "2" selects
            // possibleStates[2].
            int index = Integer.valueOf(id);
            state = possibleStates[index];
        } else {
            state = null;
        }
        return state;
    }

    @Override
    public boolean validate() {
        // No selection counts as invalid and shows the missing-choice message on the field.
        if (getValue() == null) {
            setError(environment.locale().general().formEditEventGamestateChoiceMissing());
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void formFieldValueChanged() {
        super.formFieldValueChanged();
        // The handler receives this controller after the base class has processed the change, so
        // it can read the new value through getValue.
        handler.handle(this);
    }
}
