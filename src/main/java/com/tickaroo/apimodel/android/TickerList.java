/*
 * Models a list of score rows together with a links object and an array of user ticker
 * permissions. It moves them between parsed JSON fields, a Jackson generator, a deep copy,
 * structural equality and a nested primitive map. Nested models are written through
 * FastJsonParser, compared with isEqualToObject, and copied or mapped through IModel when the
 * element implements it. Array fields are treated as absent when null: they are not written or
 * mapped, and a null and a non-null array never compare equal.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ILinks;
import com.tickaroo.apimodel.IScoreRow;
import com.tickaroo.apimodel.ITickerList;
import com.tickaroo.apimodel.IUserTickerPermission;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerList extends ApiObject implements IParsableModel, ITickerList {
  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::TickerList";
  
  /**
   * Single nested object, written under "links" and mapped to its own attribute map.
   */
  protected ILinks links;

  /**
   * Row elements, parsed from and written to the "items" JSON array.
   */
  protected IScoreRow[] items;

  /**
   * Permission elements, read from and written to the "user_permissions" JSON key.
   */
  protected IUserTickerPermission[] userPermissions;
  
  public TickerList() {
    super();
    _type = TypeName;
  }

  public ILinks getLinks() {
    return links;
  }
  
  public void setLinks(ILinks links) {
    this.links = links;
  }

  public IScoreRow[] getItems() {
    return items;
  }
  
  public void setItems(IScoreRow[] items) {
    this.items = items;
  }

  public IUserTickerPermission[] getUserPermissions() {
    return userPermissions;
  }
  
  public void setUserPermissions(IUserTickerPermission[] userPermissions) {
    this.userPermissions = userPermissions;
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
    for (ParsedField f : parsedFields) {
      switch (f.name) {
        case "_type":
          _type = f.stringValue;
          break;
          
        case "links":
          // objectValue must already be the parsed ILinks instance, or the cast throws
          // ClassCastException.
          links = (ILinks) f.objectValue;
          break;

        case "items":
          // The new array matches the list size, so [] gives a zero-length array. toArray throws
          // ArrayStoreException if an element is not an IScoreRow.
          items = new IScoreRow[f.listValue.size()];
          f.listValue.toArray(items);
          break;

        case "user_permissions":
          // Same conversion as items: the list elements must all be IUserTickerPermission.
          userPermissions = new IUserTickerPermission[f.listValue.size()];
          f.listValue.toArray(userPermissions);
          break;
          
        default:
          if (strict) {
            throw new IOException("Unknown field " + f.name + " on type " + TypeName);
          }
          break;
      } 
    } 

  }
  
  @Override
  public void writeJsonAttributes(JsonGenerator g)
      throws IOException {
    if (_type != null) {
       g.writeStringField("_type", this._type); 
    }

    // Nested values are written as a field name followed by a value that FastJsonParser
    // serializes. Null fields produce neither.
    if (links != null) {
       g.writeFieldName("links"); 
      FastJsonParser.serializeObject(g, this.links);
    } 
    if (items != null) {
      g.writeFieldName("items");
      FastJsonParser.serializeArray(g, this.items);
    }

    if (userPermissions != null) {
      g.writeFieldName("user_permissions");
      FastJsonParser.serializeArray(g, this.userPermissions);
    } 
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    TickerList copyObj = new TickerList();

    copyObj.set_type(this._type);
    // links is deep-copied only when it implements IModel. Otherwise the copy gets no links.
    ILinks obj = this.links;
    if (obj != null) {
      if (obj instanceof IModel)
        copyObj.setLinks(((IModel)obj).deepCopy());
    }

    if (this.items != null) {
      IScoreRow srcArray[] = this.items;
      IScoreRow copyArray[] = new IScoreRow[srcArray.length];
      for (int i = 0; i < srcArray.length; i++) {
        IScoreRow subValue = srcArray[i];
        // Elements that implement IModel are deep-copied. Any other element, including null (null
        // instanceof is false), is shared by reference in the new array.
        copyArray[i] = subValue instanceof IModel ? (IScoreRow)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setItems(copyArray);
    }

    if (this.userPermissions != null) {
      IUserTickerPermission srcArray[] = this.userPermissions;
      IUserTickerPermission copyArray[] = new IUserTickerPermission[srcArray.length];
      for (int i = 0; i < srcArray.length; i++) {
        IUserTickerPermission subValue = srcArray[i];
        // Same per-element rule as items: IModel elements are deep-copied and all others are
        // copied by reference.
        copyArray[i] = subValue instanceof IModel ? (IUserTickerPermission)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setUserPermissions(copyArray);
    }
    return (T)copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object other) {
    if (this == other) {
      return true;
    } else if (!getClass().isInstance(other)) {
      return false;
    }

    TickerList otherInstance = (TickerList)other;
    if (this._type == null && otherInstance._type != null || this._type != null && !this._type.equals(otherInstance._type)) { 
      return false;
    }
    // links equality is delegated to the nested object's isEqualToObject, with null matching only
    // null.
    if (this.links == null && otherInstance.links != null || this.links != null && !this.links.isEqualToObject(otherInstance.links)) {
      return false;
    } 
    // Arrays match when both are null, or when they have equal length and each index matches. For
    // example, [a,b] against [a] fails on length before any element is compared.
    if ((this.items == null && otherInstance.items != null) || (this.items != null && otherInstance.items == null)) {
      return false;
    } else if (this.items != null && otherInstance.items != null) {
      if (this.items.length != otherInstance.items.length) {
        return false;
      } else {
        for (int i = 0; i < this.items.length; i++) {
          IScoreRow val = this.items[i];
          IScoreRow o = otherInstance.items[i];
          // IModel elements compare with isEqualToObject. Others compare with equals, and null
          // equals only null.
          if (val instanceof IModel) {
            if (!((IModel) val).isEqualToObject(o)) {
               return false;
            }
          } else if (val == null ? o != null : !val.equals(o)) {
            return false;
          }
        } 
      } 
    }
    // Same rule as items: null-ness, then length, then each index in order.
    if ((this.userPermissions == null && otherInstance.userPermissions != null) || (this.userPermissions != null && otherInstance.userPermissions == null)) {
      return false;
    } else if (this.userPermissions != null && otherInstance.userPermissions != null) {
      if (this.userPermissions.length != otherInstance.userPermissions.length) {
        return false;
      } else {
        for (int i = 0; i < this.userPermissions.length; i++) {
          IUserTickerPermission val = this.userPermissions[i];
          IUserTickerPermission o = otherInstance.userPermissions[i];
          if (val instanceof IModel) {
            if (!((IModel) val).isEqualToObject(o)) {
               return false;
            }
          } else if (val == null ? o != null : !val.equals(o)) {
            return false;
          }
        } 
      } 
    }
    return true;
  }
  
  /**
   * links becomes a nested attribute map. items and user_permissions go in as lists holding the
   * attribute maps of elements that are IModels.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> map = new HashMap<String, Object>();

    if (this._type != null) {
      map.put("_type", this._type);
    }
    if (this.links != null) {
      map.put("links", this.links.primitiveAttributesMap());
    }

    // An empty items array gets no key, like a null one. Null elements are kept in the list as
    // null, so [row,null] becomes [rowMap,null].
    if (this.items != null && this.items.length > 0) {
      List<Object> list = new ArrayList<Object>();
      for (int i = 0; i < this.items.length; i++) {
        IScoreRow subValue = this.items[i];
        list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      map.put("items", list);
    }

    // user_permissions follows the same rule: an empty array is omitted, and each IModel element
    // becomes its own map.
    if (this.userPermissions != null && this.userPermissions.length > 0) {
      List<Object> list = new ArrayList<Object>();
      for (int i = 0; i < this.userPermissions.length; i++) {
        IUserTickerPermission subValue = this.userPermissions[i];
        list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      map.put("user_permissions", list);
    }
    return map;
  }

}
