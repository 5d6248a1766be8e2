/*
 * Holds a notification-subscription action (title, icon, channel list and exclusive flag) on top
 * of the inherited type tag, id, delete, sort, group, column and failure/success action fields,
 * and moves it between parsed JSON fields, a Jackson generator, copies and a flat map.
 * updateJsonAttributes fills fields from parsed name/value pairs. writeJsonAttributes emits them
 * again, deepCopy builds an independent object graph, isEqualToObject compares field by field, and
 * primitiveAttributesMap flattens everything into plain values. Each of those five methods lists
 * every field by hand, so a field added to the class must be added to all five to round-trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.INotificationChannel;
import com.tickaroo.apimodel.ISubscribeToNotificationsAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

 @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "WeakerAccess"})
public class SubscribeToNotificationsAction extends UserAction implements IParsableModel, ISubscribeToNotificationsAction, IBarAction {

  public static final long serialVersionUID = 0L;
  
  // Used below in the strict-parsing error message; the constructor writes the same text into
  // _type directly.
  public static final String TypeName = "Tik::ApiModel::SubscribeToNotificationsAction";
  
  
  protected String title;
  
  protected String icon;
  
  // Null means no channels and stays distinct from an empty array in JSON output, copying and
  // equality, though not in primitiveAttributesMap.
  protected INotificationChannel[] channels;
  
  protected boolean exclusive;

  
  public SubscribeToNotificationsAction() {
    // Preset so that a freshly built object carries its type tag; a parsed _type field later
    // replaces it, and a null _type drops the tag from both JSON and the map.
    _type = "Tik::ApiModel::SubscribeToNotificationsAction";
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;

  }

  @Override
  public String getIcon() {
    return this.icon;
  }

  @Override
  public void setIcon(String icon) {
    this.icon = icon;

  }

  @Override
  public INotificationChannel[] getChannels() {
    // Returns the stored array itself, so element changes made through it are visible in this
    // object.
    return this.channels;
  }

  @Override
  public void setChannels(INotificationChannel[] channels) {
    this.channels = channels;

  }

  @Override
  public boolean getExclusive() {
    return this.exclusive;
  }

  @Override
  public void setExclusive(boolean exclusive) {
    this.exclusive = exclusive;

  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictParsing) throws IOException {
  
    // Fields are applied in list order, so if the same name appears twice the later value wins;
    // names not matched below are skipped unless strictParsing is set.
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
        case "_type": {_type = (String) parsedField.stringValue; break;}
        case "_id": {_id = (String) parsedField.stringValue; break;}
        case "_delete": {_delete = (boolean) parsedField.booleanValue; break;}
        case "_sort": {_sort = (String) parsedField.stringValue; break;}
        case "_group": {_group = (String) parsedField.stringValue; break;}
        case "_col": {_col = (int) parsedField.intValue; break;}
        // Each list-valued field gets a fresh array sized to the parsed list, which toArray fills
        // in list order; an element that is not of the array's component type makes toArray throw
        // ArrayStoreException.
        case "failure_actions": {failureActions = new IAbstractAction[parsedField.listValue.size()]; parsedField.listValue.toArray(failureActions); break;}
        case "sucess_actions": {sucessActions = new IAbstractAction[parsedField.listValue.size()]; parsedField.listValue.toArray(sucessActions); break;}
        case "title": {title = (String) parsedField.stringValue; break;}
        case "icon": {icon = (String) parsedField.stringValue; break;}
        case "channels": {channels = new INotificationChannel[parsedField.listValue.size()]; parsedField.listValue.toArray(channels); break;}
        case "exclusive": {exclusive = (boolean) parsedField.booleanValue; break;}
        default: //if this json field could not be parsed,
        if (strictParsing) { //and we do strict parsing
          // The message names the offending field and the type, e.g. a field "foo" gives "Unknown
          // field foo on type Tik::ApiModel::SubscribeToNotificationsAction".
          throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
        }
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
  
    // Null strings and null arrays are left out of the output entirely, while the primitives
    // _delete, _col and exclusive are written every time.
    if (_type != null) {
      jsonGenerator.writeStringField("_type", _type);
    }
    if (_id != null) {
      jsonGenerator.writeStringField("_id", _id);
    }
    jsonGenerator.writeBooleanField("_delete", _delete);
    if (_sort != null) {
      jsonGenerator.writeStringField("_sort", _sort);
    }
    if (_group != null) {
      jsonGenerator.writeStringField("_group", _group);
    }
    jsonGenerator.writeNumberField("_col", _col);
    if (failureActions != null) {
      // The field name must come before the value that serializeArray writes, because Jackson's
      // generator needs a name ahead of each value inside an object.
      jsonGenerator.writeFieldName("failure_actions");
      FastJsonParser.serializeArray(jsonGenerator, failureActions);
    }
    if (sucessActions != null) {
      jsonGenerator.writeFieldName("sucess_actions");
      FastJsonParser.serializeArray(jsonGenerator, sucessActions);
    }
    if (title != null) {
      jsonGenerator.writeStringField("title", title);
    }
    if (icon != null) {
      jsonGenerator.writeStringField("icon", icon);
    }
    if (channels != null) {
      jsonGenerator.writeFieldName("channels");
      FastJsonParser.serializeArray(jsonGenerator, channels);
    }
    jsonGenerator.writeBooleanField("exclusive", exclusive);
  }
  
  
  
  
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    // Strings and primitives are passed over as they are, which is enough since strings are
    // immutable; each non-null array is rebuilt so the copy never shares an array with this
    // object.
    SubscribeToNotificationsAction copyObj = new SubscribeToNotificationsAction();
        
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.set_delete(_delete);
    copyObj.set_sort(_sort);
    copyObj.set_group(_group);
    copyObj.set_col(_col);
    final IAbstractAction[] failureActionsArray = failureActions;
    // When the source array is null no setter is called, so the copy keeps whatever value its
    // constructor left in that field.
    if (failureActionsArray != null) {
      IAbstractAction[] copyArray = new IAbstractAction[failureActionsArray.length];
      for (int i = 0; i < failureActionsArray.length; i++) {
        IAbstractAction subValue = failureActionsArray[i];
        // IModel elements are deep-copied recursively; any other element, null included, goes into
        // the new array as the same reference.
        copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setFailureActions(copyArray);
    }
    final IAbstractAction[] sucessActionsArray = sucessActions;
    if (sucessActionsArray != null) {
      IAbstractAction[] copyArray = new IAbstractAction[sucessActionsArray.length];
      for (int i = 0; i < sucessActionsArray.length; i++) {
        IAbstractAction subValue = sucessActionsArray[i];
        copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setSucessActions(copyArray);
    }
    copyObj.setTitle(title);
    copyObj.setIcon(icon);
    final INotificationChannel[] channelsArray = channels;
    if (channelsArray != null) {
      INotificationChannel[] copyArray = new INotificationChannel[channelsArray.length];
      for (int i = 0; i < channelsArray.length; i++) {
        INotificationChannel subValue = channelsArray[i];
        copyArray[i] = subValue instanceof IModel ? (INotificationChannel)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setChannels(copyArray);
    }
    copyObj.setExclusive(exclusive);
    // The unchecked cast lets the caller choose T; asking for an unrelated type fails with
    // ClassCastException where the result is assigned, not inside this method.
    return (T) copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object obj) {
    // Identity returns early; otherwise obj must be an instance of this object's runtime class, so
    // null and unrelated types give false.
    if (this == obj) {
      return true;
    }
    if(!this.getClass().isInstance(obj)) {
      return false;
    }
    SubscribeToNotificationsAction other = (SubscribeToNotificationsAction) obj;
    //compare _type:
    
    String _typeVal = _type;
    String _typePeerVal = other._type;
    // Two null strings count as equal; a non-null string is compared with equals, which returns
    // false against null.
    if (_typeVal == null && _typePeerVal != null) {
      return false;
    }
    if (_typeVal != null && !_typeVal.equals(_typePeerVal)) {
      return false;
    }
    //compare _id:
    
    String _idVal = _id;
    String _idPeerVal = other._id;
    if (_idVal == null && _idPeerVal != null) {
      return false;
    }
    if (_idVal != null && !_idVal.equals(_idPeerVal)) {
      return false;
    }
    //compare _delete:
    
    boolean _deleteVal = _delete;
    boolean _deletePeerVal = other._delete;
    // Primitive fields compare with != and have no null case.
    if (_deleteVal != _deletePeerVal) {
      return false;
    }
    //compare _sort:
    
    String _sortVal = _sort;
    String _sortPeerVal = other._sort;
    if (_sortVal == null && _sortPeerVal != null) {
      return false;
    }
    if (_sortVal != null && !_sortVal.equals(_sortPeerVal)) {
      return false;
    }
    //compare _group:
    
    String _groupVal = _group;
    String _groupPeerVal = other._group;
    if (_groupVal == null && _groupPeerVal != null) {
      return false;
    }
    if (_groupVal != null && !_groupVal.equals(_groupPeerVal)) {
      return false;
    }
    //compare _col:
    
    int _colVal = _col;
    int _colPeerVal = other._col;
    if (_colVal != _colPeerVal) {
      return false;
    }
    //compare failureActions:
    
    IAbstractAction[] failureActionsVal = failureActions;
    IAbstractAction[] failureActionsPeerVal = other.failureActions;
    // Both arrays must be null, or both non-null with the same length; elements are then compared
    // pairwise by index, so the same items in another order are unequal.
    if (failureActionsVal == null && failureActionsPeerVal != null) {
      return false;
    }
    if (failureActionsVal != null && failureActionsPeerVal == null) {
      return false;
    }
    if (failureActionsVal != null && failureActionsPeerVal != null) {
      if (failureActionsVal.length != failureActionsPeerVal.length) {
        return false;
      }
        for (int i = 0; i < failureActionsVal.length; i++) { 
            IAbstractAction val = failureActionsVal[i];
            IAbstractAction peerVal = failureActionsPeerVal[i];
            // An IModel element delegates to its own isEqualToObject, otherwise both must be null
            // or equals must hold; e.g. [A, null] against [A, B] fails at index 1.
            if (val instanceof IModel) {
              if (!((IModel) val).isEqualToObject(peerVal)) {
                return false;
              }
            } else if (val == null ? peerVal != null : !val.equals(peerVal)) {
              return false;
            }
        }
    }
    //compare sucessActions:
    
    IAbstractAction[] sucessActionsVal = sucessActions;
    IAbstractAction[] sucessActionsPeerVal = other.sucessActions;
    if (sucessActionsVal == null && sucessActionsPeerVal != null) {
      return false;
    }
    if (sucessActionsVal != null && sucessActionsPeerVal == null) {
      return false;
    }
    if (sucessActionsVal != null && sucessActionsPeerVal != null) {
      if (sucessActionsVal.length != sucessActionsPeerVal.length) {
        return false;
      }
        for (int i = 0; i < sucessActionsVal.length; i++) { 
            IAbstractAction val = sucessActionsVal[i];
            IAbstractAction peerVal = sucessActionsPeerVal[i];
            if (val instanceof IModel) {
              if (!((IModel) val).isEqualToObject(peerVal)) {
                return false;
              }
            } else if (val == null ? peerVal != null : !val.equals(peerVal)) {
              return false;
            }
        }
    }
    //compare title:
    
    String titleVal = title;
    String titlePeerVal = other.title;
    if (titleVal == null && titlePeerVal != null) {
      return false;
    }
    if (titleVal != null && !titleVal.equals(titlePeerVal)) {
      return false;
    }
    //compare icon:
    
    String iconVal = icon;
    String iconPeerVal = other.icon;
    if (iconVal == null && iconPeerVal != null) {
      return false;
    }
    if (iconVal != null && !iconVal.equals(iconPeerVal)) {
      return false;
    }
    //compare channels:
    
    INotificationChannel[] channelsVal = channels;
    INotificationChannel[] channelsPeerVal = other.channels;
    if (channelsVal == null && channelsPeerVal != null) {
      return false;
    }
    if (channelsVal != null && channelsPeerVal == null) {
      return false;
    }
    if (channelsVal != null && channelsPeerVal != null) {
      if (channelsVal.length != channelsPeerVal.length) {
        return false;
      }
        for (int i = 0; i < channelsVal.length; i++) { 
            INotificationChannel val = channelsVal[i];
            INotificationChannel peerVal = channelsPeerVal[i];
            if (val instanceof IModel) {
              if (!((IModel) val).isEqualToObject(peerVal)) {
                return false;
              }
            } else if (val == null ? peerVal != null : !val.equals(peerVal)) {
              return false;
            }
        }
    }
    //compare exclusive:
    
    boolean exclusiveVal = exclusive;
    boolean exclusivePeerVal = other.exclusive;
    if (exclusiveVal != exclusivePeerVal) {
      return false;
    }
    // Reached only after every inherited and own field has matched.
    return true;
  }
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // Keys _delete, _col and exclusive are always present as boxed values; string keys appear only
    // for non-null values.
    Map<String, Object> primitives = new HashMap<String, Object>();
    
    if (_type != null) {
      primitives.put("_type", _type);
    }
    if (_id != null) {
      primitives.put("_id", _id);
    }
    primitives.put("_delete", new Boolean(_delete));
    if (_sort != null) {
      primitives.put("_sort", _sort);
    }
    if (_group != null) {
      primitives.put("_group", _group);
    }
    primitives.put("_col", new Integer(_col));
    // A null array and an empty array both leave the key out, so the map cannot tell them apart.
    // writeJsonAttributes, by contrast, writes an empty array. Elements that are IModels go into
    // the list as maps.
    if (failureActions != null) {
        if (failureActions.length > 0) {
          List<Object> array = new ArrayList<Object>();
          
          for (int i = 0; i < failureActions.length; i++) {
            IAbstractAction subValue = failureActions[i];
            array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
          }
          primitives.put("failure_actions", array);
        }
    }
    if (sucessActions != null) {
        if (sucessActions.length > 0) {
          List<Object> array = new ArrayList<Object>();
          
          for (int i = 0; i < sucessActions.length; i++) {
            IAbstractAction subValue = sucessActions[i];
            array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
          }
          primitives.put("sucess_actions", array);
        }
    }
    if (title != null) {
      primitives.put("title", title);
    }
    if (icon != null) {
      primitives.put("icon", icon);
    }
    if (channels != null) {
        if (channels.length > 0) {
          List<Object> array = new ArrayList<Object>();
          
          for (int i = 0; i < channels.length; i++) {
            INotificationChannel subValue = channels[i];
            array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
          }
          primitives.put("channels", array);
        }
    }
    // exclusive is stored as a Boolean even when false, so the key is always present.
    primitives.put("exclusive", new Boolean(exclusive));
    return primitives;
  }


}
