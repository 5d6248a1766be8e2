/*
 * Holds one table column as a model that is filled from parsed JSON fields, written back as JSON,
 * deep-copied, compared field by field and flattened to a map of plain values.
 * updateJsonAttributes maps each snake_case JSON key onto a protected field. writeJsonAttributes,
 * deepCopy, isEqualToObject and primitiveAttributesMap each read those same fields back in one
 * fixed order. The constructor sets _type to TypeName, and a parsed _type field replaces it.
 * Getters return the stored arrays and setters keep the caller's arrays, so array contents are
 * shared state.
 */
package com.tickaroo.apimodel.android.tables;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.TableColumnVisibility;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * A simple Cell with just value and icon. It can also have tableAppearance and appearance styles. 
  */
public class Column  extends ApiObject implements IParsableModel, IColumn, IAppearable{

    /**
      * The fully qualified _type of the Column
      */
    public final static String TypeName = "Tik::ApiModel::Tables::Column";
    public static final long serialVersionUID = 0L;

    /**
     * Stamps the type name so that a Column built in code, never parsed, still writes a _type
     * field.
     */
    public Column() {
        super();
        this._type = Column.TypeName;
    }

    /**
     * Null means absent: it is then skipped by writeJsonAttributes and primitiveAttributesMap and
     * stays null in deepCopy.
     */
    protected String[] appearance;

    /**
      * Class names that describe the appearance of this Cell.
      */
    @Override
    public String[] getAppearance() {
        return appearance;
    }

    /**
      * Class names that describe the appearance of this Cell.
      */
    @Override
    public void setAppearance(String[] newAppearance) {
        this.appearance = newAppearance;
    }

    /**
     * _id, internal, value and icon are plain strings that deepCopy shares as-is and
     * isEqualToObject compares with equals.
     */
    protected String _id;
    /**
      * Transient ID of this Cell.
      */
    @Override
    public String get_id() {
        return _id;
    }
    /**
      * Transient ID of this Cell.
      */
    @Override
    public void set_id(String new_id) {
        this._id = new_id;
    }

    protected String internal;
    /**
      * The internal ID of this Cell.
      */
    @Override
    public String getInternal() {
        return internal;
    }
    /**
      * The internal ID of this Cell.
      */
    @Override
    public void setInternal(String newInternal) {
        this.internal = newInternal;
    }

    protected String value;
    /**
      * The textual representation of this cell.
      */
    @Override
    public String getValue() {
        return value;
    }
    /**
      * The textual representation of this cell.
      */
    @Override
    public void setValue(String newValue) {
        this.value = newValue;
    }

    protected String icon;
    /**
      * The name of an image file that characterizes the cell.
      */
    @Override
    public String getIcon() {
        return icon;
    }
    /**
      * The name of an image file that characterizes the cell.
      */
    @Override
    public void setIcon(String newIcon) {
        this.icon = newIcon;
    }

    /**
     * Parsing casts the parsed object to IImage, writing goes through
     * FastJsonParser.serializeObject, and the attribute map holds the image's own
     * primitiveAttributesMap.
     */
    protected IImage image;
    /**
      * An image that characterizes the cell. Optional.
      */
    @Override
    public IImage getImage() {
        return image;
    }
    /**
      * An image that characterizes the cell. Optional.
      */
    @Override
    public void setImage(IImage newImage) {
        this.image = newImage;
    }

    /**
     * Read and written under the JSON key table_appearance; otherwise handled exactly like
     * appearance.
     */
    protected String[] tableAppearance;

    /**
      * A list of strings that are used as keywords to tweak the appearance of this column in a table.
      */
    @Override
    public String[] getTableAppearance() {
        return tableAppearance;
    }

    /**
      * A list of strings that are used as keywords to tweak the appearance of this column in a table.
      */
    @Override
    public void setTableAppearance(String[] newTableAppearance) {
        this.tableAppearance = newTableAppearance;
    }

    /**
     * Starts as false and, having no null state, is always emitted by both writeJsonAttributes and
     * primitiveAttributesMap.
     */
    protected boolean readOnly =  false ;

