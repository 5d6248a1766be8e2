/*
 * Represents a ref whose own data is only its _type. It moves that value between parsed JSON
 * fields, JSON output, a copy, an equality check and a map of plain values, and it is the type
 * that AbstractHighlightRow holds and compares as its ref.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   abstract ref
 * 
 */
public class AbstractRef extends ApiObject implements IParsableModel, IAbstractRef  {

    /**
     * Put into _type by the constructor; a parsed "_type" replaces it.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractRef";

    public static final long serialVersionUID = 0L;



    public AbstractRef() {
        _type = TypeName;
    }






    /**************
     *  Parsing
     * @param fields
     * @param inStrictMode
     * @throws java.io.IOException
     */

    public void updateJsonAttributes(List<ParsedField> fields, boolean inStrictMode) throws IOException {
        // Only "_type" is read, and a later duplicate overwrites an earlier one.
        for (ParsedField field : fields) {
            switch (field.name) {
            
            
                case "_type":
                    _type = field.stringValue;
                    break;
                default:
                    // Unknown names throw in strict mode and are skipped otherwise.
                    if (inStrictMode) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::AbstractRef");
                    }
            }
        }
    }


    /**
     * The caller must have opened a JSON object; a null _type writes nothing.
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
        // The isInstance test passes for this runtime class or a subclass and fails for null.
        if (!getClass().isInstance(obj)) return false;
        AbstractRef other = (AbstractRef) obj;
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
        AbstractRef copyObj = new AbstractRef();
        // The immutable _type string is shared, which is enough for a full copy.
        copyObj.set_type(_type);


        return (T)copyObj;
    }


    /****************
     *  primitiveAttributesMap
     */

    public Map<String,Object> primitiveAttributesMap() {
        // Empty when _type is null, otherwise a single "_type" entry.
        HashMap<String,Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type",_type);
        }

        return map;
    }

}
