/*
 * Models a menu action with a title, subtitle, icon and icon background color, together with the
 * fields inherited from AbstractAction: _type, _id, _delete, _sort, _group, _col and the
 * failureActions and sucessActions arrays. updateJsonAttributes fills these from a parser's
 * ParsedField list, and writeJsonAttributes emits them under matching JSON keys. deepCopy,
 * isEqualToObject and primitiveAttributesMap visit the same fields in the same order, recursing
 * into nested actions that are IModels. Construction presets _type to the TypeName string; no
 * other call order is required.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An action that will log a User out
 */
@SuppressWarnings("unused")
public class LogoutAction extends AbstractAction implements IParsableModel, ILogoutAction, IMenuAction {
    /**
     * Zero; Java serialization consults it only if the class is Serializable through a supertype.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Appears in the strict-mode error of updateJsonAttributes; the constructor writes the same
     * literal into _type, so change both together.
     */
    public static final String TypeName = "Tik::ApiModel::LogoutAction";

    /**
     * Setting _type after super() gives each new instance this class's type name, which parsing or
     * set_type may later replace, even with null.
     */
    public LogoutAction() {
        super();
        _type = "Tik::ApiModel::LogoutAction";
    }

    /**
     * Any of these four fields may be null; null ones are omitted from both the JSON output and
     * the attribute map.
     */
    protected String title;
    protected String subtitle;
    protected String icon;
    /**
     * Converted to and from its internal string by getInternalValue and
     * ColorType.fromInternalValue; equality checks it by reference.
     */
    protected ColorType iconBackgroundColorType;

    /**
     * Accessors store and return the value directly, with no copy or check; null is accepted.
     */
    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void setTitle(String newValue) {
        this.title = newValue;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public void setSubtitle(String newValue) {
        this.subtitle = newValue;
    }

    @Override
    public String getIcon() {
        return this.icon;
    }

    @Override
    public void setIcon(String newValue) {
        this.icon = newValue;
    }

    @Override
    public ColorType getIconBackgroundColorType() {
        return this.iconBackgroundColorType;
    }

    @Override
    public void setIconBackgroundColorType(ColorType newValue) {
        this.iconBackgroundColorType = newValue;
    }

    /**
     * Walks the parsed fields in list order and assigns each by key, so a repeated key ends with
     * its last value, and fields missing from the list stay unchanged. In strict mode an unknown
     * key raises an IOException after earlier fields in the list have already been applied;
     * otherwise the key is ignored.
     */
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    // The payload's type overrides the one the constructor preset.
                    _type = (String) field.stringValue;
                    break;
                case "_id":
                    _id = (String) field.stringValue;
                    break;
                case "_delete":
                    _delete = (boolean) field.booleanValue;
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

                case "failure_actions":
                    // Because the array has exactly the list's size, toArray fills it in place;
                    // the returned array is ignored, so this sizing is required. An element that
                    // is not an IAbstractAction causes an ArrayStoreException.
                    failureActions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray((Object[]) failureActions);
                    break;
                // "sucess_actions" is spelled identically in reading, writing and the map; all
                // three must change together or the round trip breaks.
                case "sucess_actions":
                    sucessActions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray((Object[]) sucessActions);
                    break;
                case "title":
                    this.title = (String) field.stringValue;
                    break;
                case "subtitle":
                    this.subtitle = (String) field.stringValue;
                    break;
                case "icon":
                    this.icon = (String) field.stringValue;
                    break;
                case "icon_background_color_type":
                    // fromInternalValue maps the string to a ColorType, and getInternalValue in
                    // writeJsonAttributes maps it back.
                    this.iconBackgroundColorType = ColorType.fromInternalValue((String) field.stringValue);
                    break;
                default:
                    // Example: with strict true a field "foo" throws "Unknown field foo on type
                    // Tik::ApiModel::LogoutAction"; with strict false it is skipped.
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    /**
     * Emits name/value pairs only, so the caller must open a JSON object on the generator before
     * this call and close it after, since Jackson does not allow field writes outside an object.
     * _delete and _col are written unconditionally; null strings, arrays and color are left out.
     */
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        // Output keys appear in the order of these calls, since the generator writes sequentially.
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (_id != null) {
            jsonGenerator.writeStringField("_id", _id);
        }
        jsonGenerator.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            jsonGenerator.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            jsonGenerator.writeStringField("_group", _group);
        }
        jsonGenerator.writeNumberField("_col", _col);

