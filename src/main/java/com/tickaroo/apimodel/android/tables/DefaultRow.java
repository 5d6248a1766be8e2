/*
 * Holds one table row: an optional ref, actions, appearance keywords and its columns as IColumn
 * objects. The same field set flows in through updateJsonAttributes from parsed JSON fields and
 * out through writeJsonAttributes, deepCopy, isEqualToObject and primitiveAttributesMap, each
 * taking the fields in the same order. Actions and columns are handled element by element:
 * elements that are IModels are copied, compared and flattened through their own methods. The
 * constructor stamps _type with TypeName, and a parsed _type replaces it. Getters and setters keep
 * and return the arrays themselves, so their contents are shared with callers.
 */
package com.tickaroo.apimodel.android.tables;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * The default row is a simple data type, that holds a number of columns.
  */
public class DefaultRow  extends ApiObject implements IParsableModel, IDefaultRow, IReferable, IActionable, IAppearable{

    /**
      * The fully qualified _type of the DefaultRow
      */
    public final static String TypeName = "Tik::ApiModel::Tables::DefaultRow";
    public static final long serialVersionUID = 0L;

    /**
     * Sets _type so that a row built in code still writes its type name.
     */
    public DefaultRow() {
        super();
        this._type = DefaultRow.TypeName;
    }

    /**
     * Parsing fills it by casting the parsed object; deepCopy keeps it only when it is an IModel.
     */
    protected IAbstractRef ref;
    @Override
    public IAbstractRef getRef() {
        return ref;
    }
    @Override
    public void setRef(IAbstractRef newRef) {
        this.ref = newRef;
    }

    /**
     * Each element is handled one by one in deepCopy, isEqualToObject and primitiveAttributesMap,
     * depending on whether it is an IModel.
     */
    protected IAbstractAction[] actions;

    @Override
    public IAbstractAction[] getActions() {
        return actions;
    }

    @Override
    public void setActions(IAbstractAction[] newActions) {
        this.actions = newActions;
    }

    /**
     * Null means absent: it is skipped when writing and mapping, and stays null in deepCopy.
     */
    protected String[] appearance;

    /**
      * Class names that describe the appearance of this DefaultRow.
      */
    @Override
    public String[] getAppearance() {
        return appearance;
    }

    /**
      * Class names that describe the appearance of this DefaultRow.
      */
    @Override
    public void setAppearance(String[] newAppearance) {
        this.appearance = newAppearance;
    }

    /**
     * _id and internal are plain strings that deepCopy shares and isEqualToObject compares with
     * equals.
     */
    protected String _id;
    /**
      * Transient ID of this DefaultRow.
      */
    @Override
    public String get_id() {
        return _id;
    }
    /**
      * Transient ID of this DefaultRow.
      */
    @Override
    public void set_id(String new_id) {
        this._id = new_id;
    }

    protected String internal;
    /**
      * The internal ID of this DefaultRow.
      */
    @Override
    public String getInternal() {
        return internal;
    }
    /**
      * The internal ID of this DefaultRow.
      */
    @Override
    public void setInternal(String newInternal) {
        this.internal = newInternal;
    }

    /**
     * Read and written under the JSON key table_appearance; handled like appearance everywhere.
     */
    protected String[] tableAppearance;

    /**
      * A list of strings that are used as keywords to tweak the appearance of a table row.
      */
    @Override
    public String[] getTableAppearance() {
        return tableAppearance;
    }

    /**
      * A list of strings that are used as keywords to tweak the appearance of a table row.
      */
    @Override
    public void setTableAppearance(String[] newTableAppearance) {
        this.tableAppearance = newTableAppearance;
    }

    /**
     * The row's columns, in order. Order matters: isEqualToObject compares them index by index.
     */
    protected IColumn[] items;

    /**
      * The columns of this row.
      */
    @Override
    public IColumn[] getItems() {
        return items;
    }

    /**
      * The columns of this row.
      */
    @Override
    public void setItems(IColumn[] newItems) {
        this.items = newItems;
    }