    /**
      * Whether this Column is read-only.
      */
    @Override
    public boolean getReadOnly() {
        return readOnly;
    }

    /**
      * Whether this Column is read-only.
      */
    @Override
    public void setReadOnly(boolean newReadOnly) {
        this.readOnly = newReadOnly;
    }

    /**
     * Converted from and to a string through fromInternalValue and getInternalValue;
     * isEqualToObject compares it by reference.
     */
    protected TableColumnVisibility visibility;

    /**
      * This attribute specifies how this column should be visible in the table. Please see TableColumnVisibility for all allowed visibility-types.
      */
    @Override
    public TableColumnVisibility getVisibility() {
        return visibility;
    }

    /**
      * This attribute specifies how this column should be visible in the table. Please see TableColumnVisibility for all allowed visibility-types.
      */
    @Override
    public void setVisibility(TableColumnVisibility newVisibility) {
        this.visibility = newVisibility;;
    }

    /**
     * Applies the parsed fields in list order, so a key that appears twice ends with the later
     * value, and fields missing from the list keep their current values. In strict mode the first
     * unknown key throws, after the earlier fields have already been applied.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> jsonObject, boolean  strict) throws IOException {


       for(ParsedField field : jsonObject ) {
            switch (field.name) {


                case "_type":
                    this._type =  field.stringValue;
                    break;
                case "appearance":
                    // A new array sized to the list receives its elements, so an empty JSON list
                    // gives a zero-length array, not null.
                    this.appearance = new String[field.listValue.size()];
                    field.listValue.toArray(this.appearance);
                    break;
                case "_id":
                    this._id =  field.stringValue;
                    break;
                case "internal":
                    this.internal =  field.stringValue;
                    break;
                case "value":
                    this.value =  field.stringValue;
                    break;
                case "icon":
                    this.icon =  field.stringValue;
                    break;
                case "image":
                    // A parsed object that is not an IImage fails here with a ClassCastException.
                    this.image =  (IImage) field.objectValue;
                    break;
                case "table_appearance":
                    this.tableAppearance = new String[field.listValue.size()];
                    field.listValue.toArray(this.tableAppearance);
                    break;
                case "read_only":
                    this.readOnly =  field.booleanValue;
                    break;
                case "visibility":
                    // fromInternalValue is the counterpart of the getInternalValue call used when
                    // writing and mapping.
                    this.visibility = TableColumnVisibility.fromInternalValue(field.stringValue);
                    break;
                default:
                    // Outside strict mode an unknown key is silently skipped.
                    if(strict)
                        throw new IOException("Unknown field " + field.name + " on type " + Column.TypeName);
            }
        }
    }

    /**
     * Writes only the attribute fields, into an object the caller has opened, in a fixed order.
     * Null references are left out, but an empty array is still passed to serializeArray.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
        if(this._type != null)
            jgen.writeStringField("_type", this._type);
        if(this.appearance != null) {
            jgen.writeFieldName("appearance");
            FastJsonParser.serializeArray(jgen, this.appearance);
        }
        if(this._id != null)
            jgen.writeStringField("_id", this._id);
        if(this.internal != null)
            jgen.writeStringField("internal", this.internal);
        if(this.value != null)
            jgen.writeStringField("value", this.value);
        if(this.icon != null)
            jgen.writeStringField("icon", this.icon);
        if(this.image != null) {
            jgen.writeFieldName("image");
            FastJsonParser.serializeObject(jgen, this.image);
        }
        if(this.tableAppearance != null) {
            jgen.writeFieldName("table_appearance");
            FastJsonParser.serializeArray(jgen, this.tableAppearance);
        }
        // Unconditional, so even a fresh Column writes read_only as false.
        jgen.writeBooleanField("read_only", this.readOnly);
        if(this.visibility != null)
            jgen.writeStringField("visibility", this.visibility.getInternalValue());
    }

    /**
     * Builds a new Column and sets each field from this one. Strings and visibility are shared.
     * Each non-null string array gets a new array holding the same element references, so
     * replacing a slot in the copy leaves this Column unchanged.
     */
    @Override
    public <T extends IModel> T deepCopy() {
        Column copyObj = new Column();

        copyObj.set_type(this._type);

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
            // A null array stays null in the copy.
            copyObj.setAppearance(this.appearance);
        }


