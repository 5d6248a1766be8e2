/*
 * Models an alert ref that holds a title and a message, both plain strings, plus the inherited
 * _type. Values come in through updateJsonAttributes and go out through writeJsonAttributes or
 * primitiveAttributesMap. deepCopy and isEqualToObject cover the same three fields, so a new field
 * needs a matching case in each method.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAlertRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertRef extends AbstractRef implements IParsableModel,IAlertRef {

	/**
	 * The constructor stores this as _type, and it is named in the unknown-field error.
	 */
	public final static String TypeName = "Tik::ApiModel::AlertRef";
	protected String message;
	protected String title;

  public static final long serialVersionUID = 0L;


	public AlertRef() {
		this._type = TypeName;
	}


	@Override
	public String getTitle(){
		 return title;
	}

	@Override
	public void setTitle(String title){
		this.title = title;
	}
	@Override
	public String getMessage(){
		 return message;
	}

	@Override
	public void setMessage(String message){
		this.message = message;
	}

  /**
   * JSON names match the field names here. A repeated name keeps its last value, and an unknown
   * name is skipped unless failUnknown makes it throw.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failUnknown) throws IOException {
    for (ParsedField p : parsedFields) {
      switch(p.name) {
      case "_type":
        this._type = p.stringValue;
        break;
      case "title":
        this.title = p.stringValue;
        break;
      case "message":
        this.message = p.stringValue;
        break;
      default:
        if(failUnknown) { throw new IOException("Unknown field "+ p.name + " on type " + TypeName); }
        break;
      }
    }
  }

  /**
   * A string is written only when it is non-null, so an alert with no message has no message key
   * at all rather than a null value.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator out) throws IOException {
    if(_type != null) { out.writeStringField("_type", (String)_type); }
    if(title != null) { out.writeStringField("title", (String)title); }
    if(message != null) { out.writeStringField("message", (String)message); }
  }

	/**
	 * title and message are Java strings, which can't change, so copying the references gives an
	 * independent copy.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		AlertRef copyObj = new AlertRef();
		copyObj.set_type(this._type);
		copyObj.setTitle(this.title);
		copyObj.setMessage(this.message);
		return (T)copyObj;
	}

  /**
   * Returns false for null or for an object that is not an instance of this class. Each field
   * counts null as equal to null, and the first differing field ends the check.
   */
  @Override
  public boolean isEqualToObject(Object otherModel) {
    if(this == otherModel) return true;
    if(!this.getClass().isInstance(otherModel)) return false;
    AlertRef otherAlertRef = (AlertRef)otherModel;

    {
      Object myFieldValue =  this._type;
      Object otherFieldValue =  otherAlertRef._type;
      if(myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !myFieldValue.equals(otherFieldValue))
      {
        return false;
      }
    }

    {
      Object myFieldValue =  this.title;
      Object otherFieldValue =  otherAlertRef.title;
      if(myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !myFieldValue.equals(otherFieldValue))
      {
        return false;
      }
    }

    {
      Object myFieldValue =  this.message;
      Object otherFieldValue =  otherAlertRef.message;
      if(myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !myFieldValue.equals(otherFieldValue))
      {
        return false;
      }
    }


    return true;
  }

  /**
   * Keys match the JSON names and null fields get no key, so a new AlertRef with nothing set maps
   * to just _type.
   */
  @Override
  public Map<String,Object> primitiveAttributesMap() {
    Map<String,Object> attributesMap = new HashMap<String,Object>();
      {
        Object fieldValue = this._type;
        if(fieldValue != null) {
          attributesMap.put("_type", fieldValue);
        }
      }
      {
        Object fieldValue = this.title;
        if(fieldValue != null) {
          attributesMap.put("title", fieldValue);
        }
      }
      {
        Object fieldValue = this.message;
        if(fieldValue != null) {
          attributesMap.put("message", fieldValue);
        }
      }
    return attributesMap;
  }
}