    /**
     * Applies the parsed fields in list order, so a repeated key keeps its last value and keys
     * missing from the list leave their fields unchanged. With strict set, the first unknown key
     * throws an IOException after the earlier fields have already been applied.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> jsonObject, boolean  strict) throws IOException {


       for(ParsedField field : jsonObject ) {
            switch (field.name) {


                case "_type":
                    this._type =  field.stringValue;
                    break;
                // A parsed object that is not an IAbstractRef fails here with a
                // ClassCastException.
                case "ref":
                    this.ref =  (IAbstractRef) field.objectValue;
                    break;
                case "actions":
                    // A new array sized to the list is filled from it, so an empty JSON list gives
                    // a zero-length array rather than null.
                    this.actions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(this.actions);
                    break;
                case "appearance":
                    this.appearance = new String[field.listValue.size()];
                    field.listValue.toArray(this.appearance);
                    break;
                case "_id":
                    this._id =  field.stringValue;
                    break;
                case "internal":
                    this.internal =  field.stringValue;
                    break;
                case "table_appearance":
                    this.tableAppearance = new String[field.listValue.size()];
                    field.listValue.toArray(this.tableAppearance);
                    break;
                case "items":
                    // Columns arrive as objects already built by the parser; this only moves them
                    // into an IColumn array of the same length.
                    this.items = new IColumn[field.listValue.size()];
                    field.listValue.toArray(this.items);
                    break;
                default:
                    // Without strict, unknown keys are skipped and parsing continues.
                    if(strict)
                        throw new IOException("Unknown field " + field.name + " on type " + DefaultRow.TypeName);
            }
        }
    }

    /**
     * Writes only the attributes, into an object the caller has opened, in a fixed order. Each
     * null reference is left out, so a fresh row writes just _type. A zero-length array is still
     * passed on to serializeArray.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
        if(this._type != null)
            jgen.writeStringField("_type", this._type);
        if(this.ref != null) {
            jgen.writeFieldName("ref");
            // The ref is nested through FastJsonParser.serializeObject; actions and items go
            // through serializeArray.
            FastJsonParser.serializeObject(jgen, this.ref);
        }
        if(this.actions != null) {
            jgen.writeFieldName("actions");
            FastJsonParser.serializeArray(jgen, this.actions);
        }
        if(this.appearance != null) {
            jgen.writeFieldName("appearance");
            FastJsonParser.serializeArray(jgen, this.appearance);
        }
        if(this._id != null)
            jgen.writeStringField("_id", this._id);
        if(this.internal != null)
            jgen.writeStringField("internal", this.internal);
        if(this.tableAppearance != null) {
            jgen.writeFieldName("table_appearance");
            FastJsonParser.serializeArray(jgen, this.tableAppearance);
        }
        if(this.items != null) {
            jgen.writeFieldName("items");
            FastJsonParser.serializeArray(jgen, this.items);
        }
    }

    /**
     * Builds a new DefaultRow and fills it field by field. Strings are shared, and string arrays
     * become new arrays holding the same references. Actions and items are rebuilt element by
     * element: IModel elements are deep-copied, and others, including null slots, are placed
     * as-is.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        DefaultRow copyObj = new DefaultRow();

        copyObj.set_type(this._type);

        IAbstractRef getRef = this.ref;

        // The ref is carried over only when it is an IModel, through its own deepCopy; otherwise
        // the copy keeps a null ref.
        if (getRef != null) {
            if(getRef instanceof IModel)
                copyObj.setRef((IAbstractRef)((IModel) getRef).deepCopy());
        }

        if(this.actions != null) {

            IAbstractAction[] deepArray = null;
            deepArray = new IAbstractAction[this.actions.length];
            for (int i = 0; i < this.actions.length; i++) {
                IAbstractAction cur = this.actions[i];
                IAbstractAction curCopy;
                // Example: actions {a, null} with a an IModel gives {a.deepCopy(), null}, because
                // null is not an instance of IModel.
                curCopy = cur instanceof IModel ? (IAbstractAction)((IModel)cur).deepCopy() : cur;
                deepArray[i] = curCopy;
            }

            copyObj.setActions(deepArray);
        } else {
            // A null array stays null in the copy.
            copyObj.setActions(this.actions);
        }


        if(this.appearance != null) {

            String[] deepArray = null;
            deepArray = new String[this.appearance.length];
            for (int i = 0; i < this.appearance.length; i++) {
                String cur = this.appearance[i];
                String curCopy;
                curCopy = cur;
                deepArray[i] = curCopy;
            }

            copyObj.setAppearance(deepArray);
        } else {
            copyObj.setAppearance(this.appearance);
        }


        copyObj.set_id(this._id);


        copyObj.setInternal(this.internal);


        if(this.tableAppearance != null) {

            String[] deepArray = null;
            deepArray = new String[this.tableAppearance.length];
            for (int i = 0; i < this.tableAppearance.length; i++) {
                String cur = this.tableAppearance[i];
                String curCopy;
                curCopy = cur;
                deepArray[i] = curCopy;
            }

            copyObj.setTableAppearance(deepArray);
        } else {
            copyObj.setTableAppearance(this.tableAppearance);
        }


        if(this.items != null) {

            IColumn[] deepArray = null;
            deepArray = new IColumn[this.items.length];
            for (int i = 0; i < this.items.length; i++) {
                IColumn cur = this.items[i];
                IColumn curCopy;
                // Columns that are IModels, such as Column, get their own deep copy, so editing a
                // copied column leaves this row's column unchanged.
                curCopy = cur instanceof IModel ? (IColumn)((IModel)cur).deepCopy() : cur;
                deepArray[i] = curCopy;
            }

            copyObj.setItems(deepArray);
        } else {
            copyObj.setItems(this.items);
        }

        return (T) copyObj;
    }

    /**
     * Returns false at the first difference, in field order. isInstance accepts this class or a
     * subclass and rejects null, so a null obj gives false. Two nulls in the same field count as
     * equal, and null against a value does not.
     */
    @Override
    public boolean isEqualToObject(Object obj) {
        if(this == obj){
            return  true;
        }
        if(!this.getClass().isInstance(obj)) {
            return false;
        }

        DefaultRow element = (DefaultRow) obj;

        if(this._type == null && element._type != null) {
            return false;
        }
        if(this._type != null && !this._type.equals(element._type)) {
            return false;
        }
        
        if(this.ref == null && element.ref != null) {
            return false;
        }
        // The ref decides equality through its own isEqualToObject.
        if(this.ref != null && !this.ref.isEqualToObject(element.ref)) {
            return false;
        }
        if(this.actions == null && element.actions!= null){
            return false;
        }
        if(this.actions != null && element.actions == null){
            return false;
        }
       if(this.actions != null && element.actions != null) {
            // Arrays of different length fail before any element is compared. Example: two actions
            // against three returns false at once.
            if(this.actions.length != element.actions.length)
                return false;

            for(int i = 0; i < this.actions.length; i++) {
                IAbstractAction cur = this.actions[i];
                IAbstractAction elCur = element.actions[i];

                // An IModel element decides through its own isEqualToObject. Other elements use
                // equals, with two null slots counting as equal.
                if(cur instanceof IModel) {
                    if( !((IModel) cur).isEqualToObject(elCur)) {
                        return false;
                    }
                } else {
                    if(cur == null ? elCur != null : !cur.equals(elCur))
                        return false;
                }
            }
        }
        
        if(this.appearance == null && element.appearance!= null){
            return false;
        }
        if(this.appearance != null && element.appearance == null){
            return false;
        }
       if(this.appearance != null && element.appearance != null) {
            if(this.appearance.length != element.appearance.length)
                return false;

            for(int i = 0; i < this.appearance.length; i++) {
                String cur = this.appearance[i];
                String elCur = element.appearance[i];

                if((Object) cur instanceof IModel) {
                    if( !((IModel) (Object) cur).isEqualToObject(elCur)) {
                        return false;
                    }
                } else {
                    if(cur == null ? elCur != null : !cur.equals(elCur))
                        return false;
                }
            }
        }
        
        if(this._id == null && element._id != null) {
            return false;
        }
        if(this._id != null && !this._id.equals(element._id)) {
            return false;
        }
        
        if(this.internal == null && element.internal != null) {
            return false;
        }
        if(this.internal != null && !this.internal.equals(element.internal)) {
            return false;
        }
        if(this.tableAppearance == null && element.tableAppearance!= null){
            return false;
        }
        if(this.tableAppearance != null && element.tableAppearance == null){
            return false;
        }
       if(this.tableAppearance != null && element.tableAppearance != null) {
            if(this.tableAppearance.length != element.tableAppearance.length)
                return false;

            for(int i = 0; i < this.tableAppearance.length; i++) {
                String cur = this.tableAppearance[i];
                String elCur = element.tableAppearance[i];

                if((Object) cur instanceof IModel) {
                    if( !((IModel) (Object) cur).isEqualToObject(elCur)) {
                        return false;
                    }
                } else {
                    if(cur == null ? elCur != null : !cur.equals(elCur))
                        return false;
                }
            }
        }
        
        // Columns are matched by position, so the same columns in another order are not equal.
        if(this.items == null && element.items!= null){
            return false;
        }
        if(this.items != null && element.items == null){
            return false;
        }
       if(this.items != null && element.items != null) {
            if(this.items.length != element.items.length)
                return false;

            for(int i = 0; i < this.items.length; i++) {
                IColumn cur = this.items[i];
                IColumn elCur = element.items[i];

                // A Column element compares itself through its own field-by-field isEqualToObject.
                if(cur instanceof IModel) {
                    if( !((IModel) cur).isEqualToObject(elCur)) {
                        return false;
                    }
                } else {
                    if(cur == null ? elCur != null : !cur.equals(elCur))
                        return false;
                }
            }
        }
        
        // Reached only when every field matched, or when obj is this same row.
        return true;
    }

