/*
 * Adds a single user id and a type tag on top of AbstractEditRef, and converts them between parsed
 * JSON fields, a Jackson generator, a plain map and a fresh copy. Only "_type" and "user_id" are
 * handled in this class, under the same keys for reading and writing. Both writers leave out a key
 * whose value is null, so an object with a null tag and no user id produces no fields at all.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUserEditRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserEditRef extends AbstractEditRef implements IParsableModel, IUserEditRef {
     public static final String TypeName = "Tik::ApiModel::UserEditRef";
     public static final long serialVersionUID = 0L;
     protected String userId;

     public UserEditRef() {
          this._type = TypeName;
     }

     public String getUserId() {
          return this.userId;
     }

     public void setUserId(String userId) {
          this.userId = userId;
     }

     /**
      * Assigns in list order, so a repeated "user_id" keeps its last value. With
      * checkForUnknownAttribues true, any other name throws IOException after the earlier fields
      * have been applied; with it false, other names are skipped.
      */
     public void updateJsonAttributes(List<ParsedField> parsedFields, boolean checkForUnknownAttribues) throws IOException {
          for(ParsedField field : parsedFields) {
               switch(field.name) {
                    case "_type":
                         this._type = field.stringValue;
                         break;
                    case "user_id":
                         this.userId = field.stringValue;
                         break;
                    default:
                         if(checkForUnknownAttribues) {
                              throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::UserEditRef");
                         }
               }
          }

     }

     /**
      * Writes name/value pairs into a JSON object that the caller has already opened.
      */
     public void writeJsonAttributes(JsonGenerator generator) throws IOException {
          if(this._type != null) {
               generator.writeStringField("_type", this._type);
          }

          if(this.userId != null) {
               generator.writeStringField("user_id", this.userId);
          }

     }

     /**
      * Both fields are Strings, so copying the references yields an independent copy. The cast to
      * T is unchecked.
      */
     public <T extends IModel> T deepCopy() {
          UserEditRef copyObj = new UserEditRef();
          copyObj.set_type(this._type);
          copyObj.setUserId(this.userId);
          return (T) copyObj;
     }

     /**
      * o must be this class or a subclass, and a null o returns false. _type and userId are then
      * compared with the null-safe test, where both null counts as equal.
      */
     public boolean isEqualToObject(Object o) {
          if(this == o) {
               return true;
          } else if(!this.getClass().isInstance(o)) {
               return false;
          } else {
               UserEditRef other = (UserEditRef)o;
               Object val = this._type;
               Object otherVal = other._type;
               if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                    val = this.userId;
                    otherVal = other.userId;
                    return (val != null || otherVal == null) && (val == null || val.equals(otherVal));
               } else {
                    return false;
               }
          }
     }

     public Map<String, Object> primitiveAttributesMap() {
          HashMap map = new HashMap();
          if(this._type != null) {
               map.put("_type", this._type);
          }

          if(this.userId != null) {
               map.put("user_id", this.userId);
          }

          return map;
     }
}
