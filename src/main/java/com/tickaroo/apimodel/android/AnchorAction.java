/*
 * Models an anchor action as a JSON-backed value. updateJsonAttributes fills the inherited
 * bookkeeping fields, the two nested action arrays and anchor from a list of parsed fields, and
 * writeJsonAttributes writes them back under the same keys. deepCopy, isEqualToObject and
 * primitiveAttributesMap each walk the same fields in the same order, recursing into nested
 * actions that are themselves models. A new field therefore has to be added to all five methods,
 * with its key spelled identically in the parse switch, the writer and the primitive map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnchorAction extends AbstractAction implements IParsableModel, IAnchorAction {


	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::AnchorAction";

	protected String anchor;

	public AnchorAction(){
		super();
		// A parsed _type field later overwrites this tag, so a parsed object keeps whatever _type
		// the input carried.
		_type = TypeName;
	}
	/** getter anchor */
	public String getAnchor() {
		return this.anchor;
	}

	/** setter anchor */
	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	// Parsing
	// —————————————————————————————————————————————————————————————————————————

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownField) throws IOException {
		// Fields are applied in list order, so a name that appears twice ends with its last value,
		// and fields absent from the list keep their current values.
		for (ParsedField parsedField : parsedFields) {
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
				case "failure_actions":
					// The parsed list is copied into a new array of exactly its size, replacing
					// any earlier array; for example, three parsed actions give a length-3 array.
					this.failureActions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.failureActions);
					break;
				// The key is spelled sucess_actions here, in writeJsonAttributes and in
				// primitiveAttributesMap, so all three must change together.
				case "sucess_actions":
					this.sucessActions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.sucessActions);
					break;
				case "anchor":
					this.anchor = parsedField.stringValue;
					break;
				default:
					// When failOnUnknownField is false, unrecognised names are skipped and the
					// remaining fields are still applied.
					if (failOnUnknownField) {
						throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::AnchorAction");
					}
					break;
			} // switch
		} // for loop
	}


	@Override
	public void writeJsonAttributes(JsonGenerator g) throws IOException {
		// Null strings and arrays are omitted, but _delete and _col are primitives and are always
		// written, false and 0 included.
		if (_type!=null)
			g.writeStringField("_type", _type);
		if (_id!=null)
			g.writeStringField("_id", _id);
		g.writeBooleanField("_delete", _delete);

		if (_sort!=null)
			g.writeStringField("_sort", _sort);
		if (_group!=null)
			g.writeStringField("_group", _group);
		g.writeNumberField("_col", _col);

		// A non-null empty array is still written here, whereas primitiveAttributesMap drops empty
		// arrays.
		if (failureActions!=null) {
			g.writeFieldName("failure_actions");
			FastJsonParser.serializeArray(g, failureActions);
		}

		if (sucessActions!=null) {
			g.writeFieldName("sucess_actions");
			FastJsonParser.serializeArray(g, sucessActions);
		}

		if (anchor!=null)
			g.writeStringField("anchor", anchor);
	}

	// equals, deepCopy, primitiveMap
	// —————————————————————————————————————————————————————————————————————————

	@SuppressWarnings("unchecked")
	@Override
	public <T extends  IModel> T deepCopy() {
		AnchorAction copyObj = new AnchorAction();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);

		// Elements that are models are deep-copied; any other element, null included, is placed in
		// the new array as the same reference.
		if ( this.failureActions != null) {
			final IAbstractAction[] copyArray = new IAbstractAction[this.failureActions.length];
			for (int i = 0; i < this.failureActions.length; i++) {
				final IAbstractAction subValue = this.failureActions[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setFailureActions(copyArray);
		} else {
			// A null array stays null on the copy.
			copyObj.setFailureActions( this.failureActions );
		}

		if ( this.sucessActions != null) {
			final IAbstractAction[] copyArray = new IAbstractAction[this.sucessActions.length];
			for (int i = 0; i < this.sucessActions.length; i++) {
				final IAbstractAction subValue = this.sucessActions[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setSucessActions(copyArray);
		} else {
			copyObj.setSucessActions( this.sucessActions );
		}
		// Strings are immutable, so sharing anchor with the original is enough.
		copyObj.setAnchor( this.anchor );
		return (T) copyObj;
	}

	/** null-safe equality of two values */
	private static boolean isEqual(Object value, Object otherValue) {
		return value == null ? otherValue == null : value.equals(otherValue);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean retValue = true;
		final AnchorAction self = this;
		// The same instance is equal at once; otherwise obj must be an instance of this object's
		// runtime class, so a subclass instance passes the check and null does not.
		if ( self != obj ) {
			if( !getClass().isInstance( obj ) ) {
				retValue = false; // not same class
			} else {
				final AnchorAction other = (AnchorAction)obj;
				// test equality of properties
				retValue &= isEqual(self._type, other._type);
				retValue &= isEqual(self._id, other._id);
				retValue &= self._delete == other._delete;
				retValue &= isEqual(self._sort, other._sort);
				retValue &= isEqual(self._group, other._group);
				retValue &= self._col == other._col;
				// Arrays are compared only if the scalar fields already matched. A null on just
				// one side makes the result false, and a length or element mismatch returns false
				// at once.
				if (retValue) {
					final IAbstractAction[] selfArray = self.failureActions;
					final IAbstractAction[] otherArray = other.failureActions;
					if (selfArray == null && otherArray != null || selfArray != null && otherArray == null) {
						retValue = false;
					} else {
						if (selfArray != null && otherArray != null) {
							if (selfArray.length != otherArray.length) return false;
							for (int i = 0; i < selfArray.length; i++) {
								final IAbstractAction selfValue = selfArray[i];
								final IAbstractAction otherValue = otherArray[i];
								// Model elements decide equality through their own
								// isEqualToObject, others through null-safe equals; for example,
								// [a, null] equals [b, null] when a.isEqualToObject(b) is true.
								if (selfValue instanceof IModel) {
									if (!((IModel) selfValue).isEqualToObject(otherValue)) return false;
								} else {
									if (!isEqual(selfValue, otherValue)) return false;
								}
							}
						}
					}
				}
				if (retValue) {
					final IAbstractAction[] selfArray = self.sucessActions;
					final IAbstractAction[] otherArray = other.sucessActions;
					if (selfArray == null && otherArray != null || selfArray != null && otherArray == null) {
						retValue = false;
					} else {
						if (selfArray != null && otherArray != null) {
							if (selfArray.length != otherArray.length) return false;
							for (int i = 0; i < selfArray.length; i++) {
								final IAbstractAction selfValue = selfArray[i];
								final IAbstractAction otherValue = otherArray[i];
								if (selfValue instanceof IModel) {
									if (!((IModel) selfValue).isEqualToObject(otherValue)) return false;
								} else {
									if (!isEqual(selfValue, otherValue)) return false;
								}
							}
						}
					}
				}
				retValue &= isEqual(self.anchor, other.anchor);
			} // same class
		}
		return retValue;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		// _delete and _col are boxed and always present, so the map never has fewer than these two
		// keys.
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));

		// Null and empty arrays are left out. Otherwise each model element becomes its own
		// primitive map, non-model values go in as they are, and null slots stay null, so [model,
		// null] becomes [map, null].
		if ( failureActions != null && failureActions.length > 0 ) {
			final ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < failureActions.length; i++) {
				final IAbstractAction subValue = failureActions[i];
				if (subValue != null) {
					array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
				} else {
					array.add( null );
				}
			}
			map.put("failure_actions", array);
		}

		if ( sucessActions != null && sucessActions.length > 0 ) {
			final ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < sucessActions.length; i++) {
				final IAbstractAction subValue = sucessActions[i];
				if (subValue != null) {
					array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
				} else {
					array.add( null );
				}
			}
			map.put("sucess_actions", array);
		}
		if (anchor != null) {
			map.put("anchor", anchor);
		}

		return map;
	}


} // class
