/*
 * Adds an integer start and end pair to the base attribute and extends each base method to carry
 * both numbers. Parsing reads them from intValue, writing and the primitive map always emit them,
 * deep copy copies them by value, and equality compares them after _type. The span kinds in this
 * package extend this class. The constructor sets _type to this class's TypeName after the base
 * constructor has set its own.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.text.IAbstractSpan;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.List;

public class AbstractSpan extends AbstractAttribute implements
		IParsableModel, IAbstractSpan {

	public AbstractSpan()
	{
		_type = TypeName;
	}

	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::Text::AbstractSpan";



 		/**
 		 * Both default to 0 until set, and the setters store any int, including a start greater
 		 * than end.
 		 */
 		protected int start;

 		protected int end;

 	public int getStart() {
        return start;
    }

    public void setStart(int start) {
        
        this.start = start;
    }


 	public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        
        this.end = end;
    }


    /**
     * A parsed list without "start" or "end" leaves the previous value in place, which is 0 for a
     * fresh object.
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
        
        // Ints have no null state, so start and end are written every time, for example "start":0
        // for an unset span.
        gen.writeNumberField("start", start);
        
        gen.writeNumberField("end", end);

    }

 	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
 		AbstractSpan copyObj = new AbstractSpan();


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

		AbstractSpan otherValue = (AbstractSpan) other;
		String testField = null;
		String otherTestField = null;


		testField = _type; otherTestField = otherValue._type;
		if (testField == null && otherTestField != null) { return false; }
		else if (testField != null && !testField.equals(otherTestField)) { return false; } 
		
		int testPrimitiveField;
		int otherTestPrimitiveField;

		// Start and end compare by value after _type, and the first mismatch returns false.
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


        // Start and end are boxed into the map even when 0, unlike _type, which is left out when
        // null.
        map.put("start", new Integer(start));

        map.put("end", new Integer(end));

        
 
		return map;
	}

}
