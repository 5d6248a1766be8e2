/*
 * Connects a two-segment switch, with the home team name at index 0 and the away team name at
 * index 1, to a nullable Boolean where true means home. The constructor turns the Boolean default
 * into a segment index and builds the descriptor from localized texts and the two team names. It
 * then has the presenter create the field, with this controller attached. getValue and setValue
 * convert between index and Boolean, and validate shows a localized error when nothing is
 * selected. Each change coming from the field goes to the base class first and then to the
 * valueChanged handler.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.forms.SegmentSwitchFormFieldDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.IFormFieldTraitUpdatableTitle;
import com.tickaroo.rubik.ui.forms.client.ISegmentSwitchFormField;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

@JsType
public class TeamSelectFormFieldController extends AbstractFieldController<Boolean, ISegmentSwitchFormField>
        implements IFormFieldTraitUpdatableTitle {

    /**
     * Supplies the two team names used as segment labels; it is only read in the constructor.
     */
    private final ITeamGameMetaInfo teamGameMetaInfo;
    /**
     * Receives this controller after every field change, once the base class has handled the
     * change.
     */
    private final Handler<TeamSelectFormFieldController> valueChanged;

    @JsExport
    public TeamSelectFormFieldController(IRubikEnvironment environment, IPopoverFormPresenter presenter, IFormFieldGroup group, String sportstypeId,  ITeamGameMetaInfo teamGameMetaInfo,
                                         Boolean defaultval, Handler<TeamSelectFormFieldController> valueChanged) {
        super(environment, sportstypeId);

        this.teamGameMetaInfo = teamGameMetaInfo;
        this.valueChanged = valueChanged;

        // Stays null when defaultval is null, so the descriptor gets no preselected segment.
        IIntValue defaultIndex = null;
        if (defaultval != null) {
            defaultIndex = environment.getApiFactory().createIntValue();

            // The index must match the order of the labels array below: true (home) becomes 0 and
            // false (away) becomes 1.
            if (defaultval) {
                defaultIndex.setValue(0);
            } else {
                defaultIndex.setValue(1);
            }
        }

        SegmentSwitchFormFieldDescriptor teamSwitch = new SegmentSwitchFormFieldDescriptor(environment.locale().general().formEventSelectTeamTitle(),
                environment.locale().general().formEventSelectTeamAltText(),
                defaultIndex, true, new String[]{teamGameMetaInfo.getHomeTeam().getName(), teamGameMetaInfo.getAwayTeam().getName()});

        // The presenter gets this controller before formField is assigned, which is why setTitle
        // checks formField for null.
        formField = presenter.createSegementSwitchFormField(group, teamSwitch, this);
    }

    @Override
    public void setValue(Boolean isHome) {
        // Null clears the selection; false, for example, becomes an IntValue of 1, which selects
        // the away segment.
        if (isHome == null) {
            formField.setValue(null);
        } else {
            IIntValue val = environment.getApiFactory().createIntValue();
            val.setValue(isHome ? 0 : 1);
            formField.setValue(val);
        }
    }

    @Override
    public Boolean getValue() {
        IIntValue value = formField.getValue();
        Boolean returnvalue;

        if (value == null) {
            returnvalue = null;
        } else {
            // Only indices 0 and 1 exist, matching the two labels; any other index throws rather
            // than picking a team.
            switch (value.getValue()) {
                case 0:
                    returnvalue = true;
                    break;
                case 1:
                    returnvalue = false;
                    break;
                default:
                    throw new IllegalArgumentException("Team must either be null or Home or Away");
            }
        }

        return returnvalue;
    }

    @Override
    public boolean validate() {

        // An empty selection is the only invalid case, and a passing check clears any earlier
        // error.
        if (getValue() == null) {
            formField.setError(environment.locale().general().formEventSelectTeamMissing());
            return false;
        } else {
            formField.setError(null);
            return true;
        }
    }

    @Override
    public void setTitle(String title) {
        // formField stays null until the presenter call in the constructor returns.
        if (formField != null) {
            formField.setTitle(title);
        }
    }

    @Override
    public void formFieldValueChanged() {
        super.formFieldValueChanged();
        valueChanged.handle(this);

    }
}
