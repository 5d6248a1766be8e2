/*
 * Holds a list resource made of a type tag, an array of organizations and an array of user
 * permissions. Each array arrives as a parsed list copied into a typed array. Each is written
 * through FastJsonParser.serializeArray. deepCopy, isEqualToObject and primitiveAttributesMap
 * handle them element by element: elements that are IModel go through their own deepCopy,
 * isEqualToObject or primitiveAttributesMap, and any other element is shared, compared with
 * equals, or stored as is. The two arrays follow identical rules, so a change to one block usually
 * needs the same change in the other.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IOrganization;
import com.tickaroo.apimodel.IOrganizationList;
import com.tickaroo.apimodel.IUserPermission;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationList extends AbstractResourceList implements IParsableModel, IOrganizationList 
{

  public static final String TypeName = "Tik::ApiModel::OrganizationList";
  public static final long serialVersionUID = 0L;

  public OrganizationList() {
    super();
    this._type = TypeName;
  }

    /**
     * A null array means the field was never set. It is distinct from an empty array in JSON
     * output and in equality, but not in primitiveAttributesMap.
     */
    protected IOrganization[] items;
    protected IUserPermission[] userPermissions;
  
  public IOrganization[] getItems() {
     return items;
  }
  
  public void setItems(IOrganization[] value) {
     this.items = value;
  }

  
  public IUserPermission[] getUserPermissions() {
     return userPermissions;
  }
  
  public void setUserPermissions(IUserPermission[] value) {
     this.userPermissions = value;
  }

  
  @SuppressWarnings("unchecked")
  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException {
    for(ParsedField field: attributes) {
      switch(field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "items":
          // The array is sized to the parsed list and filled by toArray. An element that is not an
          // IOrganization makes toArray throw ArrayStoreException.
          this.items = new IOrganization[field.listValue.size()];
          field.listValue.toArray(this.items);
          break;
        case "user_permissions":
          // Same rule as items, with every element required to be an IUserPermission.
          this.userPermissions = new IUserPermission[field.listValue.size()];
          field.listValue.toArray(this.userPermissions);
          break;
        default: 
          if(strict) {
            throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::OrganizationList");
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
    // A null array is left out, while an empty one is still written as a key.
    if(this.items != null) {
      jsonGenerator.writeFieldName("items");
      FastJsonParser.serializeArray(jsonGenerator, this.items);
    }
    if(this.userPermissions != null) {
      jsonGenerator.writeFieldName("user_permissions");
      FastJsonParser.serializeArray(jsonGenerator, this.userPermissions);
    }
  }
	
  /**
   * Each array is replaced by a new one of the same length, so either object's arrays can be
   * modified without affecting the other. Elements that are IModel instances are deep-copied as
   * well, so both lists refer to separate ones.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    OrganizationList copyObj = new OrganizationList();
    copyObj.set_type(this._type);
    {
      IOrganization[] array = this.items;
      if(array != null) {
        IOrganization[] copyArray = new IOrganization[array.length];
        for(int i=0;i<array.length;i++) {
          IOrganization subValue = array[i];
          // instanceof is false for null, so null elements stay null in the copy. Non-IModel
          // elements are shared between both arrays rather than copied.
          if(subValue instanceof IModel) {
            subValue = (IOrganization) ((IModel) subValue).deepCopy();
          }
          copyArray[i] = subValue;
        }
        copyObj.setItems(copyArray);
      }
    }
    {
      IUserPermission[] array = this.userPermissions;
      if(array != null) {
        IUserPermission[] copyArray = new IUserPermission[array.length];
        for(int i=0;i<array.length;i++) {
          IUserPermission subValue = array[i];
          if(subValue instanceof IModel) {
            subValue = (IUserPermission) ((IModel) subValue).deepCopy();
          }
          copyArray[i] = subValue;
        }
        copyObj.setUserPermissions(copyArray);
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
    OrganizationList other = (OrganizationList) object;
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
    {
      IOrganization[] array = this.items;
      IOrganization[] otherArray = other.items;
      // A null array equals only another null array. Null vs empty returns false here.
      if((array == null && otherArray != null) || (array != null && otherArray == null)) {
        return false;
      }
      if(array != null && otherArray != null) {
        if(array.length != otherArray.length) {
          return false;
        }
        for(int i = 0; i < array.length; i++) {
          IOrganization v = array[i];
          IOrganization ov = otherArray[i];
          // IModel elements are compared deeply through isEqualToObject. Others, including null,
          // go through the null-safe equals branch, so a null element matches only a null one.
          if(v instanceof IModel) {
            if(!((IModel) v).isEqualToObject(ov)) {
              return false;
            }
          } else {
             if(v == null ? ov != null : !v.equals(ov)) {
              return false;
             }
          }
        }
      }
    }
    {
      IUserPermission[] array = this.userPermissions;
      IUserPermission[] otherArray = other.userPermissions;
      if((array == null && otherArray != null) || (array != null && otherArray == null)) {
        return false;
      }
      if(array != null && otherArray != null) {
        if(array.length != otherArray.length) {
          return false;
        }
        for(int i = 0; i < array.length; i++) {
          IUserPermission v = array[i];
          IUserPermission ov = otherArray[i];
          // Same per-element rule as items, applied at matching indexes after the length check.
          if(v instanceof IModel) {
            if(!((IModel) v).isEqualToObject(ov)) {
              return false;
            }
          } else {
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
    {
      IOrganization[] array = this.items;
      // Only non-empty arrays produce a key. Two organizations become a list of two attribute
      // maps. A null element is added as null, because instanceof fails for it.
      if(array != null && array.length > 0) {
        ArrayList list = new ArrayList();
        for(int i = 0; i < array.length; i++) {
          IOrganization v = array[i];
          list.add(v instanceof IModel ? ((IModel)v).primitiveAttributesMap() : v);
        }
        map.put("items", list);
      }
    }
    {
      IUserPermission[] array = this.userPermissions;
      if(array != null && array.length > 0) {
        ArrayList list = new ArrayList();
        for(int i = 0; i < array.length; i++) {
          IUserPermission v = array[i];
          // Each permission that is an IModel is flattened to its own map. Any other element is
          // stored unchanged.
          list.add(v instanceof IModel ? ((IModel)v).primitiveAttributesMap() : v);
        }
        map.put("user_permissions", list);
      }
    }
    return map;
  }

}
