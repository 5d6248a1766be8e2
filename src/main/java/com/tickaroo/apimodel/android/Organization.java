/*
 * Holds an organization resource: a type tag, an id, a name, a short name, an image string and an
 * array of sport-type strings. Scalars arrive as parsed string values. The sport types arrive as a
 * parsed list that is copied into a fresh array. The array is the only field that needs
 * element-wise work: deepCopy builds a new array, isEqualToObject checks length and then each
 * position, and primitiveAttributesMap turns it into an ArrayList. Null and empty arrays behave
 * alike in the map but differently in JSON output and equality.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IOrganization;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Organization extends AbstractResource implements IParsableModel, IOrganization 
{

  public static final String TypeName = "Tik::ApiModel::Organization";
  public static final long serialVersionUID = 0L;

  public Organization() {
    super();
    this._type = TypeName;
  }

    protected String name;
    protected String shortName;
    /**
     * A plain string here, not a nested model, so it is copied and compared like the other
     * strings.
     */
    protected String image;
    /**
     * Null and zero-length are distinct states. writeJsonAttributes writes an empty array but
     * skips null, and isEqualToObject treats them as unequal, yet primitiveAttributesMap omits
     * both.
     */
    protected String[] sportstypes;
  
  public String getName() {
     return name;
  }
  
  public void setName(String value) {
     this.name = value;
  }

  
  public String getShortName() {
     return shortName;
  }
  
  public void setShortName(String value) {
     this.shortName = value;
  }

  
  public String getImage() {
     return image;
  }
  
  public void setImage(String value) {
     this.image = value;
  }

  
  public String[] getSportstypes() {
     return sportstypes;
  }
  
  public void setSportstypes(String[] value) {
     this.sportstypes = value;
  }

  
  @SuppressWarnings("unchecked")
  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException {
    for(ParsedField field: attributes) {
      switch(field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "_id":
          // _id is not declared in this class. It is inherited from the superclass and parsed,
          // written, copied and compared here like the local fields.
          this._id = field.stringValue;
          break;
        case "name":
          this.name = field.stringValue;
          break;
        case "short_name":
          this.shortName = field.stringValue;
          break;
        case "image":
          this.image = field.stringValue;
          break;
        case "sportstypes":
          // The array is sized to the list so toArray fills it in place. A non-String element
          // makes toArray throw ArrayStoreException, and a null listValue throws
          // NullPointerException at size().
          this.sportstypes = new String[field.listValue.size()];
          field.listValue.toArray(this.sportstypes);
          break;
        default: 
          if(strict) {
            throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::Organization");
          }
          break;  
            
          
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
    if(this._type != null) {
      jsonGenerator.writeStringField("_type", this._type);
    }
    if(this._id != null) {
      jsonGenerator.writeStringField("_id", this._id);
    }
    if(this.name != null) {
      jsonGenerator.writeStringField("name", this.name);
    }
    if(this.shortName != null) {
      jsonGenerator.writeStringField("short_name", this.shortName);
    }
    if(this.image != null) {
      jsonGenerator.writeStringField("image", this.image);
    }
    if(this.sportstypes != null) {
      jsonGenerator.writeFieldName("sportstypes");
      // Only a non-null array produces the key. An empty array is still written.
      FastJsonParser.serializeArray(jsonGenerator, this.sportstypes);
    }
  }
	
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    Organization copyObj = new Organization();
    copyObj.set_type(this._type);
    copyObj.set_id(this._id);
    copyObj.setName(this.name);
    copyObj.setShortName(this.shortName);
    copyObj.setImage(this.image);
    {
      // A new array keeps later changes to either object's array from reaching the other. The
      // elements are immutable strings, so copying their references is enough.
      String[] array = this.sportstypes;
      if(array != null) {
        String[] copyArray = new String[array.length];
        for(int i=0;i<array.length;i++) {
          String subValue = array[i];
          copyArray[i] = subValue;
        }
        copyObj.setSportstypes(copyArray);
      }
    }
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object object) {
    if(this == object) {
      return true;
    }
    if(!this.getClass().isInstance(object)) {
      return false;
    }
    Organization other = (Organization) object;
    String val;
    String otherVal;
    val = this._type;
    otherVal = other._type;
    if(val == null && otherVal != null) {
      return false;
    } 
    if(val != null && !val.equals(otherVal)) {
      return false;
    }
    val = this._id;
    otherVal = other._id;
    if(val == null && otherVal != null) {
      return false;
    } 
    if(val != null && !val.equals(otherVal)) {
      return false;
    }
    val = this.name;
    otherVal = other.name;
    if(val == null && otherVal != null) {
      return false;
    } 
    if(val != null && !val.equals(otherVal)) {
      return false;
    }
    val = this.shortName;
    otherVal = other.shortName;
    if(val == null && otherVal != null) {
      return false;
    } 
    if(val != null && !val.equals(otherVal)) {
      return false;
    }
    val = this.image;
    otherVal = other.image;
    if(val == null && otherVal != null) {
      return false;
    } 
    if(val != null && !val.equals(otherVal)) {
      return false;
    }
    {
      String[] array = this.sportstypes;
      String[] otherArray = other.sportstypes;
      // A null array matches only another null array. An empty array and a null one are therefore
      // unequal.
      if((array == null && otherArray != null) || (array != null && otherArray == null)) {
        return false;
      }
      if(array != null && otherArray != null) {
        if(array.length != otherArray.length) {
          return false;
        }
        for(int i = 0; i < array.length; i++) {
          String v = array[i];
          String ov = otherArray[i];
          // A String can never be an IModel, so for this array the branch always falls through to
          // equals.
          if((Object) v instanceof IModel) {
            if(!((IModel) (Object) v).isEqualToObject(ov)) {
              return false;
            }
          } else {
             // A null element matches only a null. ["a", null] equals ["a", null], but ["a", null]
             // vs ["a", "b"] fails at index 1.
             if(v == null ? ov != null : !v.equals(ov)) {
              return false;
             }
          }
        }
      }
    }
    return true;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> map = new HashMap<String, Object>();
    if(this._type != null) {
      map.put("_type", _type);
    }
    if(this._id != null) {
      map.put("_id", _id);
    }
    if(this.name != null) {
      map.put("name", name);
    }
    if(this.shortName != null) {
      map.put("short_name", shortName);
    }
    if(this.image != null) {
      map.put("image", image);
    }
    {
      String[] array = this.sportstypes;
      // Both null and empty arrays leave no "sportstypes" key. An organization with [] and one
      // with null thus give identical maps even though isEqualToObject tells them apart.
      // ["soccer"] becomes the list ["soccer"].
      if(array != null && array.length > 0) {
        ArrayList list = new ArrayList();
        for(int i = 0; i < array.length; i++) {
          String v = array[i];
          list.add(v);
        }
        map.put("sportstypes", list);
      }
    }
    return map;
  }

}