        if (failureActions != null) {
            // The field name must precede the value that serializeArray writes; even an empty
            // array gets its name written here, which primitiveAttributesMap does not do.
            jsonGenerator.writeFieldName("failure_actions");
            FastJsonParser.serializeArray(jsonGenerator, failureActions);
        }
        if (sucessActions != null) {
            jsonGenerator.writeFieldName("sucess_actions");
            FastJsonParser.serializeArray(jsonGenerator, sucessActions);
        }
        if (this.title != null) {
            jsonGenerator.writeStringField("title", this.title);
        }
        if (this.subtitle != null) {
            jsonGenerator.writeStringField("subtitle", this.subtitle);
        }
        if (this.icon != null) {
            jsonGenerator.writeStringField("icon", this.icon);
        }
        if (this.iconBackgroundColorType != null) {
            // Written as the internal string so that updateJsonAttributes can restore it through
            // fromInternalValue.
            jsonGenerator.writeStringField("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());
        }
    }

    /**
     * Creates a new LogoutAction and copies each field via setters, so the preset _type is
     * overwritten with this object's value, null included. Title, subtitle, icon and color are
     * shared by reference. Because of the unchecked cast, T must be LogoutAction or a supertype,
     * or the caller's assignment fails with ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        LogoutAction copyObj = new LogoutAction();
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        copyObj.set_col(this._col);

        // The new array holds deep copies of the actions that are IModels, so changing an action
        // object of the copy leaves this one alone. A null array is never passed to the setter.
        if (this.failureActions != null) {
            IAbstractAction[] copyArray = new IAbstractAction[this.failureActions.length];
            for (int i = 0; i < this.failureActions.length; i++) {
                IAbstractAction subValue = this.failureActions[i];
                // Example: sucessActions of an IModel action followed by null copies to a new deep
                // copy plus null, since null fails instanceof; a non-IModel element is carried
                // over as the same object.
                copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setFailureActions(copyArray);
        }
        if (this.sucessActions != null) {
            IAbstractAction[] copyArray = new IAbstractAction[this.sucessActions.length];
            for (int i = 0; i < this.sucessActions.length; i++) {
                IAbstractAction subValue = this.sucessActions[i];
                copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setSucessActions(copyArray);
        }
        copyObj.setTitle(this.title);
        copyObj.setSubtitle(this.subtitle);
        copyObj.setIcon(this.icon);
        copyObj.setIconBackgroundColorType(this.iconBackgroundColorType);

        return (T) copyObj;
    }

    /**
     * Deep equals of objects
     *
     * @param other object to compare with
     * @return if field values equal.
     */
    @Override
    public boolean isEqualToObject(Object other) {
        // Compares _type, _id, _delete, _sort, _group, _col, failureActions, sucessActions, title,
        // subtitle, icon and iconBackgroundColorType in that order and halts at the first
        // mismatch, through isEqual staying false or an early return false.
        boolean isEqual;
        if (this == other) {
            isEqual = true;
        } else if (!(getClass().isInstance(other))) {
            // Covers a null argument and any object that is not this class or a subclass, since
            // isInstance is false for both.
            isEqual = false;
        } else {
            @SuppressWarnings("ConstantConditions") LogoutAction otherLogoutAction = (LogoutAction) other;

            String valtype = this._type;
            String othervaltype = otherLogoutAction._type;
            // The pattern used for each string field: both null match, null against a value fails,
            // and otherwise String.equals decides; e.g. "a" vs null fails in equals.
            if (valtype == null && othervaltype != null) {
                isEqual = false;
            } else if (valtype == null || valtype.equals(othervaltype)) {
                String valid = this._id;
                String othervalid = otherLogoutAction._id;
                if (valid == null && othervalid != null) {
                    isEqual = false;
                } else if (valid == null || valid.equals(othervalid)) {
                    boolean valdelete = this._delete;
                    boolean othervaldelete = otherLogoutAction._delete;
                    if (valdelete != othervaldelete) {
                        isEqual = false;
                    } else {
                        String valsort = this._sort;
                        String othervalsort = otherLogoutAction._sort;
                        if (valsort == null && othervalsort != null) {
                            isEqual = false;
                        } else if (valsort == null || valsort.equals(othervalsort)) {
                            String valgroup = this._group;
                            String othervalgroup = otherLogoutAction._group;
                            if (valgroup == null && othervalgroup != null) {
                                isEqual = false;
                            } else if (valgroup == null || valgroup.equals(othervalgroup)) {
                                int valcol = this._col;
                                int othervalcol = otherLogoutAction._col;
                                if (valcol != othervalcol) {
                                    isEqual = false;
                                } else {
                                    //Array (IAbstractAction[]) field failureActions
                                    IAbstractAction[] valArray = this.failureActions;
                                    IAbstractAction[] otherValArray = otherLogoutAction.failureActions;
                                    // Both null counts as a match; otherwise the lengths must
                                    // agree and each index must match, so an empty array never
                                    // equals null.
                                    if ((valArray == null && otherValArray != null) || (valArray != null && otherValArray == null)) {
                                        isEqual = false;
                                    } else {
                                        if (valArray != null && otherValArray != null) {
                                            // Returning here ends the whole comparison, including
                                            // the fields after this array.
                                            if (valArray.length != otherValArray.length) {
                                                return false;
                                            }
                                            for (int i = 0; i < valArray.length; i++) {
                                                IAbstractAction subVal = valArray[i];
                                                IAbstractAction subOtherVal = otherValArray[i];
                                                // IModel elements are compared recursively through
                                                // isEqualToObject; other elements use equals, and
                                                // null matches only null.
                                                if (subVal instanceof IModel) {
                                                    if (!((IModel) subVal).isEqualToObject(subOtherVal)) {
                                                        return false;
                                                    }
                                                } else {
                                                    if (subVal == null ? subOtherVal != null : !subVal.equals(subOtherVal)) {
                                                        return false;
                                                    }
                                                }
                                            }
                                        }
                                        //Array (IAbstractAction[]) field sucessActions
                                        valArray = this.sucessActions;
                                        // Only reached when failureActions matched; a null
                                        // mismatch there leaves isEqual false and skips the
                                        // remaining fields.
                                        otherValArray = otherLogoutAction.sucessActions;
                                        if ((valArray == null && otherValArray != null) || (valArray != null && otherValArray == null)) {
                                            isEqual = false;
                                        } else {
                                            if (valArray != null && otherValArray != null) {
                                                if (valArray.length != otherValArray.length) {
                                                    return false;
                                                }
                                                for (int i = 0; i < valArray.length; i++) {
                                                    IAbstractAction subVal = valArray[i];
                                                    IAbstractAction subOtherVal = otherValArray[i];
                                                    if (subVal instanceof IModel) {
                                                        if (!((IModel) subVal).isEqualToObject(subOtherVal)) {
                                                            return false;
                                                        }
                                                    } else {
                                                        if (subVal == null ? subOtherVal != null : !subVal.equals(subOtherVal)) {
                                                            return false;
                                                        }
                                                    }
                                                }
                                            }
                                            // Only reached once both action arrays have matched.
                                            String field_title = this.title;
                                            String otherfield_title = otherLogoutAction.title;
                                            if (field_title == null && otherfield_title != null) {
                                                isEqual = false;
                                            } else if (field_title == null || field_title.equals(otherfield_title)) {
                                                String field_subtitle = this.subtitle;
                                                String otherfield_subtitle = otherLogoutAction.subtitle;
                                                if (field_subtitle == null && otherfield_subtitle != null) {
                                                    isEqual = false;
                                                } else if (field_subtitle == null || field_subtitle.equals(otherfield_subtitle)) {
                                                    String field_icon = this.icon;
                                                    String otherfield_icon = otherLogoutAction.icon;
                                                    if (field_icon == null && otherfield_icon != null) {
                                                        isEqual = false;
                                                    } else if (field_icon == null || field_icon.equals(otherfield_icon)) {
                                                        ColorType field_iconBackgroundColorType = this.iconBackgroundColorType;
                                                        ColorType otherfield_iconBackgroundColorType = otherLogoutAction.iconBackgroundColorType;
                                                        // != tests reference identity, so the colors match
                                                        // only if they are the same reference or both null.
                                                        if (field_iconBackgroundColorType != otherfield_iconBackgroundColorType) {
                                                            isEqual = false;
                                                        } else {
                                                            // Besides the identity shortcut, isEqual becomes
                                                            // true only here, after all twelve fields have
                                                            // matched.
                                                            isEqual = true;
                                                        }
                                                    } else {
                                                        isEqual = false;
                                                    }
                                                } else {
                                                    isEqual = false;
                                                }
                                            } else {
                                                isEqual = false;
                                            }
                                        }
                                    }
                                }
                            } else {
                                isEqual = false;
                            }
                        } else {
                            isEqual = false;
                        }
                    }
                } else {
                    isEqual = false;
                }
            } else {
                isEqual = false;
            }
        }

        return isEqual;
    }

