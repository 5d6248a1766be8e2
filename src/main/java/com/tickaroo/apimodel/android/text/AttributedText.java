/*
 * Holds a string of text together with an array of attributes, and parses, writes, copies,
 * compares and flattens them as one unit. The attrs array carries IAbstractAttribute values such
 * as the spans in this package. Each method walks it element by element, handing IModel elements
 * to their own deepCopy, isEqualToObject or primitiveAttributesMap and treating other elements as
 * plain values. Null text and a null attrs array are left out of the JSON output and the primitive
 * map.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.apimodel.text.IAttributedText;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.List;

public class AttributedText extends ApiObject implements
		IParsableModel, IAttributedText {

	public AttributedText()
	{
		_type = TypeName;
	}

	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::Text::AttributedText";



 		protected String text;

 		/**
 		 * The getter and setter hand out and take the array itself, so changes made through either
 		 * reference show up in this object.
 		 */
 		protected IAbstractAttribute[] attrs;

 	public String getText() {
        return text;
    }

    public void setText(String text) {
        
        this.text = text;
    }


 	public IAbstractAttribute[] getAttrs() {
        return attrs;
    }

    public void setAttrs(IAbstractAttribute[] attrs) {
        
        this.attrs = attrs;
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean isStrict)  throws IOException{
        for(ParsedField field : fields) {
            switch (field.name) {
                case "_type": {
                    _type = field.stringValue;
                }
                break;

                case "text": {
                    text = field.stringValue;
                }
                break;

                case "attrs": {
                    // The array is sized to the list, so toArray fills it in place, and an element
                    // that is not an IAbstractAttribute makes toArray throw ArrayStoreException.
                    // For example, a list of two spans gives attrs of length 2, in list order.
                    attrs = new IAbstractAttribute[field.listValue.size()];
                    field.listValue.toArray(attrs);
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
        
        if (text != null) gen.writeStringField("text", text);
        
        // FastJsonParser writes the array after the field name, and an empty but non-null array
        // still gets the "attrs" key here.
        if (attrs != null ) { gen.writeFieldName("attrs"); FastJsonParser.serializeArray(gen, attrs);}

    }

 	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
 		AttributedText copyObj = new AttributedText();


		copyObj.set_type(_type);
		
		// A String is immutable, so sharing the reference is enough for a copy.
		copyObj.setText(text);
		
		// IModel elements are copied deeply, while other elements and nulls are shared as they
		// are. A null attrs leaves the copy's attrs null, and an empty array becomes a new empty
		// array.
		if (attrs != null) {
		IAbstractAttribute[] copyArray = new IAbstractAttribute[attrs.length];
		for (int i = 0; i < attrs.length; i++) {
		IAbstractAttribute subValue = attrs[i];		copyArray[i] = subValue instanceof IModel ? (IAbstractAttribute)((IModel)subValue).deepCopy() : subValue;
}
copyObj.setAttrs(copyArray);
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

		AttributedText otherValue = (AttributedText) other;
		String testField = null;
		String otherTestField = null;


		testField = _type; otherTestField = otherValue._type;
		if (testField == null && otherTestField != null) { return false; }
		else if (testField != null && !testField.equals(otherTestField)) { return false; } 
		
		testField = text; otherTestField = otherValue.text;
		if (testField == null && otherTestField != null) { return false; }
		else if (testField != null && !testField.equals(otherTestField)) { return false; } 
		
		IAbstractAttribute[] array = attrs;
		IAbstractAttribute[] otherArray = otherValue.attrs;

		// Arrays match only if both are null, or if both have the same length and pairwise equal
		// elements in the same order. For example, [bold, italic] and [italic, bold] are unequal.
		if (array == null && otherArray != null) { return false; }
		else if (array != null && otherArray == null) { return false; }
		else {
		if (array != null) {
		if (array.length != otherArray.length) {
		return false;
}
for (int i = 0; i < array.length; i++) {
		IAbstractAttribute testArrayField;
IAbstractAttribute otherTestArrayField;

		testArrayField = array[i]; otherTestArrayField = otherArray[i];
		// A null element here is not an IModel, so it falls to the last branch and equals only a
		// null.
		if (testArrayField instanceof IModel) {
			// null checking has to occur inside the model
	                if (!(((IModel) testArrayField).isEqualToObject(otherTestArrayField))) { return false; }
		} else if (testArrayField == null ? otherTestArrayField != null : !testArrayField.equals(otherTestArrayField)) { return false; }
 }
} }
 

        return true;
	}

	@Override
	public java.util.Map<String, Object> primitiveAttributesMap() {
		java.util.HashMap<String, Object> map = new java.util.HashMap<>();

		if (_type != null) map.put("_type", _type);

		if (text != null) map.put("text", text);
		
		IAbstractAttribute[] array = attrs;
		// An empty array and a null array both leave "attrs" out of the map.
		if (array != null && array.length > 0) {
		// Attributes that are IModels go in as their primitive maps, like the nested map
		// RefSpan builds for ref.
		java.util.ArrayList<Object> list = new java.util.ArrayList<>();
		for (int i = 0; i < array.length; i++) {
		IAbstractAttribute subValue = array[i];
list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
 }

if (list.size() > 0) {
	map.put("attrs", list);
}
} 

        
 
		return map;
	}

}
