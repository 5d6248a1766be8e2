/*
 * Models a reference to a phone number and converts it to and from parsed JSON fields, JSON
 * output, a copy, an equality check and a plain map, all under the names _type and number.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IPhoneRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneRef extends AbstractRef implements IParsableModel, IPhoneRef {

  public static final long serialVersionUID = 0L;

  public static final String TypeName = "Tik::ApiModel::PhoneRef";

  protected String number;

  /**
   * Presets _type to TypeName; a parsed _type can replace it.
   */
  public PhoneRef() {
    super._type = TypeName;
  }

  @Override
  public String getNumber() {
    return number;
  }

  @Override
  public void setNumber(String number) {
    this.number = number;
  }

  /**
   * Sets _type and number from the fields in list order, so a repeated name keeps its last value.
   * An unknown name throws an IOException only when strict is true.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedfields, boolean strict) throws IOException {
    for (ParsedField parsedField : parsedfields) {

      switch (parsedField.name) {

      case "_type":
        this._type =  parsedField.stringValue;
        break;
      case "number":
        this.number =  parsedField.stringValue;
        break;
      default:
        if (strict) {
          throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
        }
        break;
      }
    }
  }

  /**
   * A null _type or number is left out of the output rather than written as a JSON null.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator g) throws IOException {
    if (this._type != null) {
      g.writeStringField("_type", this._type);
    }
    if (this.number != null) {
      g.writeStringField("number", this.number);
    }
  }

  /**
   * Both fields are immutable strings, so the copy can share them; the new PhoneRef carries the
   * same _type and number.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    final PhoneRef copyObj = new PhoneRef();
    copyObj.set_type(this._type);

    copyObj.setNumber(this.number);

    return (T) copyObj;
  }

  /**
   * other must be an instance of this class, and _type and number must each be both null or equal
   * by equals.
   */
  @Override
  public boolean isEqualToObject(Object other) {
    if (this != other) {
      if (!getClass().isInstance(other)) {
        return false;
      }
      final PhoneRef otherObj = (PhoneRef) other;

      String value = this._type;
      String otherValue = otherObj._type;
      if ((value == null && otherValue != null) ||  (value != null && !value.equals(otherValue))) {
        return false;
      }
      value = this.number;
      otherValue = otherObj.number;
      if ((value == null && otherValue != null) ||  (value != null && !value.equals(otherValue))) {
        return false;
      }
    }
    return true;
  }

  /**
   * A null number leaves the number key out instead of mapping it to null.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    final Map<String, Object> hash = new HashMap<String, Object>();
    if (this._type != null) {
      hash.put("_type", this._type);
    }
    if (this.number != null) {
      hash.put("number", this.number);
    }
    return hash;
  }
}
