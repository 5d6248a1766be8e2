/*
 * Holds an ordered array of suggestion items plus the type tag, and converts it between parsed
 * fields, JSON and a flat map, besides copying and comparing it. Items that are IModels are
 * copied, compared and flattened through their own methods. Any other item is handled by reference
 * or by equals. The list keeps its order and its null-versus-empty distinction in parsing, JSON
 * output, copying and equality, but not in the flat map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.apimodel.ISuggestionList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "WeakerAccess"})
public class SuggestionList extends ApiObject implements IParsableModel, ISuggestionList {

  public static final long serialVersionUID = 0L;
  
  public static final String TypeName = "Tik::ApiModel::SuggestionList";
  
  
  // Null means unset; the getter hands out this very array and the setter stores the caller's
  // array as it is.
  protected ISuggestionItem[] items;

  
  public SuggestionList() {
    _type = "Tik::ApiModel::SuggestionList";
  }

  @Override
  public ISuggestionItem[] getItems() {
    return this.items;
  }

  @Override
  public void setItems(ISuggestionItem[] items) {
    this.items = items;

  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictParsing) throws IOException {
  
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
        case "_type": {_type = (String) parsedField.stringValue; break;}
        // A fresh array sized to the parsed list is filled in list order; an element that is not
        // an ISuggestionItem makes toArray throw ArrayStoreException, and a repeated "items" field
        // replaces the earlier array.
        case "items": {items = new ISuggestionItem[parsedField.listValue.size()]; parsedField.listValue.toArray(items); break;}
        default: //if this json field could not be parsed,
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
    if (items != null) {
      // The field name must be written before serializeArray emits the value, as Jackson expects a
      // name ahead of each value inside an object.
      jsonGenerator.writeFieldName("items");
      FastJsonParser.serializeArray(jsonGenerator, items);
    }
  }
  
  
  
  
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    SuggestionList copyObj = new SuggestionList();
        
    copyObj.set_type(_type);
    // A new array of equal length keeps later edits to either array from reaching the other;
    // IModel items are deep-copied, and other items, null included, are shared.
    final ISuggestionItem[] itemsArray = items;
    if (itemsArray != null) {
      ISuggestionItem[] copyArray = new ISuggestionItem[itemsArray.length];
      for (int i = 0; i < itemsArray.length; i++) {
        ISuggestionItem subValue = itemsArray[i];
        copyArray[i] = subValue instanceof IModel ? (ISuggestionItem)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setItems(copyArray);
    } else {
      // Reached only when items is null, so the copy's items end up null as well.
      copyObj.setItems(items);
    }
    return (T) copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object obj) {
    if (this == obj) {
      return true;
    }
    if(!this.getClass().isInstance(obj)) {
      return false;
    }
    SuggestionList other = (SuggestionList) obj;
    //compare _type:
    
    String _typeVal = _type;
    String _typePeerVal = other._type;
    if (_typeVal == null && _typePeerVal != null) {
      return false;
    }
    if (_typeVal != null && !_typeVal.equals(_typePeerVal)) {
      return false;
    }
    //compare items:
    
    ISuggestionItem[] itemsVal = items;
    ISuggestionItem[] itemsPeerVal = other.items;
    // [X] against [] fails on length, null against [] fails on the null checks, and two arrays
    // holding equal items in the same order pass.
    if (itemsVal == null && itemsPeerVal != null) {
      return false;
    }
    if (itemsVal != null && itemsPeerVal == null) {
      return false;
    }
    if (itemsVal != null && itemsPeerVal != null) {
      if (itemsVal.length != itemsPeerVal.length) {
        return false;
      }
        for (int i = 0; i < itemsVal.length; i++) { 
            ISuggestionItem val = itemsVal[i];
            ISuggestionItem peerVal = itemsPeerVal[i];
            // IModel items delegate to their own isEqualToObject, and other items need equals or
            // both null.
            if (val instanceof IModel) {
              if (!((IModel) val).isEqualToObject(peerVal)) {
                return false;
              }
            } else if (val == null ? peerVal != null : !val.equals(peerVal)) {
              return false;
            }
        }
    }
    // Reached only when the type tag and every item matched.
    return true;
  }
  // An empty items array is dropped just like a null one, so this map cannot tell the two apart.
  // The items that are IModels are converted to maps.
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> primitives = new HashMap<String, Object>();
    
    if (_type != null) {
      primitives.put("_type", _type);
    }
    if (items != null) {
        if (items.length > 0) {
          List<Object> array = new ArrayList<Object>();
          
          for (int i = 0; i < items.length; i++) {
            ISuggestionItem subValue = items[i];
            array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
          }
          primitives.put("items", array);
        }
    }
    return primitives;
  }


}
