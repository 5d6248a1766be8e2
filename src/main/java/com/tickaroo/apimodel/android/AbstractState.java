/*
 * Wraps a single ActiveState value alongside the inherited _type tag. The state travels as its
 * internal string. updateJsonAttributes turns the parsed string into an ActiveState with
 * fromInternalValue, while writeJsonAttributes and primitiveAttributesMap write getInternalValue
 * back under "activestate".
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractState extends ApiObject implements IParsableModel, IAbstractState {

    public static final String TypeName = "Tik::ApiModel::AbstractState";

    public static final long serialVersionUID = 0L;

    protected ActiveState activestate;

    /**
     * Starts tagged with TypeName; a parsed "_type" field overrides it.
     */
    public AbstractState() {
        _type = TypeName;
    }

    @Override
    public ActiveState getActivestate() {
        return activestate;
    }

    @Override
    public void setActivestate(ActiveState activestate) {
        this.activestate = activestate;
    }


    // IParsableModel

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "activestate":
                    // The parsed string is converted by ActiveState.fromInternalValue, and its
                    // result is stored as returned.
                    this.activestate = ActiveState.fromInternalValue(field.stringValue);
                    break;
                default:
                    // With strict true the first unknown field throws IOException and stops the
                    // loop; otherwise unknown fields are ignored.
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::AbstractState");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (null != this._type) {
            generator.writeStringField("_type", this._type);
        }

        if (null != this.activestate) {
            // A null state writes no key at all rather than a JSON null.
            generator.writeStringField("activestate", this.activestate.getInternalValue());
        }

    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        AbstractState copyObj = new AbstractState();
        copyObj.set_type(this._type);

        // The copy shares the same ActiveState object rather than creating a new one.
        copyObj.setActivestate(this.activestate);

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object o) {
        if (this == o) {
            return true;
        }

        if (!getClass().isInstance(o)) {
            return false;
        }

        AbstractState other = (AbstractState) o;

        String thisType = this._type;
        String otherType = other._type;

        if (null == thisType && null != otherType) {
            return false;
        }

        if (null != thisType && !thisType.equals(otherType)) {
            return false;
        }

        ActiveState thisActiveState = this.activestate;
        ActiveState otherActiveState = other.activestate;

        // Compared by identity, so the two objects match only when they hold the same ActiveState
        // instance or both hold null.
        if (thisActiveState != otherActiveState) {
            return false;
        }

        return true;
    }


    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (null != this._type) {
            map.put("_type", this._type);
        }

        ActiveState activeStateObj = this.activestate;
        if (null != activeStateObj) {
            // The map holds the internal string, the same form that writeJsonAttributes emits.
            map.put("activestate", activeStateObj.getInternalValue());
        }
        return map;
    }

}
