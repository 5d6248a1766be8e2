/*
 * Represents a resource identified by an _id string alongside its _type. It moves both between
 * parsed JSON fields, JSON output, a copy, an equality check and a map of plain values, each
 * method handling _type first and then _id.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractResource;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   abstract resource with an id
 * 
 */
public class AbstractResource extends ApiObject implements IParsableModel, IAbstractResource  {

    public static final String TypeName = "Tik::ApiModel::AbstractResource";

    public static final long serialVersionUID = 0L;



    /**
     * Null means no id; it is then left out of JSON output and of the map, and two null ids
     * compare equal.
     */
    protected String _id;


    public AbstractResource() {
        _type = TypeName;
    }






    public String get_id() {
        return _id;
    }


    public void set_id(String value) {
        _id = value;
    }


    /**************
     *  Parsing
     * @param fields
     * @param inStrictMode
     * @throws java.io.IOException
     */

    public void updateJsonAttributes(List<ParsedField> fields, boolean inStrictMode) throws IOException {
        // Fields are applied in order, so a later duplicate of "_type" or "_id" wins, and absent
        // keys keep their current values.
        for (ParsedField field : fields) {
            switch (field.name) {
            
            
                case "_type":
                    _type = field.stringValue;
                    break;
                case "_id":
                    _id = field.stringValue;
                    break;
                default:
                    // In strict mode the first unknown name throws with earlier fields already
                    // set; otherwise it is ignored.
                    if (inStrictMode) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::AbstractResource");
                    }
            }
        }
    }


    /**
     * Writes into an object the caller has opened, with each null string omitted, so a resource
     * with neither value writes nothing.
     */
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (_type != null) {
            generator.writeStringField("_type", _type);
        }
        if (_id != null) {
            generator.writeStringField("_id", _id);
        }
    }



    /****************
     * override of isEqualTo
     */

    public boolean isEqualToObject( Object obj) {
        if (this == obj) return true;
        // Accepts this runtime class or a subclass and rejects null before comparing fields.
        if (!getClass().isInstance(obj)) return false;
        AbstractResource other = (AbstractResource) obj;
        Object val;
        Object otherVal;

        val = _type;
        otherVal = other._type;
        if (val == null && otherVal != null) return false;
        if (val != null && !val.equals(otherVal)) return false;
        val = _id;
        otherVal = other._id;
        // A null id against a set one fails, and a set id against a null one fails through equals.
        if (val == null && otherVal != null) return false;
        if (val != null && !val.equals(otherVal)) return false;

        return true;
    }


    /****************
     *  deepCopy
     */

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        AbstractResource copyObj = new AbstractResource();
        // Both strings are immutable, so sharing them gives a full copy.
        copyObj.set_type(_type);
        copyObj.set_id(_id);


        return (T)copyObj;
    }


    /****************
     *  primitiveAttributesMap
     */

    public Map<String,Object> primitiveAttributesMap() {
        // Null strings are left out, so the map has between zero and two entries.
        HashMap<String,Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type",_type);
        }
        if (_id != null) {
            map.put("_id",_id);
        }

        return map;
    }

}