    /**
     * Flattens the fields into a new HashMap keyed by the JSON names and skips null fields. Unlike
     * writeJsonAttributes, it also leaves out zero-length arrays, so an empty array and a null one
     * give the same map.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        if(this._type != null) {
            map.put("_type", this._type);
        }

        if(this.ref != null) {
            // ref is converted to a nested attribute map, and so are actions and items below
            // that are IModels.
            map.put("ref", ref.primitiveAttributesMap());

        }

        // Actions that are not IModels go into the list as the same objects; a null slot is added
        // as null.
        if(this.actions != null && this.actions.length > 0) {
            ArrayList<Object> daList = new ArrayList<Object>();
            for(int i = 0; i < this.actions.length; i++) {
                IAbstractAction dItem = this.actions[i];
                daList.add(dItem instanceof IModel ? ((IModel)dItem).primitiveAttributesMap() : dItem);
            }
            map.put("actions", daList);
        }

        // Appearance strings are copied into a new ArrayList, so editing the list does not change
        // this row's array.
        if(this.appearance != null && this.appearance.length > 0) {
            ArrayList<String> daList = new ArrayList<String>();
            for(int i = 0; i < this.appearance.length; i++) {
                String dItem = this.appearance[i];
                daList.add(dItem);
            }
            map.put("appearance", daList);
        }

        // _id and internal are added only when set.
        if(this._id != null) {
            map.put("_id", this._id);
        }

        if(this.internal != null) {
            map.put("internal", this.internal);
        }

        // table_appearance follows the same rule as appearance: the key is left out when the array
        // is null or empty.
        if(this.tableAppearance != null && this.tableAppearance.length > 0) {
            ArrayList<String> daList = new ArrayList<String>();
            for(int i = 0; i < this.tableAppearance.length; i++) {
                String dItem = this.tableAppearance[i];
                daList.add(dItem);
            }
            map.put("table_appearance", daList);
        }

        // IColumn objects that are IModels go in as their maps, so a caller cannot change the
        // column in this row through the map.
        if(this.items != null && this.items.length > 0) {
            // A non-IModel column is added as the column object itself, not as a map.
            ArrayList<Object> daList = new ArrayList<Object>();
            for(int i = 0; i < this.items.length; i++) {
                IColumn dItem = this.items[i];
                daList.add(dItem instanceof IModel ? ((IModel)dItem).primitiveAttributesMap() : dItem);
            }
            map.put("items", daList);
        }
        // Each call returns a new map with new lists, so callers may add or remove entries freely.
        return map;
    }

}
