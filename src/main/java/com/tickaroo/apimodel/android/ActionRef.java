/*
 * Reference model holding one action plus the inherited _type tag. The action arrives as a parsed
 * object and is written as a nested JSON object under "action". It is deep-copied and compared
 * through its own model methods, and primitiveAttributesMap nests it as a map. These methods read
 * and write only _type and action.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionRef extends AbstractRef implements IParsableModel, IActionRef {

    public static final String TypeName = "Tik::ApiModel::ActionRef";

    public static final long serialVersionUID = 0L;

    protected IAbstractAction action;

    public ActionRef() {
        // Starts tagged with TypeName; a parsed "_type" field overrides it.
        _type = TypeName;
    }

    @Override
    public IAbstractAction getAction() {
        return action;
    }

    @Override
    public void setAction(IAbstractAction action) {
        this.action = action;
    }


    // IParsableModel

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "action":
                    // A parsed value that is not an IAbstractAction raises ClassCastException,
                    // leaving earlier fields already applied.
                    this.action = (IAbstractAction) field.objectValue;
                    break;
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ActionRef");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (null != this._type) {
            generator.writeStringField("_type", this._type);
        }

        if (null != this.action) {
            generator.writeFieldName("action");
            // The action's nested content follows its key directly, as a Jackson field name
            // requires.
            FastJsonParser.serializeObject(generator, this.action);
        }

    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        ActionRef copyObj = new ActionRef();
        copyObj.set_type(this._type);
        Object obj;

        obj = this.action;

        // An action that implements IModel is copied through its own deepCopy, so the copy does
        // not share that action object.
        if (null != obj && obj instanceof IModel) {
            copyObj.setAction((IAbstractAction) (((IModel) obj).deepCopy()));
        }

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

        ActionRef other = (ActionRef) o;

        String thisType = this._type;
        String otherType = other._type;

        if (null == thisType && null != otherType) {
            return false;
        }

        if (null != thisType && !thisType.equals(otherType)) {
            return false;
        }

        IAbstractAction thisObj = this.action;
        IAbstractAction otherObj = other.action;

        // Null matches only null; a non-null action decides equality through its own
        // isEqualToObject.
        if (null == thisObj && null != otherObj) {
            return false;
        }

        if (null != thisObj && !thisObj.isEqualToObject(otherObj)) {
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

        Object obj = this.action;
        if (null != obj) {
            // The action is cast to IModel without a check, so a non-null action that is not an
            // IModel raises ClassCastException.
            map.put("action", ((IModel) obj).primitiveAttributesMap());
        }
        return map;
    }

}
