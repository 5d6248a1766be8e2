/*
 * Represents a tournament list row with a title, subtitle, optional image and a nested reference,
 * plus the row bookkeeping fields `_id`, `_delete`, `_sort`, `_group` and `_col`. It converts
 * between parsed fields, JSON, deep copies, equality and maps. The nested `ref` and `image`
 * objects are handled recursively at each step. They are written through
 * `FastJsonParser.serializeObject`, copied with their own `deepCopy`, compared with their own
 * `isEqualToObject`, and flattened with their own `primitiveAttributesMap`. The same JSON key
 * names are used for reading, writing and the map, so they must stay in step across all three
 * methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ITournamentRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentRow extends AbstractRow implements IParsableModel, ITournamentRow {
	
  public static final long serialVersionUID = 0l;

  public static final String TypeName = "Tik::ApiModel::TournamentRow";

	protected String title;
	protected String subtitle;
	/**
	 * A nested model rather than a plain value, so copies, comparisons and maps of this row go one
	 * level deeper for it.
	 */
	protected IImage image;

  public TournamentRow(){
    super();
    _type = "Tik::ApiModel::TournamentRow";
  }
  
	@Override
	public String getTitle() {
    return title;
	}

	@Override
	public void setTitle(String title){
	  this.title = title;
	}

	@Override
	public String getSubtitle() {
    return subtitle;
	}

	@Override
	public void setSubtitle(String subtitle){
	  this.subtitle = subtitle;
	}

	@Override
	public IImage getImage() {
    return image;
	}

	@Override
	public void setImage(IImage image){
	  this.image = image;
	}

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
    // Fields are applied in list order, so the last value wins for a repeated name. Names that are
    // absent leave the existing value untouched.
    for (ParsedField f : parsedFields) {
      switch (f.name) {
				case "_type":
					this._type = f.stringValue;
  				break;
				case "_id":
					this._id = f.stringValue;
  				break;
				case "_delete":
					this._delete = f.booleanValue;
  				break;
				case "_sort":
					this._sort = f.stringValue;
  				break;
				case "_group":
					this._group = f.stringValue;
  				break;
				case "_col":
					this._col = f.intValue;
  				break;
				case "ref":
					// The parser must hand over an already-built object here. Any `objectValue`
					// that is not an `IAbstractRef` makes the cast throw `ClassCastException`; the
					// same applies to `IImage` below.
					this.ref = (IAbstractRef) f.objectValue;
  				break;
				case "title":
					this.title = f.stringValue;
  				break;
				case "subtitle":
					this.subtitle = f.stringValue;
  				break;
				case "image":
					this.image = (IImage) f.objectValue;
  				break;
      	// Unknown names are ignored unless `strict` is set. In that case the method throws on the
      	// first one, after earlier fields in the list have already been assigned.
      	default:
          if (strict) {
            throw new IOException("Unknown field " + f.name + " on type " + TypeName);
          }
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator gen) throws IOException {
		if (_type != null) {
		  gen.writeStringField("_type", _type);
		}
		if (_id != null) {
		  gen.writeStringField("_id", _id);
		}

		  // `_delete` and `_col` are primitives and are always emitted. The string fields around
		  // them are skipped when null.
		  gen.writeBooleanField("_delete", _delete);
		if (_sort != null) {
		  gen.writeStringField("_sort", _sort);
		}
		if (_group != null) {
		  gen.writeStringField("_group", _group);
		}

		gen.writeNumberField("_col", _col);
		if (ref != null) {
		
			// Jackson requires the field name to be written before its value. `serializeObject`
			// then writes the nested object as that field's value.
			gen.writeFieldName("ref");
			FastJsonParser.serializeObject(gen, ref);
		}
			
		if (title != null) {
		  gen.writeStringField("title", title);
		}
		if (subtitle != null) {
		  gen.writeStringField("subtitle", subtitle);
		}
		if (image != null) {
		
			gen.writeFieldName("image");
			FastJsonParser.serializeObject(gen, image);
		}
			
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel>T deepCopy() {
    TournamentRow copyObj = new TournamentRow();
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.set_delete(_delete);
    copyObj.set_sort(_sort);
    copyObj.set_group(_group);
    copyObj.set_col(_col);
	  // Strings and primitives can be shared between original and copy. The nested `ref` gets its
	  // own copy, and the copy's field is set only when the source is non-null and an `IModel`.
	  IAbstractRef refObj = ref;
	  if (refObj != null && refObj instanceof IModel) {
	  	copyObj.setRef((IAbstractRef) refObj.deepCopy());
	  }
		copyObj.setTitle(title);
		copyObj.setSubtitle(subtitle);
	  IImage imageObj = image;
	  if (imageObj != null && imageObj instanceof IModel) {
	  	copyObj.setImage((IImage) imageObj.deepCopy());
	  }
    return (T)copyObj;
  }

  @Override
  public boolean isEqualToObject(Object otherObj) {
    if (this == otherObj) {
      return true;
    }
    
    // Returns false for null and for objects that are not this class or a subclass of it.
    if (!getClass().isInstance(otherObj)) {
      return false;
    }
    
    TournamentRow other = (TournamentRow) otherObj;
    
    String tProp = _type;
    String oProp = other._type;
    if (tProp == null && oProp != null) {
      return false;
    } else if (tProp != null && !tProp.equals(oProp)) {
      return false;
    }
    tProp = _id;
    oProp = other._id;
    if (tProp == null && oProp != null) {
      return false;
    } else if (tProp != null && !tProp.equals(oProp)) {
      return false;
    }
    
    if (_delete != other._delete) {
      return false;
    }
    tProp = _sort;
    oProp = other._sort;
    if (tProp == null && oProp != null) {
      return false;
    } else if (tProp != null && !tProp.equals(oProp)) {
      return false;
    }
    tProp = _group;
    oProp = other._group;
    if (tProp == null && oProp != null) {
      return false;
    } else if (tProp != null && !tProp.equals(oProp)) {
      return false;
    }
    
    if (_col != other._col) {
      return false;
    }
    // Nested objects are compared by their own `isEqualToObject`, so equality is by value, not
    // identity. When both sides are null the fields count as equal.
    IAbstractRef thisProp = ref;
    IAbstractRef otherProp = other.ref;
    if (thisProp == null && otherProp != null) {
      return false;
    } else if (thisProp != null && !thisProp.isEqualToObject(otherProp)) {
      return false;
    }
    String thisStringProp = title;
    String otherStringProp = other.title;
    if (thisStringProp == null && otherStringProp != null) {
      return false;
    } else if (thisStringProp != null && !thisStringProp.equals(otherStringProp)) {
      return false;
    }
    thisStringProp = subtitle;
    otherStringProp = other.subtitle;
    if (thisStringProp == null && otherStringProp != null) {
      return false;
    } else if (thisStringProp != null && !thisStringProp.equals(otherStringProp)) {
      return false;
    }
    IImage thisProp2 = image;
    IImage otherProp2 = other.image;
    if (thisProp2 == null && otherProp2 != null) {
      return false;
    } else if (thisProp2 != null && !thisProp2.isEqualToObject(otherProp2)) {
      return false;
    }
    return true;
  }
  
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<>();

		if (_type != null) {
			map.put("_type", _type);
		}

		if (_id != null) {
			map.put("_id", _id);
		}

		map.put("_delete", new Boolean(_delete));

		if (_sort != null) {
			map.put("_sort", _sort);
		}

		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));

		// The nested `ref` becomes a nested map rather than an object, so the result holds only
		// strings, boxed primitives and maps.
		if (ref != null) {
			map.put("ref", ref.primitiveAttributesMap());
		}

		if (title != null) {
			map.put("title", title);
		}

		if (subtitle != null) {
			map.put("subtitle", subtitle);
		}

		if (image != null) {
			map.put("image", image.primitiveAttributesMap());
		}

		return map;
	}
}
