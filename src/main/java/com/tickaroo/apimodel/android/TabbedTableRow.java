/*
 * Represents a table row that holds an ordered array of tab items, on top of the row fields it
 * inherits: _id, _delete, _sort, _group, _col and ref. updateJsonAttributes fills the inherited
 * and own fields from parsed JSON, and writeJsonAttributes writes them in the same order, passing
 * ref and items to FastJsonParser for nested output. deepCopy, isEqualToObject and
 * primitiveAttributesMap recurse into ref and into each item that is an IModel, so the items' own
 * methods decide how deep those operations reach. Item order matters in every one of these steps.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ITabbedTableRow;
import com.tickaroo.apimodel.ITabbedTableRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabbedTableRow extends AbstractRow implements IParsableModel, ITabbedTableRow {
    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::TabbedTableRow";

    
    //Fields
    protected ITabbedTableRowItem[] items = null;
    
    /**
     * Default Constructor for TabbedTableRow.
     */
    public TabbedTableRow() {
        this._type = TypeName;

    }
    
    
    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITabbedTableRow#getItems()
     */
    

    public ITabbedTableRowItem[] getItems() {

        // Returns the stored array itself, so a caller that replaces its elements changes this
        // row.
        return items;
    }
     /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITabbedTableRow#setItems(com.tickaroo.apimodel.ITabbedTableRowItem[])
     */
    

    public void setItems( ITabbedTableRowItem[] items) {
        // Keeps the caller's array without copying it, so later changes to that array show up in
        // this row.
        this.items = items;
    }
    
    
    /**
     * Fields are applied in list order, so a repeated name keeps its last value, and inherited and
     * own fields are handled in one switch.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictMode) throws IOException {
        for (ParsedField pf:parsedFields) {
            switch (pf.name) {
                case "_type":
                    this._type = pf.stringValue;
                    break;



                case "_id":
                    this._id = pf.stringValue;
                    break;



                case "_delete":
                    this._delete = pf.booleanValue;
                    break;



                case "_sort":
                    this._sort = pf.stringValue;
                    break;



                case "_group":
                    this._group = pf.stringValue;
                    break;



                case "_col":
                    this._col = pf.intValue;
                    break;



                case "ref":
                    // The cast throws ClassCastException if the parser produced an object for this
                    // key that is not an IAbstractRef.
                    this.ref = (IAbstractRef) pf.objectValue;
                    break;



                case "items":
                    // The array is sized to the list so toArray fills it in place; an element that
                    // is not an ITabbedTableRowItem makes toArray throw ArrayStoreException, and
                    // an empty list gives an empty array, not null.
                    this.items = new ITabbedTableRowItem[pf.listValue.size()]; pf.listValue.toArray(this.items);
                    break;

// Unknown names are skipped unless strictMode is set; then the first one aborts with an
// IOException after earlier fields are already stored.
default: if (strictMode) throw new IOException("Unknown field " + pf.name +" on type " + TypeName); break;
           
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {

        if (this._type != null) jsonGenerator.writeStringField("_type", this._type);


        if (this._id != null) jsonGenerator.writeStringField("_id", this._id);

        // _delete and _col are primitives, so they are always written, as false and 0 when never
        // set.
        jsonGenerator.writeBooleanField("_delete", this._delete);

        if (this._sort != null) jsonGenerator.writeStringField("_sort", this._sort);


        if (this._group != null) jsonGenerator.writeStringField("_group", this._group);

        jsonGenerator.writeNumberField("_col", this._col);
        if (this.ref != null) {
    		// The field name has to go out before the nested value; together the two calls form a
    		// single key and value.
    		jsonGenerator.writeFieldName("ref");
    		FastJsonParser.serializeObject(jsonGenerator, this.ref);
		}

        if (this.items != null) {
    		jsonGenerator.writeFieldName("items");
    		FastJsonParser.serializeArray(jsonGenerator, this.items);
		}

     }
    /**
     * Copies the inherited row fields first, then ref and items; strings and primitives can be
     * shared or copied by value.
     */
    @SuppressWarnings("unchecked") public <T extends IModel> T deepCopy() {
        TabbedTableRow copyObj = new TabbedTableRow();

        copyObj.set_type(this._type);
        
        copyObj.set_id(this._id);
        
        copyObj.set_delete(this._delete);
        
        copyObj.set_sort(this._sort);
        
        copyObj.set_group(this._group);
        
        copyObj.set_col(this._col);
        IAbstractRef obj0ref = this.ref;
        // setRef runs only when ref is non-null and an IModel; otherwise setRef is not called on
        // the copy.
        if (obj0ref != null && obj0ref instanceof IModel ) {
            copyObj.setRef((IAbstractRef)((IModel) obj0ref).deepCopy());
        }
        // The copy gets its own array, and each item that is an IModel is deep-copied.
        // Changing an item's fields in one row does not show in the other.
        if (this.items != null) {
            ITabbedTableRowItem[] copyArray0items = new ITabbedTableRowItem[this.items.length]; 
			for (int copy_i = 0; copy_i < this.items.length; copy_i++) {
				ITabbedTableRowItem subValue = (ITabbedTableRowItem)this.items[copy_i];
				// A null slot, or an item that is not an IModel, is placed into the copy as the
				// same reference.
				copyArray0items[copy_i] = subValue instanceof IModel ? (ITabbedTableRowItem)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setItems(copyArray0items);
        
		}

    return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) { return true; }

        // isInstance is false for null, so a null argument returns false; an instance of a
        // subclass passes.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }

        TabbedTableRow objTabbedTableRow = (TabbedTableRow) obj;
        String _thisString = null;
        String _otherString = null;
        
        _thisString = this._type; 
        _otherString = objTabbedTableRow._type;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        
        _thisString = this._id; 
        _otherString = objTabbedTableRow._id;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        if (this._delete != objTabbedTableRow._delete) {
            return false;
        }

        
        _thisString = this._sort; 
        _otherString = objTabbedTableRow._sort;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        
        _thisString = this._group; 
        _otherString = objTabbedTableRow._group;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        if (this._col != objTabbedTableRow._col) {
            return false;
        }

        
        IAbstractRef _thisIAbstractRef = this.ref;
        IAbstractRef _otherIAbstractRef = objTabbedTableRow.ref;

        if ((_thisIAbstractRef == null  ) && (_otherIAbstractRef != null )) {
            return false;
        }

        // A non-null ref is compared through its own isEqualToObject, so that method also decides
        // the case where the other ref is null.
        if ((_thisIAbstractRef != null) && (!_thisIAbstractRef.isEqualToObject(_otherIAbstractRef))) {
            return false;
        }
        ITabbedTableRowItem[] _thisArray;
        ITabbedTableRowItem[] _otherArray;
        _thisArray = this.items;
        _otherArray = objTabbedTableRow.items;
        
        if (_thisArray == null && _otherArray != null) {
            return false;
        }
        
        if (_thisArray != null && _otherArray == null) {
            return false;
        }

        // Both arrays must have the same length and match position by position, so the same items
        // in a different order are unequal.
        if (_thisArray != null && _otherArray != null) {
            if (_thisArray.length != _otherArray.length) {
                return false;
            }

            for (int i_this = 0; i_this < _thisArray.length; i_this++) {
                ITabbedTableRowItem value = _thisArray[i_this];
                ITabbedTableRowItem objValue = _otherArray[i_this];

                // IModel items are compared with their own isEqualToObject, and other items with
                // equals, where a null slot matches only a null slot.
                if (value instanceof IModel) {
                    if (!((IModel)value).isEqualToObject(objValue)) {
                        return false;
                    }
                } else {
                    if (value == null ? objValue != null : !value.equals(objValue)) {
                        return false;
                    }
                }
            }
        }

        return true;

    }
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> result = new HashMap<String, Object>();

        if (this._type != null)  {
            result.put("_type", this._type);
        }
        if (this._id != null)  {
            result.put("_id", this._id);
        }
        // Boxed so the map can hold them; _delete and _col are always present, as false and 0 if
        // unset.
        result.put("_delete", new Boolean(this._delete));
        if (this._sort != null)  {
            result.put("_sort", this._sort);
        }
        if (this._group != null)  {
            result.put("_group", this._group);
        }
        result.put("_col", new Integer(this._col));
        if (this.ref != null)  {
            // The ref goes into the map as its own nested attribute map, not as the ref object.
            result.put("ref", this.ref.primitiveAttributesMap());
        }
        // Null and empty arrays are both omitted here, unlike writeJsonAttributes, which writes []
        // for an empty array. Items that are IModels go into the list as attribute maps.
        if (this.items != null && this.items.length > 0)  {
            List<Object> arr = new ArrayList<Object>();
			for (int i = 0; i < this.items.length; i++) {
				ITabbedTableRowItem subValue = this.items[i];
				arr.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			result.put("items", arr);

        }
        return result;
    }
    
}
