/*
 * Holds a list of tournaments as an items array together with a links object, and converts it to
 * and from JSON and a plain map. The parser hands items and links over as already built objects,
 * and writeJsonAttributes passes them back to FastJsonParser to serialize. deepCopy,
 * isEqualToObject and primitiveAttributesMap descend into links and into each element that is an
 * IModel, so nested tournaments are copied, compared and mapped by their own methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ILinks;
import com.tickaroo.apimodel.ITournament;
import com.tickaroo.apimodel.ITournamentList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentList extends AbstractResourceList implements IParsableModel, ITournamentList {
  
  public static final String TypeName = "Tik::ApiModel::TournamentList";
  public static final long serialVersionUID = 0L;
  
  protected ILinks links;
  /**
   * Null means no items key was applied; an empty parsed list gives a zero-length array instead.
   */
  protected ITournament[] items;
  
  public TournamentList() {
    super();
    _type = TypeName;
  }
  
  @Override
  public ILinks getLinks() {
    return links;
  }
  
  @Override
  public void setLinks(ILinks value) {
    this.links = value;
  }
  
  @Override
  public ITournament[] getItems() {
    return items;
  }
  
  @Override
  public void setItems(ITournament[] value) {
    this.items = value;
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields,
      boolean strict) throws IOException {
    for (ParsedField parsedField : parsedFields) {
      switch(parsedField.name) {
      case "_type": _type = parsedField.stringValue;
        break;
      // The parser's object is cast, so a value of another type throws ClassCastException.
      case "links": links = (ILinks) (parsedField.objectValue);
        break;
      case "items": {
        // Sized to the list so toArray fills this array; an element that isn't an ITournament
        // throws ArrayStoreException.
        items = new ITournament[parsedField.listValue.size()];
        parsedField.listValue.toArray(items);
        break;
      }
      default:
        if (strict) {
          throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
        }
      }
    }
  }
  
  @Override
  public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
    if(_type != null) { jgen.writeStringField("_type", _type); }
    if(links != null) {
      jgen.writeFieldName("links");
      FastJsonParser.serializeObject(jgen, links);
    }
    // A zero-length items array is still written, while a null one writes no key.
    if(items != null) {
      jgen.writeFieldName("items");
      FastJsonParser.serializeArray(jgen, items);
    }
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    TournamentList copyObj = new TournamentList();
    copyObj.set_type(_type);
    // links is deep-copied only when it is an IModel; otherwise setLinks isn't called and the copy
    // keeps the links its constructor left.
    if(links != null && links instanceof IModel) {
      copyObj.setLinks((ILinks) ((IModel) links).deepCopy());
    }
    if (items != null) {
      ITournament[] copyArray = new ITournament[items.length];
      // Elements that aren't IModels, null ones included, are shared by reference in the new
      // array.
      for (int i = 0; i < items.length; i++) {
        ITournament arrayElement = items[i];
        // deep copy model object.
        copyArray[i] = arrayElement instanceof IModel ? (ITournament)((IModel)arrayElement).deepCopy() : arrayElement;
      }
      copyObj.setItems(copyArray);
    }
    return (T) copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object obj) {
    if(this == obj) { return true; }
    if(!this.getClass().isInstance(obj)) { return false; }
    TournamentList other = (TournamentList) obj;
    
    // compare _type (nullable: true, array: false, scalar)
    String value = _type;
    String otherValue = other._type;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare links (nullable: true, array: false, object)
    ILinks linksValue = links;
    ILinks otherLinks = other.links;
    if (linksValue == null && otherLinks != null) {
      return false;
    }
    if (linksValue != null && !linksValue.isEqualToObject(otherLinks)) {
      return false;
    }
    
    // compare items (nullable: true, array: true, object)
    ITournament[] arrayValue = items;
    ITournament[] otherArrayValue = other.items;
    // Exactly one null side fails; with both null the items check passes.
    if (arrayValue == null && otherArrayValue != null || arrayValue != null && otherArrayValue == null) {
      return false;
    }
    if (arrayValue != null && otherArrayValue != null) {
      if (arrayValue.length != otherArrayValue.length) {
        return false;
      }
      for (int i = 0; i < arrayValue.length; i++) {
        // Each pair is compared in order: an IModel element by its isEqualToObject, any other by
        // equals, with two nulls equal.
        ITournament otherArrayItem = arrayValue[i];
        ITournament otherOtherArrayItem = otherArrayValue[i];
        if (otherArrayItem instanceof IModel) {
          if (!((IModel)otherArrayItem).isEqualToObject(otherOtherArrayItem)) { return false; }
        } else if (otherArrayItem == null ? otherOtherArrayItem != null : !otherArrayItem.equals(otherOtherArrayItem)) {
          return false;
        }
      }
    }
    return true;
  }
  
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<>();
    if(_type != null) { map.put("_type", _type); }
    if(links != null) { map.put("links", links.primitiveAttributesMap()); }
    // An empty array is left out, unlike in writeJsonAttributes; tournaments that are IModels
    // go in as their attribute maps, as links does.
    if(items != null && items.length > 0) {
      List<Object> itemsList = new ArrayList<>();
      for (int arrayIndex = 0; arrayIndex < items.length; arrayIndex++) {
        ITournament arrayValue = items[arrayIndex];
        itemsList.add(arrayValue instanceof IModel ? ((IModel)arrayValue).primitiveAttributesMap() : arrayValue);
      }
      map.put("items", itemsList);
    }
    return map;
  }
}
