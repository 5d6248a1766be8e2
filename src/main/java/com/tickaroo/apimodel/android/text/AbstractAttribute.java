/*
 * Models the base text attribute, whose only own state is the inherited _type string, and keeps
 * that string consistent across JSON parsing, JSON writing, deep copy, equality and the primitive
 * map. The constructor sets _type to this class's TypeName. Each method reads or writes only that
 * field, so the span classes in this package override every one of them to add their own fields.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.List;

public class AbstractAttribute extends ApiObject implements
		IParsableModel, IAbstractAttribute {

	public AbstractAttribute()
	{
		// Subclass constructors run this first and then overwrite _type with their own TypeName,
		// so the last constructor in the chain decides the final value.
		_type = TypeName;
	}

	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::Text::AbstractAttribute";



    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean isStrict)  throws IOException{
        // Fields apply in list order, so a repeated "_type" keeps the last value. In non-strict
        // mode, unknown names are skipped silently.
        for(ParsedField field : fields) {
            switch (field.name) {
                case "_type": {
                    _type = field.stringValue;
                }
                break;

                default: {
                    if(isStrict)
                    {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                }
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator gen) throws IOException {

		// A null _type writes no key at all rather than a JSON null.
		if (_type != null) gen.writeStringField("_type", _type);

    }

 	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
 		AbstractAttribute copyObj = new AbstractAttribute();


		copyObj.set_type(_type);

		return (T) copyObj;
	}


	@Override
	public boolean isEqualToObject(Object other) {
		// The isInstance test lets an instance of a subclass pass as other. After that, a null
		// _type equals only a null _type.
		if (this == other) {
			return true;
		} else if (!getClass().isInstance(other)) {
			return false;
		}

		AbstractAttribute otherValue = (AbstractAttribute) other;
		String testField = null;
		String otherTestField = null;
		
		testField = _type; otherTestField = otherValue._type;
		if (testField == null && otherTestField != null) { return false; }
		else if (testField != null && !testField.equals(otherTestField)) { return false; }

        return true;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.HashMap<String, Object> map = new java.util.HashMap<>();

		if (_type != null) map.put("_type", _type);

		return map;
	}

}
