/*
 * Represents a highlight row: the inherited row fields, a ref, and an array of highlight items. It
 * moves that data between parsed JSON fields, JSON output, a deep copy, an equality check and a
 * map of plain values. updateJsonAttributes fills the fields from a parser's field list and
 * writeJsonAttributes writes them back under the same keys. Unknown names are skipped or rejected
 * according to strict mode. Equality, copying and the map walk the same fields in the same order,
 * recursing into ref and into any item element that is an IModel.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractHighlightRow;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   AbstractHighlightRow
 * 
 */
public class AbstractHighlightRow extends AbstractRow implements IParsableModel, IAbstractHighlightRow  {

    /**
     * Value the constructor puts into _type, so a row built without parsing still carries its type
     * name; a parsed "_type" field replaces it.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractHighlightRow";

    public static final long serialVersionUID = 0L;



    /**
     * Null means the row has no items, and then nothing is written to JSON or the map; an empty
     * array is written to JSON as an empty list but is left out of the map.
     */
    protected IAbstractHighlightItem[] items;


    public AbstractHighlightRow() {
        _type = TypeName;
    }






    public IAbstractHighlightItem[] getItems() {
        return items;
    }


    public void setItems(IAbstractHighlightItem[] value) {
        items = value;
    }


    /**************
     *  Parsing
     * @param fields
     * @param inStrictMode
     * @throws java.io.IOException
     */

