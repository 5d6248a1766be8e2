package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMailRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrapper class that encapsulates the primitive E-Mail format as a reference.
 */
public class MailRef extends AbstractRef implements IParsableModel, IMailRef {

  /**
   * Written into _type by the constructor and used in the unknown-field error message. Parsed
   * input may replace _type with a different string.
   */
  public static final String TypeName = "Tik::ApiModel::MailRef";

  public static final long serialVersionUID = 0;

  protected String email;

  protected String subject;

  protected String content;

  /**
   * A new instance carries TypeName as _type. Email, subject and content start as null.
   */
  public MailRef() {
    super();
    this._type = MailRef.TypeName;
  }

  /**
   * Property getter for the value
   */
  public String getEmail() {
    return email;
  }

  /**
   * Property setter for the value
   */
  public void setEmail(String newValue) {
    this.email = newValue;
  }

  /**
   * Property getter for the value
   */
  public String getSubject() {
    return subject;
  }

  /**
   * Property setter for the value
   */
  public void setSubject(String newValue) {
    this.subject = newValue;
  }

  /**
   * Property getter for the value
   */
  public String getContent() {
    return content;
  }

  /**
   * Property setter for the value
   */
  public void setContent(String newValue) {
    this.content = newValue;
  }

  /**
   * Reads the parsed fields into the attributes of this object
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {

    // Fields are applied in list order, so a repeated name keeps its last value. Names not in the
    // list leave the current values untouched.
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;

        case "email":
          this.email = field.stringValue;
          break;

        case "subject":
          this.subject = field.stringValue;
          break;

        case "content":
          this.content = field.stringValue;
          break;

        // Unknown names are ignored unless failOnUnknown is set. In that case the first one throws
        // an IOException, and fields applied before it stay set.
        default:
          if (failOnUnknown) {
            throw new IOException("Unknown field " + field.name + " on type " +TypeName);
          } //else ignore
          break;
      } //switch fieldName
    }
  }

  /**
   * Write all fields of this class into the given {@link JsonGenerator}
   */
  @Override public void writeJsonAttributes(JsonGenerator jg)
      throws IOException {
    // Null fields are left out rather than written as JSON null, so a reader cannot tell an absent
    // field from a null one.
    if(_type != null){
      jg.writeStringField("_type", _type);
    }
    if(this.email != null) {
      jg.writeStringField("email", this.email);
    }
    if(this.subject != null) {
      jg.writeStringField("subject", this.subject);
    }
    if(this.content != null) {
      jg.writeStringField("content", this.content);
    }
  }

  /**
   * Every field is a String, so copying the references gives a copy whose fields can be reassigned
   * independently.
   */
  @Override public <T extends IModel> T deepCopy() {
    MailRef copyObj = new MailRef();
    copyObj.set_type(this._type);
    copyObj.setEmail(this.email);
    copyObj.setSubject(this.subject);
    copyObj.setContent(this.content);
    return (T) copyObj;
  }

  /**
   * Accepts this class or any subclass. Two nulls count as equal, and only the four fields below
   * are compared.
   */
  @Override public boolean isEqualToObject(Object obj) {
    if(this == obj) return true;
    if(!getClass().isInstance(obj)) return false;
    MailRef other = (MailRef) obj;
    Object val = _type;
    Object otherVal = other._type;
    if(val == null && otherVal != null) return false;
    if(val != null && !val.equals(otherVal)) return false;

    val = this.email;
    otherVal = other.email;
    if(val == null && otherVal != null) return false;
    if(val != null && !val.equals(otherVal)) return false;

    val = this.subject;
    otherVal = other.subject;
    if(val == null && otherVal != null) return false;
    if(val != null && !val.equals(otherVal)) return false;

    val = this.content;
    otherVal = other.content;
    if(val == null && otherVal != null) return false;
    if(val != null && !val.equals(otherVal)) return false;

    return true;
  }

 /**
   * Return a {@link Map} of all attributes on this object that are primitives (is not an {@link IModel}-Object).
   * @return A Map with key = json attribute name and value = primitive java object
   */
  @Override public Map<String, Object> primitiveAttributesMap() {
    // Same rule as writeJsonAttributes: a null field gets no key.
    HashMap<String, Object> map = new HashMap<String, Object>();
    if(_type != null){
       map.put("_type",_type);
    }
    if(this.email != null) {
       map.put("email",this.email);
    }
    if(this.subject != null) {
       map.put("subject",this.subject);
    }
    if(this.content != null) {
       map.put("content",this.content);
    }
    return map;
  }
}
