/*
 * Represents a profile ref, a subclass of AbstractRef whose own data is only its _type. It moves
 * that value between parsed JSON fields, JSON output, a copy, an equality check and a map of plain
 * values. deepCopy builds an AbstractProfileRef, so a copy keeps this runtime class rather than
 * falling back to AbstractRef.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractProfileRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   abstract profile ref
 * 
 */
public class AbstractProfileRef extends AbstractRef implements IParsableModel, IAbstractProfileRef  {

    /**
     * Replaces the superclass default in _type when the constructor runs, so a new profile ref
     * carries its own type name.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractProfileRef";

    public static final long serialVersionUID = 0L;



    public AbstractProfileRef() {
        _type = TypeName;
    }






    /**************
     *  Parsing
     * @param fields
     * @param inStrictMode
     * @throws java.io.IOException
     */

    public void updateJsonAttributes(List<ParsedField> fields, boolean inStrictMode) throws IOException {
        // Any field other than "_type" is unknown here; a later duplicate of "_type" wins.
        for (ParsedField field : fields) {
            switch (field.name) {
            
            
                case "_type":
                    _type = field.stringValue;
                    break;
                default:
                    // In strict mode an unknown name throws; otherwise it is ignored.
                    if (inStrictMode) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::AbstractProfileRef");
                    }
            }
        }
    }


    /**
     * Writes only _type, and only when it is non-null, into an object the caller has opened.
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
        // obj must be of this runtime class or a subclass; null fails here.
        if (!getClass().isInstance(obj)) return false;
        AbstractProfileRef other = (AbstractProfileRef) obj;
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
        AbstractProfileRef copyObj = new AbstractProfileRef();
        // Sharing the immutable _type string makes the copy independent of the original.
        copyObj.set_type(_type);


        return (T)copyObj;
    }


    /****************
     *  primitiveAttributesMap
     */

    public Map<String,Object> primitiveAttributesMap() {
        // Holds at most one entry; a null _type gives an empty map.
        HashMap<String,Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type",_type);
        }

        return map;
    }

}
