/*
 * Model with a type tag and one number string; it reads itself from a parsed field list, writes
 * itself as JSON pairs, copies itself and compares by value.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IFaxRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaxRef extends AbstractRef implements IParsableModel, IFaxRef {

    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::FaxRef";

    protected String number;

    public FaxRef(){
        // Set by default so that a FaxRef built in code still writes its type tag and can be
        // parsed back.
        _type = TypeName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Fields are applied in buffer order, so a repeated name ends up with its last value. number
     * is taken from stringValue only, so a JSON number given for it leaves number null.
     */
    public void updateJsonAttributes(List<ParsedField> lookaheadBuffer, boolean strict) throws IOException {
        for (ParsedField field : lookaheadBuffer) {
            switch (field.name){
                case "_type":
                    _type = field.stringValue;
                    break;
                case "number":
                    number = field.stringValue;
                    break;
                default:
                    if(strict){
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        // Null attributes are left out rather than written as JSON null.
        if(_type != null){
            generator.writeStringField("_type", _type);
        }
        if(number != null){
            generator.writeStringField("number", number);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        FaxRef copyObj = new FaxRef();
        // Strings are immutable, so sharing the references still gives an independent copy.
        copyObj.set_type(_type);
        copyObj.setNumber(number);
        return (T)copyObj;
    }

    @Override
    public boolean isEqualToObject(Object object) {
        if (this == object) return true;

        // isInstance accepts subclasses of this object's class and rejects null.
        if (!getClass().isInstance(object)) return false;

        FaxRef that = (FaxRef) object;

        String v1, v2;

        v1 = this._type;
        v2 = that._type;
        // Two nulls count as equal; a null on only one side does not.
        if (v1 == null && v2 != null) return false;
        if (v1 != null && !v1.equals(v2)) return false;

        v1 = this.number;
        v2 = that.number;
        if (v1 == null && v2 != null) return false;
        if (v1 != null && !v1.equals(v2)) return false;

        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();

        if(_type != null){
            map.put("_type",_type);
        }
        if(number != null){
            map.put("number",number);
        }

        return map;
    }
}
