/*
 * Models an action that carries an array of toggle states and an integer default state, plus the
 * failure and success action arrays and base fields it inherits. It converts the action between
 * parsed JSON, JsonGenerator output, deep copies, equality checks and plain maps. Parsing turns
 * each list into an array of the field's element type, and writing, copying, comparing and mapping
 * then walk those arrays element by element. All five conversion methods visit the fields in the
 * same order, with the two action arrays just before states, so a new field has to be added to
 * each of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IColToggleAction;
import com.tickaroo.apimodel.IColToggleState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColToggleAction extends AbstractAction implements IParsableModel, IColToggleAction {
    /**
     * Type tag that the constructor stores in _type and that the unknown-field error names; a
     * parsed _type may replace it.
     */
    public static final String TypeName = "Tik::ApiModel::ColToggleAction";//$NON-NLS-N$
    public static final long serialVersionUID = 0l;

    protected IColToggleState[] states;
    /**
     * An int has no null, so this is always written and mapped; it stays 0 unless parsed or set.
     */
    protected int defaultState;

    /**
     * Presets _type so that an action built in code is written out with its type tag even without
     * a parsed _type.
     */
    public ColToggleAction() {
        _type = TypeName;
    }

    @Override
    public IColToggleState[] getStates() {
        return states;
    }

    @Override
    public void setStates(IColToggleState[] value) {
        states = value;
    }

    @Override
    public int getDefaultState() {
        return defaultState;
    }

    @Override
    public void setDefaultState(int value) {
        defaultState = value;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> values, boolean throwExceptionOnUnknownField) throws IOException {
        for (ParsedField parsedField : values) {
            switch (parsedField.name) {
                case "_type":
                    _type = parsedField.stringValue;
                    break;

                case "_id":
                    _id = parsedField.stringValue;
                    break;

                case "_delete":
                    _delete = parsedField.booleanValue;
                    break;

                case "_sort":
                    _sort = parsedField.stringValue;
                    break;

                case "_group":
                    _group = parsedField.stringValue;
                    break;

                case "_col":
                    _col = parsedField.intValue;
                    break;

                    case "failure_actions":
                        // The array is sized to the list, so toArray fills it in place and keeps
                        // list order. An element that is not of the array's component type throws
                        // ArrayStoreException, and a null listValue throws NullPointerException.
                        failureActions = new IAbstractAction[parsedField.listValue.size()];
                        parsedField.listValue.toArray(failureActions);
                        break;
                    case "sucess_actions":
                        sucessActions = new IAbstractAction[parsedField.listValue.size()];
                        parsedField.listValue.toArray(sucessActions);
                        break;
                case "states":
                    // Same conversion for states. An empty list yields an empty array, not null,
                    // so writeJsonAttributes still writes the key.
                    states = new IColToggleState[parsedField.listValue.size()];
                    parsedField.listValue.toArray(states);
                    break;

                case "default_state":
                    defaultState = parsedField.intValue;
                    break;

                default:
                    // Unknown names include any misspelling of the keys above; with the flag false
                    // they vanish silently.
                    if (throwExceptionOnUnknownField) {
                        throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jg) throws IOException {

        if (_type != null) {
            jg.writeStringField("_type", _type);
        }

        if (_id != null) {
            jg.writeStringField("_id", _id);
        }
        jg.writeBooleanField("_delete", _delete);

        if (_sort != null) {
            jg.writeStringField("_sort", _sort);
        }

        if (_group != null) {
            jg.writeStringField("_group", _group);
        }
        jg.writeNumberField("_col", _col);

        if (failureActions != null) {
            jg.writeFieldName("failure_actions");
            FastJsonParser.serializeArray(jg, failureActions);
        }

        if(sucessActions != null){
            jg.writeFieldName("sucess_actions");
            FastJsonParser.serializeArray(jg, sucessActions);
        }

        if (states != null) {
            jg.writeFieldName("states");
            FastJsonParser.serializeArray(jg, states);
        }

        jg.writeNumberField("default_state", defaultState);

    }

    /**
     * Array elements that are IModels are deep-copied, so the copy does not share action and
     * state objects with this one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        ColToggleAction copyObj = new ColToggleAction();
        copyObj.set_type(_type);
        copyObj.set_id(_id);

        copyObj.set_delete(_delete);

        copyObj.set_sort(_sort);

        copyObj.set_group(_group);

        copyObj.set_col(_col);
        // Each array gets a new backing array, so replacing a slot in the copy leaves this
        // object's array untouched. Elements that are not IModels, including null slots, are
        // shared by reference.
        if (failureActions != null) {
            IAbstractAction[] copyArray = new IAbstractAction[failureActions.length];

            for (int i = 0; i < failureActions.length; i++) {
                IAbstractAction subValue = failureActions[i];

                copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setFailureActions(copyArray);
        } else {
            // A null array stays null on the copy, keeping the null-versus-empty distinction that
            // writeJsonAttributes relies on.
            copyObj.setFailureActions(failureActions);
        }
        if (sucessActions != null) {
            IAbstractAction[] copyArray = new IAbstractAction[sucessActions.length];

            for (int i = 0; i < sucessActions.length; i++) {
                IAbstractAction subValue = sucessActions[i];

                copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setSucessActions(copyArray);
        } else {
            copyObj.setSucessActions(sucessActions);
        }
        if (states != null) {
            IColToggleState[] copyArray = new IColToggleState[states.length];

            for (int i = 0; i < states.length; i++) {
                IColToggleState subValue = states[i];

                copyArray[i] = subValue instanceof IModel ? (IColToggleState)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setStates(copyArray);
        } else {
            copyObj.setStates(states);
        }

        // defaultState is copied by value. Together with the copied states, this makes the copy
        // compare equal to this object under isEqualToObject whenever the elements' own deep
        // copies compare equal.
        copyObj.setDefaultState(defaultState);

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object objetToCompare) {
        if (this == objetToCompare) {
            return true;
        }
        if (!getClass().isInstance(objetToCompare)) {
            return false;
        }
        ColToggleAction objToCompare = (ColToggleAction) objetToCompare;

        String s1;
        String s2;

        s1 = _type;
        s2 = objToCompare._type;
        if (s1 == null && s2 != null) {
            return false;
        }
        if (s1 != null && !s1.equals(s2)) {
            return false;
        }

        s1 = _id;
        s2 = objToCompare._id;
        if (s1 == null && s2 != null) {
            return false;
        }
        if (s1 != null && !s1.equals(s2)) {
            return false;
        }

        if (this._delete != objToCompare._delete) {
            return false;
        }


        s1 = _sort;
        s2 = objToCompare._sort;
        if (s1 == null && s2 != null) {
            return false;
        }
        if (s1 != null && !s1.equals(s2)) {
            return false;
        }

        s1 = _group;
        s2 = objToCompare._group;
        if (s1 == null && s2 != null) {
            return false;
        }
        if (s1 != null && !s1.equals(s2)) {
            return false;
        }

        if (this._col != objToCompare._col) {
            return false;
        }

        IAbstractAction[] failureActionsArray = this.failureActions;
        IAbstractAction[] failureActionsArrayToCompare = objToCompare.failureActions;

        // One array null and the other not means unequal. Two null arrays count as equal and skip
        // the element loop.
        if ((failureActionsArray == null && failureActionsArrayToCompare != null) || (failureActionsArray != null && failureActionsArrayToCompare == null)) {
            return false;
        }
        if (failureActionsArray != null && failureActionsArrayToCompare != null) {
            // Arrays must match in length and order. For example, [a, b] against [b, a] is unequal
            // even though both hold the same actions.
            if (failureActionsArray.length != failureActionsArrayToCompare.length) {
                return false;
            }
            for (int i = 0; i < failureActionsArray.length; i++) {
                IAbstractAction value = failureActionsArray[i];
                IAbstractAction valueToCompare = failureActionsArrayToCompare[i];
                // IModel elements compare with their own isEqualToObject and other elements with
                // equals. Two null slots match, while a null slot against a non-null one does not.
                if (value instanceof IModel) {
                    if (!((IModel) value).isEqualToObject(valueToCompare)) {
                        return false;
                    }
                } else {
                    if (value == null ? valueToCompare != null : !value.equals(valueToCompare)) {
                        return false;
                    }
                }
            }
        }

        IAbstractAction[] sucessActionsArray = this.sucessActions;
        IAbstractAction[] sucessActionsArrayToCompare = objToCompare.sucessActions;

        if ((sucessActionsArray == null && sucessActionsArrayToCompare != null) || (sucessActionsArray != null && sucessActionsArrayToCompare == null)) {
            return false;
        }
        if (sucessActionsArray != null && sucessActionsArrayToCompare != null) {
            if (sucessActionsArray.length != sucessActionsArrayToCompare.length) {
                return false;
            }
            for (int i = 0; i < sucessActionsArray.length; i++) {
                IAbstractAction value = sucessActionsArray[i];
                IAbstractAction valueToCompare = sucessActionsArrayToCompare[i];
                if (value instanceof IModel) {
                    if (!((IModel) value).isEqualToObject(valueToCompare)) {
                        return false;
                    }
                } else {
                    if (value == null ? valueToCompare != null : !value.equals(valueToCompare)) {
                        return false;
                    }
                }
            }
        }

        // The states arrays follow the same rules as the action arrays: matching nullness, equal
        // length, and equality slot by slot in order.
        IColToggleState[] statesArray = this.states;
        IColToggleState[] statesArrayToCompare = objToCompare.states;

        if ((statesArray == null && statesArrayToCompare != null) || (statesArray != null && statesArrayToCompare == null)) {
            return false;
        }
        if (statesArray != null && statesArrayToCompare != null) {
            if (statesArray.length != statesArrayToCompare.length) {
                return false;
            }
            for (int i = 0; i < statesArray.length; i++) {
                IColToggleState value = statesArray[i];
                IColToggleState valueToCompare = statesArrayToCompare[i];
                if (value instanceof IModel) {
                    if (!((IModel) value).isEqualToObject(valueToCompare)) {
                        return false;
                    }
                } else {
                    if (value == null ? valueToCompare != null : !value.equals(valueToCompare)) {
                        return false;
                    }
                }
            }
        }

        // defaultState is compared last, as a plain int.
        if (this.defaultState != objToCompare.defaultState) {
            return false;
        }

        return true;
    }

    /**
     * Empty arrays are left out just like null ones, so this map cannot tell them apart, unlike
     * the JSON output. Array elements that are IModels are turned into attribute maps.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {

        HashMap<String, Object> result = new HashMap<>();

        if (_type != null) {
            result.put("_type", _type);
        }

        if (_id != null) {
            result.put("_id", _id);
        }

        result.put("_delete", new Boolean(_delete));

        if (_sort != null) {
            result.put("_sort", _sort);
        }

        if (_group != null) {
            result.put("_group", _group);
        }

        result.put("_col", new Integer(_col));
        if (failureActions != null && failureActions.length > 0) {
            ArrayList<Object> arrayList = new ArrayList<>();
            for (int i = 0; i < failureActions.length; i++) {
                IAbstractAction subValue = failureActions[i];

                // A non-IModel element, including a null slot, goes into the list unchanged, so
                // the list has one entry per array slot.
                arrayList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            result.put("failure_actions", arrayList);
        }
        if (sucessActions != null && sucessActions.length > 0) {
            ArrayList<Object> arrayList = new ArrayList<>();
            for (int i = 0; i < sucessActions.length; i++) {
                IAbstractAction subValue = sucessActions[i];

                arrayList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            result.put("sucess_actions", arrayList);
        }
        if (states != null && states.length > 0) {
            ArrayList<Object> arrayList = new ArrayList<>();
            for (int i = 0; i < states.length; i++) {
                IColToggleState subValue = states[i];

                arrayList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            result.put("states", arrayList);
        }

        // default_state is always present, boxed like _delete and _col; an unset action maps it to
        // 0.
        result.put("default_state", new Integer(defaultState));

        return result;
    }
}
