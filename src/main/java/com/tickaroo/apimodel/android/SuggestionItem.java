/*
 * Models a suggestion entry with a type tag, an id, a title and a subtitle, and converts it
 * between parsed fields, JSON and a flat map, besides copying and comparing it. All four values
 * are strings, so deepCopy can share them and every writer leaves a null value out. Nothing here
 * checks what the strings contain.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISuggestionItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "WeakerAccess"})
public class SuggestionItem extends AbstractResource implements IParsableModel, ISuggestionItem {

  public static final long serialVersionUID = 0L;
  
  public static final String TypeName = "Tik::ApiModel::SuggestionItem";
  
  
  /**
   * the main title displayed. (generic)
   */
  protected String title;
  
  /**
   * the subtitle displayed. (generic)
   */
  protected String subtitle;

  
  public SuggestionItem() {
    // Preset so that new instances carry their type tag; a parsed _type field overwrites it.
    _type = "Tik::ApiModel::SuggestionItem";
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;

  }

  @Override
  public String getSubtitle() {
    return this.subtitle;
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;

  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictParsing) throws IOException {
  
    // Fields apply in order, so a repeated name leaves the last value; unmatched names pass
    // silently unless strictParsing is true.
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
        case "_type": {_type = (String) parsedField.stringValue; break;}
        case "_id": {_id = (String) parsedField.stringValue; break;}
        case "title": {title = (String) parsedField.stringValue; break;}
        case "subtitle": {subtitle = (String) parsedField.stringValue; break;}
        default: //if this json field could not be parsed,
        if (strictParsing) { //and we do strict parsing
          throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
        }
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
  
    // Each string is written only when non-null, so a null title or subtitle reads back as if the
    // field had been absent.
    if (_type != null) {
      jsonGenerator.writeStringField("_type", _type);
    }
    if (_id != null) {
      jsonGenerator.writeStringField("_id", _id);
    }
    if (title != null) {
      jsonGenerator.writeStringField("title", title);
    }
    if (subtitle != null) {
      jsonGenerator.writeStringField("subtitle", subtitle);
    }
  }
  
  
  
  
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    // Copying the references gives a full copy here because String is immutable.
    SuggestionItem copyObj = new SuggestionItem();
        
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.setTitle(title);
    copyObj.setSubtitle(subtitle);
    return (T) copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object obj) {
    if (this == obj) {
      return true;
    }
    if(!this.getClass().isInstance(obj)) {
      // Identity returns true; anything that is not an instance of this runtime class, null
      // included, returns false.
      return false;
    }
    SuggestionItem other = (SuggestionItem) obj;
    //compare _type:
    
    String _typeVal = _type;
    String _typePeerVal = other._type;
    // Example: title null on both sides passes, while "A" against null fails at equals, since
    // equals(null) is false.
    if (_typeVal == null && _typePeerVal != null) {
      return false;
    }
    if (_typeVal != null && !_typeVal.equals(_typePeerVal)) {
      return false;
    }
    //compare _id:
    
    String _idVal = _id;
    String _idPeerVal = other._id;
    if (_idVal == null && _idPeerVal != null) {
      return false;
    }
    if (_idVal != null && !_idVal.equals(_idPeerVal)) {
      return false;
    }
    //compare title:
    
    String titleVal = title;
    String titlePeerVal = other.title;
    if (titleVal == null && titlePeerVal != null) {
      return false;
    }
    if (titleVal != null && !titleVal.equals(titlePeerVal)) {
      return false;
    }
    //compare subtitle:
    
    String subtitleVal = subtitle;
    String subtitlePeerVal = other.subtitle;
    if (subtitleVal == null && subtitlePeerVal != null) {
      return false;
    }
    if (subtitleVal != null && !subtitleVal.equals(subtitlePeerVal)) {
      return false;
    }
    return true;
  }
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> primitives = new HashMap<String, Object>();
    
    // Keys appear only for non-null values, so with _id, title and subtitle all null the map holds
    // just the _type entry.
    if (_type != null) {
      primitives.put("_type", _type);
    }
    if (_id != null) {
      primitives.put("_id", _id);
    }
    if (title != null) {
      primitives.put("title", title);
    }
    if (subtitle != null) {
      primitives.put("subtitle", subtitle);
    }
    return primitives;
  }


}