        copyObj.set_id(this._id);


        copyObj.setInternal(this.internal);


        copyObj.setValue(this.value);


        copyObj.setIcon(this.icon);

        IImage getImage = this.image;

        // The image is copied through its own deepCopy only when it is an IModel; otherwise the
        // copy keeps its default null image.
        if (getImage != null) {
            if(getImage instanceof IModel)
                copyObj.setImage((IImage)((IModel) getImage).deepCopy());
        }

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


        copyObj.setReadOnly(this.readOnly);


        copyObj.setVisibility(this.visibility);

        return (T) copyObj;
    }

    /**
     * Returns false at the first differing field. isInstance accepts this class or a subclass and
     * rejects null, so a null obj gives false. Example: appearance {"a","b"} against {"a"} fails
     * on length, and against {"a","c"} fails at index 1.
     */
    @Override
    public boolean isEqualToObject(Object obj) {
        if(this == obj){
            return  true;
        }
        if(!this.getClass().isInstance(obj)) {
            return false;
        }

        Column element = (Column) obj;

        // Null on both sides counts as equal. A null against a value fails in either order,
        // because equals(null) is false.
        if(this._type == null && element._type != null) {
            return false;
        }
        if(this._type != null && !this._type.equals(element._type)) {
            return false;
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
        
        if(this.value == null && element.value != null) {
            return false;
        }
        if(this.value != null && !this.value.equals(element.value)) {
            return false;
        }
        
        if(this.icon == null && element.icon != null) {
            return false;
        }
        if(this.icon != null && !this.icon.equals(element.icon)) {
            return false;
        }
        
        if(this.image == null && element.image != null) {
            return false;
        }
        // The image decides equality through its own isEqualToObject.
        if(this.image != null && !this.image.isEqualToObject(element.image)) {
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
        
        if(this.readOnly != element.readOnly) {
            return false;
        }

        
        // Compared by identity, not with equals.
        if(this.visibility != element.visibility) {
            return false;
        }

        return true;
    }

    /**
     * Flattens the fields into a new HashMap keyed by the JSON names and skips nulls. Unlike
     * writeJsonAttributes, it also leaves out empty arrays, so a null array and a zero-length one
     * give the same map.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        if(this._type != null) {
            map.put("_type", this._type);
        }

        if(this.appearance != null && this.appearance.length > 0) {
            ArrayList<String> daList = new ArrayList<String>();
            for(int i = 0; i < this.appearance.length; i++) {
                String dItem = this.appearance[i];
                daList.add(dItem);
            }
            map.put("appearance", daList);
        }

        if(this._id != null) {
            map.put("_id", this._id);
        }

        if(this.internal != null) {
            map.put("internal", this.internal);
        }

        if(this.value != null) {
            map.put("value", this.value);
        }

        if(this.icon != null) {
            map.put("icon", this.icon);
        }

        if(this.image != null) {
            // Nested as the image's own attribute map, not as the image object.
            map.put("image", image.primitiveAttributesMap());

        }

        if(this.tableAppearance != null && this.tableAppearance.length > 0) {
            ArrayList<String> daList = new ArrayList<String>();
            for(int i = 0; i < this.tableAppearance.length; i++) {
                String dItem = this.tableAppearance[i];
                daList.add(dItem);
            }
            map.put("table_appearance", daList);
        }

            // Always present, boxed as a Boolean.
            map.put("read_only", new Boolean(this.readOnly));


        if(this.visibility != null) {
            // Stored as the same internal string that writeJsonAttributes emits.
            map.put("visibility", this.visibility.getInternalValue());

        }
        // Each call builds a new map and new lists, so a caller that edits them leaves this
        // Column's arrays unchanged.
        return map;
    }

}
