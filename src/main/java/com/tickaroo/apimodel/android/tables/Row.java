/*
 * Holds one body row of a table model and converts it between parsed JSON fields, a Jackson
 * JsonGenerator, a deep copy, an equality check and a map of plain values. Its state is the
 * DefaultRow fields _type, ref, actions, appearance, _id, internal, tableAppearance and items,
 * named in JSON as they are here except table_appearance. Parsing fills those fields, and writing,
 * copying, comparing and mapping read them back under the same names. The constructor sets _type
 * to TypeName before any parsed value can replace it.
 */
package com.tickaroo.apimodel.android.tables;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares only static constants; the instance fields used below are inherited from DefaultRow.
 */
public class Row extends DefaultRow implements IParsableModel, IRow {

  /** Constant for static type names */
  public static final String TypeName = "Tik::ApiModel::Tables::Row";
  public static final long serialVersionUID = 0L;

  /**
   * A new row already has _type set to TypeName, so serializing it without parsing still writes
   * the type name.
   */
  public Row() {
    this._type = TypeName;
  }

  /**
   * Walks the parsed fields once, in order, so a repeated name ends with its last value and
   * unlisted fields keep whatever they held. Each list becomes a fresh array of exactly the list's
   * size; for example, two actions produce a new IAbstractAction[2] filled by toArray. An element
   * that does not fit the array type makes toArray throw ArrayStoreException. When strict is
   * false, unknown names are ignored; when strict is true, they raise IOException with the field
   * name and TypeName.
   */
  @Override public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws java.io.IOException {
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
      case "_type":
        this._type = parsedField.stringValue;
        break;
      case "ref":
        // The cast has no check, so a parsed object of another type fails here with
        // ClassCastException.
        this.ref = (IAbstractRef) parsedField.objectValue;
        break;
      case "actions":
        this.actions = new IAbstractAction[parsedField.listValue.size()];
        parsedField.listValue.toArray(this.actions);
        break;
      case "appearance":
        this.appearance = new String[parsedField.listValue.size()];
        parsedField.listValue.toArray(this.appearance);
        break;
      case "_id":
        this._id = parsedField.stringValue;
        break;
      case "internal":
        this.internal = parsedField.stringValue;
        break;
      case "table_appearance":
        this.tableAppearance = new String[parsedField.listValue.size()];
        parsedField.listValue.toArray(this.tableAppearance);
        break;
      case "items":
        this.items = new IColumn[parsedField.listValue.size()];
        parsedField.listValue.toArray(this.items);
        break;
      default:
        if(strict) {
	        throw new java.io.IOException("Unknown field "+parsedField.name+" on type "+TypeName);
	      }
      }
    }
  }

  /** @see IParsableModel#writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator) */
  @Override
  public void writeJsonAttributes(final JsonGenerator jsonGen) throws java.io.IOException {
    // Emits only fields that are not null, always in this order. An empty array is written as [],
    // which differs from primitiveAttributesMap, where empty arrays are omitted. Because only
    // names and values are written, the caller must have opened the enclosing JSON object on
    // jsonGen first.
    if(this._type != null) {
      jsonGen.writeStringField("_type", this._type);
    }
    if(this.ref != null) {
      jsonGen.writeFieldName("ref");
      FastJsonParser.serializeObject(jsonGen, this.ref);
    }
    if(this.actions != null) {
      jsonGen.writeFieldName("actions");
      FastJsonParser.serializeArray(jsonGen, this.actions);
    }
    if(this.appearance != null) {
      jsonGen.writeFieldName("appearance");
      FastJsonParser.serializeArray(jsonGen, this.appearance);
    }
    if(this._id != null) {
      jsonGen.writeStringField("_id", this._id);
    }
    if(this.internal != null) {
      jsonGen.writeStringField("internal", this.internal);
    }
    if(this.tableAppearance != null) {
      jsonGen.writeFieldName("table_appearance");
      FastJsonParser.serializeArray(jsonGen, this.tableAppearance);
    }
    if(this.items != null) {
      jsonGen.writeFieldName("items");
      FastJsonParser.serializeArray(jsonGen, this.items);
    }
  }

  /**
   * Creates a new Row and copies every field. Strings are shared, each non-null array is rebuilt,
   * and a ref or element that implements IModel is copied through its own deepCopy while other
   * elements are shared. Unlike in HeaderRow, a null array is explicitly set as null on the copy,
   * so the copy's array fields match the source's nulls. A ref that is not an IModel is not passed
   * to the copy. The unchecked cast to T fails at the call site if the caller expects a type Row
   * cannot satisfy.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    Row copyObj = new Row();
    copyObj.set_type(this._type);
    if ((this.ref != null) && ((this.ref) instanceof IModel)) {
      copyObj.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
    }
    if (this.actions != null) {
      IAbstractAction[] copyArray = new IAbstractAction[this.actions.length];
      for (int i = 0; i < this.actions.length; i++) {
        IAbstractAction subValue = this.actions[i];
        // Only IModel elements are copied; any other action object is shared between source and
        // copy.
        copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setActions(copyArray);
    } else {
      // Passing the null through overrides whatever value the new Row held for actions, so the
      // copy ends up null here too.
      copyObj.setActions(this.actions);
    }
    if (this.appearance != null) {
      // A new array per copy means that replacing an appearance entry on one row does not change
      // the other.
      String[] copyArray = new String[this.appearance.length];
      for (int i = 0; i < this.appearance.length; i++) {
        String subValue = this.appearance[i];
        copyArray[i] = subValue;
      }
      copyObj.setAppearance(copyArray);
    } else {
      copyObj.setAppearance(this.appearance);
    }
    copyObj.set_id(this._id);
    copyObj.setInternal(this.internal);
    if (this.tableAppearance != null) {
      String[] copyArray = new String[this.tableAppearance.length];
      for (int i = 0; i < this.tableAppearance.length; i++) {
        String subValue = this.tableAppearance[i];
        copyArray[i] = subValue;
      }
      copyObj.setTableAppearance(copyArray);
    } else {
      copyObj.setTableAppearance(this.tableAppearance);
    }
    if (this.items != null) {
      IColumn[] copyArray = new IColumn[this.items.length];
      for (int i = 0; i < this.items.length; i++) {
        IColumn subValue = this.items[i];
        copyArray[i] = subValue instanceof IModel ? (IColumn)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setItems(copyArray);
    } else {
      copyObj.setItems(this.items);
    }
    return ((T) copyObj);
  }

  
  /**
   * Checks fields one after another: _type, ref, actions, appearance, _id, internal,
   * tableAppearance, items. The first mismatch ends the comparison. Matching nulls are equal, and
   * a null against a value is not. The isInstance test uses this object's runtime class, so o must
   * be a Row or a subclass of it; a HeaderRow with the same fields compares as false.
   */
  @Override
  public boolean isEqualToObject(Object o) {
		if (this == o) return true;
		if (!(this.getClass().isInstance(o))) {
			return false;
		}
		Row other =	(Row)o;
		boolean equal = true;
		String val = this._type;
		String otherVal = other._type;
		if((val == null) && (otherVal != null)) {
			equal = false;
		}else if ((val != null) && (!val.equals(otherVal))) {
			equal = false;
		} else {
			IAbstractRef val1 = this.ref;
			IAbstractRef otherVal1 = other.ref;
			if((val1 == null) && (otherVal1 != null)) {
				equal = false;
			}else if ((val1 != null) && (!val1.isEqualToObject(otherVal1))) {
				equal = false;
			} else {
				IAbstractAction[] val2 = this.actions;
				IAbstractAction[] otherVal2 = other.actions;
				if(((val2 == null) && (otherVal2 != null)) || ((val2 != null) && (otherVal2 == null))) {
					equal = false;
				} else {
					if((val2 != null) && (otherVal2 != null)) {
						// Unequal lengths end the comparison immediately. For example, one action
						// against two returns false without looking at any element.
						if ( val2.length != otherVal2.length ) {
							return false;
						}
						for (int i = 0; i < val2.length; i++)  {
							IAbstractAction val2E = val2[i];
							IAbstractAction otherVal2E = otherVal2[i];
							// IModel elements delegate to isEqualToObject. Other elements use
							// equals, with a null element equal only to a null.
							if (val2E instanceof IModel) {
								if (!((IModel)val2E).isEqualToObject(otherVal2E)) {
									return false;
								}
							} else if (val2E == null ? otherVal2E != null : !val2E.equals(otherVal2E)) {
								return false;
							}
						}
					}
					String[] val3 = this.appearance;
					String[] otherVal3 = other.appearance;
					if(((val3 == null) && (otherVal3 != null)) || ((val3 != null) && (otherVal3 == null))) {
						equal = false;
					} else {
						if((val3 != null) && (otherVal3 != null)) {
							if ( val3.length != otherVal3.length ) {
								return false;
							}
							for (int i = 0; i < val3.length; i++)  {
								String val3E = val3[i];
								String otherVal3E = otherVal3[i];
								if (((Object) val3E) instanceof IModel) {
									if (!((IModel)(Object) val3E).isEqualToObject(otherVal3E)) {
										return false;
									}
								} else if (val3E == null ? otherVal3E != null : !val3E.equals(otherVal3E)) {
									return false;
								}
							}
						}
						// _id is reached only if actions and appearance both matched; the shared
						// val and otherVal locals are reused for it and then for internal.
						val = this._id;
						otherVal = other._id;
						if((val == null) && (otherVal != null)) {
							equal = false;
						}else if ((val != null) && (!val.equals(otherVal))) {
							equal = false;
						} else {
							val = this.internal;
							otherVal = other.internal;
							if((val == null) && (otherVal != null)) {
								equal = false;
							}else if ((val != null) && (!val.equals(otherVal))) {
								equal = false;
							} else {
								String[] val5 = this.tableAppearance;
								String[] otherVal5 = other.tableAppearance;
								if(((val5 == null) && (otherVal5 != null)) || ((val5 != null) && (otherVal5 == null))) {
									equal = false;
								} else {
									if((val5 != null) && (otherVal5 != null)) {
										if ( val5.length != otherVal5.length ) {
											return false;
										}
										for (int i = 0; i < val5.length; i++)  {
											String val5E = val5[i];
											String otherVal5E = otherVal5[i];
											if (((Object) val5E) instanceof IModel) {
												if (!((IModel)(Object) val5E).isEqualToObject(otherVal5E)) {
													return false;
												}
											} else if (val5E == null ? otherVal5E != null : !val5E.equals(otherVal5E)) {
												return false;
											}
										}
									}
									IColumn[] val6 = this.items;
									IColumn[] otherVal6 = other.items;
									if(((val6 == null) && (otherVal6 != null)) || ((val6 != null) && (otherVal6 == null))) {
										equal = false;
									} else if((val6 != null) && (otherVal6 != null)) {
										if ( val6.length != otherVal6.length ) {
											// A length difference sets equal to false rather than
											// returning, with the same outcome since items is
											// checked last.
											equal = false;
										} else {
											for (int i = 0; i < val6.length; i++)  {
												IColumn val6E = val6[i];
												IColumn otherVal6E = otherVal6[i];
												if (val6E instanceof IModel) {
													if (!((IModel)val6E).isEqualToObject(otherVal6E)) {
														return false;
													}
												} else if (val6E == null ? otherVal6E != null : !val6E.equals(otherVal6E)) {
													return false;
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
		}
			// Returns true only when no earlier check cleared equal and no early return happened.
			return equal;
  }

  /**
   * Produces a fresh HashMap of plain values under the JSON names. Null fields and zero-length
   * arrays get no entry; for example, a Row with items = new IColumn[0] yields no items key.
   * Arrays turn into ArrayLists, and ref plus IModel elements become nested maps through their own
   * primitiveAttributesMap. Strings and other leaf values are stored as they are.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> attributeMap = new HashMap<>();
    if(this._type != null) {
      attributeMap.put("_type", this._type);
    }
    if(this.ref != null) {
      attributeMap.put("ref", this.ref.primitiveAttributesMap());
    }
    if(this.actions != null && this.actions.length>0) {
      List<Object> objectList = new ArrayList<>();
      for (int i = 0; i < this.actions.length; i++) {
        IAbstractAction subValue = this.actions[i];
        // Elements that are IModels are converted to maps.
        objectList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      attributeMap.put("actions", objectList);
    }
    // The strings are added to a new list, so later changes to the list leave this row's
    // appearance array unchanged.
    if(this.appearance != null && this.appearance.length>0) {
      List<Object> objectList = new ArrayList<>();
      for (int i = 0; i < this.appearance.length; i++) {
        String subValue = this.appearance[i];
        objectList.add(subValue);
      }
      attributeMap.put("appearance", objectList);
    }
    if(this._id != null) {
      attributeMap.put("_id", this._id);
    }
    if(this.internal != null) {
      attributeMap.put("internal", this.internal);
    }
    if(this.tableAppearance != null && this.tableAppearance.length>0) {
      List<Object> objectList = new ArrayList<>();
      for (int i = 0; i < this.tableAppearance.length; i++) {
        String subValue = this.tableAppearance[i];
        objectList.add(subValue);
      }
      attributeMap.put("table_appearance", objectList);
    }
    if(this.items != null && this.items.length>0) {
      List<Object> objectList = new ArrayList<>();
      for (int i = 0; i < this.items.length; i++) {
        IColumn subValue = this.items[i];
        // Non-IModel columns are added to the list as the objects themselves rather than converted
        // to maps.
        objectList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      attributeMap.put("items", objectList);
    }
    return attributeMap;
  }
}
