/*
 * Holds an opponent entry: a type tag, a reference object, a title, an image object and three
 * boolean flags. The reference and image are models in their own right. They come in already
 * parsed as field objects, are written through FastJsonParser.serializeObject, are copied through
 * their own deepCopy, are compared through their own isEqualToObject, and become nested maps in
 * primitiveAttributesMap. The flags are primitives that default to false and are written on every
 * output path, unlike the nullable fields, which are left out when null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Opponent extends ApiObject implements IParsableModel, IOpponent, IReferable 
{

  public static final String TypeName = "Tik::ApiModel::Opponent";
  public static final long serialVersionUID = 0L;

  public Opponent() {
    super();
    this._type = TypeName;
  }

    /**
     * ref and image hold objects the parser has already built. updateJsonAttributes only casts and
     * stores them.
     */
    protected IAbstractRef ref;
    protected String title;
    protected IImage image;
    /**
     * These flags cannot be null, so every output method includes them even when they keep their
     * false default.
     */
    protected boolean inOffense = false;
    protected boolean isWinner = false;
    protected boolean isScope = false;
  
  public IAbstractRef getRef() {
     return ref;
  }
  
  public void setRef(IAbstractRef value) {
     this.ref = value;
  }

  
  public String getTitle() {
     return title;
  }
  
  public void setTitle(String value) {
     this.title = value;
  }

  
  public IImage getImage() {
     return image;
  }
  
  public void setImage(IImage value) {
     this.image = value;
  }

  
  public boolean getInOffense() {
     return inOffense;
  }
  
  public void setInOffense(boolean value) {
     this.inOffense = value;
  }

  
  public boolean getIsWinner() {
     return isWinner;
  }
  
  public void setIsWinner(boolean value) {
     this.isWinner = value;
  }

  
  public boolean getIsScope() {
     return isScope;
  }
  
  public void setIsScope(boolean value) {
     this.isScope = value;
  }

  
  @SuppressWarnings("unchecked")
  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException {
    for(ParsedField field: attributes) {
      switch(field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "ref":
          // The cast throws ClassCastException if the parsed object is not an IAbstractRef. A null
          // objectValue passes the cast and clears the field.
          this.ref = (IAbstractRef) field.objectValue;
          break;
        case "title":
          this.title = field.stringValue;
          break;
        case "image":
          // Same rule as ref: the parsed object must be an IImage, or the cast throws.
          this.image = (IImage) field.objectValue;
          break;
        case "in_offense":
          this.inOffense = field.booleanValue;
          break;
        case "is_winner":
          this.isWinner = field.booleanValue;
          break;
        case "is_scope":
          this.isScope = field.booleanValue;
          break;
        default: 
          if(strict) {
            throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::Opponent");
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
    if(this.ref != null) {
      // The key is written first, and FastJsonParser then writes the nested object's own JSON as
      // its value.
      jsonGenerator.writeFieldName("ref");
      FastJsonParser.serializeObject(jsonGenerator, this.ref);
    }
    if(this.title != null) {
      jsonGenerator.writeStringField("title", this.title);
    }
    if(this.image != null) {
      jsonGenerator.writeFieldName("image");
      FastJsonParser.serializeObject(jsonGenerator, this.image);
    }
    // The flags are written without a null check. Output always carries all three keys, e.g.
    // "in_offense": false for a new instance.
    jsonGenerator.writeBooleanField("in_offense", this.inOffense);
    jsonGenerator.writeBooleanField("is_winner", this.isWinner);
    jsonGenerator.writeBooleanField("is_scope", this.isScope);
  }
	
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    Opponent copyObj = new Opponent();
    copyObj.set_type(this._type);
    {
      IAbstractRef obj = this.ref;
      // Only an IModel value can be deep-copied. A null ref, or one that is not an IModel, is not
      // set on the copy at all, so the copy's ref stays null instead of sharing the original.
      if(obj != null && obj instanceof IModel) {
        copyObj.setRef((IAbstractRef) ((IModel)obj).deepCopy());
      }
    }
    copyObj.setTitle(this.title);
    {
      IImage obj = this.image;
      // Same rule as ref: a non-IModel image is not carried over to the copy.
      if(obj != null && obj instanceof IModel) {
        copyObj.setImage((IImage) ((IModel)obj).deepCopy());
      }
    }
    copyObj.setInOffense(this.inOffense);
    copyObj.setIsWinner(this.isWinner);
    copyObj.setIsScope(this.isScope);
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
    Opponent other = (Opponent) object;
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
    IAbstractRef val1;
    IAbstractRef otherVal1;
    val1 = this.ref;
    otherVal1 = other.ref;
    if(val1 == null && otherVal1 != null) {
      return false;
    } 
    // Equality of the nested ref is delegated to its own isEqualToObject, so the comparison goes
    // as deep as that implementation does.
    if(val1 != null && !val1.isEqualToObject(otherVal1)) {
      return false;
    }
    val = this.title;
    otherVal = other.title;
    if(val == null && otherVal != null) {
      return false;
    } 
    if(val != null && !val.equals(otherVal)) {
      return false;
    }
    IImage val2;
    IImage otherVal2;
    val2 = this.image;
    otherVal2 = other.image;
    if(val2 == null && otherVal2 != null) {
      return false;
    } 
    if(val2 != null && !val2.isEqualToObject(otherVal2)) {
      return false;
    }
    // The flags are compared directly. A single differing flag makes two otherwise identical
    // opponents unequal.
    if(this.inOffense != other.inOffense) {
      return false;
    }
    if(this.isWinner != other.isWinner) {
      return false;
    }
    if(this.isScope != other.isScope) {
      return false;
    }
    return true;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> map = new HashMap<String, Object>();
    if(this._type != null) {
      map.put("_type", _type);
    }
    if(this.ref != null) {
      // Nested objects are stored as their own attribute maps rather than as the objects
      // themselves.
      map.put("ref", ref.primitiveAttributesMap());
    }
    if(this.title != null) {
      map.put("title", title);
    }
    if(this.image != null) {
      map.put("image", image.primitiveAttributesMap());
    }
    // The flags are boxed and always present. A new instance yields _type plus in_offense,
    // is_winner and is_scope, all false.
    map.put("in_offense", new Boolean(inOffense));
    map.put("is_winner", new Boolean(isWinner));
    map.put("is_scope", new Boolean(isScope));
    return map;
  }

}
