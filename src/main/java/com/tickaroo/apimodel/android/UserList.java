/*
 * Holds an array of IUser items and a type tag on top of AbstractResourceList, and converts them
 * between parsed JSON fields, a Jackson generator, a nested map and a deep copy. Parsing copies
 * the parsed list into a new array, and writing passes the array to FastJsonParser.serializeArray.
 * Copying and comparing recurse into items that implement IModel and handle other items as plain
 * values. An empty array is written to JSON but left out of primitiveAttributesMap, while a null
 * array is left out of both.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUser;
import com.tickaroo.apimodel.IUserList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserList extends AbstractResourceList implements IParsableModel, IUserList {
    public static final String TypeName = "Tik::ApiModel::UserList";
    public static final long serialVersionUID = 0L;
    /**
     * Null until it is set or parsed. A parsed empty list gives a length-0 array, not null.
     */
    protected IUser[] items;

    public UserList() {
        this._type = TypeName;
    }

    public IUser[] getItems() {
        return this.items;
    }

    public void setItems(IUser[] items) {
        this.items = items;
    }

    /**
     * Fields are applied in order, so a second "items" field replaces the first array completely.
     * When checkForUnknownAttribues is true, an unknown name throws IOException after the earlier
     * fields have been applied.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean checkForUnknownAttribues) throws IOException {
        for(ParsedField field : parsedFields) {
            switch(field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "items":
                    // The array is sized to the list so that toArray fills this very array in
                    // place. Any list element that is not an IUser makes toArray throw
                    // ArrayStoreException.
                    this.items = new IUser[field.listValue.size()];
                    field.listValue.toArray(this.items);
                    break;
                default:
                    if(checkForUnknownAttribues) {
                        throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::UserList");
                    }
            }
        }

    }

    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if(this._type != null) {
            generator.writeStringField("_type", this._type);
        }

        if(this.items != null) {
            // The field name goes out first because serializeArray is given only the generator and
            // the array, and inside an object a value must follow its name.
            generator.writeFieldName("items");
            FastJsonParser.serializeArray(generator, this.items);
        }

    }

    /**
     * Makes a new array, and each model item is deep-copied, so changes made through an item in
     * the copy do not show in the original list.
     */
    public <T extends IModel> T deepCopy() {
        UserList copyObj = new UserList();
        copyObj.set_type(this._type);
        // A null array stays null in the copy instead of becoming an empty one.
        if(this.items != null) {
            IUser[] copyArray = new IUser[this.items.length];

            for(int i = 0; i < this.items.length; ++i) {
                IUser subValue = this.items[i];
                if(subValue instanceof IModel) {
                    IModel subCopy = ((IModel)subValue).deepCopy();
                    copyArray[i] = (IUser)subCopy;
                } else {
                    // Items that are not IModel are shared by reference between the original and
                    // the copy.
                    copyArray[i] = subValue;
                }
            }

            copyObj.setItems(copyArray);
        }

        return (T) copyObj;
    }

    /**
     * o must be this class or a subclass, and a null o returns false. The tags are compared
     * null-safely, then the arrays index by index.
     */
    public boolean isEqualToObject(Object o) {
        if(this == o) {
            return true;
        } else if(!this.getClass().isInstance(o)) {
            return false;
        } else {
            UserList other = (UserList)o;
            Object val = this._type;
            Object otherVal = other._type;
            if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                IUser[] array = this.items;
                IUser[] otherArray = other.items;
                // Returns false when exactly one array is null, or when both exist with different
                // lengths, e.g. 2 items against 3, before any item is compared.
                if ((array == null && otherArray != null) || (array != null && otherArray == null) || (array != null && otherArray != null && array.length != otherArray.length)) return false;
                else {
                    // Two null arrays skip the loop and reach the true below.
                    if(array != null && otherArray != null) {
                        int size = array.length;

                        // Items are compared position by position, so the same users in a
                        // different order make the lists unequal.
                        for(int i = 0; i < size; ++i) {
                            IUser val1 = array[i];
                            IUser otherVal1 = otherArray[i];
                            boolean equal;
                            if(val1 instanceof IModel) {
                                equal = ((IModel)val1).isEqualToObject(otherVal1);
                            } else {
                                equal = val1.equals(otherVal1);
                            }

                            if(!equal) {
                                return false;
                            }
                        }
                    }

                    return true;
                }

            } else {
                return false;
            }
        }
    }

    public Map<String, Object> primitiveAttributesMap() {
        HashMap map = new HashMap();
        if(this._type != null) {
            map.put("_type", this._type);
        }

        // Null and empty both leave "items" out. Items that are IModels are turned into maps.
        if(this.items != null && this.items.length > 0) {
            ArrayList array = new ArrayList();

            for(int i = 0; i < this.items.length; ++i) {
                IUser subValue = this.items[i];
                array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }

            map.put("items", array);
        }

        return map;
    }
}
