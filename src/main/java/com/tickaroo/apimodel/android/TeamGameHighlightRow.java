/*
 * Holds one highlight row that pairs two opponents, and moves it between parsed fields, JSON
 * output, a deep copy, an equality check and a nested map. Besides the opponents it fills the
 * inherited row fields (_id, _delete, _sort, _group, _col, ref, items) under the same keys in
 * every direction. Nested objects are written by FastJsonParser, copied and compared through their
 * own IModel methods, and turned into maps through primitiveAttributesMap. The two primitive
 * fields are always present in the JSON and in the map, while null objects and strings are left
 * out.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.ITeamGameHighlightRow;

public class TeamGameHighlightRow extends AbstractHighlightRow implements com.tickaroo.sharedmodel.parser.IParsableModel, ITeamGameHighlightRow {
public static final String TypeName = "Tik::ApiModel::TeamGameHighlightRow";
public static final long serialVersionUID = 0L;

protected IOpponent opponent1;
protected IOpponent opponent2;


    public TeamGameHighlightRow() {
        _type = TypeName;
    }


        public IOpponent getOpponent1() {
        return opponent1;
        }

public void setOpponent1(IOpponent opponent1) {
        this.opponent1 = opponent1;
    }

        public IOpponent getOpponent2() {
        return opponent2;
        }

public void setOpponent2(IOpponent opponent2) {
        this.opponent2 = opponent2;
    }




@Override
    public void updateJsonAttributes(java.util.List<com.tickaroo.sharedmodel.parser.ParsedField> fields, boolean strict)
            throws java.io.IOException {
        // Fields are applied in list order, so a repeated key keeps its last value. Unknown keys
        // are skipped unless strict is true, when the first one throws.
        for (com.tickaroo.sharedmodel.parser.ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "_id":
                    _id = field.stringValue;
                    break;
                case "_delete":
                    _delete = field.booleanValue;
                    break;
                case "_sort":
                    _sort = field.stringValue;
                    break;
                case "_group":
                    _group = field.stringValue;
                    break;
                case "_col":
                    _col = field.intValue;
                    break;
                case "ref":
                    // objectValue is cast straight to the field's interface, so the parser must
                    // have built an object of a matching type; any other type throws
                    // ClassCastException here.
                    ref = (IAbstractRef) field.objectValue;
                    break;
                case "items":
                    // List.toArray fills the presized array. For example, a list of 3 items gives
                    // a length-3 array, and an empty list gives an empty array rather than null.
                    // An element that is not an IAbstractHighlightItem throws ArrayStoreException.
                    items = new IAbstractHighlightItem[field.listValue.size()];
                    field.listValue.toArray(items);
                    break;
                case "opponent1":
                    opponent1 = (IOpponent) field.objectValue;
                    break;
                case "opponent2":
                    opponent2 = (IOpponent) field.objectValue;
                    break;
                default:
                    if (strict) {
                        throw new java.io.IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }


@Override
    public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator generator)
            throws java.io.IOException {

        if (_type != null) {
        generator.writeStringField("_type", _type);
        }


        if (_id != null) {
        generator.writeStringField("_id", _id);
        }


        // _delete is a primitive, so it is always written, as false when nothing set it.
        generator.writeBooleanField("_delete", _delete);


        if (_sort != null) {
        generator.writeStringField("_sort", _sort);
        }


        if (_group != null) {
        generator.writeStringField("_group", _group);
        }


        // _col is always written, 0 when never set.
        generator.writeNumberField("_col", _col);


        // Nested objects get the field name first and then FastJsonParser writes their value.
        if (ref != null) {
        generator.writeFieldName("ref");

        if (ref != null) {
            FastJsonParser.serializeObject(generator, ref);
        } 

        }


        if (items != null) {
        generator.writeFieldName("items");

        if (items != null) {
            FastJsonParser.serializeArray(generator, items);
        } 

        }


        if (opponent1 != null) {
        generator.writeFieldName("opponent1");

        if (opponent1 != null) {
            FastJsonParser.serializeObject(generator, opponent1);
        } 

        }


        if (opponent2 != null) {
        generator.writeFieldName("opponent2");

        if (opponent2 != null) {
            FastJsonParser.serializeObject(generator, opponent2);
        } 

        }

    }



    /**
     * Deep copies the current object. This is pretty useful for cloning an object.
     * 
     * @return A deep copy of the object.
     */
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        TeamGameHighlightRow copyObj = new TeamGameHighlightRow();
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.set_delete(_delete);
        copyObj.set_sort(_sort);
        copyObj.set_group(_group);
        copyObj.set_col(_col);

        // ref is copied only when it is an IModel, through its own deepCopy. A ref that is not an
        // IModel is not set on the copy.
        if (ref != null && ref instanceof com.tickaroo.sharedmodel.IModel) {
            copyObj.setRef((IAbstractRef) ((com.tickaroo.sharedmodel.IModel) ref).deepCopy());
        }

        // Each element that is an IModel is deep-copied, and other elements, null included, are
        // shared with the original. A length-3 array therefore yields a new length-3 array in the
        // same order.
        if (items != null) {
            IAbstractHighlightItem[] copyItems = new IAbstractHighlightItem[items.length];
            for (int i = 0; i < copyItems.length; i++) {
                IAbstractHighlightItem subValue = items[i];
                if (subValue instanceof com.tickaroo.sharedmodel.IModel) {
                    copyItems[i] = (IAbstractHighlightItem) ((com.tickaroo.sharedmodel.IModel) subValue).deepCopy();
                } else {
                    copyItems[i] = subValue;
                }
            }
            copyObj.setItems(copyItems);
        }

        // The opponents follow the same rule as ref: only IModel values are copied.
        if (opponent1 != null && opponent1 instanceof com.tickaroo.sharedmodel.IModel) {
            copyObj.setOpponent1((IOpponent) ((com.tickaroo.sharedmodel.IModel) opponent1).deepCopy());
        }

        if (opponent2 != null && opponent2 instanceof com.tickaroo.sharedmodel.IModel) {
            copyObj.setOpponent2((IOpponent) ((com.tickaroo.sharedmodel.IModel) opponent2).deepCopy());
        }

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) {
            return true;
        }
        // isInstance is false for null, so null gives false before any field is read.
        if (!(this.getClass().isInstance(obj))) {
            return false;
        }

        TeamGameHighlightRow objToCompare = (TeamGameHighlightRow) obj;
        String obj1, obj2;
        obj1 = _type;
        obj2 = objToCompare._type;

        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && !obj1.equals(obj2)) {
            return false;
        }

        obj1 = _id;
        obj2 = objToCompare._id;

        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && !obj1.equals(obj2)) {
            return false;
        }

        // The primitives compare by value, so a false _delete and a false _delete never differ.
        if (this._delete != objToCompare._delete) {
            return false;
        }

        obj1 = _sort;
        obj2 = objToCompare._sort;

        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && !obj1.equals(obj2)) {
            return false;
        }

        obj1 = _group;
        obj2 = objToCompare._group;

        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && !obj1.equals(obj2)) {
            return false;
        }

        if (this._col != objToCompare._col) {
            return false;
        }

        IAbstractRef ref1 = ref;
        IAbstractRef ref2 = objToCompare.ref;

        // Two null refs pass. A null on the other side only is left to ref1.isEqualToObject, which
        // receives null.
        if (ref1 == null && ref2 != null) {
            return false;
        } else if (ref1 != null && !ref1.isEqualToObject(ref2)) {
            return false;
        }

        IAbstractHighlightItem[] items1 = items;
        IAbstractHighlightItem[] items2 = objToCompare.items;
        
        // Exactly one null array is unequal. Arrays must have the same length and match position
        // by position, so equal items in a different order compare unequal.
        if ((items1 == null && items2 != null) || (items1 != null && items2 == null)) {
            return false;
        }
        
        if (items1 != null && items2 != null) {
            if (items1.length != items2.length) {
                return false;
            }

            for (int i = 0; i < items1.length; i++) {
                IAbstractHighlightItem value1 = items1[i];
                IAbstractHighlightItem value2 = items2[i];
                    
                // IModel elements use their own isEqualToObject, and other elements use equals,
                // with two nulls counting as equal.
                if (value1 instanceof com.tickaroo.sharedmodel.IModel) {
                    if (!((com.tickaroo.sharedmodel.IModel) value1).isEqualToObject(value2)) {
                        return false;
                    }
                } else {
                    if (value1 == null ? value2 != null : !value1.equals(value2)) {
                        return false;
                    }
                }
            }
        }
        IOpponent opponent11 = opponent1;
        IOpponent opponent12 = objToCompare.opponent1;

        // Each opponent follows the same null and nested-equality rule as ref.
        if (opponent11 == null && opponent12 != null) {
            return false;
        } else if (opponent11 != null && !opponent11.isEqualToObject(opponent12)) {
            return false;
        }

        IOpponent opponent21 = opponent2;
        IOpponent opponent22 = objToCompare.opponent2;

        if (opponent21 == null && opponent22 != null) {
            return false;
        } else if (opponent21 != null && !opponent21.isEqualToObject(opponent22)) {
            return false;
        }

        return true;
    }

    @Override
    public java.util.Map<String, Object> primitiveAttributesMap() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        if (_type != null) {
            map.put("_type", _type);
        }

        if (_id != null) {
            map.put("_id", _id);
        }

        // The primitives are boxed and always added, so the map has "_delete" and "_col" even for
        // a row that was never parsed.
        map.put("_delete", new Boolean(_delete));

        if (_sort != null) {
            map.put("_sort", _sort);
        }

        if (_group != null) {
            map.put("_group", _group);
        }

        map.put("_col", new Integer(_col));

        if (ref != null) {
         map.put("ref", ref.primitiveAttributesMap());
        }

        // A null array and an empty array both leave out "items", so the map cannot tell them
        // apart. Items that are IModels go in as their maps.
        if (items != null && items.length > 0) {
            java.util.List list = new java.util.ArrayList();
            for (int i = 0; i < items.length; i++) {
                IAbstractHighlightItem subValue = items[i];
                list.add(subValue instanceof com.tickaroo.sharedmodel.IModel ? ((com.tickaroo.sharedmodel.IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("items", list);
        }

        // Opponents become nested maps, so the result holds only maps, lists and plain values down
        // to the leaves.
        if (opponent1 != null) {
         map.put("opponent1", opponent1.primitiveAttributesMap());
        }

        if (opponent2 != null) {
         map.put("opponent2", opponent2.primitiveAttributesMap());
        }

      return map;
    }


}
