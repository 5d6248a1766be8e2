/*
 * Models a suggestion row that holds a title, a channel string, an optional follow action and
 * inherited row state, and moves it between JSON and Java objects. A parser passes
 * updateJsonAttributes a list of parsed fields to fill the object. writeJsonAttributes emits it
 * back through a Jackson generator, and primitiveAttributesMap flattens it into nested maps.
 * deepCopy and isEqualToObject duplicate and compare it field by field. Nested ref and action
 * objects are handled by calling their own methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.apimodel.IFollowSuggestionRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowSuggestionRow extends AbstractRow implements IFollowSuggestionRow, IParsableModel {

  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::FollowSuggestionRow";
  protected String title;
  protected String channel;
  protected IFollowAction action;

  /**
   * Presets the type tag so that a newly built row serializes with TypeName. A parsed "_type"
   * field later overwrites it.
   */
  public FollowSuggestionRow() {
  _type = TypeName;
}

    public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title=title;
  }

  public String getChannel() {
    return this.channel;
  }

  public void setChannel(String channel) {
    this.channel=channel;
  }

  public IFollowAction getAction() {
    return this.action;
  }

  public void setAction(IFollowAction action) {
    this.action=action;
  }


  
  /**
   * Applies each parsed field by name in list order, so a name that appears twice keeps its last
   * value. Fields missing from the list keep their current values. An unknown name throws
   * IOException only when strictParsing is true and is skipped otherwise.
   */
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictParsing) throws IOException { 
    for (ParsedField parsedField : parsedFields) {
      switch(parsedField.name) {
        case "_delete":
          _delete = parsedField.booleanValue;
          break;
        case "_sort":
          _sort = parsedField.stringValue;
          break;
        case "_group":
          _group = parsedField.stringValue;
          break;
        case "_type":
          _type = parsedField.stringValue;
          break;
        case "action":
          // The parser must already have built the nested object. A value that does not implement
          // IFollowAction fails the cast with ClassCastException.
          action = (IFollowAction) parsedField.objectValue;
          break;
        case "channel":
          channel = parsedField.stringValue;
          break;
        case "title":
          title = parsedField.stringValue;
          break;
        case "ref":
          ref = (IAbstractRef) parsedField.objectValue;
          break;
        case "_col":
          _col = parsedField.intValue;
          break;
        case "_id":
          _id = parsedField.stringValue;
          break;
        default:
          if(strictParsing) {
            throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
          }
      }
    }
  }
  
  
  /**
   * Writes fields only, not the enclosing braces, so the caller must have opened a JSON object
   * first. Null strings and null nested objects are left out. _delete and _col are primitives, so
   * they are always written.
   */
  public void writeJsonAttributes(JsonGenerator out) throws IOException{
    if(_type != null)
    {
      out.writeStringField("_type", _type);
    }
    if(_id != null)
    {
      out.writeStringField("_id", _id);
    }
    out.writeBooleanField("_delete", _delete);
    if(_sort != null)
    {
      out.writeStringField("_sort", _sort);
    }
    if(_group != null)
    {
      out.writeStringField("_group", _group);
    }
    out.writeNumberField("_col", _col);
    if(ref != null)
    {
      // The field name must be written before serializeObject emits the nested value, otherwise
      // the generator would have no key for it.
      out.writeFieldName("ref");
      FastJsonParser.serializeObject(out, ref);
    }
    if(title != null)
    {
      out.writeStringField("title", title);
    }
    if(channel != null)
    {
      out.writeStringField("channel", channel);
    }
    if(action != null)
    {
      out.writeFieldName("action");
      FastJsonParser.serializeObject(out, action);
    }
  }
  
  /**
   * Strings are shared, which is enough because they are immutable. Nested ref and action are
   * copied through their own deepCopy. A non-null nested value that is not an IModel is not
   * carried over, so the copy's field stays null. The unchecked cast lets callers assign the
   * result to any IModel subtype, so a wrong target type fails at the assignment.
   */
  public <T extends IModel> T deepCopy() {
    FollowSuggestionRow copyObj = new FollowSuggestionRow();
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.set_delete(_delete);
    copyObj.set_sort(_sort);
    copyObj.set_group(_group);
    copyObj.set_col(_col);
    {
      IAbstractRef obj = ref;
      if (obj!=null && obj instanceof IModel) {
        copyObj.setRef((IAbstractRef) ((IModel) obj).deepCopy());
      }
    }
    copyObj.setTitle(title);
    copyObj.setChannel(channel);
    {
      IFollowAction obj = action;
      if (obj!=null && obj instanceof IModel) {
        copyObj.setAction((IFollowAction) ((IModel) obj).deepCopy());
      }
    }
    return (T) copyObj;
  }
  
  /**
   * getClass().isInstance accepts this class and its subclasses and rejects null. Strings are
   * compared with null-aware equals and primitives with ==. Nested objects defer to their own
   * isEqualToObject, and two null nested values count as equal.
   */
  public boolean isEqualToObject(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!getClass().isInstance(obj)) {
      return false;
    }
    FollowSuggestionRow compareInstance = (FollowSuggestionRow) obj;
    if ((_type==null && compareInstance._type!=null) || (_type!=null && !_type.equals(compareInstance._type))) {
      return false;
    }
    if ((_id==null && compareInstance._id!=null) || (_id!=null && !_id.equals(compareInstance._id))) {
      return false;
    }
    if (_delete!=compareInstance._delete) {
      return false;
    }
    if ((_sort==null && compareInstance._sort!=null) || (_sort!=null && !_sort.equals(compareInstance._sort))) {
      return false;
    }
    if ((_group==null && compareInstance._group!=null) || (_group!=null && !_group.equals(compareInstance._group))) {
      return false;
    }
    if (_col!=compareInstance._col) {
      return false;
    }
    {
      IAbstractRef obj1 = ref;
      IAbstractRef obj2 = compareInstance.ref;
      if (obj1==null && obj2!=null)
      {
        return false;
      }
      // A null obj2 is passed on to the nested isEqualToObject, which decides the result when only
      // this side is set.
      if (obj1!=null && !obj1.isEqualToObject(obj2))
      {
        return false;
      }
    }
    if ((title==null && compareInstance.title!=null) || (title!=null && !title.equals(compareInstance.title))) {
      return false;
    }
    if ((channel==null && compareInstance.channel!=null) || (channel!=null && !channel.equals(compareInstance.channel))) {
      return false;
    }
    {
      IFollowAction obj1 = action;
      IFollowAction obj2 = compareInstance.action;
      if (obj1==null && obj2!=null)
      {
        return false;
      }
      if (obj1!=null && !obj1.isEqualToObject(obj2))
      {
        return false;
      }
    }
    return true;
  }
  
  
  /**
   * Builds a new map of plain values in which nested objects become their own maps. Example: a new
   * row with only title "Hi" set yields the keys _type, _delete, _col and title. Null strings are
   * skipped, and the two primitives are boxed every time.
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> fields = new HashMap<String, Object>();
    if(_type != null) {
      fields.put("_type", _type);
    }
    if(_id != null) {
      fields.put("_id", _id);
    }
    fields.put("_delete", new Boolean(_delete));
    if(_sort != null) {
      fields.put("_sort", _sort);
    }
    if(_group != null) {
      fields.put("_group", _group);
    }
    fields.put("_col", new Integer(_col));
    if (ref!=null) {
      fields.put("ref", ref.primitiveAttributesMap());
    }
    if(title != null) {
      fields.put("title", title);
    }
    if(channel != null) {
      fields.put("channel", channel);
    }
    if (action!=null) {
      fields.put("action", action.primitiveAttributesMap());
    }
    return fields;
  }
}
