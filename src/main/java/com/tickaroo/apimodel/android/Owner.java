/*
 * Holds an owner made of a reference, a name and an image alongside the inherited _type. It moves
 * these four keys between parsed JSON fields, JSON output, deep copies, field-by-field equality
 * and plain maps. In each of those paths the nested ref and image are handed to their own model
 * methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Owner extends ApiObject implements IParsableModel, IOwner, IReferable {
   public static final String TypeName = "Tik::ApiModel::Owner";
   public static final long serialVersionUID = 0L;
   protected IAbstractRef ref;
   protected String name;
   protected IImage image;

   public Owner() {
      // The type tag is preset so a new Owner serializes with it before any parse. A parsed
      // "_type" key overrides it.
      this._type = "Tik::ApiModel::Owner";
   }

   @Override
   public IAbstractRef getRef() {
      return this.ref;
   }

   @Override
   public void setRef(IAbstractRef ref) {
      this.ref = ref;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public void setName(String name) {
      this.name = name;
   }

   @Override
   public IImage getImage() {
      return this.image;
   }

   @Override
   public void setImage(IImage image) {
      this.image = image;
   }

   @Override
   public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean strict) throws IOException {
      // Keys are applied in list order, with later duplicates winning and unlisted fields kept.
      // Unknown keys are skipped unless strict is true. In strict mode the method throws, and
      // fields earlier in the list have already been set by then.
      Iterator<ParsedField> iterator = jsonAttributes.iterator();

      while(iterator.hasNext()) {
         ParsedField field = iterator.next();
         switch(field.name) {
         case "_type":
            this._type = field.stringValue;
            break;
         case "image":
            this.image = (IImage)field.objectValue;
            break;
         case "name":
            this.name = field.stringValue;
            break;
         case "ref":
            this.ref = (IAbstractRef)field.objectValue;
            break;
         default:
            if(!strict) {
               break;
            }

            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Owner");
         }
      }

   }

   /**
    * Emits only fields, not the surrounding braces, and skips every null field. An Owner with only
    * a name therefore writes just _type and name.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator generator) throws IOException {
      if(this._type != null) {
         generator.writeStringField("_type", this._type);
      }

      if(this.ref != null) {
         generator.writeFieldName("ref");
         FastJsonParser.serializeObject(generator, this.ref);
      }

      if(this.name != null) {
         generator.writeStringField("name", this.name);
      }

      if(this.image != null) {
         generator.writeFieldName("image");
         FastJsonParser.serializeObject(generator, this.image);
      }

   }

   /**
    * Copies _type and name directly. ref and image get their own deepCopy when they are IModels,
    * so the new Owner shares neither nested object with this one.
    */
   @Override
   public <T extends IModel> T deepCopy() {
      Owner copyObj = new Owner();
      copyObj.set_type(this._type);
      IAbstractRef refValue = this.ref;
      if(refValue != null && refValue instanceof IModel) {
         copyObj.setRef((IAbstractRef) ((IModel)refValue).<T>deepCopy());
      }

      copyObj.setName(this.name);
      IImage imageValue = this.image;
      if(imageValue != null && imageValue instanceof IModel) {
         copyObj.setImage((IImage) ((IModel)imageValue).<T>deepCopy());
      }

      return (T)copyObj;
   }

   @Override
   public boolean isEqualToObject(Object obj) {
      boolean ret = true;
      // A same-reference call stays true. Otherwise obj must be an instance of this class or a
      // subclass, and then _type, ref, name and image are compared in that order until the first
      // difference.
      if(this != obj) {
         if(!((Object)this).getClass().isInstance(obj)) {
            ret = false;
         } else {
            Owner other = (Owner)obj;
            String $val = this._type;
            Object $otherVal = other._type;
            if($val == null && $otherVal != null) {
               ret = false;
            } else if($val != null && !$val.equals($otherVal)) {
               ret = false;
            } else {
               IAbstractRef $val1 = this.ref;
               Object $otherVal1 = other.ref;
               if($val1 == null && $otherVal1 != null) {
                  // A non-null ref must be an IModel for this cast. It decides equality against
                  // the other ref even when that ref is null.
                  ret = false;
               } else if($val1 != null && !((IModel)$val1).isEqualToObject($otherVal1)) {
                  ret = false;
               } else {
                  String $val2 = this.name;
                  Object $otherVal2 = other.name;
                  if($val2 == null && $otherVal2 != null) {
                     ret = false;
                  } else if($val2 != null && !$val2.equals($otherVal2)) {
                     ret = false;
                  } else {
                     IImage $val3 = this.image;
                     Object $otherVal3 = other.image;
                     if($val3 == null && $otherVal3 != null) {
                        ret = false;
                     } else if($val3 != null && !((IModel)$val3).isEqualToObject($otherVal3)) {
                        ret = false;
                     }
                  }
               }
            }
         }
      }

      return ret;
   }

   @Override
   public Map<String, Object> primitiveAttributesMap() {
      // Nested ref and image become their own maps, and null fields leave no key. The HashMap
      // gives no key order.
      Map<String, Object> map = new HashMap();
      if(this._type != null) {
         map.put("_type", this._type);
      }

      if(this.ref != null) {
         map.put("ref", this.ref.primitiveAttributesMap());
      }

      if(this.name != null) {
         map.put("name", this.name);
      }

      if(this.image != null) {
         map.put("image", this.image.primitiveAttributesMap());
      }

      return map;
   }
}
