/*
 * Holds an icon row made of a ref, a title and an icon name, and moves it between parsed JSON
 * fields, a JsonGenerator, a deep copy, an equality check and a map of plain values. Each of these
 * methods walks the same four fields (_type, ref, title and icon). The ref is handled by calling
 * its own deepCopy, isEqualToObject and primitiveAttributesMap.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowIconItem extends AbstractRowItem implements IParsableModel, IRowIconItem, IReferable {
  public static final String TypeName= "Tik::ApiModel::RowIconItem";
  public static final long serialVersionUID = 0L;


  protected IAbstractRef ref;
  protected String title;
  protected String icon;

  /**
    * Constructs a new instance. The _type attribute is set to Tik::ApiModel::RowIconItem
    */
  public RowIconItem(){
    _type = TypeName;
  }
  /**
    * @return Reference to an entity
    */
  public IAbstractRef getRef(){
    return ref;
  }
  /**
    * @param _value Reference to an entity
    */
  public void setRef( IAbstractRef _value ){
    ref = _value;
  }

  /**
    * @return Icon item title
    */
  public String getTitle(){
    return title;
  }
  /**
    * @param _value Icon item title
    */
  public void setTitle( String _value ){
    title = _value;
  }

  /**
    * @return the icon to display for the icon item
    */
  public String getIcon(){
    return icon;
  }
  /**
    * @param _value the icon to display for the icon item
    */
  public void setIcon( String _value ){
    icon = _value;
  }

  /**
   * Fields are applied in list order, so a repeated name keeps the later value, and fields absent
   * from the list keep what they had. With isJsonInputStrict true the first unknown name throws
   * IOException.
   */
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isJsonInputStrict) throws java.io.IOException{
    for (ParsedField field : parsedFields) {
      switch (field.name) {
        case "_type":
          _type = field.stringValue;
          break;
        case "ref":
          // The cast is checked at run time; an objectValue that is not an IAbstractRef throws
          // ClassCastException.
          ref = (IAbstractRef) field.objectValue;
          break;
        case "title":
          title = field.stringValue;
          break;
        case "icon":
          icon = field.stringValue;
          break;
        default:
          if (isJsonInputStrict) {
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::RowIconItem");
          }
      }
    }
  }

  /**
   * Null fields are omitted rather than written as JSON null, so an item with only an icon set
   * emits just "_type" and "icon".
   */
  public void writeJsonAttributes(JsonGenerator jgen) throws IOException{
    if (_type != null) {
      jgen.writeStringField("_type", _type);
    }
    if (ref != null) {
      jgen.writeFieldName("ref");
      FastJsonParser.serializeObject(jgen, ref);
    }
    if (title != null) {
      jgen.writeStringField("title", title);
    }
    if (icon != null) {
      jgen.writeStringField("icon", icon);
    }
  }

  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy(){
    RowIconItem copyObj = new RowIconItem();
    copyObj.set_type(_type);
    if(ref!=null && ref instanceof IModel){
      copyObj.setRef((IAbstractRef) ref.deepCopy());
    }
    copyObj.setTitle(title);
    copyObj.setIcon(icon);
    return (T)copyObj;
  }

  /**
   * Returns false at the first mismatch and counts two nulls as equal. The ref is compared through
   * its own isEqualToObject, and isInstance also accepts subclasses of this object's class.
   */
  public boolean isEqualToObject(Object o){
    if(this == o) return true;
    if (!this.getClass().isInstance(o)) return false;
    RowIconItem other = (RowIconItem)o;
    String thisType = this._type;
    String otherType = other._type;
    if(thisType==null && otherType!=null){
      return false;
    } else if(thisType!=null && !thisType.equals(otherType)){
      return false;
    }
    IAbstractRef thisRef = this.ref;
    IAbstractRef otherRef = other.ref;
    if(thisRef==null && otherRef!=null){
      return false;
    } else if(thisRef!=null && !thisRef.isEqualToObject(otherRef)){
      return false;
    }
    String thisTitle = this.title;
    String otherTitle = other.title;
    if(thisTitle==null && otherTitle!=null){
      return false;
    } else if(thisTitle!=null && !thisTitle.equals(otherTitle)){
      return false;
    }
    String thisIcon = this.icon;
    String otherIcon = other.icon;
    if(thisIcon==null && otherIcon!=null){
      return false;
    } else if(thisIcon!=null && !thisIcon.equals(otherIcon)){
      return false;
    }

    return true;
  }

  /**
   * Only non-null fields become entries, and the ref is stored as its own attribute map rather
   * than as the object.
   */
  public Map<String,Object> primitiveAttributesMap(){
    HashMap<String, Object> map = new HashMap<>();

    if (_type != null) {
      map.put("_type", _type);
    }
    if (ref != null) {
      map.put("ref", ref.primitiveAttributesMap());
    }
    if (title != null) {
      map.put("title", title);
    }
    if (icon != null) {
      map.put("icon", icon);
    }

    return map;
  }

}
