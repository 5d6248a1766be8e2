/*
 * Shows the sub-event variants of one creatable event as a segmented switch, and maps between the
 * switch's selected index and the IGameEvent it stands for. The constructor lists the events once,
 * putting titles into the choices and events into gameEvents in the same order, so index i on the
 * switch is gameEvents.get(i). A handler, if one is given, is told after each value change, and
 * dispose stops those notifications.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.IGame;

import java.util.ArrayList;
import java.util.List;

@JsType
class SubEventSelectFormFieldController extends AbstractFieldController<IGameEvent, ISegmentSwitchFormField> implements IFormFieldTraitUpdatableTitle {

    // Notified whenever the selected subtype changes
    private Handler<SubEventSelectFormFieldController> handler;

    /**
     * Parallel to the switch choices; the shared position is the only link between a choice and
     * its event.
     */
    private List<IGameEvent> gameEvents;

    @JsExport
    SubEventSelectFormFieldController(IRubikEnvironment environment, IPopoverFormPresenter presenter, IFormFieldGroup group, String sportstypeId, IGame game, ICreatableEvent creatableEvent, IGameEvent selectedEvent, Handler<SubEventSelectFormFieldController> handler) {
        super(environment, sportstypeId);

        this.handler = handler;

        IIntValue defaultValue = environment.getApiFactory().createIntValue();
        // Index 0 stays the default when no event matches the selected one.
        defaultValue.setValue(0);

        List<String> choices = new ArrayList<>();
        gameEvents = new ArrayList<>();
        IGameEvent[] events = creatableEvent.getEvents();
        for (int i = 0; i < events.length; i++) {
            IGameEvent gameEvent = events[i];
            choices.add(gameEvent.getTitle(environment));
            gameEvents.add(gameEvent);

            // With event ids 3, 5 and 8 and a selected id of 5, the default becomes 1; if ids
            // repeat, the last match wins.
            if (gameEvent.getId() == selectedEvent.getId()) {
                defaultValue.setValue(i);
            }
        }

        SegmentSwitchFormFieldDescriptor segmentDescriptor = new SegmentSwitchFormFieldDescriptor(
                environment.locale().general().formEventSelectSubtypeTitle(),
                environment.locale().general().formEventSelectSubtypeAltText(),
                defaultValue,
                true,
                choices.toArray(new String[choices.size()])
        );


        // formField is assigned only here, once the descriptor is complete.
        this.formField = presenter.createSegementSwitchFormField(group, segmentDescriptor, this);
    }

    @Override
    public void setValue(IGameEvent value) {
        // A null value clears the switch's selection.
        if (value == null) {
            formField.setValue(null);
        } else {
            for (int i = 0; i < this.gameEvents.size(); i++) {

                IGameEvent event = this.gameEvents.get(i);
                // If no event matches, the field keeps its old value; with repeated ids, each
                // match is set in turn and the last one stays.
                if (event.getId() == value.getId()) {
                    IIntValue intValue = environment.getApiFactory().createIntValue();
                    intValue.setValue(i);
                    formField.setValue(intValue);
                }
            }
        }
    }

    @Override
    public IGameEvent getValue() {
        IIntValue intValue = this.formField.getValue();
        // The selected index is looked up in gameEvents, so an index outside the list's range
        // would fail here; no selection gives null.
        return intValue == null ? null : this.gameEvents.get(intValue.getValue());
    }

    @Override
    public boolean validate() {
        boolean result;
        // A missing selection sets the localized error, and a present one clears any earlier
        // error.
        if (this.getValue() == null) {
            setError(environment.locale().general().formEventSelectSubtypeMissing());
            result = false;
        } else {
            setError(null);
            result = true;
        }

        return result;
    }

    @Override
    public void formFieldValueChanged() {
        // Base handling runs first, so the handler sees the field after the change has been
        // processed.
        super.formFieldValueChanged();

        if (handler != null) {
            handler.handle(this);
        }
    }

    @Override
    public void setTitle(String text) {
        // Ignored while no form field is set.
        if (formField != null) {
            formField.setTitle(text);
        }
    }

    /* (non-Javadoc)
     * @see com.tickaroo.rubik.ui.forms.internal.AbstractFieldController#dispose()
     */
    @Override
    public void dispose() {
        super.dispose();

        // Clearing the handler stops change notifications once the controller is disposed.
        handler = null;
    }
}
