/*
 * Ties a start and end range to a reference object held in ref, and is also an IReferable. Besides
 * the AbstractSpan fields, it parses ref from the field's objectValue and writes it through
 * FastJsonParser. It also deep-copies ref through ref's own deepCopy, compares it through ref's
 * isEqualToObject and flattens it to a nested map, so ref is handled as a model at each step. A
 * null ref is left out of the JSON and the map.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.apimodel.text.IRefSpan;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.List;

public class RefSpan extends AbstractSpan implements
		IParsableModel, IRefSpan, IReferable {

	public RefSpan()
	{
		_type = TypeName;
	}

	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::Text::RefSpan";



 		/**
 		 * Any IAbstractRef implementation can be held here, and the setter keeps the reference it
 		 * is given.
 		 */
 		protected IAbstractRef ref;

 	public IAbstractRef getRef() {
        return ref;
    }

    public void setRef(IAbstractRef ref) {
        
        this.ref = ref;
    }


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

                case "ref": {
                    // The cast throws ClassCastException if objectValue holds something other than
                    // an IAbstractRef, and a null objectValue sets ref to null.
                    ref = (IAbstractRef) field.objectValue;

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
        
        // The field name is written only when ref is set, so a null ref produces no "ref" key.
        if (ref != null ) { gen.writeFieldName("ref"); FastJsonParser.serializeObject(gen, ref); }

    }

 	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
 		RefSpan copyObj = new RefSpan();


		copyObj.set_type(_type);
		
		copyObj.setStart(start);
		
		copyObj.setEnd(end);
		
		// When ref is an IModel, the copy gets ref's own deep copy, so changing the copy's ref
		// leaves this span's ref untouched. A null ref stays null in the copy.
		if (ref != null) {
		if (ref instanceof IModel) {
		copyObj.setRef((IAbstractRef) ref.deepCopy());
		}
}
		
		return (T) copyObj;
	}


	@Override
	public boolean isEqualToObject(Object other) {
		if (this == other) {
			return true;
		} else if (!getClass().isInstance(other)) {
			return false;
		}

		RefSpan otherValue = (RefSpan) other;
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

 		// A null ref equals only a null ref. Otherwise ref's isEqualToObject decides, and that
 		// method also receives a null otherVal.
 		IAbstractRef val = ref;
IAbstractRef otherVal = otherValue.ref;
if (val == null && otherVal != null) { return false; }
else if (val != null && !val.isEqualToObject(otherVal)) { return false; }
 

        return true;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.HashMap<String, Object> map = new java.util.HashMap<>();

		if (_type != null) map.put("_type", _type);


        map.put("start", new Integer(start));

        map.put("end", new Integer(end));

        // ref goes in as its own primitive map, so the result nests one map inside another under
        // "ref".
        if (ref != null) map.put("ref", ref.primitiveAttributesMap());  
 
		return map;
	}

}
