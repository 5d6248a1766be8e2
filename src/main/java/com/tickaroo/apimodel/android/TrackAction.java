/*
 * TrackAction is an action model that carries an analytics event, a set of bookkeeping fields and
 * two arrays of follow-up actions. updateJsonAttributes fills the fields from parsed name/value
 * pairs. writeJsonAttributes writes them back under the same JSON keys through a Jackson
 * generator. deepCopy, isEqualToObject and primitiveAttributesMap walk the same set of fields to
 * copy, compare and flatten an instance. A field added to one of these methods but not the others
 * will be lost in a parse, write, copy or compare round trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackAction extends AbstractAction implements IParsableModel, ITrackAction {
  public static final long serialVersionUID = 0L;
  /**
   * The constructor stores this tag in _type, so a new instance serializes with it unless a parsed
   * "_type" field overwrites it.
   */
  public static final String TypeName = "Tik::ApiModel::TrackAction";
  /**
   * Stays null until it is set or parsed; while null, writeJsonAttributes and
   * primitiveAttributesMap leave out the "event" key.
   */
  protected IEvent event;

  public TrackAction() {
    this._type = TypeName;
  }

  @Override
  public IEvent getEvent() {
    return this.event;
  }

  @Override
  public void setEvent(IEvent v) {
    this.event = v;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownJsonField) throws IOException {
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
        case "_type":
            this._type = parsedField.stringValue;
            continue;
        case "_id":
            this._id = parsedField.stringValue;
            continue;
        case "_delete":
            this._delete = parsedField.booleanValue;
            continue;
        case "_sort":
            this._sort = parsedField.stringValue;
            continue;
        case "_group":
            this._group = parsedField.stringValue;
            continue;
        case "_col":
            this._col = parsedField.intValue;
            continue;
        case "failure_actions":
            // The array is sized to the list, so toArray fills it in place; a list element that is
            // not an IAbstractAction makes toArray throw ArrayStoreException.
            this.failureActions = new IAbstractAction[parsedField.listValue.size()];
            parsedField.listValue.toArray(this.failureActions);
            continue;
        case "sucess_actions":
            this.sucessActions = new IAbstractAction[parsedField.listValue.size()];
            parsedField.listValue.toArray(this.sucessActions);
            continue;
        case "event":
            // The cast fails with ClassCastException if the parsed object is not an IEvent.
            this.event = (IEvent)parsedField.objectValue;
            continue;
        default:
          // Unknown names are skipped when the flag is false. Otherwise the first unknown name
          // throws, and any fields earlier in the list have already been applied.
          if (failOnUnknownJsonField) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TrackAction");
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator g) throws IOException {
    if (this._type != null) g.writeStringField("_type", this._type);
    if (this._id != null) g.writeStringField("_id", this._id);
    g.writeBooleanField("_delete", this._delete);
    if (this._sort != null) g.writeStringField("_sort", this._sort);
    if (this._group != null) g.writeStringField("_group", this._group);
    g.writeNumberField("_col", this._col);
    if (this.failureActions != null) {
      g.writeFieldName("failure_actions");
      // Any non-null array writes the key, including an empty one; this differs from
      // primitiveAttributesMap, which leaves empty arrays out.
      FastJsonParser.serializeArray(g, this.failureActions);
    }
    if (this.sucessActions != null) {
      g.writeFieldName("sucess_actions");
      FastJsonParser.serializeArray(g, this.sucessActions);
    }
    if (this.event != null) {
      g.writeFieldName("event");
      FastJsonParser.serializeObject(g, this.event);
    }
  }

  /**
   * Scalar fields are copied by value. Each action array is a new array holding deep copies of
   * the elements that are IModels, so neither replacing nor mutating an element in the copy
   * affects this object.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    TrackAction copyObj = new TrackAction();
    // Strings are immutable, so passing the same references is enough for a copy.
    copyObj.set_type(this._type);
    copyObj.set_id(this._id);
    copyObj.set_delete(this._delete);
    copyObj.set_sort(this._sort);
    copyObj.set_group(this._group);
    copyObj.set_col(this._col);
    /** copy IAbstractAction[] IAbstractAction **/
    IAbstractAction[] failureActionsArray = this.failureActions;
    if(failureActionsArray != null) {
      IAbstractAction[] failureActionsInner = new IAbstractAction[failureActionsArray.length];
      for(int i = 0; i < failureActionsArray.length; i++) {
        IAbstractAction subValue = failureActionsArray[i];
        // Elements that are not IModel, and null slots, are placed in the new array by reference.
        failureActionsInner[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setFailureActions(failureActionsInner);
    }
    /** copy IAbstractAction[] IAbstractAction **/
    IAbstractAction[] sucessActionsArray = this.sucessActions;
    if(sucessActionsArray != null) {
      IAbstractAction[] sucessActionsInner = new IAbstractAction[sucessActionsArray.length];
      for(int i = 0; i < sucessActionsArray.length; i++) {
        IAbstractAction subValue = sucessActionsArray[i];
        sucessActionsInner[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setSucessActions(sucessActionsInner);
    }
    // An event that is not an IModel is not copied, so the copy's event stays null. The instanceof
    // test already returns false for null.
    if (this.event != null
        && this.event instanceof IModel) {
      copyObj.setEvent((IEvent)(((IModel)this.event).deepCopy()));
    }
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object obj) {
    boolean result = true;
    if (this == obj) return true;
    if (!getClass().isInstance(obj)) return false;
    TrackAction lhs = (TrackAction) obj;
    /** field:  _type String **/
    String this__type = this._type;
    String other__type = lhs._type;
    if (this__type == null && other__type != null) {
      result = false;
    } else if (this__type != null && !this__type.equals(other__type)) {
      result = false;
    } else {
      /** field:  _id String **/
      String this__id = this._id;
      String other__id = lhs._id;
      if (this__id == null && other__id != null) {
        result = false;
      } else if (this__id != null && !this__id.equals(other__id)) {
        result = false;
      } else {
        /** field:  _delete boolean **/
        if (this._delete != lhs._delete) return false;
        /** field:  _sort String **/
        String this__sort = this._sort;
        String other__sort = lhs._sort;
        if (this__sort == null && other__sort != null) {
          result = false;
        } else if (this__sort != null && !this__sort.equals(other__sort)) {
          result = false;
        } else {
          /** field:  _group String **/
          String this__group = this._group;
          String other__group = lhs._group;
          if (this__group == null && other__group != null) {
            result = false;
          } else if (this__group != null && !this__group.equals(other__group)) {
            result = false;
          } else {
            /** field:  _col int **/
            if (this._col != lhs._col) return false;
            /** field:  failureActions IAbstractAction[] **/
            IAbstractAction[] this_failureActions = this.failureActions;
            IAbstractAction[] other_failureActions = lhs.failureActions;
            // Two null arrays count as equal and fall through to the next field; exactly one null
            // array means the objects are unequal.
            if (this_failureActions == null && other_failureActions != null) {
              result = false;
            } else if (this_failureActions != null && other_failureActions == null) {
              result = false;
            } else {
              if (this_failureActions != null && other_failureActions != null) {
                if (this_failureActions.length != other_failureActions.length) return false;
                for (int i = 0; i < this_failureActions.length; i++) {
                  IAbstractAction this_failureActions_element = this_failureActions[i];
                  IAbstractAction other_failureActions_element = other_failureActions[i];
                  // IModel elements are compared through isEqualToObject and other elements
                  // through equals; a null element matches only a null element.
                  if (this_failureActions_element instanceof IModel) {
                    IModel element = (IModel) this_failureActions_element;
                    if (!element.isEqualToObject(other_failureActions_element)) return false;
                  } else if (this_failureActions_element == null ? other_failureActions_element != null : !this_failureActions_element.equals(other_failureActions_element)) {
                    return false;
                  }
                }
              }
              /** field:  sucessActions IAbstractAction[] **/
              IAbstractAction[] this_sucessActions = this.sucessActions;
              IAbstractAction[] other_sucessActions = lhs.sucessActions;
              if (this_sucessActions == null && other_sucessActions != null) {
                result = false;
              } else if (this_sucessActions != null && other_sucessActions == null) {
                result = false;
              } else {
                if (this_sucessActions != null && other_sucessActions != null) {
                  if (this_sucessActions.length != other_sucessActions.length) return false;
                  for (int i = 0; i < this_sucessActions.length; i++) {
                    IAbstractAction this_sucessActions_element = this_sucessActions[i];
                    IAbstractAction other_sucessActions_element = other_sucessActions[i];
                    if (this_sucessActions_element instanceof IModel) {
                      IModel element = (IModel) this_sucessActions_element;
                      if (!element.isEqualToObject(other_sucessActions_element)) return false;
                    } else if (this_sucessActions_element == null ? other_sucessActions_element != null : !this_sucessActions_element.equals(other_sucessActions_element)) {
                      return false;
                    }
                  }
                }
                /** field:  event IEvent **/
                IEvent this_event = this.event;
                IEvent other_event = lhs.event;
                if (this_event == null && other_event != null) {
                  result = false;
                } else if (this_event != null && !this_event.isEqualToObject(other_event)) {
                  result = false;
                }
              }
            }
          }
        }
      }
    }
    return result;
 }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> fields = new HashMap<>();
    if (this._type != null) {
      fields.put("_type", this._type);
    }
    /** field:  _type String **/
    if (this._id != null) {
      fields.put("_id", this._id);
    }
    /** field:  _id String **/
    fields.put("_delete", new Boolean(this._delete));
    /** field:  _delete boolean **/
    if (this._sort != null) {
      fields.put("_sort", this._sort);
    }
    /** field:  _sort String **/
    if (this._group != null) {
      fields.put("_group", this._group);
    }
    /** field:  _group String **/
    fields.put("_col", new Integer(this._col));
    /** field:  _col int **/
    IAbstractAction[] failureActions_array_local = this.failureActions;
    if (failureActions_array_local != null && failureActions_array_local.length > 0) {
      // Actions that are IModels go in as their maps, like event, through
      // primitiveAttributesMap.
      List failureActions_list_local = new ArrayList();
      for(int i = 0; i < failureActions_array_local.length; i++) {
        IAbstractAction subValue = failureActions_array_local[i];
        // Elements that are not IModel go into the list as they are, and null slots stay null.
        failureActions_list_local.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      fields.put("failure_actions", failureActions_list_local);
    }
    /** field:  failureActions IAbstractAction[] **/
    IAbstractAction[] sucessActions_array_local = this.sucessActions;
    if (sucessActions_array_local != null && sucessActions_array_local.length > 0) {
      List sucessActions_list_local = new ArrayList();
      for(int i = 0; i < sucessActions_array_local.length; i++) {
        IAbstractAction subValue = sucessActions_array_local[i];
        sucessActions_list_local.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      fields.put("sucess_actions", sucessActions_list_local);
    }
    /** field:  sucessActions IAbstractAction[] **/
    if (this.event != null) {
      // event is added as its own nested map, not as the object itself.
      fields.put("event", this.event.primitiveAttributesMap());
    }
    /** field:  event IEvent **/
    return fields;
  }

}
