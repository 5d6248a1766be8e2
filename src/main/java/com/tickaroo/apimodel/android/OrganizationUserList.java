/*
 * Holds an array of organization users under a list type and converts it between parsed fields,
 * JSON, deep copies, equality checks and plain maps. Parsing turns the parsed list into an array,
 * and writing passes that array to FastJsonParser.serializeArray. The copy, equality and map
 * methods walk the array element by element and call each element's own IModel methods when it is
 * one. Only _type and items are handled here.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IOrganizationUser;
import com.tickaroo.apimodel.IOrganizationUserList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationUserList extends AbstractResourceList implements IParsableModel, IOrganizationUserList {

	public static final String TypeName = "Tik::ApiModel::OrganizationUserList";

	/**
	 * May be null; a null array and an empty one differ in the JSON output and in equality, but
	 * give the same map.
	 */
	protected IOrganizationUser[] items;

	public static final long serialVersionUID = 0L;


	public OrganizationUserList() {
		this._type = TypeName;
	}

	public IOrganizationUser[] getItems() {
		return this.items;
	}

	public void setItems(IOrganizationUser[] items) {
		this.items = items;
	}

	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for (ParsedField field : parsedFields) {
			switch (field.name) {
				case "_type":
					this._type = field.stringValue;
					break;
				case "items":

					// The array is sized to the list and filled by toArray, so an element that is
					// not an IOrganizationUser makes toArray throw ArrayStoreException. A second
					// "items" field replaces the first array.
					this.items = new IOrganizationUser[field.listValue.size()];
					field.listValue.toArray(this.items);
					break;
				default:
					if (strict) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);
					}
			}
		}
	}

	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		if (this._type != null) {
			jgen.writeStringField("_type", this._type);
		}
		if (this.items != null) {
			jgen.writeFieldName("items");
			FastJsonParser.serializeArray(jgen, this.items);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		OrganizationUserList copyObj = new OrganizationUserList();

		copyObj.set_type(this._type);

		// The array is new, and each element that is a model is deep-copied, so the copy and the
		// original do not share user objects.
		if(this.items != null) {
			IOrganizationUser[] copyArray = new IOrganizationUser[this.items.length];
			for (int index = 0; index < this.items.length; index++) {
				IOrganizationUser value = this.items[index];
				// A null element fails the instanceof test and stays null in the copy; a non-model
				// element is kept as the same reference.
				copyArray[index] = value instanceof IModel ? (IOrganizationUser) ((IModel) value).<IModel>deepCopy() : value;
			}
			copyObj.setItems(copyArray);
		}

		return (T) copyObj;
	}

	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		} else if (!getClass().isInstance(obj)) {
			return false;
		} else {
			OrganizationUserList otherObj = (OrganizationUserList) obj;

			String prop1 = this._type;
			String prop2 = otherObj._type;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			IOrganizationUser[] arrayProp1 = this.items;
			IOrganizationUser[] arrayProp2 = otherObj.items;
			// One null and one non-null array differ; two null arrays are equal and skip the
			// element loop.
			if(arrayProp1 == null && arrayProp2 != null || arrayProp1 != null && arrayProp2 == null) {
				return false;
			} else if (arrayProp1 != null && arrayProp2 != null) {
				if (arrayProp1.length != arrayProp2.length) {
					return false;
				} else {
					for (int index = 0; index < arrayProp1.length; index++) {
						IOrganizationUser value1 = arrayProp1[index];
						IOrganizationUser value2 = arrayProp2[index];

						// Element order matters: [a, b] and [b, a] differ unless a and b compare
						// equal to each other. Model elements use their own isEqualToObject,
						// others use equals, and two nulls at the same index are equal.
						if (value1 instanceof IModel) {
							if (!((IModel) value1).isEqualToObject(value2)) {
								return false;
							}
						} else if (value1 == null ? value2 != null : !value1.equals(value2)) {
							return false;
						}
					}
				}
			}

		}

		return true;
	}

	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<>();

		if (this._type != null) {
			map.put("_type", this._type);
		}

		// Unlike writeJsonAttributes, an empty array also leaves the key out, so null and empty
		// items give the same map. Users that are IModels go in as their maps.
		if (this.items != null && this.items.length > 0) {
			List<Object> list = new ArrayList<>();
			for (int index = 0; index < this.items.length; index++) {
				IOrganizationUser value = this.items[index];
				list.add(value instanceof IModel ? ((IModel)value).primitiveAttributesMap() : value);
			}
			map.put("items", list);
		}

		return map;
	}

}
