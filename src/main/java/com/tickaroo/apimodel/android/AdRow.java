/*
 * Models an ad row: keyword strings, a placement id and a stack of ads, on top of the inherited
 * row fields _type, _id, _delete, _sort, _group, _col and ref. updateJsonAttributes fills these
 * fields from parsed name/value pairs, and writeJsonAttributes writes them back out under the same
 * JSON names. primitiveAttributesMap exposes them as a map of plain values. deepCopy and
 * isEqualToObject each walk every field by hand, so a new field has to be added to all five
 * methods before it can round-trip, copy and compare.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAdRow;
import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRow extends AbstractRow implements IParsableModel,IAdRow {

	/**
	 * The constructor stores this in _type, so a new row carries this type name when serialized;
	 * it also appears in the unknown-field error.
	 */
	public final static String TypeName = "Tik::ApiModel::AdRow";
	protected String[] keywords;
	protected String placementId;
	/**
	 * Entries may be any IAbstractAd, and deepCopy, isEqualToObject and primitiveAttributesMap
	 * treat entries that are IModels differently from those that are not.
	 */
	protected IAbstractAd[] stack;

  public static final long serialVersionUID = 0L;


	public AdRow() {
		this._type = TypeName;
	}


	@Override
	public String[] getKeywords(){
		 return keywords;
	}

	@Override
	public void setKeywords(String[] keywords){
		this.keywords = keywords;
	}
	@Override
	public String getPlacementId(){
		 return placementId;
	}

	@Override
	public void setPlacementId(String placementId){
		this.placementId = placementId;
	}
	@Override
	public IAbstractAd[] getStack(){
		 return stack;
	}

	/**
	 * The caller's array is stored as is, so later changes to that array show through this row.
	 */
	@Override
	public void setStack(IAbstractAd[] stack){
		this.stack = stack;
	}

  /**
   * Fields are applied in list order, so if a name appears twice the later value wins, and fields
   * absent from the list keep their current values. An unknown name is skipped, or it throws
   * IOException when failUnknown is true; the loop then stops with the earlier fields already
   * applied.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failUnknown) throws IOException {
    for (ParsedField p : parsedFields) {
      switch(p.name) {
      case "_type":
        this._type = p.stringValue;
        break;
      case "_id":
        this._id = p.stringValue;
        break;
      case "_delete":
        this._delete = p.booleanValue;
        break;
      case "_sort":
        this._sort = p.stringValue;
        break;
      case "_group":
        this._group = p.stringValue;
        break;
      case "_col":
        this._col = p.intValue;
        break;
      case "ref":
        // The cast is unchecked, so the parser must have built an IAbstractRef for this key.
        this.ref = (IAbstractRef)p.objectValue;
        break;
      case "keywords":
        // The array is sized exactly to the list so toArray fills it in place; a 3-item list gives
        // a 3-element array. Every element must be a String or toArray throws ArrayStoreException.
        this.keywords = new String[p.listValue.size()];
        p.listValue.toArray(this.keywords);
        break;
      case "placement_id":
        this.placementId = p.stringValue;
        break;
      case "stack":
        // Same pattern as keywords; every list element must be an IAbstractAd.
        this.stack = new IAbstractAd[p.listValue.size()];
        p.listValue.toArray(this.stack);
        break;
      default:
        if(failUnknown) { throw new IOException("Unknown field "+ p.name + " on type " + TypeName); }
        break;
      }
    }
  }

  /**
   * Null strings and objects are left out, but _delete and _col are written every time because
   * primitives have no null. Arrays are written even when empty, so a zero-length stack still
   * produces an empty JSON array.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator out) throws IOException {
    if(_type != null) { out.writeStringField("_type", (String)_type); }
    if(_id != null) { out.writeStringField("_id", (String)_id); }
    out.writeBooleanField("_delete", _delete);
    if(_sort != null) { out.writeStringField("_sort", (String)_sort); }
    if(_group != null) { out.writeStringField("_group", (String)_group); }
    out.writeNumberField("_col", _col);
    if(ref != null) {
      out.writeFieldName("ref");
      FastJsonParser.serializeObject(out, ref);
    }
    if(keywords != null) {
      out.writeFieldName("keywords");
      FastJsonParser.serializeArray(out, keywords);
    }
    if(placementId != null) { out.writeStringField("placement_id", (String)placementId); }
    if(stack != null) {
      out.writeFieldName("stack");
      FastJsonParser.serializeArray(out, stack);
    }
  }

	/**
	 * A new AdRow gets each field in turn, with strings and primitives shared by value. ref is
	 * deep-copied only when it is an IModel; otherwise it is not set on the copy.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		AdRow copyObj = new AdRow();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		if(this.ref != null) {
		  if(this.ref instanceof IModel) {
		    copyObj.setRef((IAbstractRef)((IModel)this.ref).deepCopy()); 
		  }
		}
		if(this.keywords != null) {
      // Fresh arrays mean resizing or replacing entries on one row leaves the other alone. The
      // String elements are shared; ad elements that are IModels are deep-copied.
      String[] copyArray = new String[this.keywords.length];
      for(int i=0; i<this.keywords.length; i++) {
        String subValue = this.keywords[i];
        copyArray[i] = subValue;
      }
			copyObj.setKeywords(copyArray);
		}
		copyObj.setPlacementId(this.placementId);
		if(this.stack != null) {
      IAbstractAd[] copyArray = new IAbstractAd[this.stack.length];
      for(int i=0; i<this.stack.length; i++) {
        IAbstractAd subValue = this.stack[i];
        // A null entry fails the instanceof test and is copied as null.
        copyArray[i] = subValue instanceof IModel ? (IAbstractAd)((IModel)subValue).deepCopy() : subValue;
      }
			copyObj.setStack(copyArray);
		}
		return (T)copyObj;
	}

  /**
   * otherModel must be an instance of this class, and null fails that test. Fields are then
   * compared in declaration order and the first difference returns false. Strings use equals,
   * primitives compare by value, and ref and IModel stack entries use their own isEqualToObject.
   */
  @Override
  public boolean isEqualToObject(Object otherModel) {
    if(this == otherModel) return true;
    if(!this.getClass().isInstance(otherModel)) return false;
    AdRow otherAdRow = (AdRow)otherModel;

    {
      Object myFieldValue =  this._type;
      Object otherFieldValue =  otherAdRow._type;
      if(myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !myFieldValue.equals(otherFieldValue))
      {
        return false;
      }
    }

    {
      Object myFieldValue =  this._id;
      Object otherFieldValue =  otherAdRow._id;
      if(myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !myFieldValue.equals(otherFieldValue))
      {
        return false;
      }
    }

    {
      Object myFieldValue =  this._delete;
      Object otherFieldValue =  otherAdRow._delete;
      // _delete is boxed into an Object and unboxed again, so this is a plain boolean comparison.
      if(((Boolean)myFieldValue).booleanValue() != ((Boolean)otherFieldValue).booleanValue()) return false;
    }

    {
      Object myFieldValue =  this._sort;
      Object otherFieldValue =  otherAdRow._sort;
      if(myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !myFieldValue.equals(otherFieldValue))
      {
        return false;
      }
    }

    {
      Object myFieldValue =  this._group;
      Object otherFieldValue =  otherAdRow._group;
      if(myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !myFieldValue.equals(otherFieldValue))
      {
        return false;
      }
    }

    {
      Object myFieldValue =  this._col;
      Object otherFieldValue =  otherAdRow._col;
      if(((Integer)myFieldValue).intValue() != ((Integer)otherFieldValue).intValue()) return false;
    }

    {
      Object myFieldValue = this.ref;
      Object otherFieldValue =  otherAdRow.ref;
      // Two null refs match. A non-null ref decides the match itself and is handed the other ref
      // even when that is null.
      if (myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !((IModel)myFieldValue).isEqualToObject(otherFieldValue)) return false;
    }

    {
      Object myFieldValue = this.keywords;
      Object otherFieldValue =  otherAdRow.keywords;
      // Arrays match when both are null, or when both are non-null with the same length and equal
      // entries at each index. Order counts, so {"a","b"} and {"b","a"} differ.
      if(myFieldValue == null && otherFieldValue != null || myFieldValue != null && otherFieldValue == null ) { 
        return false; 
      }
      if(myFieldValue != null && otherFieldValue != null) {
        String[] myArray  = (String[])myFieldValue;
        String[] otherArray = (String[]) otherFieldValue;
        if(myArray.length != otherArray.length) {
          return false;
        }
        for(int i =0; i<myArray.length; i++) {
          String mySubObject  = myArray[i];
          String otherSubObject = otherArray[i];
          if((Object)mySubObject instanceof IModel) {
            if(!((IModel)(Object)mySubObject).isEqualToObject(otherSubObject)) { 
              return false; 
            }
          } 
          else {
            if(mySubObject == null ? otherSubObject != null : !mySubObject.equals(otherSubObject)) { 
              return false; 
            }
          }
        }
      }
    }

    {
      Object myFieldValue =  this.placementId;
      Object otherFieldValue =  otherAdRow.placementId;
      if(myFieldValue == null && otherFieldValue != null ||  myFieldValue != null && !myFieldValue.equals(otherFieldValue))
      {
        return false;
      }
    }

    {
      // Same rules as keywords, and IModel entries decide equality against the entry at the same
      // index.
      Object myFieldValue = this.stack;
      Object otherFieldValue =  otherAdRow.stack;
      if(myFieldValue == null && otherFieldValue != null || myFieldValue != null && otherFieldValue == null ) { 
        return false; 
      }
      if(myFieldValue != null && otherFieldValue != null) {
        IAbstractAd[] myArray  = (IAbstractAd[])myFieldValue;
        IAbstractAd[] otherArray = (IAbstractAd[]) otherFieldValue;
        if(myArray.length != otherArray.length) {
          return false;
        }
        for(int i =0; i<myArray.length; i++) {
          IAbstractAd mySubObject  = myArray[i];
          IAbstractAd otherSubObject = otherArray[i];
          if(mySubObject instanceof IModel) {
            if(!((IModel)mySubObject).isEqualToObject(otherSubObject)) { 
              return false; 
            }
          } 
          else {
            if(mySubObject == null ? otherSubObject != null : !mySubObject.equals(otherSubObject)) { 
              return false; 
            }
          }
        }
      }
    }


    return true;
  }

  /**
   * Builds a map keyed by the JSON field names and leaves out null values. _delete and _col are
   * always present as Boolean and Integer, and ref becomes its own nested map.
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
        Object fieldValue = this._id;
        if(fieldValue != null) {
          attributesMap.put("_id", fieldValue);
        }
      }
      {
        attributesMap.put("_delete", new Boolean(this._delete));
      }
      {
        Object fieldValue = this._sort;
        if(fieldValue != null) {
          attributesMap.put("_sort", fieldValue);
        }
      }
      {
        Object fieldValue = this._group;
        if(fieldValue != null) {
          attributesMap.put("_group", fieldValue);
        }
      }
      {
        attributesMap.put("_col", new Integer(this._col));
      }
      {
        Object fieldValue = this.ref;
        if(fieldValue != null) {
          attributesMap.put("ref", ((IModel)fieldValue).primitiveAttributesMap());
        }
      }
      {
        Object fieldValue = this.keywords;
        // Unlike writeJsonAttributes, this drops an empty array: a zero-length keywords array adds
        // no key here, while the JSON output carries an empty list.
        if(fieldValue != null && this.keywords.length > 0) {
          // Entries go into a new ArrayList, so changing the returned list leaves this row's array
          // alone.
          List<Object> list = new ArrayList<Object>();
          String[] myArray  = (String[])fieldValue;
          for(int i =0; i<myArray.length; i++) {
            String subElement = myArray[i];
            list.add(subElement);
          }
          attributesMap.put("keywords", list);
        }
      }
      {
        Object fieldValue = this.placementId;
        if(fieldValue != null) {
          attributesMap.put("placement_id", fieldValue);
        }
      }
      {
        Object fieldValue = this.stack;
        if(fieldValue != null && this.stack.length > 0) {
          List<Object> list = new ArrayList<Object>();
          IAbstractAd[] myArray  = (IAbstractAd[])fieldValue;
          for(int i =0; i<myArray.length; i++) {
            IAbstractAd subElement = myArray[i];
            // Stack entries that are IModels are turned into maps the way ref is.
            list.add(subElement instanceof IModel ? ((IModel)subElement).primitiveAttributesMap() : subElement);
          }
          attributesMap.put("stack", list);
        }
      }
    return attributesMap;
  }
}
