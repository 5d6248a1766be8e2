/*
 * Represents a navigation object whose content is a target screen config. It moves that data
 * between parsed JSON fields, JSON output, a deep copy, an equality check and a map of plain
 * values. The JSON key is target_screen_config while the Java field is targetScreenConfig, and
 * parsing, writing and the map all use the snake_case key. Equality, copying and the map recurse
 * into the config instead of handling it by reference.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   abstract navigation
 * 
 */
public class AbstractNavigation extends ApiObject implements IParsableModel, IAbstractNavigation  {

    public static final String TypeName = "Tik::ApiModel::AbstractNavigation";

    public static final long serialVersionUID = 0L;



    /**
     * Null means no target, and the config is then omitted from JSON output and from the attribute
     * map.
     */
    protected IScreenConfig targetScreenConfig;


    public AbstractNavigation() {
        _type = TypeName;
    }






    public IScreenConfig getTargetScreenConfig() {
        return targetScreenConfig;
    }


    public void setTargetScreenConfig(IScreenConfig value) {
        targetScreenConfig = value;
    }


    /**************
     *  Parsing
     * @param fields
     * @param inStrictMode
     * @throws java.io.IOException
     */

    public void updateJsonAttributes(List<ParsedField> fields, boolean inStrictMode) throws IOException {
        for (ParsedField field : fields) {
            // Fields are applied in list order, so a later duplicate wins and keys that are absent
            // keep their current values.
            switch (field.name) {
            
            
                case "_type":
                    _type = field.stringValue;
                    break;
            
                case "target_screen_config":
                    // The parser supplies an already built object; a value that is not an
                    // IScreenConfig makes this cast throw ClassCastException.
                    targetScreenConfig = (IScreenConfig) field.objectValue;
                    break;
                default:
                    // In strict mode the first unknown name aborts parsing, with earlier fields
                    // already applied; otherwise the name is ignored.
                    if (inStrictMode) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::AbstractNavigation");
                    }
            }
        }
    }


    /**
     * Emits name/value pairs into a JSON object the caller has already opened; a null config
     * writes nothing for that key.
     */
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (_type != null) {
            generator.writeStringField("_type", _type);
        }
        if (targetScreenConfig != null) {
            generator.writeFieldName("target_screen_config");
            // The config is written as a nested JSON object through FastJsonParser.
            FastJsonParser.serializeObject(generator, targetScreenConfig);
        }
    }



    /****************
     * override of isEqualTo
     */

    public boolean isEqualToObject( Object obj) {
        if (this == obj) return true;
        if (!getClass().isInstance(obj)) return false;
        AbstractNavigation other = (AbstractNavigation) obj;
        Object val;
        Object otherVal;

        val = _type;
        otherVal = other._type;
        if (val == null && otherVal != null) return false;
        if (val != null && !val.equals(otherVal)) return false;

        {
            IScreenConfig val1 = targetScreenConfig;
            IScreenConfig otherVal1 = other.targetScreenConfig;
            if (val1 == null && otherVal1 != null) return false;
            // The config's own isEqualToObject decides, so nested values matter rather than
            // identity.
            if (val1 != null && !val1.isEqualToObject(otherVal1)) return false;

        }

        return true;
    }


    /****************
     *  deepCopy
     */

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        AbstractNavigation copyObj = new AbstractNavigation();
        copyObj.set_type(_type);

        // A config that is an IModel is deep copied and cast back to IScreenConfig, so the copy
        // does not share it with the original.
        if (targetScreenConfig != null && targetScreenConfig instanceof IModel) {
            copyObj.setTargetScreenConfig((IScreenConfig) ((IModel) targetScreenConfig).deepCopy());
        }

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

        if (targetScreenConfig != null) {
            // The config is stored as its own nested attribute map rather than as the object.
            map.put("target_screen_config", targetScreenConfig.primitiveAttributesMap());
        }

        return map;
    }

}
