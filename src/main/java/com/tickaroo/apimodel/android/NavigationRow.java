/*
 * Holds a row that carries an optional ref and a navigation value, and converts it to and from
 * JSON, copies it and compares it. Parsing goes through updateJsonAttributes, which assigns fields
 * from an already parsed field list. writeJsonAttributes emits the same keys back through a
 * Jackson JsonGenerator and hands nested values to FastJsonParser. deepCopy, isEqualToObject and
 * primitiveAttributesMap each walk the same fields in the same order: the inherited _type, _id,
 * _delete, _sort, _group, _col and ref, then navigation.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.INavigationRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method below reads and writes the inherited row fields and ref directly, so a field added
 * here needs matching steps in all five methods to stay parsed, written, copied, compared and
 * mapped.
 */
public class NavigationRow extends AbstractRow implements IParsableModel, INavigationRow {

    public static final long serialVersionUID = 0L;

    public NavigationRow() {
        super();
        // Pre-sets _type to the same value as TypeName, so a row built in code already writes its
        // type; a parsed _type field overwrites it.
        this._type = "Tik::ApiModel::NavigationRow";
    }

    public static final String TypeName = "Tik::ApiModel::NavigationRow";

    protected IAbstractNavigation navigation;
    public IAbstractNavigation getNavigation() {
        return this.navigation;
    }

    public void setNavigation(IAbstractNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        for (ParsedField field : fields) {
            // Fields are applied in list order, so a repeated name keeps its last value; for
            // example _id "a" followed by _id "b" leaves _id as "b". Object fields are cast from
            // objectValue, so a value of another class fails with a ClassCastException.
            switch (field.name) {
                case "_type": this._type = field.stringValue; break;
                case "_id": this._id = field.stringValue; break;
                case "_delete": this._delete = field.booleanValue; break;
                case "_sort": this._sort = field.stringValue; break;
                case "_group": this._group = field.stringValue; break;
                case "_col": this._col = field.intValue; break;
                case "ref":
                this.ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue; break;
                case "navigation":
                this.navigation = (com.tickaroo.apimodel.IAbstractNavigation) field.objectValue; break;
                default:
                    // Unknown names are skipped unless strict is true; then the first one ends
                    // parsing with an IOException such as "Unknown field foo on type
                    // Tik::ApiModel::NavigationRow", and fields assigned before it stay set.
                    if(strict)  throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::NavigationRow");
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator gen) throws IOException{
        // Null strings and nested values are left out instead of being written as JSON null, while
        // the primitives _delete and _col are always written.
        if (this._type != null) {
            gen.writeStringField("_type", this._type);
        }
        if (this._id != null) {
            gen.writeStringField("_id", this._id);
        }
        gen.writeBooleanField("_delete", this._delete);
        if (this._sort != null) {
            gen.writeStringField("_sort", this._sort);
        }
        if (this._group != null) {
            gen.writeStringField("_group", this._group);
        }
        gen.writeNumberField("_col", this._col);
        if(this.ref != null) {
            gen.writeFieldName("ref");
            FastJsonParser.serializeObject(gen, this.ref);
        }
        if(this.navigation != null) {
            gen.writeFieldName("navigation");
            FastJsonParser.serializeObject(gen, this.navigation);
        }
    }

    /**
    * Returns a deep copy of this instance. For cloning purpose.
    * @return the cloned object.
    */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy(){
        // Strings and primitives carry over by value; ref and navigation are set on the copy only
        // when they implement IModel, through their own deepCopy.
        NavigationRow copyObj = new NavigationRow();
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        copyObj.set_col(this._col);
        IAbstractRef obj = this.ref;
        if(obj != null && obj instanceof IModel){
            copyObj.setRef((IAbstractRef) ((IModel)obj).deepCopy());
        }
        IAbstractNavigation obj1 = this.navigation;
        if(obj1 != null && obj1 instanceof IModel){
            copyObj.setNavigation((IAbstractNavigation) ((IModel)obj1).deepCopy());
        }
        return (T)copyObj;
    }

    @Override
    public boolean isEqualToObject(Object object){
        // isInstance rejects null and accepts this row's class or any subclass of it, so a null
        // argument returns false.
        if (this == object) return true;

        if (!getClass().isInstance(object)) return false;
        NavigationRow other = (NavigationRow) object;
        String val = this._type;
        String otherVal = other._type;
        // A null string matches only a null string; otherwise String.equals decides.
        if(val == null && otherVal != null) return false;
        if(val != null && !val.equals(otherVal) ) return false;
        val = this._id;
        otherVal = other._id;
        if(val == null && otherVal != null) return false;
        if(val != null && !val.equals(otherVal) ) return false;
        if(this._delete != other._delete) return false;
        val = this._sort;
        otherVal = other._sort;
        if(val == null && otherVal != null) return false;
        if(val != null && !val.equals(otherVal) ) return false;
        val = this._group;
        otherVal = other._group;
        if(val == null && otherVal != null) return false;
        if(val != null && !val.equals(otherVal) ) return false;
        if(this._col != other._col) return false;
        IAbstractRef val1 = this.ref;
        IAbstractRef otherVal1 = other.ref;
        if(val1 == null && otherVal1 != null) return false;
        // Nested values are compared with their own isEqualToObject, which receives the other
        // row's value even when that is null.
        if(val1 != null && !val1.isEqualToObject(otherVal1) ) return false;
        IAbstractNavigation val2 = this.navigation;
        IAbstractNavigation otherVal2 = other.navigation;
        if(val2 == null && otherVal2 != null) return false;
        if(val2 != null && !val2.isEqualToObject(otherVal2) ) return false;
        return true;
    }    /**
    * Converts the value of this instance into a map of String (Name of Attribute) and
    * its value; nested models are converted to maps.
    */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
      // Keys with a null string or nested value are absent, whereas _delete and _col are always
      // boxed into the map, so a row built by the constructor maps at least _type, _delete and
      // _col.
      Map<String, Object> map = new HashMap<>();
      if(this._type != null) map.put("_type", this._type);
      if(this._id != null) map.put("_id", this._id);
      map.put("_delete", new Boolean(this._delete));
      if(this._sort != null) map.put("_sort", this._sort);
      if(this._group != null) map.put("_group", this._group);
      map.put("_col", new Integer(this._col));
      if (this.ref != null) map.put("ref", this.ref.primitiveAttributesMap());
      if (this.navigation != null) map.put("navigation", this.navigation.primitiveAttributesMap());
        return map;
    }
}
