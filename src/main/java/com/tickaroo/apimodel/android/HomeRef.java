/*
 * Represents a reference whose only data is its _type, and supports parsing, JSON writing,
 * copying, equality and map conversion for that one field. Every operation here touches only
 * _type, so two instances with the same _type compare equal and copy to the same state.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IHomeRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRef extends AbstractRef implements IParsableModel, IHomeRef {

    public static final String TypeName = "Tik::ApiModel::HomeRef";
    public static final long serialVersionUID = 0L;


    /**
     * Sets _type to this class's type name so that serialised output identifies the reference.
     */
    public HomeRef() {
        this._type = TypeName;
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        // Only "_type" is recognised. Any other name is ignored in lenient mode and throws an
        // IOException in strict mode.
        for (ParsedField field:fields) {
            switch (field.name) {
            case "_type":
                this._type = field.stringValue;
                break;
            default:
                if ( strict ) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName );
                }
            }
        }
    }


    @Override
    public void writeJsonAttributes(JsonGenerator json_generator) throws IOException {
        // Writes nothing when _type is null, which leaves an empty JSON object.
        if ( this._type != null ) {
            json_generator.writeStringField("_type", this._type );
        }
    }



    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {

        // The copy needs only _type, since the class declares no other data.
        HomeRef copyObj = new HomeRef();

        copyObj.set_type( this._type );
        return (T)copyObj;
    }



    @SuppressWarnings("unchecked")
    public boolean isEqualToObject(Object other) {
        if ( this == other ) {
            // The same reference is equal. Otherwise the argument must pass isInstance and then
            // have a matching _type, where null matches only null.
            return true;
        } else if ( !( getClass().isInstance(other) ) ) {
            return false;
        } else {
            HomeRef otherModel = (HomeRef)other;
        
        final String value = this._type;
        final String otherValue = otherModel._type;
        if ( ( value == null && otherValue != null ) ) {
            return false;
        } else if ( ( value != null ) && ( value.equals(otherValue) == false ) ) {
            return false;
        }
        }
        return true;
    }



    @SuppressWarnings("unchecked")
    public Map<String,Object> primitiveAttributesMap() {
        // The result holds at most one key, "_type", and is empty when _type is null.
        final Map<String,Object> primitiveMap = new HashMap<String,Object>();

        if ( this._type != null ) {
            primitiveMap.put("_type", this._type );
        }

        return primitiveMap;
    }


}
