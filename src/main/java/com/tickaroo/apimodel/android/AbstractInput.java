/*
 * Represents an input object that holds a _type and a needsLoggedInUser flag. It moves them
 * between parsed JSON fields, JSON output, a copy, an equality check and a map of plain values,
 * each method handling the same two fields in the same order.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   abstract Input
 * 
 */
public class AbstractInput extends ApiObject implements IParsableModel, IAbstractInput  {

    public static final String TypeName = "Tik::ApiModel::AbstractInput";

    public static final long serialVersionUID = 0L;



    /**
     * Defaults to false, so it reads false when parsing sees no needsLoggedInUser field. It is
     * always written to JSON and always put in the map.
     */
    protected boolean needsLoggedInUser;


    public AbstractInput() {
        _type = TypeName;
    }






    public boolean getNeedsLoggedInUser() {
        return needsLoggedInUser;
    }


    public void setNeedsLoggedInUser(boolean value) {
        needsLoggedInUser = value;
    }


    /**************
     *  Parsing
     * @param fields
     * @param inStrictMode
     * @throws java.io.IOException
     */

    public void updateJsonAttributes(List<ParsedField> fields, boolean inStrictMode) throws IOException {
        // Later duplicates of a name overwrite earlier ones, and names that are absent keep their
        // current values.
        for (ParsedField field : fields) {
            switch (field.name) {
            
            
                case "_type":
                    _type = field.stringValue;
                    break;
            
                case "needsLoggedInUser":
                    needsLoggedInUser = field.booleanValue;
                    break;
                default:
                    // In strict mode the first unknown name throws, after the fields before it
                    // have been applied; otherwise it is skipped.
                    if (inStrictMode) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::AbstractInput");
                    }
            }
        }
    }


    /**
     * The caller must have opened a JSON object first. _type is omitted when null, but the flag is
     * always written.
     */
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (_type != null) {
            generator.writeStringField("_type", _type);
        }
        generator.writeBooleanField("needsLoggedInUser", needsLoggedInUser);
    }



    /****************
     * override of isEqualTo
     */

    public boolean isEqualToObject( Object obj) {
        if (this == obj) return true;
        // obj passes only if it is of this runtime class or a subclass; null is rejected here.
        if (!getClass().isInstance(obj)) return false;
        AbstractInput other = (AbstractInput) obj;
        Object val;
        Object otherVal;

        val = _type;
        otherVal = other._type;
        if (val == null && otherVal != null) return false;
        if (val != null && !val.equals(otherVal)) return false;
        if (needsLoggedInUser != other.needsLoggedInUser) return false;

        return true;
    }


    /****************
     *  deepCopy
     */

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Both fields are immutable values, so this plain field-by-field copy is already a full
        // copy.
        AbstractInput copyObj = new AbstractInput();
        copyObj.set_type(_type);
        copyObj.setNeedsLoggedInUser(needsLoggedInUser);


        return (T)copyObj;
    }


    /****************
     *  primitiveAttributesMap
     */

    public Map<String,Object> primitiveAttributesMap() {
        HashMap<String,Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type",_type);
        }
        // The flag is boxed and always present, unlike _type, which is left out when null.
        map.put("needsLoggedInUser",new Boolean(needsLoggedInUser));

        return map;
    }

}
