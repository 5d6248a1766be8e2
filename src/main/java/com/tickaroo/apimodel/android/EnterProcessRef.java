/*
 * Models a reference whose only payload is another reference, initialRef, tagged with the type
 * name Tik::ApiModel::EnterProcessRef. Parsed fields come in through updateJsonAttributes.
 * writeJsonAttributes, primitiveAttributesMap, deepCopy and isEqualToObject each handle the same
 * two fields, _type and initialRef, and recurse into the nested reference, so a chain of refs is
 * processed level by level. Null fields are skipped on output and count as equal only to null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterProcessRef extends AbstractRef implements IParsableModel, IEnterProcessRef {



    /**
     * Same string the constructor puts in _type; the strict-mode parse error also names it.
     */
    public final static String TypeName = "Tik::ApiModel::EnterProcessRef";

    public final static long serialVersionUID = 0L;

	protected IAbstractRef initialRef;



    public EnterProcessRef() {
        super();
        this._type = "Tik::ApiModel::EnterProcessRef";
    }

    @Override
    public IAbstractRef getInitialRef() { return initialRef; }

    @Override
    public void setInitialRef(IAbstractRef aValue) { this.initialRef = aValue; }

    /**
     * Applies fields in list order, so a repeated name keeps its last value. Unknown names are
     * ignored unless strict is true, in which case the first one aborts with an IOException.
     */
    public void updateJsonAttributes(List<ParsedField> jsonAttributes,boolean strict) throws IOException {
        for (ParsedField attribute:jsonAttributes) {
            switch (attribute.name) {
                case "initialRef":
                    // A non-null value that is not an IAbstractRef fails here with a
                    // ClassCastException; a null value clears the field.
                    initialRef = (IAbstractRef) attribute.objectValue;
                    break;
                case "_type":
                    this._type = attribute.stringValue;
                    break;
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + attribute.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Emits only field entries, so the caller must already have opened the JSON object. A null
     * initialRef is left out rather than written as JSON null.
     */
    public void writeJsonAttributes(JsonGenerator g) throws IOException {
        if (_type!=null) {
            g.writeStringField("_type", _type);
        }
        if (initialRef!=null) {
            g.writeFieldName("initialRef");
            FastJsonParser.serializeObject(g,initialRef);
        }
    }

    @Override
    public <T extends IModel> T deepCopy() {
        EnterProcessRef copyObj = new EnterProcessRef();
        copyObj.set_type(_type);
        // A nested ref that is not an IModel is not copied, so the copy's initialRef stays null.
        if (initialRef!=null && initialRef instanceof IModel) {
            copyObj.setInitialRef((IAbstractRef)((IModel)initialRef).deepCopy());
        }
        return (T) copyObj;
    }


    public boolean isEqualToObject(Object otherObject) {
        if (this == otherObject) return true;
        // The other object must be an instance of this runtime class, so a subclass instance
        // passes but a superclass instance or null does not.
        if (!getClass().isInstance(otherObject)) return false;
        if (otherObject instanceof EnterProcessRef) {
            EnterProcessRef other = (EnterProcessRef) otherObject;
            Object val = _type;
            Object otherVal = other._type;
            if (val==null && otherVal!=null) { return false; }
            if (val!=null && !val.equals(otherVal)) { return false; }
            IAbstractRef refVal = initialRef;
            IAbstractRef otherRefVal = other.initialRef;
            if (refVal==null && otherRefVal!=null) { return false; }
            if (refVal!=null && !refVal.isEqualToObject(otherRefVal)) { return false; }
            return true;
        }
        return false;
    }

    public Map<String,Object> primitiveAttributesMap() {

        Map <String,Object> map = new HashMap();
        if (_type!=null) { map.put("_type",(Object) _type); }
        // Nests the referenced object's own map, so a chain of refs becomes a chain of nested
        // maps.
        if (initialRef!=null) { map.put("initialRef", initialRef.primitiveAttributesMap()); }

        return map;
    }


}
