/*
 * Models an affiliation with a title and a ref, plus the inherited _type. updateJsonAttributes
 * reads these fields from parsed pairs and writeJsonAttributes writes them out under the same
 * names. deepCopy, isEqualToObject and primitiveAttributesMap each cover the same three fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Affiliation extends ApiObject implements IParsableModel,IAffiliation,IReferable {

	/**
	 * The constructor stores this as _type, and it is named in the unknown-field error.
	 */
	public final static String TypeName = "Tik::ApiModel::Affiliation";
	protected IAbstractRef ref;
	protected String title;

  public static final long serialVersionUID = 0L;


	public Affiliation() {
		this._type = TypeName;
	}


	@Override
	public IAbstractRef getRef(){
		 return ref;
	}

	@Override
	public void setRef(IAbstractRef ref){
		this.ref = ref;
	}
	@Override
	public String getTitle(){
		 return title;
	}

	@Override
	public void setTitle(String title){
		this.title = title;
	}

  /**
   * A later duplicate overwrites an earlier one. Unknown names are ignored unless failUnknown is
   * set, in which case the IOException leaves the fields applied so far in place.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failUnknown) throws IOException {
    for (ParsedField p : parsedFields) {
      switch(p.name) {
      case "_type":
        this._type = p.stringValue;
        break;
      case "ref":
        // The cast is unchecked, so the parser must supply an IAbstractRef for this key.
        this.ref = (IAbstractRef)p.objectValue;
        break;
      case "title":
        this.title = p.stringValue;
        break;
      default:
        if(failUnknown) { throw new IOException("Unknown field "+ p.name + " on type " + TypeName); }
        break;
      }
    }
  }

  /**
   * Only non-null fields are written, in the order _type, ref, title, and ref goes to
   * FastJsonParser as a nested object.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator out) throws IOException {
    if(_type != null) { out.writeStringField("_type", (String)_type); }
    if(ref != null) {
      out.writeFieldName("ref");
      FastJsonParser.serializeObject(out, ref);
    }
    if(title != null) { out.writeStringField("title", (String)title); }
  }

	/**
	 * title is shared because Java strings can't change. ref is deep-copied when it is an IModel
	 * and otherwise not set on the copy.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		Affiliation copyObj = new Affiliation();
		copyObj.set_type(this._type);
		if(this.ref != null) {
		  if(this.ref instanceof IModel) {
		    copyObj.setRef((IAbstractRef)((IModel)this.ref).deepCopy()); 
		  }
		}
		copyObj.setTitle(this.title);
		return (T)copyObj;
	}

  /**
   * Null, or an object that is not an instance of this class, gives false. Two null refs or two
   * null titles count as equal, and a non-null ref on this side decides its own match.
   */
  @Override
  public boolean isEqualToObject(Object otherModel) {
    if(this == otherModel) return true;
    if(!this.getClass().isInstance(otherModel)) return false;
    Affiliation otherAffiliation = (Affiliation)otherModel;

    {
      Object myFieldValue =  this._type;
      Object otherFieldValue =  otherAffiliation._type;
      if(myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !myFieldValue.equals(otherFieldValue))
      {
        return false;
      }
    }

    {
      Object myFieldValue = this.ref;
      Object otherFieldValue =  otherAffiliation.ref;
      if (myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !((IModel)myFieldValue).isEqualToObject(otherFieldValue)) return false;
    }

    {
      Object myFieldValue =  this.title;
      Object otherFieldValue =  otherAffiliation.title;
      if(myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !myFieldValue.equals(otherFieldValue))
      {
        return false;
      }
    }


    return true;
  }

  /**
   * ref is flattened through its own primitiveAttributesMap into a nested map, and a null field
   * gets no key.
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
        Object fieldValue = this.ref;
        if(fieldValue != null) {
          attributesMap.put("ref", ((IModel)fieldValue).primitiveAttributesMap());
        }
      }
      {
        Object fieldValue = this.title;
        if(fieldValue != null) {
          attributesMap.put("title", fieldValue);
        }
      }
    return attributesMap;
  }
}
