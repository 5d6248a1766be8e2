/*
 * Models a row that shows an organization with a title, a subtitle, an optional image and an
 * optional nested ref, on top of the row fields _id, _delete, _sort, _group and _col that it reads
 * and writes directly. Parsing, JSON writing, deep copying, equality and map export each cover
 * these ten fields under the same keys. For the nested ref and image the row calls their own
 * serialization, deepCopy, isEqualToObject and primitiveAttributesMap, so its results on them
 * depend on those objects.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IOrganizationRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationRow extends AbstractRow implements IParsableModel, IOrganizationRow {

	public static final String TypeName = "Tik::ApiModel::OrganizationRow";

	protected String title;

	protected String subtitle;

	protected IImage image;

	public static final long serialVersionUID = 0L;


	public OrganizationRow() {
		this._type = TypeName;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public IImage getImage() {
		return this.image;
	}

	public void setImage(IImage image) {
		this.image = image;
	}

	/**
	 * Same loop as the other parsed models: the last duplicate wins, missing names leave fields
	 * unchanged, and unknown names throw only in strict mode.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for (ParsedField field : parsedFields) {
			switch (field.name) {

				case "_type":
					this._type = field.stringValue;
					break;
				case "_id":
					this._id = field.stringValue;
					break;
				case "_delete":
					this._delete = field.booleanValue;
					break;
				case "_sort":
					this._sort = field.stringValue;
					break;
				case "_group":
					this._group = field.stringValue;
					break;
				case "_col":
					this._col = field.intValue;
					break;
				case "ref":
					// objectValue is cast without a check, so a parsed object of another type
					// fails here with ClassCastException; a null objectValue sets ref to null.
					this.ref = (IAbstractRef) field.objectValue;
					break;
				case "title":
					this.title = field.stringValue;
					break;
				case "subtitle":
					this.subtitle = field.stringValue;
					break;
				case "image":
					this.image = (IImage) field.objectValue;
					break;
				default:
					if (strict) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * _delete and _col are always written; the other strings and the nested objects are written
	 * only when non-null. For ref and image the key is written first and the value is then handed
	 * to FastJsonParser.serializeObject.
	 */
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		if (this._type != null) {
			jgen.writeStringField("_type", this._type);
		}
		if (this._id != null) {
			jgen.writeStringField("_id", this._id);
		}
		jgen.writeBooleanField("_delete", this._delete);
		if (this._sort != null) {
			jgen.writeStringField("_sort", this._sort);
		}
		if (this._group != null) {
			jgen.writeStringField("_group", this._group);
		}
		jgen.writeNumberField("_col", this._col);
		if (this.ref != null) {
			jgen.writeFieldName("ref");
			FastJsonParser.serializeObject(jgen, this.ref);
		}
		if (this.title != null) {
			jgen.writeStringField("title", this.title);
		}
		if (this.subtitle != null) {
			jgen.writeStringField("subtitle", this.subtitle);
		}
		if (this.image != null) {
			jgen.writeFieldName("image");
			FastJsonParser.serializeObject(jgen, this.image);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		OrganizationRow copyObj = new OrganizationRow();

		copyObj.set_type(this._type);

		copyObj.set_id(this._id);

		copyObj.set_delete(this._delete);

		copyObj.set_sort(this._sort);

		copyObj.set_group(this._group);

		copyObj.set_col(this._col);

		// A ref that is not an IModel is not copied at all, so the copy's ref keeps whatever a new
		// OrganizationRow holds. When it is copied, the copy gets its own ref rather than sharing
		// the original's.
		if (this.ref != null && this.ref instanceof IModel) {
			copyObj.setRef((IAbstractRef) this.ref.deepCopy());
		}

		copyObj.setTitle(this.title);

		copyObj.setSubtitle(this.subtitle);

		// Same rule as for ref: only an image that is an IModel is deep-copied into the copy.
		if (this.image != null && this.image instanceof IModel) {
			copyObj.setImage((IImage) this.image.deepCopy());
		}

		return (T) copyObj;
	}

	/**
	 * Compares the ten fields in the order they are written, returning false at the first
	 * mismatch; strings and primitives compare by value, and ref and image through
	 * isEqualToObject.
	 */
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		} else if (!getClass().isInstance(obj)) {
			return false;
		} else {
			OrganizationRow otherObj = (OrganizationRow) obj;

			String prop1 = this._type;
			String prop2 = otherObj._type;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			prop1 = this._id;
			prop2 = otherObj._id;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			if (this._delete != otherObj._delete) {
				return false;
			}

			prop1 = this._sort;
			prop2 = otherObj._sort;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			prop1 = this._group;
			prop2 = otherObj._group;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			if (this._col != otherObj._col) {
				return false;
			}

			// The nested ref is compared through its own isEqualToObject, so row equality depends
			// on that method; two null refs are equal.
			IAbstractRef refProp1 = this.ref;
			IAbstractRef refProp2 = otherObj.ref;
			if (refProp1 == null && refProp2 != null) {
				return false;
			} else if (refProp1 != null && !refProp1.isEqualToObject(refProp2)) {
				return false;
			}

			prop1 = this.title;
			prop2 = otherObj.title;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			prop1 = this.subtitle;
			prop2 = otherObj.subtitle;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			IImage objProp1 = this.image;
			IImage objProp2 = otherObj.image;
			if (objProp1 == null && objProp2 != null) {
				return false;
			} else if (objProp1 != null && !objProp1.isEqualToObject(objProp2)) {
				return false;
			}

		}

		return true;
	}

	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<>();

		if (this._type != null) {
			map.put("_type", this._type);
		}

		if (this._id != null) {
			map.put("_id", this._id);
		}

		map.put("_delete", new Boolean(this._delete));

		if (this._sort != null) {
			map.put("_sort", this._sort);
		}

		if (this._group != null) {
			map.put("_group", this._group);
		}

		map.put("_col", new Integer(this._col));

		// ref and image go in as their own nested maps, giving a tree of maps rather than model
		// objects.
		if (this.ref != null) {
			map.put("ref", ref.primitiveAttributesMap());
		}

		if (this.title != null) {
			map.put("title", this.title);
		}

		if (this.subtitle != null) {
			map.put("subtitle", this.subtitle);
		}

		if (this.image != null) {
			map.put("image", image.primitiveAttributesMap());
		}

		return map;
	}

}
