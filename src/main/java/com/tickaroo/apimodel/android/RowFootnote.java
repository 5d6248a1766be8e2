/*
 * Holds a footnote row with a title and an important flag, and reads it from parsed JSON fields,
 * writes it to a JsonGenerator, copies it, compares it and turns it into a map. Each method
 * handles the same three fields: _type, title and important.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IRowFootnote;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowFootnote extends AbstractRowItem implements IParsableModel, IRowFootnote {
  public static final String TypeName= "Tik::ApiModel::RowFootnote";
  public static final long serialVersionUID = 0L;


  protected String title;
  /**
   * A primitive that defaults to false, so a footnote never given "important" writes, maps and
   * compares as false.
   */
  protected boolean important;

  /**
    * Constructs a new instance. The _type attribute is set to Tik::ApiModel::RowFootnote
    */
  public RowFootnote(){
    _type = TypeName;
  }
  /**
    * @return The title of the footnote
    */
  public String getTitle(){
    return title;
  }
  /**
    * @param _value The title of the footnote
    */
  public void setTitle( String _value ){
    title = _value;
  }

  /**
    * @return whether the footnote is important
    */
  public boolean getImportant(){
    return important;
  }
  /**
    * @param _value whether the footnote is important
    */
  public void setImportant( boolean _value ){
    important = _value;
  }

  /**
   * Fields are applied in list order, so a duplicate name keeps the later value, and absent fields
   * keep their current values. Unknown names are ignored unless isJsonInputStrict is true, in
   * which case the first unknown name throws IOException.
   */
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isJsonInputStrict) throws java.io.IOException{
    for (ParsedField field : parsedFields) {
      switch (field.name) {
        case "_type":
          _type = field.stringValue;
          break;
        case "title":
          title = field.stringValue;
          break;
        case "important":
          important = field.booleanValue;
          break;
        default:
          if (isJsonInputStrict) {
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::RowFootnote");
          }
      }
    }
  }

  public void writeJsonAttributes(JsonGenerator jgen) throws IOException{
    if (_type != null) {
      jgen.writeStringField("_type", _type);
    }
    if (title != null) {
      jgen.writeStringField("title", title);
    }
    // Written even when false, since the flag has no unset state.
    jgen.writeBooleanField("important", important);
  }

  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy(){
    RowFootnote copyObj = new RowFootnote();
    copyObj.set_type(_type);
    copyObj.setTitle(title);
    copyObj.setImportant(important);
    return (T)copyObj;
  }

  public boolean isEqualToObject(Object o){
    if(this == o) return true;
    // isInstance also accepts subclasses of this object's class; two null titles count as equal.
    if (!this.getClass().isInstance(o)) return false;
    RowFootnote other = (RowFootnote)o;
    String thisType = this._type;
    String otherType = other._type;
    if(thisType==null && otherType!=null){
      return false;
    } else if(thisType!=null && !thisType.equals(otherType)){
      return false;
    }
    String thisTitle = this.title;
    String otherTitle = other.title;
    if(thisTitle==null && otherTitle!=null){
      return false;
    } else if(thisTitle!=null && !thisTitle.equals(otherTitle)){
      return false;
    }
    if(important!=other.important){
      return false;
    }

    return true;
  }

  public Map<String,Object> primitiveAttributesMap(){
    HashMap<String, Object> map = new HashMap<>();

    if (_type != null) {
      map.put("_type", _type);
    }
    if (title != null) {
      map.put("title", title);
    }
    // Always present in the map, boxed as a Boolean.
    map.put("important", new Boolean(important));

    return map;
  }

}
