/*
 * Models an event row that carries a comment. It reads its inherited row fields, plus the comment,
 * from a list of parsed JSON fields and writes them back through a Jackson JsonGenerator. It can
 * also build a deep copy of itself, compare itself field by field with another row, and flatten
 * itself into a map of plain values. Every method walks the same field names (_type, _id, _delete,
 * _sort, _group, _col, ref, actions, appearance, menu, ticker, comment) in the same order. The
 * constructor presets _type, so a row built in code already names its type before any parsing.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ICommentEventRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IRowComment;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event row carrying a comment.
 *
 */
public class CommentEventRow extends AbstractEventRow implements IParsableModel, ICommentEventRow {

    public static final long serialVersionUID = 0L;

    /**
     * Assigned to _type by the constructor and quoted in the strict-mode error for unknown fields.
     */
    public static final String TypeName = "Tik::ApiModel::CommentEventRow";

    protected IRowComment comment;

    @SuppressWarnings("unchecked")
    public CommentEventRow() {

        // A "_type" field met later in updateJsonAttributes replaces this preset value, and so
        // does set_type in deepCopy.
        _type = TypeName;
    }

    @Override
    public IRowComment getComment() {

        return comment;
    }

    @Override
    public void setComment(IRowComment comment) {

        this.comment = comment;
    }

    /**
     * Updates the attributes of this object from the parsed JSON fields.
     *
     * @param strict if true unknown attributes raise an exception during deserialization
     *        if false unknown attributes are skipped
     */
    @SuppressWarnings("unchecked")
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

