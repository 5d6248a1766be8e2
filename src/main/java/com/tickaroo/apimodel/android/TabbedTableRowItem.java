/*
 * Represents one tab of a tabbed table row: a name, a selected flag, a nested table row, a list of
 * appearance strings and a cache key, on top of the row fields inherited from AbstractRow.
 * Parsing, JSON writing, deep copying, equality and map export all walk the same fields in the
 * same order: the inherited row fields, then _cache_key, then the item's own fields. The nested
 * table row is handled by calling its own methods, and itemAppearance is treated as an ordered
 * list of strings. A field added here needs a matching step in each of these five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ICacheable;
import com.tickaroo.apimodel.ITabbedTableRowItem;
import com.tickaroo.apimodel.ITableRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabbedTableRowItem extends AbstractRow implements IParsableModel, ITabbedTableRowItem, ICacheable {
    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::TabbedTableRowItem";

    
    //Fields
    protected String name;
    /**
     * Starts false and changes only through the setter or a parsed selected field; with no null
     * state it is always written and always put in the map.
     */
    protected boolean selected = false;
    protected ITableRow tableRow;
    /**
     * Null means no item_appearance key is written; writeJsonAttributes still emits the key for an
     * empty array, while primitiveAttributesMap omits it.
     */
    protected String[] itemAppearance = null;

    /**
     * Read and written under the JSON key _cache_key and returned by get_cacheKey; nothing here
     * derives it from other fields.
     */
    protected String _cacheKey;
    
    /**
     * Default Constructor for TabbedTableRowItem.
     */
    public TabbedTableRowItem() {
        this._type = TypeName;

    }
    
    
    @Override
    public String get_cacheKey() {
        return _cacheKey;
    }
    

    public void set_cacheKey(String _cacheKey) {
        this._cacheKey = _cacheKey;
    }



    
    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITabbedTableRowItem#getName()
     */
    

    public String getName() {
        return name;
    }
     /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITabbedTableRowItem#setName(java.lang.String)
     */
    

    public void setName( String name) {
        this.name = name;
    }
    
    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITabbedTableRowItem#getSelected()
     */
    

    public boolean getSelected() {
        return selected;
    }
     /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITabbedTableRowItem#setSelected(boolean)
     */
    

    public void setSelected( boolean selected) {
        this.selected = selected;
    }
    
    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITabbedTableRowItem#getTableRow()
     */
    

    public ITableRow getTableRow() {
        return tableRow;
    }
     /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITabbedTableRowItem#setTableRow(com.tickaroo.apimodel.ITableRow)
     */
    

    public void setTableRow( ITableRow tableRow) {
        this.tableRow = tableRow;
    }
    
    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITabbedTableRowItem#getItemAppearance()
     */
    

    public String[] getItemAppearance() {

        // Returns the stored array rather than a copy, so changing its elements changes this item.
        return itemAppearance;
    }
     /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITabbedTableRowItem#setItemAppearance(java.lang.String[])
     */
    

    public void setItemAppearance( String[] itemAppearance) {
        // Stores the caller's array as given, so later edits to that array are visible through
        // this item.
        this.itemAppearance = itemAppearance;
    }
    
    
    /**
     * Applies parsed fields in list order; a repeated name keeps its last value, and names missing
     * from the list leave their fields unchanged.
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
                    // The cast throws ClassCastException if the parsed object for ref is not an
                    // IAbstractRef.
                    this.ref = (IAbstractRef) pf.objectValue;
                    break;



                case "_cache_key":
                    this._cacheKey = pf.stringValue;
                    break;



                case "name":
                    this.name = pf.stringValue;
                    break;



                case "selected":
                    this.selected = pf.booleanValue;
                    break;



                case "table_row":
                    // The nested row is stored as parsed; the cast throws ClassCastException if it
                    // is not an ITableRow.
                    this.tableRow = (ITableRow) pf.objectValue;
                    break;



                case "item_appearance":
                    // The array is sized to the list and filled in place by toArray; a non-String
                    // element makes toArray throw ArrayStoreException, and an empty list yields an
                    // empty array.
                    this.itemAppearance = new String[pf.listValue.size()]; pf.listValue.toArray(this.itemAppearance);
                    break;

// Outside strict mode unknown names are ignored; in strict mode the first one throws an
// IOException after the fields before it were already set.
default: if (strictMode) throw new IOException("Unknown field " + pf.name +" on type " + TypeName); break;
           
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {

        if (this._type != null) jsonGenerator.writeStringField("_type", this._type);


        if (this._id != null) jsonGenerator.writeStringField("_id", this._id);

        jsonGenerator.writeBooleanField("_delete", this._delete);

        if (this._sort != null) jsonGenerator.writeStringField("_sort", this._sort);


        if (this._group != null) jsonGenerator.writeStringField("_group", this._group);

        // _delete and _col are primitives, so they are always written, as false and 0 when unset.
        jsonGenerator.writeNumberField("_col", this._col);
        if (this.ref != null) {
    		jsonGenerator.writeFieldName("ref");
    		FastJsonParser.serializeObject(jsonGenerator, this.ref);
		}

        // Written after the inherited row fields and before the item's own fields, which fixes
        // where the key appears in the output object.
        if (this._cacheKey != null) jsonGenerator.writeStringField("_cache_key", this._cacheKey);


        if (this.name != null) jsonGenerator.writeStringField("name", this.name);

        // selected has no null state, so it is written every time, as false by default.
        jsonGenerator.writeBooleanField("selected", this.selected);

        if (this.tableRow != null) {
    		// The field name is written first, then the nested row's value, forming one key and
    		// value inside the open object.
    		jsonGenerator.writeFieldName("table_row");
    		FastJsonParser.serializeObject(jsonGenerator, this.tableRow);
		}

        if (this.itemAppearance != null) {
    		jsonGenerator.writeFieldName("item_appearance");
    		FastJsonParser.serializeArray(jsonGenerator, this.itemAppearance);
		}

     }
    /**
     * Builds a new item field by field; strings are shared because they are immutable, while ref
     * and tableRow are deep-copied when they are IModels.
     */
    @SuppressWarnings("unchecked") public <T extends IModel> T deepCopy() {
        TabbedTableRowItem copyObj = new TabbedTableRowItem();

        copyObj.set_type(this._type);
        
        copyObj.set_id(this._id);
        
        copyObj.set_delete(this._delete);
        
        copyObj.set_sort(this._sort);
        
        copyObj.set_group(this._group);
        
        copyObj.set_col(this._col);
        IAbstractRef obj0ref = this.ref;
        if (obj0ref != null && obj0ref instanceof IModel ) {
            copyObj.setRef((IAbstractRef)((IModel) obj0ref).deepCopy());
        }
        
        copyObj.set_cacheKey(this._cacheKey);
        
        copyObj.setName(this.name);

        copyObj.setSelected(this.selected);

        ITableRow obj0tableRow = this.tableRow;
        // setTableRow is called only for a non-null IModel row; otherwise the copy keeps the null
        // its field starts with.
        if (obj0tableRow != null && obj0tableRow instanceof IModel ) {
            copyObj.setTableRow((ITableRow)((IModel) obj0tableRow).deepCopy());
        }
        if (this.itemAppearance != null) {
            // A new array holds the same String references, so replacing an element in one item's
            // array leaves the other item's array unchanged.
            String[] copyArray0itemAppearance = new String[this.itemAppearance.length]; 
			for (int copy_i = 0; copy_i < this.itemAppearance.length; copy_i++) {
				String subValue = (String)this.itemAppearance[copy_i];
				copyArray0itemAppearance[copy_i] = subValue;
			}
			copyObj.setItemAppearance(copyArray0itemAppearance);
        
		}

    return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) { return true; }

        // isInstance is false for null, so a null argument is unequal; an instance of a subclass
        // passes this check.
        if (!this.getClass().isInstance(obj)) {
            return false;
        }

        TabbedTableRowItem objTabbedTableRowItem = (TabbedTableRowItem) obj;
        String _thisString = null;
        String _otherString = null;
        
        _thisString = this._type; 
        _otherString = objTabbedTableRowItem._type;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        
        _thisString = this._id; 
        _otherString = objTabbedTableRowItem._id;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        if (this._delete != objTabbedTableRowItem._delete) {
            return false;
        }

        
        _thisString = this._sort; 
        _otherString = objTabbedTableRowItem._sort;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        
        _thisString = this._group; 
        _otherString = objTabbedTableRowItem._group;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        if (this._col != objTabbedTableRowItem._col) {
            return false;
        }

        
        IAbstractRef _thisIAbstractRef = this.ref;
        IAbstractRef _otherIAbstractRef = objTabbedTableRowItem.ref;

        if ((_thisIAbstractRef == null  ) && (_otherIAbstractRef != null )) {
            return false;
        }

        // A non-null ref is compared through its own isEqualToObject, which also decides the
        // result when the other ref is null.
        if ((_thisIAbstractRef != null) && (!_thisIAbstractRef.isEqualToObject(_otherIAbstractRef))) {
            return false;
        }
        
        _thisString = this._cacheKey; 
        _otherString = objTabbedTableRowItem._cacheKey;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        
        _thisString = this.name; 
        _otherString = objTabbedTableRowItem.name;
        if ((_thisString == null  ) && (_otherString != null )) {
            return false;
        }

        if ((_thisString != null) && (!_thisString.equals(_otherString))) {
            return false;
        }
        if (this.selected != objTabbedTableRowItem.selected) {
            return false;
        }

        
        ITableRow _thisITableRow = this.tableRow;
        ITableRow _otherITableRow = objTabbedTableRowItem.tableRow;

        if ((_thisITableRow == null  ) && (_otherITableRow != null )) {
            return false;
        }

        // The nested rows are compared by the row's own isEqualToObject, so how deep that
        // comparison goes is decided there.
        if ((_thisITableRow != null) && (!_thisITableRow.isEqualToObject(_otherITableRow))) {
            return false;
        }
        String[] _thisArray;
        String[] _otherArray;
        _thisArray = this.itemAppearance;
        _otherArray = objTabbedTableRowItem.itemAppearance;
        
        if (_thisArray == null && _otherArray != null) {
            return false;
        }
        
        if (_thisArray != null && _otherArray == null) {
            return false;
        }

        if (_thisArray != null && _otherArray != null) {
            // Length and element order both matter: arrays holding a and b in swapped positions
            // are unequal.
            if (_thisArray.length != _otherArray.length) {
                return false;
            }

            for (int i_this = 0; i_this < _thisArray.length; i_this++) {
                String value = _thisArray[i_this];
                String objValue = _otherArray[i_this];

                if ((Object) value instanceof IModel) {
                    if (!((IModel)(Object)value).isEqualToObject(objValue)) {
                        return false;
                    }
                } else {
                    // Each string is compared with equals, and a null element matches only a null
                    // element.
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
        // Boxed for the Object-valued map; _delete, _col and selected always appear, with false or
        // 0 when unset.
        result.put("_delete", new Boolean(this._delete));
        if (this._sort != null)  {
            result.put("_sort", this._sort);
        }
        if (this._group != null)  {
            result.put("_group", this._group);
        }
        result.put("_col", new Integer(this._col));
        if (this.ref != null)  {
            result.put("ref", this.ref.primitiveAttributesMap());
        }
        if (this._cacheKey != null)  {
            result.put("_cache_key", this._cacheKey);
        }
        if (this.name != null)  {
            result.put("name", this.name);
        }
        result.put("selected", new Boolean(this.selected));
        if (this.tableRow != null)  {
            // The nested row is stored as its own attribute map rather than as the row object.
            result.put("table_row", this.tableRow.primitiveAttributesMap());
        }
        // Null and empty arrays are both left out, so the map cannot tell them apart; otherwise
        // the strings go into a new list in array order.
        if (this.itemAppearance != null && this.itemAppearance.length > 0)  {
            List<Object> arr = new ArrayList<Object>();
			for (int i = 0; i < this.itemAppearance.length; i++) {
				String subValue = this.itemAppearance[i];
				arr.add(subValue);
			}
			result.put("item_appearance", arr);

        }
        return result;
    }
    
}