    /**
     * Returns a new map using the JSON key names, without entries for null fields; _delete and
     * _col are always boxed in.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> fieldsMap = new HashMap<>();
        if (this._type != null) {
            fieldsMap.put("_type", this._type);
        }
        if (this._id != null) {
            fieldsMap.put("_id", this._id);
        }
        // Added unconditionally, unlike the null-guarded entries.
        fieldsMap.put("_delete", new Boolean(this._delete));
        if (this._sort != null) {
            fieldsMap.put("_sort", this._sort);
        }
        if (this._group != null) {
            fieldsMap.put("_group", this._group);
        }
        fieldsMap.put("_col", new Integer(this._col));

        // An empty array is skipped like a null one, so the map does not distinguish the two,
        // unlike writeJsonAttributes.
        if (this.failureActions != null && this.failureActions.length > 0) {
            ArrayList<Object> arrayList = new ArrayList<>();
            for (int i = 0; i < this.failureActions.length; i++) {
                IAbstractAction subValue = this.failureActions[i];
                // Actions that are IModels are converted into maps of their own
                // attributes.
                arrayList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            fieldsMap.put("failure_actions", arrayList);
        }
        if (this.sucessActions != null && this.sucessActions.length > 0) {
            ArrayList<Object> arrayList = new ArrayList<>();
            for (int i = 0; i < this.sucessActions.length; i++) {
                IAbstractAction subValue = this.sucessActions[i];
                // Elements that are IModels become their own attribute maps; null and non-IModel
                // elements are added as they are.
                arrayList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            fieldsMap.put("sucess_actions", arrayList);
        }
        if (this.title != null) {
            fieldsMap.put("title", this.title);
        }
        if (this.subtitle != null) {
            fieldsMap.put("subtitle", this.subtitle);
        }
        if (this.icon != null) {
            fieldsMap.put("icon", this.icon);
        }
        if (this.iconBackgroundColorType != null) {
            // Stored in the same internal string form as in the JSON output.
            fieldsMap.put("icon_background_color_type", this.iconBackgroundColorType.getInternalValue());
        }

        // Each call returns a new map, so editing it does not affect this object's fields.
        return fieldsMap;
    }
}
