/*
 * Marks a start and end range as a headline and adds no fields of its own to AbstractSpan. Each
 * model method repeats AbstractSpan's handling of _type, start and end. TypeName sets _type in the
 * constructor and names the type in strict parse errors, and deepCopy returns a HeadlineSpan.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.text.IHeadlineSpan;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.List;

public class HeadlineSpan extends AbstractSpan implements
		IParsableModel, IHeadlineSpan {

	public HeadlineSpan()
	{
		// This runs after the two parent constructors, so _type ends as the headline name rather
		// than the AbstractSpan one.
		_type = TypeName;
	}

	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::Text::HeadlineSpan";




    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean isStrict)  throws IOException{
        // Entries apply in order. For example, the fields start=2, end=9, start=4 leave start at 4
        // and end at 9.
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

		if (_type != null) gen.writeStringField("_type", _type);
        
        // Start and end are written even when unset, as 0.
        gen.writeNumberField("start", start);
        
        gen.writeNumberField("end", end);

    }

 	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
 		// A fresh HeadlineSpan receives the three values, and since they are a String and two
 		// ints, nothing else needs copying.
 		HeadlineSpan copyObj = new HeadlineSpan();


		copyObj.set_type(_type);
		
		copyObj.setStart(start);
		
		copyObj.setEnd(end);
		
		return (T) copyObj;
	}


	@Override
	public boolean isEqualToObject(Object other) {
		// Only another HeadlineSpan or a subclass of it can be equal, and then _type, start and
		// end must all match.
		if (this == other) {
			return true;
		} else if (!getClass().isInstance(other)) {
			return false;
		}

		HeadlineSpan otherValue = (HeadlineSpan) other;
		String testField = null;
		String otherTestField = null;


		testField = _type; otherTestField = otherValue._type;
		if (testField == null && otherTestField != null) { return false; }
		else if (testField != null && !testField.equals(otherTestField)) { return false; } 
		
		int testPrimitiveField;
		int otherTestPrimitiveField;

		testPrimitiveField = start; otherTestPrimitiveField = otherValue.start;
		if (testPrimitiveField != otherTestPrimitiveField) { return false; }

		testPrimitiveField = end; otherTestPrimitiveField = otherValue.end;
		if (testPrimitiveField != otherTestPrimitiveField) { return false; }

 

        return true;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.HashMap<String, Object> map = new java.util.HashMap<>();

		if (_type != null) map.put("_type", _type);


        // Each call builds a new map, so callers may change it without touching this span.
        map.put("start", new Integer(start));

        map.put("end", new Integer(end));

        
 
		return map;
	}

}
