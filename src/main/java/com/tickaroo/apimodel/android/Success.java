/*
 * Represents a bare success result that carries only its _type tag, and parses, writes, copies,
 * compares and flattens that single value. Because every method handles just _type, any other
 * parsed field is ignored, or rejected when strict parsing is on.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISuccess;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "WeakerAccess"})
public class Success extends ApiObject implements IParsableModel, ISuccess {

  public static final long serialVersionUID = 0L;
  
  public static final String TypeName = "Tik::ApiModel::Success";
  
  
  
  public Success() {
    // Preset to the same text as TypeName; a parsed _type field replaces it.
    _type = "Tik::ApiModel::Success";
  }

  
  
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictParsing) throws IOException {
  
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
        case "_type": {_type = (String) parsedField.stringValue; break;}
        default: //if this json field could not be parsed,
        // Under strict parsing every field other than _type throws, since no other case exists.
        if (strictParsing) { //and we do strict parsing
          throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
        }
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
  
    if (_type != null) {
      jsonGenerator.writeStringField("_type", _type);
    }
  }
  
  
  
  
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    Success copyObj = new Success();
        
    copyObj.set_type(_type);
    return (T) copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object obj) {
    if (this == obj) {
      return true;
    }
    // obj must be an instance of this object's runtime class; null fails here.
    if(!this.getClass().isInstance(obj)) {
      return false;
    }
    Success other = (Success) obj;
    //compare _type:
    
    String _typeVal = _type;
    String _typePeerVal = other._type;
    // Equal when both tags are null or both hold the same text.
    if (_typeVal == null && _typePeerVal != null) {
      return false;
    }
    if (_typeVal != null && !_typeVal.equals(_typePeerVal)) {
      return false;
    }
    return true;
  }
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> primitives = new HashMap<String, Object>();
    
    if (_type != null) {
      primitives.put("_type", _type);
    }
    return primitives;
  }


}
