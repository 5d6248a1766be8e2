/*
 * Represents a row that carries a web-embed item on top of the inherited row fields _id, _delete,
 * _sort, _group, _col and ref. Parsed fields arrive through updateJsonAttributes.
 * writeJsonAttributes, deepCopy, isEqualToObject and primitiveAttributesMap walk the same eight
 * fields in the same order. They recurse into ref and item through those objects' own methods, and
 * nested objects are written by FastJsonParser.serializeObject.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.IWebEmbedRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebEmbedRow extends AbstractRow implements IParsableModel, IWebEmbedRow {

	public static final long serialVersionUID = 0;

	public static final String TypeName = "Tik::ApiModel::WebEmbedRow";

	protected IRowWebEmbedItem item;

	public WebEmbedRow(){
		this._type = TypeName;
	}

	public IRowWebEmbedItem getItem() {
		return this.item;
	}

	public void setItem(IRowWebEmbedItem item) {
		this.item = item;
	}

	public void updateJsonAttributes(List<ParsedField> parsedFieldList, boolean failOnUnknownFields)
			throws IOException {
		// Later duplicates overwrite earlier ones, and absent fields keep their values. The ref
		// and item casts throw ClassCastException if objectValue holds an object of another type.
		for (ParsedField parsedField : parsedFieldList) {
			switch (parsedField.name) {
			case "_type":
				this._type = parsedField.stringValue;
				break;
			case "_id":
				this._id = parsedField.stringValue;
				break;
			case "_delete":
				this._delete = parsedField.booleanValue;
				break;
			case "_sort":
				this._sort = parsedField.stringValue;
				break;
			case "_group":
				this._group = parsedField.stringValue;
				break;
			case "_col":
				this._col = parsedField.intValue;
				break;
			case "ref":
				this.ref = ((IAbstractRef) parsedField.objectValue);
				break;
			case "item":
				this.item = ((IRowWebEmbedItem) parsedField.objectValue);
				break;
			default:
				if (failOnUnknownFields) {
					throw new IOException(
							"Unknown field " + parsedField.name + " on type " + "Tik::ApiModel::WebEmbedRow");
				}
			}
		}
	}

	/**
	 * Only name-value pairs are written, so the caller must already have started a JSON object on
	 * the generator. _delete and _col are primitives, so they are written even when never set.
	 * Null strings and null objects are left out.
	 */
	public void writeJsonAttributes(JsonGenerator jg) throws IOException {
		if (_type != null) {
			jg.writeStringField("_type", _type);
		}
		if (_id != null) {
			jg.writeStringField("_id", _id);
		}
		jg.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			jg.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			jg.writeStringField("_group", _group);
		}
		jg.writeNumberField("_col", _col);
		if (ref != null) {
			jg.writeFieldName("ref");
			FastJsonParser.serializeObject(jg, ref);
		}
		if (item != null) {
			jg.writeFieldName("item");
			FastJsonParser.serializeObject(jg, item);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		WebEmbedRow copyObj = new WebEmbedRow();

		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);

		// ref and item are copied through their own deepCopy only when they implement IModel.
		// Otherwise the copy's field is not set at all, rather than sharing the original object.
		IAbstractRef refObj = ref;
		if (refObj != null && refObj instanceof IModel) {
			copyObj.setRef((IAbstractRef) refObj.deepCopy());
		}

		IRowWebEmbedItem itemObj = item;
		if (itemObj != null && itemObj instanceof IModel) {
			copyObj.setItem((IRowWebEmbedItem) itemObj.deepCopy());
		}

		return (T) copyObj;
	}

	public boolean isEqualToObject(Object obj) {
		boolean eq = true;
		if (this == obj) {
			eq = true;
		} else {
			if (!(getClass().isInstance(obj))) {
				eq = false;
			} else {
				WebEmbedRow other = (WebEmbedRow) obj;

				String valueA;
				String valueB;

				boolean valueC;

				boolean valueD;

				valueA = this._type;
				valueB = other._type;
				if (valueA == null && valueB != null) {
					eq = false;
				} else if (valueA != null && !valueA.equals(valueB)) {
					eq = false;
				} else {
					valueA = this._id;
					valueB = other._id;
					if (valueA == null && valueB != null) {
						eq = false;
					} else if (valueA != null && !valueA.equals(valueB)) {
						eq = false;
					} else {
						// _delete is a boolean primitive, so it is compared by value instead of
						// through the null-aware string checks.
						valueC = this._delete;
						valueD = other._delete;
						if (valueC != valueD) {
							eq = false;
						} else {
							valueA = this._sort;
							valueB = other._sort;
							if (valueA == null && valueB != null) {
								eq = false;
							} else if (valueA != null && !valueA.equals(valueB)) {
								eq = false;
							} else {
								valueA = this._group;
								valueB = other._group;
								if (valueA == null && valueB != null) {
									eq = false;
								} else if (valueA != null && !valueA.equals(valueB)) {
									eq = false;
								} else {
									if (this._col != other._col) {
										eq = false;
									} else {
										// ref and item delegate to their own isEqualToObject. A
										// null on this side matches only a null on the other side;
										// a non-null value meeting null is decided by that method.
										IAbstractRef refVal = ref;
										IAbstractRef refOtherVal = other.ref;
										if (refVal == null && refOtherVal != null) {
											eq = false;
										} else if (refVal != null && !refVal.isEqualToObject(refOtherVal)) {
											eq = false;
										} else {
											IRowWebEmbedItem itemVal = item;
											IRowWebEmbedItem itemOtherVal = other.item;
											if (itemVal == null && itemOtherVal != null) {
												eq = false;
											} else if (itemVal != null && !itemVal.isEqualToObject(itemOtherVal)) {
												eq = false;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return eq;
	}

	public Map<String, Object> primitiveAttributesMap() {

		Map<String, Object> primitivesMap = new HashMap<String, Object>();

		if (this._type != null) {
			primitivesMap.put("_type", this._type);
		}

		if (this._id != null) {
			primitivesMap.put("_id", this._id);
		}

		// Primitives are boxed to fit the Object-valued map and, as in writeJsonAttributes, they
		// are always present.
		primitivesMap.put("_delete", new Boolean(this._delete));

		if (this._sort != null) {
			primitivesMap.put("_sort", this._sort);
		}

		if (this._group != null) {
			primitivesMap.put("_group", this._group);
		}

		primitivesMap.put("_col", new Integer(this._col));

		// Nested objects are stored as their own attribute maps rather than as model objects.
		if (this.ref != null) {
			primitivesMap.put("ref", this.ref.primitiveAttributesMap());
		}

		if (this.item != null) {
			primitivesMap.put("item", this.item.primitiveAttributesMap());
		}

		return primitivesMap;
	}
}
