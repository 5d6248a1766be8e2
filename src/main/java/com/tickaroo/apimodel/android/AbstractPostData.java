/*
 * Represents a post-data object whose only data is its _type. It moves that value between parsed
 * JSON fields, JSON output, a copy, an equality check and a map of plain values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   abstract postData
 * 
 */
public class AbstractPostData extends ApiObject implements IParsableModel, IAbstractPostData  {

    /**
     * Put into _type by the constructor, so a new object reports this type until parsing replaces
     * it.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractPostData";

    public static final long serialVersionUID = 0L;



    public AbstractPostData() {
        _type = TypeName;
    }








    /**************
     *  Parsing
     * @param fields
     * @param inStrictMode
     * @throws java.io.IOException
     */

    public void updateJsonAttributes(List<ParsedField> fields, boolean inStrictMode) throws IOException {
        // Only "_type" is recognized; a later duplicate overwrites an earlier one.
        for (ParsedField field : fields) {
            switch (field.name) {
            
            
                case "_type":
                    _type = field.stringValue;
                    break;
                default:
                    // Any other name throws in strict mode and is silently skipped otherwise.
                    if (inStrictMode) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::AbstractPostData");
                    }
            }
        }
    }


    /**
     * Writes at most one pair into an object the caller has opened, and nothing at all when _type
     * is null.
     */
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (_type != null) {
            generator.writeStringField("_type", _type);
        }
    }



    /****************
     * override of isEqualTo
     */

    public boolean isEqualToObject( Object obj) {
        if (this == obj) return true;
        // Accepts an instance of this runtime class or a subclass, then compares only _type, where
        // two nulls count as equal.
        if (!getClass().isInstance(obj)) return false;
        AbstractPostData other = (AbstractPostData) obj;
        Object val;
        Object otherVal;

        val = _type;
        otherVal = other._type;
        if (val == null && otherVal != null) return false;
        if (val != null && !val.equals(otherVal)) return false;

        return true;
    }


    /****************
     *  deepCopy
     */

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        AbstractPostData copyObj = new AbstractPostData();
        // _type is an immutable string, so copying the reference gives a full copy.
        copyObj.set_type(_type);


        return (T)copyObj;
    }


    /****************
     *  primitiveAttributesMap
     */

    public Map<String,Object> primitiveAttributesMap() {
        // A null _type leaves the map empty.
        HashMap<String,Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type",_type);
        }

        return map;
    }

}