        // Fields are applied in list order, so if a name appears twice the last value wins.
        for (ParsedField field : fields) {

            // Each case casts the parsed value to the field's type, so a value of another type
            // fails with a ClassCastException instead of being skipped.
            switch (field.name) {
            case "_type":
                _type = (String) field.stringValue;
                break;
            case "_id":
                _id = (String) field.stringValue;
                break;
            case "_delete":
                _delete = field.booleanValue;
                break;
            case "_sort":
                _sort = (String) field.stringValue;
                break;
            case "_group":
                _group = (String) field.stringValue;
                break;
            case "_col":
                _col = field.intValue;
                break;
            case "ref":
                ref = (IAbstractRef) field.objectValue;
                break;
            case "actions":
                // The new array is sized from the parsed list and then filled by toArray. An empty
                // list gives a zero-length array, not null, and an element that is not an
                // IAbstractAction makes toArray throw ArrayStoreException.
                this.actions = new IAbstractAction[field.listValue.size()];
                field.listValue.toArray(actions);
                break;
            case "appearance":
                this.appearance = new String[field.listValue.size()];
                field.listValue.toArray(appearance);
                break;
            case "menu":
                menu = (IMenu) field.objectValue;
                break;
            case "ticker":
                ticker = (IRowTicker) field.objectValue;
                break;
            case "comment":
                comment = (IRowComment) field.objectValue;
                break;
            // Without strict mode an unknown name is ignored. In strict mode the first unknown
            // name throws, and any fields applied before it stay set on this row.
            default:
                if (strict) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
            }
        }
    }

    /**
     * writes all JSON attribute values on the given
     * resulting JSON output
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {

        // Null strings and objects are left out of the output. _delete and _col are primitives, so
        // every row writes both, even one that was just constructed.
        if (_type != null) {
            generator.writeStringField("_type", _type);
        }
        if (_id != null) {
            generator.writeStringField("_id", _id);
        }
        generator.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            generator.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            generator.writeStringField("_group", _group);
        }
        generator.writeNumberField("_col", _col);

        if (ref != null) {
            generator.writeFieldName("ref");
            FastJsonParser.serializeObject(generator, ref);
        }

        // An empty array is still written here as an empty JSON array, while
        // primitiveAttributesMap leaves empty arrays out.
        if (actions != null) {
            generator.writeFieldName("actions");
            FastJsonParser.serializeArray(generator, actions);
        }

        if (appearance != null) {
            generator.writeFieldName("appearance");
            FastJsonParser.serializeArray(generator, appearance);
        }

        if (menu != null) {
            generator.writeFieldName("menu");
            FastJsonParser.serializeObject(generator, menu);
        }

        if (ticker != null) {
            generator.writeFieldName("ticker");
            FastJsonParser.serializeObject(generator, ticker);
        }

        if (comment != null) {
            generator.writeFieldName("comment");
            FastJsonParser.serializeObject(generator, comment);
        }

    }

    /**
     * Returns a copy of this row; nested model objects are copied deeply.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {

        // The constructor fills in TypeName, but the set_type call below copies this row's _type
        // over it, even when that value is null.
        CommentEventRow copyObj = new CommentEventRow();
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.set_delete(_delete);
        copyObj.set_sort(_sort);
        copyObj.set_group(_group);
        copyObj.set_col(_col);
        // Only a ref that is an IModel is passed to the copy, as a deep copy of its own. A ref
        // that is not an IModel is never set on the copy. The same rule holds for menu, ticker and
        // comment below.
        IAbstractRef refValue = ref;
        if (refValue != null && refValue instanceof IModel) {
            copyObj.setRef(((IModel) refValue).<IAbstractRef> deepCopy());
        }

        IAbstractAction[] actionsValue = actions;
        if (actionsValue != null) {
            IAbstractAction[] actionsTemp = new IAbstractAction[actionsValue.length];
            // A null element fails the instanceof test, so the copy keeps null in the same slot.
            for (int i = 0; i < actionsValue.length; i++) {
                IAbstractAction subValue = actionsValue[i];
                // IModel elements are deep-copied
                actionsTemp[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setActions(actionsTemp);
        } else {
            // actions is null on this branch, so the copy also gets null rather than an empty
            // array.
            copyObj.setActions(actions);
        }
        String[] appearanceValue = appearance;
        if (appearanceValue != null) {
            // A new array keeps the copy's array separate from this one. The strings themselves
            // can be shared because Java strings are immutable.
            String[] appearanceTemp = new String[appearanceValue.length];
            for (int i = 0; i < appearanceValue.length; i++) {
                String subValue = appearanceValue[i];
                // elements are copied by reference
                appearanceTemp[i] = subValue;
            }
            copyObj.setAppearance(appearanceTemp);
        } else {
            copyObj.setAppearance(appearance);
        }
        IMenu menuValue = menu;
        if (menuValue != null && menuValue instanceof IModel) {
            copyObj.setMenu(((IModel) menuValue).<IMenu> deepCopy());
        }

        IRowTicker tickerValue = ticker;
        if (tickerValue != null && tickerValue instanceof IModel) {
            copyObj.setTicker(((IModel) tickerValue).<IRowTicker> deepCopy());
        }

        IRowComment commentValue = comment;
        if (commentValue != null && commentValue instanceof IModel) {
            copyObj.setComment(((IModel) commentValue).<IRowComment> deepCopy());
        }

        return (T) copyObj;
    }

    /**
     * Compares all fields of this row with the given object.
     *
     * @param obj
     * @return true if objects are equal
     */
    @Override
    public boolean isEqualToObject(Object obj) {

        // The same instance is equal to itself, so none of the field checks below are needed.
        if (this == obj) {
            return true;
        }

        // isInstance is false for null, so a null argument returns false before the cast. It is
        // true for this class or any subclass of it.
        if (!getClass().isInstance(obj)) {
            return false;
        }
        CommentEventRow other = (CommentEventRow) obj;
        // Two nullable strings match when both are null or when equals holds. The same pattern
        // repeats for _id, _sort and _group.
        String val = _type;
        String otherVal = other._type;
        if (val == null && otherVal != null) {
            return false;
        } else if (val != null && !val.equals(otherVal)) {
            return false;
        }
        val = _id;
        otherVal = other._id;
        if (val == null && otherVal != null) {
            return false;
        } else if (val != null && !val.equals(otherVal)) {
            return false;
        }
        if (_delete != other._delete) {
            return false;
        }
        val = _sort;
        otherVal = other._sort;
        if (val == null && otherVal != null) {
            return false;
        } else if (val != null && !val.equals(otherVal)) {
            return false;
        }
        val = _group;
        otherVal = other._group;
        if (val == null && otherVal != null) {
            return false;
        } else if (val != null && !val.equals(otherVal)) {
            return false;
        }
        if (_col != other._col) {
            return false;
        }
        // Nested objects are compared through their own isEqualToObject, so two distinct instances
        // with the same content count as equal.
        IAbstractRef refValue = ref;
        IAbstractRef otherRefValue = other.ref;
        if (refValue == null && otherRefValue != null) {
            return false;
        } else if (refValue != null && !refValue.isEqualToObject(otherRefValue)) {
            return false;
        }

        IAbstractAction[] actionsValue = actions;
        IAbstractAction[] otherActionsValue = other.actions;
        // If one array is null and the other is not, the rows differ, so a null array never equals
        // an empty one. Two null arrays pass straight on to the next field.
        if (actionsValue == null && otherActionsValue != null || actionsValue != null && otherActionsValue == null) {
            return false;
        }
        if (actionsValue != null && otherActionsValue != null) {
            if (actionsValue.length != otherActionsValue.length) {
                return false;
            }

            for (int i = 0; i < actionsValue.length; i++) {
                IAbstractAction subValue = actionsValue[i];
                IAbstractAction otherSubValue = otherActionsValue[i];
                // Elements that are IModel are compared through isEqualToObject. Other elements
                // use equals, and a null element matches only a null element. For example, [a,
                // null] equals [a', null] when a.isEqualToObject(a') holds.
                if (subValue instanceof IModel) {
                    if (!((IModel) subValue).isEqualToObject(otherSubValue)) {
                        return false;
                    }
                } else {
                    if (subValue == null ? otherSubValue != null : !subValue.equals(otherSubValue)) {
                        return false;
                    }
                }
            }
        }

        String[] appearanceValue = appearance;
        String[] otherAppearanceValue = other.appearance;
        if (appearanceValue == null && otherAppearanceValue != null || appearanceValue != null && otherAppearanceValue == null) {
            return false;
        }
        if (appearanceValue != null && otherAppearanceValue != null) {
            if (appearanceValue.length != otherAppearanceValue.length) {
                return false;
            }

            for (int i = 0; i < appearanceValue.length; i++) {
                String subValue = appearanceValue[i];
                String otherSubValue = otherAppearanceValue[i];
                // A String can never be an IModel, so this test is false for every element and the
                // equals branch below does the comparison. The cast to Object is what lets the
                // instanceof test compile.
                if ((Object) subValue instanceof IModel) {
                    if (!((IModel) (Object) subValue).isEqualToObject(otherSubValue)) {
                        return false;
                    }
                } else {
                    if (subValue == null ? otherSubValue != null : !subValue.equals(otherSubValue)) {
                        return false;
                    }
                }
            }
        }

        IMenu menuValue = menu;
        IMenu otherMenuValue = other.menu;
        if (menuValue == null && otherMenuValue != null) {
            return false;
        } else if (menuValue != null && !menuValue.isEqualToObject(otherMenuValue)) {
            return false;
        }
        IRowTicker tickerValue = ticker;
        IRowTicker otherTickerValue = other.ticker;
        if (tickerValue == null && otherTickerValue != null) {
            return false;
        } else if (tickerValue != null && !tickerValue.isEqualToObject(otherTickerValue)) {
            return false;
        }
        IRowComment commentValue = comment;
        IRowComment otherCommentValue = other.comment;
        if (commentValue == null && otherCommentValue != null) {
            return false;
        } else if (commentValue != null && !commentValue.isEqualToObject(otherCommentValue)) {
            return false;
        }
        return true;
    }

    /**
     * @return the set fields by name; nested objects as their own maps, non-empty arrays as lists
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {

        // A HashMap is used, so the keys come back in no fixed order.
        HashMap<String, Object> primitiveMap = new HashMap<String, Object>();
        if (_type != null) {
            primitiveMap.put("_type", _type);
        }
        if (_id != null) {
            primitiveMap.put("_id", _id);
        }
        // Both primitives are boxed and always put in the map, just as writeJsonAttributes always
        // writes them.
        primitiveMap.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            primitiveMap.put("_sort", _sort);
        }
        if (_group != null) {
            primitiveMap.put("_group", _group);
        }
        primitiveMap.put("_col", new Integer(_col));
        if (ref != null) {
            primitiveMap.put("ref", ref.primitiveAttributesMap());
        }
        IAbstractAction[] actionsValue = actions;
        // Null and empty arrays are both left out of the map. For example, a zero-length actions
        // array adds no "actions" key, while writeJsonAttributes writes "actions": [] for the same
        // row.
        if (actionsValue != null && actionsValue.length>0) {
            List<Object> subList = new ArrayList<Object>();
            for (int i = 0; i < actionsValue.length; i++) {
                IAbstractAction subValue = actionsValue[i];
                // Actions that are IModels go into the list as nested maps, like ref, menu, ticker
                // and comment.
                subList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            primitiveMap.put("actions", subList);
        }

        String[] appearanceValue = appearance;
        if (appearanceValue != null && appearanceValue.length>0) {
            List<Object> subList = new ArrayList<Object>();
            for (int i = 0; i < appearanceValue.length; i++) {
                String subValue = appearanceValue[i];
                // Strings are added as they are, so the list holds the same string instances as
                // the array, including any nulls.
                subList.add(subValue);
            }
            primitiveMap.put("appearance", subList);
        }

        if (menu != null) {
            primitiveMap.put("menu", menu.primitiveAttributesMap());
        }
        if (ticker != null) {
            primitiveMap.put("ticker", ticker.primitiveAttributesMap());
        }
        if (comment != null) {
            primitiveMap.put("comment", comment.primitiveAttributesMap());
        }
        return primitiveMap;
    }

}
