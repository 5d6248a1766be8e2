/*
 * Models a state whose only data are the type tag and the activestate it inherits, and converts it
 * between parsed fields, JSON and a map. activestate travels as the string from getInternalValue
 * and is turned back into an ActiveState by fromInternalValue when parsed. Both directions
 * therefore rely on that pair of methods matching.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IEmptyState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyState
	extends AbstractState
	implements IParsableModel, 
		IEmptyState
{

	
    public EmptyState() { 
        super();
        _type = TypeName;
    }       
    
    public static final String TypeName = "Tik::ApiModel::EmptyState";
    
    public static final long serialVersionUID = 0;       
    
    
    

    
    
    
    @Override public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwExceptionIfNotContainedInJsonPojo) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                break;
                case "activestate":
                    // fromInternalValue maps the parsed string to an ActiveState. Whether it
                    // yields null for an unknown string decides whether activestate is then left
                    // out of the output.
                    this.activestate = ActiveState.fromInternalValue(field.stringValue);
                break;

                default:
                    if (throwExceptionIfNotContainedInJsonPojo) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        if (_type != null) {jsonGenerator.writeStringField("_type", this._type);}
        if (activestate != null) {jsonGenerator.writeStringField("activestate", this.activestate.getInternalValue());}

    }

    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> r = new HashMap<>();
        if (_type != null) {r.put("_type", _type);}
        if (activestate != null) {r.put("activestate", this.activestate.getInternalValue());}
        return r;
    }
    
	@SuppressWarnings("unchecked")
	@Override public <T extends IModel> T deepCopy() {
		EmptyState copyObj = new EmptyState();
		copyObj.set_type(_type);

		// The copy shares the same ActiveState reference.
		copyObj.setActivestate(activestate);

		return (T) copyObj;
	}
	
	
	
	@Override public boolean isEqualToObject(Object other) {
		if (this == other) {
			return true; 
		}
		if (!(this.getClass().isInstance(other))) {
			return false; 
		}
		EmptyState otherObj = (EmptyState) other;

		{
			String val = this._type;
			String otherVal = otherObj._type;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		// States are compared by reference with != rather than equals, so two distinct ActiveState
		// objects never match.
		if (this.activestate != otherObj.activestate) {
	        	return false;
	        }

		return true;		
	}

	


}
