/*
 * Models a reference that holds an array of sport type strings and an is_secondary flag, alongside
 * the inherited _type. Parsed pairs come in through updateJsonAttributes, and writeJsonAttributes
 * and primitiveAttributesMap emit the same three fields. deepCopy and isEqualToObject cover the
 * same set. No inherited field other than _type is read, written, copied or compared here.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IReporterHomeRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReporterHomeRef extends AbstractRef implements IParsableModel, IReporterHomeRef {

    public static final long serialVersionUID = 0L;


    /**
     * The setter stores the caller's array as is and the getter returns it, so changes to that
     * array outside this object show up here.
     */
    protected String [] sportstypes;

    /**
     * Written and mapped as "is_secondary" on every call, since a primitive cannot be absent; it
     * is false when never set.
     */
    protected boolean isSecondary;

    public ReporterHomeRef() {
        super();
        // Replaces the base constructor's _type; a parsed "_type" can still overwrite it.
        _type = TypeName;
    }


    public static final String TypeName = "Tik::ApiModel::ReporterHomeRef";

    public String [] getSportstypes() {
        return sportstypes;
    }

    public void setSportstypes(String [] sportstypes) {
        this.sportstypes = sportstypes;
    }

    public boolean getIsSecondary() {
        return isSecondary;
    }

    public void setIsSecondary(boolean isSecondary) {
        this.isSecondary = isSecondary;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedValues, boolean parseStrict) throws IOException {
        for (ParsedField parsedValue : parsedValues) {
            switch (parsedValue.name) {
                case "_type":
                    _type = parsedValue.stringValue;
                    break;
                case "sportstypes":
                    // The parsed list is copied into a new array of the same size. An empty list
                    // gives a zero-length array, which writeJsonAttributes still writes but
                    // primitiveAttributesMap leaves out.
                    sportstypes = new String[parsedValue.listValue.size()];
                    parsedValue.listValue.toArray(sportstypes);
                    break;
                case "is_secondary":
                    isSecondary = parsedValue.booleanValue;
                    break;
                default:
                    // Unknown names are skipped unless parseStrict is set, in which case the first
                    // one throws after the earlier fields have been applied.
                    if (parseStrict) throw new IOException("Unknown field " + parsedValue.name + " on type " + TypeName);
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator gen) throws IOException {

        if (_type != null) {
            gen.writeStringField("_type", _type);
        }
        if (sportstypes != null) {
            gen.writeFieldName("sportstypes");
            FastJsonParser.serializeArray(gen, sportstypes);
        }
        gen.writeBooleanField("is_secondary", isSecondary);
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {

        ReporterHomeRef copyObj = new ReporterHomeRef();
        copyObj.set_type(this._type);
        if (sportstypes != null) {
            // A new array lets the copy and the original be changed independently; a null array
            // stays null in the copy.
            String [] copyArray = new String[sportstypes.length];
            for (int i = 0; i < sportstypes.length; i++) {
                String value = sportstypes[i];
                copyArray[i] = value; // Value must be Immutable. No need to copy it
            }
            copyObj.setSportstypes(copyArray);
        }
        copyObj.setIsSecondary(this.isSecondary);

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object o) {
        if (this == o) {
            return true;
        }
        // Returns false for null and accepts any instance of this object's runtime class,
        // including subclasses.
        if (!getClass().isInstance(o)) {
            return false;
        }
        ReporterHomeRef other = (ReporterHomeRef)o;

        String val = this._type;
        String otherVal = other._type;

        if (val == null && otherVal != null) {
            return false;
        } else if (val != null && !val.equals(otherVal)) {
            return false;
        }

        String [] array = this.sportstypes;
        String [] otherArray = other.sportstypes;

        // Arrays match when both are null, or when they have the same length and equal strings at
        // each position. Two null elements count as equal, and an empty array does not match null.
        if (array == null && otherArray != null || array != null && otherArray == null) {
            return false;
        } else if (array != null && otherArray != null) {
            if (array.length != otherArray.length) {
                return false;
            }

            for (int i = 0; i < array.length; i++) {
                String val1 = array[i];
                String otherVal1 = otherArray[i];

                if ((Object) val1 instanceof IModel) {
                    if (!((IModel) (Object) val1).isEqualToObject(otherVal1)) {
                        return false;
                    }
                } else {
                    if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
                        return false;
                    }
                }
            }
        }

        if (this.isSecondary != other.isSecondary) {
            return false;
        }

        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap();

        if (_type != null) {
            map.put("_type", _type);
        }
        // Example: ["a", "b"] becomes a two-entry list in the same order, while [] and null both
        // produce no "sportstypes" key.
        if (sportstypes != null && sportstypes.length > 0) {
            ArrayList array = new ArrayList();
            for (int i = 0; i < sportstypes.length; i++) {
                String subValue = sportstypes[i];
                array.add(subValue);
            }
            map.put("sportstypes", array);
        }
        map.put("is_secondary", new Boolean(isSecondary));
        return map;
    }
}
