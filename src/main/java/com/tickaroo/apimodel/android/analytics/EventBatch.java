/*
 * Holds a list of analytics events and carries it between parsed JSON fields, a Jackson
 * JsonGenerator, a deep copy, an equality check and a map of plain values. The constructor sets
 * _type to TypeName, but a parsed "_type" field overwrites it. Each array element that implements
 * IModel is passed on to that element's own deepCopy, isEqualToObject or primitiveAttributesMap.
 * Any other element is shared by reference, compared with equals or put into the map as it is.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.apimodel.analytics.IEventBatch;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBatch extends ApiObject implements IParsableModel, IEventBatch {

  public static final String TypeName = "Tik::ApiModel::Analytics::EventBatch";

  /**
   * May be null. Every method checks for that, and a null array is left out of both the JSON
   * output and the attribute map.
   */
  protected IEvent[] events;

  public static final long serialVersionUID = 0L;

  public EventBatch() {
    super();
    _type = TypeName;
  }

  public IEvent[] getEvents() {
    return events;
  }

  public void setEvents(IEvent[] input) {
    events = input;
  }

  /**
   * Fields are applied in list order, so a repeated name keeps its last value. Unknown names are
   * skipped unless enforceAttributeErrors is set; then the first one throws, after the earlier
   * fields have already been applied.
   */
  public void updateJsonAttributes(List<ParsedField> fields, boolean enforceAttributeErrors) throws IOException {

    for (ParsedField field : fields) { 
      switch(field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "events":
          // A fresh array of the list's size is filled by toArray, which throws
          // ArrayStoreException if an element is not an IEvent.
          this.events = new IEvent[field.listValue.size()];
          field.listValue.toArray(this.events);
          break;
        default:
          if (enforceAttributeErrors) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }

      }
    }

  }

  public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
    if (_type != null) {
      jgen.writeStringField("_type", _type);
    }
    if (events != null) {
      jgen.writeFieldName("events");
      FastJsonParser.serializeArray(jgen, events);
    }

  }

  /**
   * The copy gets its own array, and the events in it that are IModels are deep-copied.
   * Changing an event is seen through one of them only.
   */
  public <T extends IModel> T deepCopy() {
    EventBatch copyObj = new EventBatch();
    copyObj.set_type(_type);
    if (events != null) {
      IEvent[] events__array = new IEvent[events.length];
      for (int i = 0; i < events.length; i++) {
        IEvent events__subValue = events[i];
        // A null element fails the instanceof test and stays null in the copy.
        events__array[i] = events__subValue instanceof IModel ? (IEvent)((IModel)events__subValue).deepCopy() : events__subValue;
      }
      copyObj.setEvents(events__array);
    }

    return (T) copyObj;
  }

  public boolean isEqualToObject(Object obj) {
    boolean result = true;
    if (this == obj) {
      return true;
    }
    if (!getClass().isInstance(obj)) {
      result = false;
    } else {
      EventBatch model = (EventBatch) obj;
      String field_type_val = _type;
      String model_type_val = model._type;
      if (field_type_val == null && model_type_val != null) {
          result = false;
      } else if (field_type_val != null && !field_type_val.equals(model_type_val)) {
        result = false;
      } else {
        IEvent[] field_events_val = events;
        IEvent[] model_events_val = model.events;
        if (field_events_val == null && model_events_val != null) {
          result = false;
        } else  if (field_events_val != null && model_events_val == null) {
          result = false;
        } else if (field_events_val != null && model_events_val != null) {
          if (field_events_val.length != model_events_val.length) {
            result = false;
          } else {
            for (int i = 0; i < field_events_val.length; i++) {
              IEvent subfield_events_val = field_events_val[i];
              IEvent submodel_events_val = model_events_val[i];
              // Reached only when both arrays have the same length, and compares by index. For an
              // IModel element the other side's element goes to its isEqualToObject, and other
              // elements use a null-safe equals. The first mismatch returns false at once.
              if (subfield_events_val instanceof IModel) {
                IModel subfield_events_val_model = (IModel )subfield_events_val;
                if (!subfield_events_val_model.isEqualToObject(submodel_events_val)) {
                  return false;
                }
              } else if (subfield_events_val == null ? submodel_events_val != null : !subfield_events_val.equals(submodel_events_val)) {
                return false;
              }
            }
          }
        }
      }
    }
    return result;
  }

  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> result = new HashMap<String, Object>();
    if (_type != null) {
      result.put("_type", _type);
    }
    // An empty array is left out just like a null one, so the map cannot tell the two apart.
    if (events != null && events.length > 0) {
      ArrayList<Object> events_list = new ArrayList<Object>();
      for (int i = 0; i < events.length; i++) {
        IEvent events_subval = events[i];
        events_list.add(events_subval instanceof IModel ? ((IModel)events_subval).primitiveAttributesMap() : events_subval);
      }
      result.put("events", events_list);
    }

    return result;
  }

}
