/*
 * Holds an ordered array of players and maps it to and from the same JSON shape as the other
 * models. Parsing fills the array from player objects the parser has already built. Copying and
 * comparison recurse into every element that is an IModel, and flattening turns those elements
 * into nested attribute maps.
 */
package com.tickaroo.apimodel.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class PlayerList extends com.tickaroo.apimodel.android.AbstractResourceList implements  com.tickaroo.sharedmodel.parser.IParsableModel, com.tickaroo.apimodel.IPlayerList {

    public final static String TypeName = "Tik::ApiModel::PlayerList";

    public static final long serialVersionUID = 0L;

    /**
     * Elements may be any IPlayer; deepCopy, isEqualToObject and primitiveAttributesMap all handle
     * null entries.
     */
    protected com.tickaroo.apimodel.IPlayer[] items;

    public PlayerList() {
        this._type = TypeName;
    }


    public com.tickaroo.apimodel.IPlayer[] getItems() {
        return items;
    } 

    /**
     * Keeps the caller's array by reference, so outside edits to it change this list.
     */
    public void setItems(com.tickaroo.apimodel.IPlayer[] items) {
        this.items = items;
    }

    /**
     * Unknown keys throw only when strict is true; a repeated "items" key replaces the whole array
     * rather than appending to it.
     */
    public void updateJsonAttributes(final java.util.List<com.tickaroo.sharedmodel.parser.ParsedField> attributes, boolean strict) throws java.io.IOException {
        for(com.tickaroo.sharedmodel.parser.ParsedField field: attributes) {
            switch(field.name) {
                case "_type": this._type = field.stringValue; break;
                case "items": 
                    {
                        // The array's element type is IPlayer, so every parsed entry must already
                        // be a player object to be stored; an empty list gives a zero-length
                        // array.
                        this.items = new com.tickaroo.apimodel.IPlayer[field.listValue.size()];
                        field.listValue.toArray(items);
                    }
                    break;
                default: {
                    if(strict) {
                        throw new java.io.IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                }
            }
        }
    }

    /**
     * Writes _type and then items, skipping nulls; an empty array is still written, and the caller
     * must open the enclosing object.
     */
    public void writeJsonAttributes(final com.fasterxml.jackson.core.JsonGenerator jsonGenerator) throws java.io.IOException {
        if (_type != null)  {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (items != null)  {
            jsonGenerator.writeFieldName("items");
            FastJsonParser.serializeArray(jsonGenerator, this.items);
        }
    }

    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        com.tickaroo.apimodel.android.PlayerList copyObj = new com.tickaroo.apimodel.android.PlayerList();

        copyObj.set_type(_type);

        // Each IModel element is deep-copied, so the new list shares no such player objects with
        // this one. A null element, or a player that is not an IModel, is carried over by
        // reference. For example {p1, null} copies to {copy of p1, null}.
        if (items != null) {
            com.tickaroo.apimodel.IPlayer[] copyArray = new com.tickaroo.apimodel.IPlayer[items.length];
            for (int i = 0; i < items.length; i++) {
                com.tickaroo.apimodel.IPlayer subValue = items[i];
                copyArray[i] = subValue instanceof com.tickaroo.sharedmodel.IModel ? (com.tickaroo.apimodel.IPlayer)((com.tickaroo.sharedmodel.IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setItems(copyArray);
        }
        return (T) copyObj;
    }

    /**
     * Compares _type, then items position by position; elements that are IModels decide equality
     * through their own isEqualToObject, so the comparison recurses into each player.
     */
    @Override
    public boolean isEqualToObject(Object object) {
        if (this == object) {
            return true;
        } else if (!(getClass().isInstance(object))) {
            return false;
        }

        PlayerList other = (PlayerList) object;

        {
            java.lang.String value = _type;
            java.lang.String otherValue = other._type;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            com.tickaroo.apimodel.IPlayer[] value = items;
            com.tickaroo.apimodel.IPlayer[] otherValue = other.items;

            // Null and empty arrays are unequal here, although primitiveAttributesMap omits both.
            if (value == null && otherValue != null) {
                    return false;
            } else if (value != null && otherValue == null) {
                    return false;
            } else if (value != null && otherValue != null){

                if (value.length != otherValue.length) {
                    return false;
                }

                for (int i = 0; i < value.length; i++) {
                    com.tickaroo.apimodel.IPlayer item = value[i];
                    com.tickaroo.apimodel.IPlayer itemsOther = otherValue[i];

                    if (item instanceof com.tickaroo.sharedmodel.IModel) {
                         if (!  ((com.tickaroo.sharedmodel.IModel)((Object) item)).isEqualToObject(itemsOther)) {
                            return false;
                         }
                    } else {
                        // Also reached for null elements: a null item matches only a null item at
                        // the same index.
                        if (item == null ? itemsOther != null : !item.equals(itemsOther)) {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Builds a HashMap with no key order. Items appears only when non-empty, and it holds the
     * attribute maps of the players that are IModels.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();
        
        if (_type != null)  {
            map.put("_type", _type);
        }
        if (items != null && items.length > 0)  {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < this.items.length; i++) {
                com.tickaroo.apimodel.IPlayer subValue = this.items[i];
                // Elements that are not IModels, null included, go into the list unchanged.
                list.add(subValue instanceof com.tickaroo.sharedmodel.IModel ? ((com.tickaroo.sharedmodel.IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("items", list);
        }
        return map;
    }

}