    public void updateJsonAttributes(List<ParsedField> fields, boolean inStrictMode) throws IOException {
        // Fields are applied in list order, so a name that appears twice keeps its later value.
        // Names missing from the list leave the current value in place, such as the constructor's
        // _type.
        for (ParsedField field : fields) {
            switch (field.name) {
            
            
                case "_type":
                    _type = field.stringValue;
                    break;
                case "_id":
                    _id = field.stringValue;
                    break;
                case "_delete":
                    _delete = field.booleanValue;
                    break;
                case "_sort":
                    _sort = field.stringValue;
                    break;
                case "_group":
                    _group = field.stringValue;
                    break;
                case "_col":
                    _col = field.intValue;
                    break;
            
                case "ref":
                    // The parser hands over an already built object; a value that is not an
                    // IAbstractRef makes this cast throw ClassCastException.
                    ref = (IAbstractRef) field.objectValue;
                    break;
                case "items":
                    // The array is sized to the list, so toArray fills it in place: a list of 3
                    // parsed items gives a new array of length 3. An element that is not an
                    // IAbstractHighlightItem makes toArray throw ArrayStoreException.
                    items = new IAbstractHighlightItem[field.listValue.size()];
                    field.listValue.toArray(items);
                    break;
                default:
                    // Outside strict mode an unknown name is ignored. In strict mode the first
                    // unknown name throws, after the fields before it have already been applied to
                    // this object.
                    if (inStrictMode) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::AbstractHighlightRow");
                    }
            }
        }
    }


    /**
     * Writes only name/value pairs, so the caller must already have opened a JSON object on the
     * generator and must close it afterwards. Null references are omitted, while _delete and _col
     * are always written.
     */
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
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
            // ref and items are written as nested JSON through FastJsonParser rather than as
            // single values.
            FastJsonParser.serializeObject(generator, ref);
        }
        if (items != null) {
            generator.writeFieldName("items");
            FastJsonParser.serializeArray(generator, items);
        }
    }



    /****************
     * override of isEqualTo
     */

    public boolean isEqualToObject( Object obj) {
        // A same-reference call returns at once. getClass().isInstance accepts obj when it is of
        // this object's runtime class or a subclass, and rejects null.
        if (this == obj) return true;
        if (!getClass().isInstance(obj)) return false;
        AbstractHighlightRow other = (AbstractHighlightRow) obj;
        Object val;
        Object otherVal;

        val = _type;
        otherVal = other._type;
        // Null-safe string check: two nulls match, a null against a value fails, and a value is
        // compared with equals, which returns false for null.
        if (val == null && otherVal != null) return false;
        if (val != null && !val.equals(otherVal)) return false;
        val = _id;
        otherVal = other._id;
        if (val == null && otherVal != null) return false;
        if (val != null && !val.equals(otherVal)) return false;
        if (_delete != other._delete) return false;
        val = _sort;
        otherVal = other._sort;
        if (val == null && otherVal != null) return false;
        if (val != null && !val.equals(otherVal)) return false;
        val = _group;
        otherVal = other._group;
        if (val == null && otherVal != null) return false;
        if (val != null && !val.equals(otherVal)) return false;
        if (_col != other._col) return false;

        {
            IAbstractRef val1 = ref;
            IAbstractRef otherVal1 = other.ref;
            if (val1 == null && otherVal1 != null) return false;
            // The nested ref is compared with its own isEqualToObject, so its contents decide the
            // result, not identity.
            if (val1 != null && !val1.isEqualToObject(otherVal1)) return false;

        }

        {
            IAbstractHighlightItem[] array = items;
            IAbstractHighlightItem[] otherArray = other.items;
            // Two null arrays match and a null against a non-null array fails. Otherwise lengths
            // must agree, so lengths 2 and 3 return false before any element is looked at.
            if (array == null && otherArray != null) return false;
            if (array != null && otherArray == null) return false;
            if (array != null && otherArray != null) {
                if (array.length != otherArray.length) return false;
                for (int ii = 0; ii < array.length; ii++) {
                    IAbstractHighlightItem val2 = array[ii];
                    IAbstractHighlightItem otherVal2 = otherArray[ii];
                    // Elements are paired by index, so the same items in another order are not
                    // equal. Model elements compare deeply and others with equals.
                    if (val2 instanceof IModel) {
                        if (!((IModel)val2).isEqualToObject(otherVal2)) return false;
                    } else {
                        if (val2 == null ? otherVal2 != null : !val2.equals(otherVal2)) return false;
                    }
                }
            }
        }

        return true;
    }


    /****************
     *  deepCopy
     */

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // The strings and primitives are immutable, so the copy can share them; only ref and items
        // are rebuilt.
        AbstractHighlightRow copyObj = new AbstractHighlightRow();
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.set_delete(_delete);
        copyObj.set_sort(_sort);
        copyObj.set_group(_group);
        copyObj.set_col(_col);

        if (ref != null && ref instanceof IModel) {
            copyObj.setRef((IAbstractRef) ((IModel) ref).deepCopy());
        }
        if (items != null) {
            // The array is new. Model elements are deep copied; other elements are shared.
            IAbstractHighlightItem[] copyArray = new IAbstractHighlightItem[items.length];
            for(int ii=0;ii<items.length;ii++) {
                IAbstractHighlightItem subValue = items[ii];
                if (subValue instanceof IModel) {
                    copyArray[ii] = (IAbstractHighlightItem) ((IModel) subValue).deepCopy();
                } else {
                    copyArray[ii] = subValue;
                }
            }
            copyObj.setItems(copyArray);
        }

        return (T)copyObj;
    }


    /****************
     *  primitiveAttributesMap
     */

    public Map<String,Object> primitiveAttributesMap() {
        // A new map is built on each call. Null strings are left out, while _delete and _col are
        // boxed and always present.
        HashMap<String,Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type",_type);
        }
        if (_id != null) {
            map.put("_id",_id);
        }
        map.put("_delete",new Boolean(_delete));
        if (_sort != null) {
            map.put("_sort",_sort);
        }
        if (_group != null) {
            map.put("_group",_group);
        }
        map.put("_col",new Integer(_col));

        if (ref != null) {
            // ref goes in as its own nested attribute map, not as the object.
            map.put("ref", ref.primitiveAttributesMap());
        }

        // Items that are IModels go into the map as nested attribute maps, like ref.
        if (items != null && items.length > 0) {
            ArrayList list = new ArrayList<>();
            for(int ii=0;ii<items.length;ii++) {
                IAbstractHighlightItem subValue = items[ii];
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            // Only reached for a non-empty array; a null or empty items array adds no "items" key.
            map.put("items", list);
        }

        return map;
    }

}
