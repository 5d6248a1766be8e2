/*
 * Models an action with an id, delete flag, sort and group keys, a column number and two nested
 * lists of follow-up actions, the failure actions and the sucess actions. updateJsonAttributes
 * fills the fields from a list of parsed JSON fields and writeJsonAttributes writes them back
 * through a Jackson generator; deepCopy, isEqualToObject and primitiveAttributesMap each walk the
 * same fields in the same order, recursing into nested actions that are IModels. A new field
 * therefore has to be added to all five methods to be parsed, written, copied, compared and
 * exported.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IRefreshable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractAction extends ApiObject implements IParsableModel, IAbstractAction, IRefreshable
{  
    public static final long serialVersionUID = 0L;
  
    /**
     * Type name stored in _type by the constructor until a parsed "_type" replaces it, and used in
     * the strict-mode error message.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractAction";
    protected String _id;
    /**
     * Primitive members default to false and 0 and cannot be unset, so the writer always emits
     * them.
     */
    protected boolean _delete;
    protected String _sort;
    protected String _group;
    protected int _col;
    /**
     * Follow-up action lists; null means none was parsed or set, which the writer and the map
     * export treat differently from an empty array.
     */
    protected IAbstractAction[] failureActions;
    protected IAbstractAction[] sucessActions;
    
    public AbstractAction ()
    {
        // Sets the default type name; the other members stay null, false or 0 until set or parsed.
        _type = TypeName;
    }

    @Override
    public String get_id () { return _id; }
    @Override
    public void set_id (String _id) { this._id = _id; }

    @Override
    public boolean get_delete () { return _delete; }
    @Override
    public void set_delete (boolean _delete) { this._delete = _delete; }

    @Override
    public String get_sort () { return _sort; }
    @Override
    public void set_sort (String _sort) { this._sort = _sort; }

    @Override
    public String get_group () { return _group; }
    @Override
    public void set_group (String _group) { this._group = _group; }

    @Override
    public int get_col () { return _col; }
    @Override
    public void set_col (int _col) { this._col = _col; }

    /**
     * Getters and setters hand over the array object itself, so changes made to a returned array
     * show in this action.
     */
    @Override
    public IAbstractAction[] getFailureActions () { return failureActions; }
    @Override
    public void setFailureActions (IAbstractAction[] value) { this.failureActions = value; }

    @Override
    public IAbstractAction[] getSucessActions () { return sucessActions; }
    @Override
    public void setSucessActions (IAbstractAction[] value) { this.sucessActions = value; }

    /**
     * Each parsed field overwrites only its own member; members missing from the list keep their
     * values, including the constructor's type name. When a name repeats, the last one wins.
     * Unknown names are ignored unless isStrictMode is set, in which case the first one throws an
     * IOException and members set before it stay changed.
     */
    @Override
    public void updateJsonAttributes (List<ParsedField> parsedFields, boolean isStrictMode) throws IOException
    {
        for (ParsedField parsedField : parsedFields) {
            switch(parsedField.name) {
            case "_type": // Parsing (non-collection) AbstractString with type String
                this._type = parsedField.stringValue;
                break;
            case "_id": // Parsing (non-collection) AbstractString with type String
                this._id = parsedField.stringValue;
                break;
            case "_delete": // Parsing (non-collection) AbstractBoolean with type Boolean
                this._delete = parsedField.booleanValue;
                break;
            case "_sort": // Parsing (non-collection) AbstractString with type String
                this._sort = parsedField.stringValue;
                break;
            case "_group": // Parsing (non-collection) AbstractString with type String
                this._group = parsedField.stringValue;
                break;
            case "_col": // Parsing (non-collection) AbstractInt with type int
                this._col = parsedField.intValue;
                break;
            case "failure_actions": 
                // The list is copied into a new array of its size; Java's toArray throws an
                // ArrayStoreException if an element is not an IAbstractAction.
                this.failureActions = new IAbstractAction[parsedField.listValue.size()];
                parsedField.listValue.toArray(this.failureActions);
                break;
            case "sucess_actions": 
                // Same copy as failure_actions, under the JSON name "sucess_actions".
                this.sucessActions = new IAbstractAction[parsedField.listValue.size()];
                parsedField.listValue.toArray(this.sucessActions);
                break;
            default:
                if (isStrictMode) {
                    throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                }
            }
        }

    }

    @Override
    public void writeJsonAttributes (JsonGenerator parentGenerator) throws IOException
    {
        // String members and the arrays are written only when non-null, so they are absent from
        // the output rather than written as JSON null.
        if (_type != null) { // Serializing (non-collection) AbstractString with type String
            parentGenerator.writeStringField("_type", _type);
        }

        if (_id != null) { // Serializing (non-collection) AbstractString with type String
            parentGenerator.writeStringField("_id", _id);
        }

        // Written unconditionally: an action that never had _delete or _col set still outputs
        // false and 0.
        parentGenerator.writeBooleanField("_delete", _delete);

        if (_sort != null) { // Serializing (non-collection) AbstractString with type String
            parentGenerator.writeStringField("_sort", _sort);
        }

        if (_group != null) { // Serializing (non-collection) AbstractString with type String
            parentGenerator.writeStringField("_group", _group);
        }

        parentGenerator.writeNumberField("_col", _col);

        // An empty array is still written here, unlike in primitiveAttributesMap, which drops
        // empty arrays.
        if (failureActions != null) {
            parentGenerator.writeFieldName("failure_actions");
            FastJsonParser.serializeArray(parentGenerator, failureActions);
        }

        if (sucessActions != null) {
            parentGenerator.writeFieldName("sucess_actions");
            FastJsonParser.serializeArray(parentGenerator, sucessActions);
        }

    }

    /**
     * Builds a new AbstractAction even when called on a subclass that does not override this, so
     * such a copy loses the subclass and any members it adds. Strings are shared, primitives
     * copied, and both arrays rebuilt below.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy()
    {
        AbstractAction copyObj = new AbstractAction();
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.set_delete(_delete);
        copyObj.set_sort(_sort);
        copyObj.set_group(_group);
        copyObj.set_col(_col);
        {
            // Only the array is new. IAbstractAction elements that are IModels are deep-copied,
            // so a change to a nested action in the copy leaves the original alone. A null array
            // stays null.
            IAbstractAction[] copyArray = null;
            if (this.failureActions != null) {
                copyArray = new IAbstractAction[this.failureActions.length];
                for (int i = 0; i < this.failureActions.length; ++i) {
                    IAbstractAction subValue = this.failureActions[i];
                    IAbstractAction copySubVal = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
                    copyArray[i] = copySubVal;
                }
            }
            copyObj.setFailureActions(copyArray);
        }
        {
            // Same copying as the failure actions block above.
            IAbstractAction[] copyArray = null;
            if (this.sucessActions != null) {
                copyArray = new IAbstractAction[this.sucessActions.length];
                for (int i = 0; i < this.sucessActions.length; ++i) {
                    IAbstractAction subValue = this.sucessActions[i];
                    IAbstractAction copySubVal = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
                    copyArray[i] = copySubVal;
                }
            }
            copyObj.setSucessActions(copyArray);
        }
        return (T)copyObj;
    }

    /**
     * Compares member by member and returns false at the first difference; isInstance lets an
     * instance of any subclass pass the check, and only the members declared here and _type are
     * compared.
     */
    @Override
    public boolean isEqualToObject(Object anotherObject)
    {
        if (this == anotherObject) {
            return true;
        }
        if (!getClass().isInstance(anotherObject)) {
            return false;
        }
        AbstractAction that = (AbstractAction)anotherObject;
        {
            String thisValue = this._type;
            String thatValue = that._type;
            // Null-aware string check: two nulls match, null against a value does not, and
            // otherwise equals decides.
            if (thisValue == null && thatValue != null) {
                return false;
            } else if (thisValue != null && !thisValue.equals(thatValue)) {
                return false;
            }
        }
        {
            String thisValue = this._id;
            String thatValue = that._id;
            if (thisValue == null && thatValue != null) {
                return false;
            } else if (thisValue != null && !thisValue.equals(thatValue)) {
                return false;
            }
        }
        {
            boolean thisValue = this._delete;
            boolean thatValue = that._delete;
            // Booleans and ints compare directly, so two untouched actions match on false and 0.
            if (thisValue != thatValue) {
                return false;
            }
        }
        {
            String thisValue = this._sort;
            String thatValue = that._sort;
            if (thisValue == null && thatValue != null) {
                return false;
            } else if (thisValue != null && !thisValue.equals(thatValue)) {
                return false;
            }
        }
        {
            String thisValue = this._group;
            String thatValue = that._group;
            if (thisValue == null && thatValue != null) {
                return false;
            } else if (thisValue != null && !thisValue.equals(thatValue)) {
                return false;
            }
        }
        {
            int thisValue = this._col;
            int thatValue = that._col;
            if (thisValue != thatValue) {
                return false;
            }
        }
        // Arrays are equal only when both are null, or both have the same length and pairwise
        // equal elements in the same order; [a, b] and [b, a] differ.
        if ((this.failureActions == null && that.failureActions != null) || (this.failureActions != null && that.failureActions == null)) {
            return false;
        } else if(this.failureActions != null && that.failureActions != null) { 
            if (this.failureActions.length != that.failureActions.length) {
                return false;
            }
            else {
                for (int i = 0; i < failureActions.length; i++) {
                    IAbstractAction thisItem = this.failureActions[i];
                    IAbstractAction thatItem = that.failureActions[i];
                    // IModel elements compare by isEqualToObject, others by equals; a null element
                    // matches only a null, since null is not an IModel and takes the second
                    // branch.
                    if (thisItem instanceof IModel) {
                        if (!((IModel)thisItem).isEqualToObject(thatItem)) {
                            return false;
                        }
                    }
                    else {
                        if (thisItem == null ? thatItem != null : !thisItem.equals(thatItem)) {
                            return false;
                        }
                    }
                }
            }
        }
        // Same rules as the failure actions comparison.
        if ((this.sucessActions == null && that.sucessActions != null) || (this.sucessActions != null && that.sucessActions == null)) {
            return false;
        } else if(this.sucessActions != null && that.sucessActions != null) { 
            if (this.sucessActions.length != that.sucessActions.length) {
                return false;
            }
            else {
                for (int i = 0; i < sucessActions.length; i++) {
                    IAbstractAction thisItem = this.sucessActions[i];
                    IAbstractAction thatItem = that.sucessActions[i];
                    if (thisItem instanceof IModel) {
                        if (!((IModel)thisItem).isEqualToObject(thatItem)) {
                            return false;
                        }
                    }
                    else {
                        if (thisItem == null ? thatItem != null : !thisItem.equals(thatItem)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Exports the members as a map keyed by their JSON names, so keys match those read in
     * updateJsonAttributes. Null strings are left out while the boolean and int are always
     * present, boxed.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap()
    {
        Map<String, Object> pojoMap = new HashMap<String, Object>();
        {
            String fieldValue = this._type;
            if (fieldValue != null) {
                pojoMap.put("_type", fieldValue);
            }
        }
        {
            String fieldValue = this._id;
            if (fieldValue != null) {
                pojoMap.put("_id", fieldValue);
            }
        }
        {
            boolean fieldValue = this._delete;
            pojoMap.put("_delete", new java.lang.Boolean(fieldValue));
        }
        {
            String fieldValue = this._sort;
            if (fieldValue != null) {
                pojoMap.put("_sort", fieldValue);
            }
        }
        {
            String fieldValue = this._group;
            if (fieldValue != null) {
                pojoMap.put("_group", fieldValue);
            }
        }
        {
            int fieldValue = this._col;
            pojoMap.put("_col", new java.lang.Integer(fieldValue));
        }
        {
            IAbstractAction[] fieldArray = this.failureActions;
            // Null and empty arrays are both left out of the map, so the map cannot tell them
            // apart. Elements that are IModels go in as nested maps.
            if (fieldArray != null && fieldArray.length > 0) {
                ArrayList<Object> array = new ArrayList<Object>();
                for (int i = 0; i < fieldArray.length; ++i) {
                    IAbstractAction subValue = fieldArray[i];
                    IAbstractAction subMap = subValue;
                    // A non-IModel element is added as the element itself, not as a map, so the
                    // list may mix maps and action objects.
                    array.add(subMap instanceof IModel ? ((IModel)subMap).primitiveAttributesMap() : subMap);
                }
                pojoMap.put("failure_actions", array);
            }
        }
        {
            // Same handling as failure_actions, stored under the key "sucess_actions".
            IAbstractAction[] fieldArray = this.sucessActions;
            if (fieldArray != null && fieldArray.length > 0) {
                ArrayList<Object> array = new ArrayList<Object>();
                for (int i = 0; i < fieldArray.length; ++i) {
                    IAbstractAction subValue = fieldArray[i];
                    IAbstractAction subMap = subValue;
                    array.add(subMap instanceof IModel ? ((IModel)subMap).primitiveAttributesMap() : subMap);
                }
                pojoMap.put("sucess_actions", array);
            }
        }
        return pojoMap;
    }
}
