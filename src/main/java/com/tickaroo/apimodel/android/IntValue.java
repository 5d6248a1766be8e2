/*
 * Holds a single int for the API model and moves it between parsed JSON fields, a Jackson
 * generator, a deep copy, an equality check and a plain attribute map. updateJsonAttributes fills
 * the object from fields the caller has already parsed, and writeJsonAttributes writes the same
 * two keys back, so the key names in both must stay in step. The _type tag is set in the
 * constructor and can be replaced by parsing.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IIntValue;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class  IntValue extends ApiObject  implements  IParsableModel ,  IIntValue  {

   
   public static final long serialVersionUID = 0L;

   public static final String TypeName ="Tik::ApiModel::IntValue";

   protected int value;

   public IntValue() {
         _type = "Tik::ApiModel::IntValue";

   }

	/////////////////////////////////
	//       getter / setter       //
	
   public int getValue() {
         return value;
   }

   public void setValue(int value) {
         this.value = value;
   }

	public void updateJsonAttributes(List<ParsedField> fields,boolean throwUnknown) throws IOException {
	
	    for (ParsedField field : fields) {
			// Fields are applied in list order, so a repeated name keeps its last value; unknown
			// names are skipped unless throwUnknown is set.
			switch(field.name) {
				case "_type":
					_type = field.stringValue;
					break;
	
	         case "value":
	             value = field.intValue;
	             break;
	
				default:
					if (throwUnknown){
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::IntValue");
					}
			}
		}
	}
	
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
	
		if (_type!=null) {
		    generator.writeStringField("_type", _type);
		}
	
	
   // Written even when never set, so an unset value goes out as 0.
   generator.writeNumberField("value", value);
	
	}	
	
	@SuppressWarnings("unchecked")
   public <T extends IModel> T deepCopy() {
		IntValue copyObj = new IntValue();
		copyObj.set_type(_type);
		copyObj.setValue(value);
		return (T)copyObj;
	}
	
	public boolean isEqualToObject(Object obj) {
		
		if (this==obj) {
			return true;
		}
		
		// Also false for a null obj; an instance of a subclass of this object's runtime class
		// passes.
		if (!this.getClass().isInstance(obj)) {
			return false;
		}
		
      IntValue other = (IntValue)obj;
		
		String val1 = this._type;
		String val2 = other._type;
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
		if (value != other.value) {
			return false;
		}
		
      return true;
	}

   public Map<String,Object> primitiveAttributesMap() { 
       Map<String,Object> map = new HashMap<String,Object>();
       if (_type != null) map.put("_type", _type);
       map.put("value", new Integer(value));
       return map;
   }

	
}
