/*
 * Holds a single player id plus the type tag, and parses, writes, copies, compares and flattens to
 * a map just those two fields.
 */
package com.tickaroo.apimodel.android;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class PlayerEditRef extends com.tickaroo.apimodel.android.AbstractEditRef implements  com.tickaroo.sharedmodel.parser.IParsableModel, com.tickaroo.apimodel.IPlayerEditRef {

    public final static String TypeName = "Tik::ApiModel::PlayerEditRef";

    public static final long serialVersionUID = 0L;

    protected java.lang.String playerId;

    /**
     * Stamps the type tag up front; a parsed "_type" may replace it.
     */
    public PlayerEditRef() {
        this._type = TypeName;
    }


    public java.lang.String getPlayerId() {
        return playerId;
    } 

    public void setPlayerId(java.lang.String playerId) {
        this.playerId = playerId;
    }

    /**
     * Only "_type" and "player_id" are recognised; any other key throws in strict mode and is
     * ignored otherwise. A repeated key overwrites the earlier value.
     */
    public void updateJsonAttributes(final java.util.List<com.tickaroo.sharedmodel.parser.ParsedField> attributes, boolean strict) throws java.io.IOException {
        for(com.tickaroo.sharedmodel.parser.ParsedField field: attributes) {
            switch(field.name) {
                case "_type": this._type = field.stringValue; break;
                case "player_id": this.playerId = field.stringValue; break;
                default: {
                    if(strict) {
                        throw new java.io.IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                }
            }
        }
    }

    /**
     * Emits only the two fields, skipping nulls, inside an object the caller has already opened on
     * the generator.
     */
    public void writeJsonAttributes(final com.fasterxml.jackson.core.JsonGenerator jsonGenerator) throws java.io.IOException {
        if (_type != null)  {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (playerId != null)  {
            jsonGenerator.writeStringField("player_id", playerId);
        }
    }

    /**
     * Both copied fields are immutable strings, so copying the references leaves the copy
     * independent of this object.
     */
    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        com.tickaroo.apimodel.android.PlayerEditRef copyObj = new com.tickaroo.apimodel.android.PlayerEditRef();

        copyObj.set_type(_type);

        copyObj.setPlayerId(playerId);
        return (T) copyObj;
    }

    /**
     * Returns true only when _type and playerId both match, with null equal to null; an instance
     * of a subclass can pass the class check.
     */
    @Override
    public boolean isEqualToObject(Object object) {
        if (this == object) {
            return true;
        } else if (!(getClass().isInstance(object))) {
            return false;
        }

        PlayerEditRef other = (PlayerEditRef) object;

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
            java.lang.String value = playerId;
            java.lang.String otherValue = other.playerId;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Null fields are omitted, so an unset reference yields at most the _type entry.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();
        
        if (_type != null)  {
            map.put("_type", _type);
        }
        if (playerId != null)  {
            map.put("player_id", playerId);
        }
        return map;
    }

}
