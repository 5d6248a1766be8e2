/*
 * Marks a start and end range as bold, with no fields beyond those of AbstractSpan. Every model
 * method handles fields the same way as AbstractSpan, but this class's TypeName feeds the
 * constructor's _type and the strict-mode error text. deepCopy builds a BoldSpan, so the copy
 * keeps its kind.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.text.IBoldSpan;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.List;

public class BoldSpan extends AbstractSpan implements
		IParsableModel, IBoldSpan {

	public BoldSpan()
	{
		// The AbstractAttribute and AbstractSpan constructors run first, each setting _type, and
		// this assignment leaves the bold type name as the final value.
		_type = TypeName;
	}

	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::Text::BoldSpan";




    /**
     * In strict mode, an unknown field such as "ref" fails with a message naming this TypeName;
     * otherwise it is ignored.
     */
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
        
        gen.writeNumberField("start", start);
        
        gen.writeNumberField("end", end);

    }

 	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
 		// The copy is a new BoldSpan, so its class matches and isEqualToObject on the original
 		// accepts it.
 		BoldSpan copyObj = new BoldSpan();


		copyObj.set_type(_type);
		
		copyObj.setStart(start);
		
		copyObj.setEnd(end);
		
		return (T) copyObj;
	}


	@Override
	public boolean isEqualToObject(Object other) {
		// The isInstance test rejects a plain AbstractSpan or an ItalicSpan with the same numbers,
		// even before _type is compared.
		if (this == other) {
			return true;
		} else if (!getClass().isInstance(other)) {
			return false;
		}

		BoldSpan otherValue = (BoldSpan) other;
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


        // When _type is set, the map holds three keys, for example _type, start 3 and end 8 for a
        // span with start 3 and end 8.
        map.put("start", new Integer(start));

        map.put("end", new Integer(end));

        
 
		return map;
	}

}
