/*
 * Marks a start and end range as italic, using only the fields inherited from AbstractSpan. Its
 * parse, write, copy, compare and map methods treat _type, start and end the same way as
 * AbstractSpan's. This class's TypeName is used for the constructor's _type and in the strict-mode
 * error, and deepCopy produces an ItalicSpan.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.text.IItalicSpan;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.List;

public class ItalicSpan extends AbstractSpan implements
		IParsableModel, IItalicSpan {

	public ItalicSpan()
	{
		// The parent constructors set _type first, and this line gives it the italic name last.
		_type = TypeName;
	}

	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::Text::ItalicSpan";




    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean isStrict)  throws IOException{
        for(ParsedField field : fields) {
            switch (field.name) {
                case "_type": {
                    _type = field.stringValue;
                }
                break;

                case "start": {
                    start = field.intValue;
                }
                break;

                case "end": {
                    end = field.intValue;
                }
                break;

                // Any name other than _type, start or end throws in strict mode and is skipped
                // otherwise.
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

		// The output order is _type, start, end, and a null _type drops only that key.
		if (_type != null) gen.writeStringField("_type", _type);
        
        gen.writeNumberField("start", start);
        
        gen.writeNumberField("end", end);

    }

 	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
 		// Copying into a new ItalicSpan keeps the class, so isEqualToObject finds the copy equal
 		// to the original.
 		ItalicSpan copyObj = new ItalicSpan();


		copyObj.set_type(_type);
		
		copyObj.setStart(start);
		
		copyObj.setEnd(end);
		
		return (T) copyObj;
	}


	@Override
	public boolean isEqualToObject(Object other) {
		if (this == other) {
			return true;
		} else if (!getClass().isInstance(other)) {
			return false;
		}

		ItalicSpan otherValue = (ItalicSpan) other;
		String testField = null;
		String otherTestField = null;


		testField = _type; otherTestField = otherValue._type;
		if (testField == null && otherTestField != null) { return false; }
		else if (testField != null && !testField.equals(otherTestField)) { return false; } 
		
		int testPrimitiveField;
		int otherTestPrimitiveField;

		// After _type matches, start and then end are compared. For example, 0..5 against 0..6
		// fails on end.
		testPrimitiveField = start; otherTestPrimitiveField = otherValue.start;
		if (testPrimitiveField != otherTestPrimitiveField) { return false; }

		testPrimitiveField = end; otherTestPrimitiveField = otherValue.end;
		if (testPrimitiveField != otherTestPrimitiveField) { return false; }

 

        return true;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.HashMap<String, Object> map = new java.util.HashMap<>();

		// _type is added only when non-null, while start and end are boxed and always present.
		if (_type != null) map.put("_type", _type);


        map.put("start", new Integer(start));

        map.put("end", new Integer(end));

        
 
		return map;
	}

}
