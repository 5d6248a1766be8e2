/*
 * Holds a headline row, an appearance list and a title on top of the inherited row fields _type,
 * _id, _delete, _sort, _group, _col and ref. It converts the row between parsed JSON fields,
 * Jackson output, a deep copy, a field-by-field equality check and a map of plain values. The JSON
 * names used in updateJsonAttributes, writeJsonAttributes and primitiveAttributesMap match one
 * another, so a renamed field must change in all three. The nested ref is the only object field,
 * and each operation passes its work on to ref through IModel.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IHeadlineRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadlineRow extends AbstractRow implements IParsableModel, IHeadlineRow, IAppearable {

    public static final String TypeName = "Tik::ApiModel::HeadlineRow";
    public static final long serialVersionUID = 0L;

    /**
     * Declared in this class, unlike the other row fields. getAppearance and setAppearance hand
     * out and take this exact array without copying it.
     */
    protected String[] appearance;
    /**
     * Null means no title. Output skips it rather than writing JSON null.
     */
    protected String title;

    /**
     * Tags each new row with its type name, which a parsed "_type" field may later replace.
     */
    public HeadlineRow() {
        this._type = TypeName;
    }

    @Override
    public String[] getAppearance() {
        return this.appearance;
    }

    @Override
    public void setAppearance(String[] appearance) {
        this.appearance = appearance;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        // Fields are applied in list order, and a repeated name keeps its last value. Names
        // missing from the input leave their current values in place.
        for (ParsedField field:fields) {
            switch (field.name) {
            case "_type":
                this._type = field.stringValue;
                break;
            case "_id":
                this._id = field.stringValue;
                break;
            // Read as a boolean, so the row's delete flag takes the parsed booleanValue directly.
            case "_delete":
                this._delete = field.booleanValue;
                break;
            case "_sort":
                this._sort = field.stringValue;
                break;
            case "_group":
                this._group = field.stringValue;
                break;
            // Read as an int, so _col takes the parsed intValue, and its default is 0 when the
            // field is absent.
            case "_col":
                this._col = field.intValue;
                break;
            case "ref":
                this.ref = (IAbstractRef)field.objectValue;
                break;
            case "appearance":
                // An empty parsed list gives a zero-length array, which is still not null.
                this.appearance = new String[field.listValue.size()];
                field.listValue.toArray(this.appearance);
                break;
            case "title":
                this.title = field.stringValue;
                break;
            // Lenient parsing ignores unknown names. Strict parsing throws on the first one, and
            // fields set before it stay changed.
            default:
                if ( strict ) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName );
                }
            }
        }
    }


    @Override
    public void writeJsonAttributes(JsonGenerator json_generator) throws IOException {
        // Nullable fields are written only when set. The primitives _delete and _col have no null
        // state and are always written.
        if ( this._type != null ) {
            json_generator.writeStringField("_type", this._type );
        }
        if ( this._id != null ) {
            json_generator.writeStringField("_id", this._id );
        }
        json_generator.writeBooleanField("_delete", this._delete );
        if ( this._sort != null ) {
            json_generator.writeStringField("_sort", this._sort );
        }
        if ( this._group != null ) {
            json_generator.writeStringField("_group", this._group );
        }
        // Written as a number even when it is 0, so readers always see a column value.
        json_generator.writeNumberField("_col", this._col);
        if ( this.ref != null ) {
            json_generator.writeFieldName("ref");
            FastJsonParser.serializeObject(json_generator, this.ref);
        }
        // The name is written first and the helper then writes the array value. An empty array
        // still appears as [].
        if ( this.appearance != null ) {
            json_generator.writeFieldName("appearance");
            FastJsonParser.serializeArray(json_generator, this.appearance);
        }
        if ( this.title != null ) {
            json_generator.writeStringField("title", this.title );
        }
    }



    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {

        // The copy begins tagged with TypeName, and the values copied below then overwrite it
        // field by field.
        HeadlineRow copyObj = new HeadlineRow();

        copyObj.set_type( this._type );
        copyObj.set_id( this._id );
        copyObj.set_delete( this._delete );
        copyObj.set_sort( this._sort );
        copyObj.set_group( this._group );
        copyObj.set_col( this._col );
        // ref is copied through its own deepCopy. A null ref is skipped, and the copy's ref stays
        // null.
        if (this.ref != null && this.ref instanceof IModel) {
            copyObj.setRef( (IAbstractRef)( (IModel)this.ref).deepCopy() );
        }
        // A new array holds the same String elements, so changing the copy's slots leaves this
        // row's array alone.
        final String[] array_of_appearance = this.appearance;
        if ( array_of_appearance != null ) {
            final String[] array_of_appearance_copy = new String[array_of_appearance.length];
            for (int i=0;i<array_of_appearance.length;i++) {
                final String subValue = array_of_appearance[i];
                array_of_appearance_copy[i] = subValue;
            }
            copyObj.setAppearance(array_of_appearance_copy);
        } else {
            copyObj.setAppearance( this.appearance );
        }
        copyObj.setTitle( this.title );
        return (T)copyObj;
    }



    @SuppressWarnings("unchecked")
    public boolean isEqualToObject(Object other) {
        // The same reference is equal at once. A null or foreign-class argument fails isInstance
        // and returns false. A subclass instance passes and is then compared field by field.
        if ( this == other ) {
            return true;
        } else if ( !( getClass().isInstance(other) ) ) {
            return false;
        } else {
            HeadlineRow otherModel = (HeadlineRow)other;
        
        final String value = this._type;
        final String otherValue = otherModel._type;
        if ( ( value == null && otherValue != null ) ) {
            return false;
        } else if ( ( value != null ) && ( value.equals(otherValue) == false ) ) {
            return false;
        }
        final String value2 = this._id;
        final String otherValue2 = otherModel._id;
        if ( ( value2 == null && otherValue2 != null ) ) {
            return false;
        } else if ( ( value2 != null ) && ( value2.equals(otherValue2) == false ) ) {
            return false;
        }
        // Primitive flags and numbers compare with !=. For example, _col 2 against 3 returns false
        // here.
        if ( this._delete != otherModel._delete ) {
            return false;
        }
        final String value3 = this._sort;
        final String otherValue3 = otherModel._sort;
        if ( ( value3 == null && otherValue3 != null ) ) {
            return false;
        } else if ( ( value3 != null ) && ( value3.equals(otherValue3) == false ) ) {
            return false;
        }
        final String value4 = this._group;
        final String otherValue4 = otherModel._group;
        if ( ( value4 == null && otherValue4 != null ) ) {
            return false;
        } else if ( ( value4 != null ) && ( value4.equals(otherValue4) == false ) ) {
            return false;
        }
        if ( this._col != otherModel._col ) {
            return false;
        }
        final IAbstractRef ref = this.ref;
        final IAbstractRef otherRef = otherModel.ref;
        if ( ( ref == null && otherRef != null ) ) {
            return false;
        } else if ( ( ref != null ) && ( ((IModel)ref).isEqualToObject(otherRef) == false ) ) {
            return false;
        }
        final String[] array_of_appearance = this.appearance;
        final String[] array_of_appearance_otherValue = otherModel.appearance;
        if ( (array_of_appearance == null) && (array_of_appearance_otherValue != null) ) {
            return false;
        }
        if ( (array_of_appearance != null) && (array_of_appearance_otherValue == null) ) {
            return false;
        }
        // Lengths must match first, and then each index is compared, with a null element matching
        // only a null element.
        if ( array_of_appearance != null && array_of_appearance_otherValue != null ) {
            if ( array_of_appearance.length != array_of_appearance_otherValue.length ) {
                return false;
            }
            for (int i=0;i<array_of_appearance.length;i++) {
                final String subValue_of_appearance = array_of_appearance[i];
                final String otherSubValue_of_appearance = array_of_appearance_otherValue[i];
                if ( (Object)subValue_of_appearance instanceof IModel ) {
                    if ( ((IModel)(Object)subValue_of_appearance).isEqualToObject(otherSubValue_of_appearance) == false ) {
                        return false;
                    }
                } else if ( subValue_of_appearance == null ? otherSubValue_of_appearance != null : subValue_of_appearance.equals(otherSubValue_of_appearance) == false ) {
                    return false;
                }
            }
        }
        // title follows the same null rule as the other strings: null against "News" fails the
        // first test, and "News" against null fails on equals.
        final String value5 = this.title;
        final String otherValue5 = otherModel.title;
        if ( ( value5 == null && otherValue5 != null ) ) {
            return false;
        } else if ( ( value5 != null ) && ( value5.equals(otherValue5) == false ) ) {
            return false;
        }
        }
        return true;
    }



    @SuppressWarnings("unchecked")
    public Map<String,Object> primitiveAttributesMap() {
        // A fresh map is built each call and keyed by JSON field name, for callers that need plain
        // values rather than model objects.
        final Map<String,Object> primitiveMap = new HashMap<String,Object>();

        if ( this._type != null ) {
            primitiveMap.put("_type", this._type );
        }
        if ( this._id != null ) {
            primitiveMap.put("_id", this._id );
        }
        // Boxed and always present, because the primitive has no unset state.
        primitiveMap.put("_delete", new Boolean(this._delete) );
        if ( this._sort != null ) {
            primitiveMap.put("_sort", this._sort );
        }
        if ( this._group != null ) {
            primitiveMap.put("_group", this._group );
        }
        // Always present, and 0 when no column was ever set.
        primitiveMap.put("_col", new Integer(this._col) );
        if ( this.ref != null ) {
            primitiveMap.put("ref", ( (IModel)this.ref).primitiveAttributesMap() );
        }
        final String[] array_of_appearance = this.appearance;
        // Skipped when null or empty. An appearance of ["bold"] becomes the list ["bold"], while
        // [] adds no key.
        if ( array_of_appearance != null && array_of_appearance.length > 0 ) {
            final List<String> primitive_list_of_appearance = new ArrayList<String>();
            for (int i=0;i<array_of_appearance.length;i++) {
                final String subValue = array_of_appearance[i];
                primitive_list_of_appearance.add( subValue );
            }
            primitiveMap.put("appearance", primitive_list_of_appearance);
        }
        // Left out when null, like the other nullable strings.
        if ( this.title != null ) {
            primitiveMap.put("title", this.title );
        }

        return primitiveMap;
    }


}
