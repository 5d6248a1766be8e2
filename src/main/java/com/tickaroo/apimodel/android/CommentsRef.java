/*
 * Holds a reference to comments as five optional string fields plus the inherited type tag, and
 * moves that state between JSON, copies, comparisons and plain maps. updateJsonAttributes reads
 * and writeJsonAttributes writes the same attribute names, and the camelCase eventLocalId is
 * event_local_id in both as well as in the attribute map. A null field stands for an absent
 * attribute: it is skipped on output and left out of the map, and two nulls compare as equal.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes _type and its setter from AbstractRef; the constructor replaces that inherited tag with
 * TypeName.
 */
public class CommentsRef extends AbstractRef implements IParsableModel, ICommentsRef {


	public static final long serialVersionUID = 0L;
	/**
	 * The constructor stores this tag in _type, and the same text appears in the unknown-field
	 * error message.
	 */
	public static final String TypeName = "Tik::ApiModel::CommentsRef";
   
	protected String refid;
	

	protected String reftype;
	

	protected String refresh;
	

	protected String more;
	

	protected String eventLocalId;
	
	public CommentsRef() {
	 // super() runs first, so whatever the superclass constructor puts in _type is overwritten by
	 // TypeName on the next line.
	 super();
     this._type = CommentsRef.TypeName;
   }

  /**
   * @see CommentsRef#refid
   */
	 @Override
	 public String getRefid() {
	  return this.refid;
  }
  
	 @Override
	 public void setRefid(final String obj) {
	  this.refid = obj;
  }
  /**
   * @see CommentsRef#reftype
   */
	 @Override
	 public String getReftype() {
	  return this.reftype;
  }
  
	 @Override
	 public void setReftype(final String obj) {
	  this.reftype = obj;
  }
  /**
   * @see CommentsRef#refresh
   */
	 @Override
	 public String getRefresh() {
	  return this.refresh;
  }
  
	 @Override
	 public void setRefresh(final String obj) {
	  this.refresh = obj;
  }
  /**
   * @see CommentsRef#more
   */
	 @Override
	 public String getMore() {
	  return this.more;
  }
  
	 @Override
	 public void setMore(final String obj) {
	  this.more = obj;
  }
  /**
   * @see CommentsRef#eventLocalId
   */
	 @Override
	 public String getEventLocalId() {
	  return this.eventLocalId;
  }
  
	 @Override
	 public void setEventLocalId(final String obj) {
	  this.eventLocalId = obj;
  }


  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean errorOnUnknownField)  throws IOException{
   
     // Fields are applied in list order, so a name that appears twice ends with the later value.
     // Members with no entry in the list keep their current values, which makes this an update
     // rather than a reset.
     for(ParsedField field : parsedFields) {
       switch (field.name) {
       case "_type": 
        this._type = (String) field.stringValue ; break;      case "refid": 
        this.refid = (String) field.stringValue ; break;      case "reftype": 
        this.reftype = (String) field.stringValue ; break;      case "refresh": 
        this.refresh = (String) field.stringValue ; break;      case "more": 
        this.more = (String) field.stringValue ; break;      case "event_local_id": 
        this.eventLocalId = (String) field.stringValue ; break;      default:
        if (errorOnUnknownField)
        {
            // With errorOnUnknownField false an unrecognised name is ignored and the loop goes on.
            // With it true, the first unknown name stops the update, and fields set by earlier
            // entries stay changed.
            throw new IOException("Unknown field " +field.name + " on type Tik::ApiModel::CommentsRef");
            
        }
       
       }
     
      }
    
  }

  @Override
  public void writeJsonAttributes(JsonGenerator prettyGenerator) throws IOException{
   
     // Each attribute is written only when non-null, so a null field produces no key at all rather
     // than a JSON null.
     if (this._type != null){ 
       prettyGenerator.writeStringField("_type", this._type );
    }
       if (this.refid != null){ 
       prettyGenerator.writeStringField("refid", this.refid );
    }
       if (this.reftype != null){ 
       prettyGenerator.writeStringField("reftype", this.reftype );
    }
       if (this.refresh != null){ 
       prettyGenerator.writeStringField("refresh", this.refresh );
    }
       if (this.more != null){ 
       prettyGenerator.writeStringField("more", this.more );
    }
       if (this.eventLocalId != null){ 
       prettyGenerator.writeStringField("event_local_id", this.eventLocalId );
    }
    
  }


  @Override
  public <T extends IModel> T deepCopy() {
    // The new instance starts tagged with TypeName, but the next line overwrites _type with this
    // object's value, even null. Strings are immutable, so sharing the references is enough for an
    // independent copy.
    CommentsRef copyObj = new CommentsRef();
     copyObj.set_type(this._type);
 
     copyObj.setRefid(this.refid);

     copyObj.setReftype(this.reftype);

     copyObj.setRefresh(this.refresh);

     copyObj.setMore(this.more);

     copyObj.setEventLocalId(this.eventLocalId);
 
    // The cast is unchecked: the caller picks T, and a T that is not CommentsRef or one of its
    // supertypes fails with ClassCastException where the result is assigned.
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object obj) {
       if(this == obj) {
       return true;
    }
    // isInstance is false for null, so a null argument returns false. It is true for subclasses of
    // this runtime class, so a subclass instance can match on these fields.
    if(!(this.getClass().isInstance(obj))) {
       return false;
    }
    CommentsRef _otherCommentsRef = (CommentsRef) obj;
    
     String value = this._type;
     String otherValue = _otherCommentsRef._type;
     // Two nulls count as equal, and a null on one side only does not. The reverse case, non-null
     // here and null there, fails in the equals check below because equals(null) is false.
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


     value = this.refid;
     otherValue = _otherCommentsRef.refid;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


     value = this.reftype;
     otherValue = _otherCommentsRef.reftype;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


     value = this.refresh;
     otherValue = _otherCommentsRef.refresh;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


     value = this.more;
     otherValue = _otherCommentsRef.more;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


     value = this.eventLocalId;
     otherValue = _otherCommentsRef.eventLocalId;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }

    return true;
  }


  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // Keys are the JSON names, not the Java field names, so event_local_id appears here. Null
    // fields are left out, so an empty map means every field, _type included, is null.
    HashMap<String,Object> _values = new HashMap<String, Object>();
    if (this._type != null){ 
      _values.put("_type", this._type);    }
    if (this.refid != null){ 
      _values.put("refid", this.refid);    }
    if (this.reftype != null){ 
      _values.put("reftype", this.reftype);    }
    if (this.refresh != null){ 
      _values.put("refresh", this.refresh);    }
    if (this.more != null){ 
      _values.put("more", this.more);    }
    if (this.eventLocalId != null){ 
      _values.put("event_local_id", this.eventLocalId);    }
   return _values;
  }


}
