/*
 * Holds one player's data as string fields plus a synonyms array, and converts it to and from
 * JSON. updateJsonAttributes fills fields from parsed name/value pairs, and writeJsonAttributes
 * emits non-null fields under the same snake_case keys. deepCopy, isEqualToObject and
 * primitiveAttributesMap each walk that same field list, including the inherited _type and _id. A
 * new field has to be added to all five of these methods, and to the accessors, to keep them in
 * step.
 */
package com.tickaroo.apimodel.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class Player extends com.tickaroo.apimodel.android.AbstractResource implements  com.tickaroo.sharedmodel.parser.IParsableModel, com.tickaroo.apimodel.IPlayer {

    /**
     * Type tag that the constructor writes into _type and that the strict-mode error message
     * quotes.
     */
    public final static String TypeName = "Tik::ApiModel::Player";

    public static final long serialVersionUID = 0L;

    protected java.lang.String name;
    protected java.lang.String shortName;
    /**
     * Null and empty differ here: isEqualToObject and writeJsonAttributes treat them apart, while
     * primitiveAttributesMap omits both.
     */
    protected java.lang.String[] synonyms;
    protected java.lang.String number;
    protected java.lang.String extId;
    protected java.lang.String country;
    protected java.lang.String teamId;
    protected java.lang.String ownerId;

    /**
     * Stamps _type so a fresh Player carries its tag before any parsing; a parsed "_type" field or
     * a later set_type call can overwrite it, even with null.
     */
    public Player() {
        this._type = TypeName;
    }


    public java.lang.String getName() {
        return name;
    } 

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getShortName() {
        return shortName;
    } 

    public void setShortName(java.lang.String shortName) {
        this.shortName = shortName;
    }

    public java.lang.String[] getSynonyms() {
        return synonyms;
    } 

    /**
     * Stores the caller's array by reference, so later edits to that array show through this
     * player; deepCopy is the way to get an independent array.
     */
    public void setSynonyms(java.lang.String[] synonyms) {
        this.synonyms = synonyms;
    }

    public java.lang.String getNumber() {
        return number;
    } 

    public void setNumber(java.lang.String number) {
        this.number = number;
    }

    public java.lang.String getExtId() {
        return extId;
    } 

    public void setExtId(java.lang.String extId) {
        this.extId = extId;
    }

    public java.lang.String getCountry() {
        return country;
    } 

    public void setCountry(java.lang.String country) {
        this.country = country;
    }

    public java.lang.String getTeamId() {
        return teamId;
    } 

    public void setTeamId(java.lang.String teamId) {
        this.teamId = teamId;
    }

    public java.lang.String getOwnerId() {
        return ownerId;
    } 

    public void setOwnerId(java.lang.String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Merges parsed pairs into this object in list order: a field absent from the list keeps its
     * current value, and a key given twice ends with its last value. Unknown keys are skipped when
     * strict is false. When strict is true, the first unknown key throws, and any fields set
     * before it stay changed.
     */
    public void updateJsonAttributes(final java.util.List<com.tickaroo.sharedmodel.parser.ParsedField> attributes, boolean strict) throws java.io.IOException {
        for(com.tickaroo.sharedmodel.parser.ParsedField field: attributes) {
            switch(field.name) {
                case "_type": this._type = field.stringValue; break;
                case "_id": this._id = field.stringValue; break;
                case "name": this.name = field.stringValue; break;
                case "short_name": this.shortName = field.stringValue; break;
                case "synonyms": 
                    {
                        // A fresh array sized to the list is filled in list order, so the player
                        // never shares the parser's list; an empty list yields a zero-length
                        // array, not null.
                        this.synonyms = new java.lang.String[field.listValue.size()];
                        field.listValue.toArray(synonyms);
                    }
                    break;
                case "number": this.number = field.stringValue; break;
                case "ext_id": this.extId = field.stringValue; break;
                case "country": this.country = field.stringValue; break;
                case "team_id": this.teamId = field.stringValue; break;
                case "owner_id": this.ownerId = field.stringValue; break;
                default: {
                    if(strict) {
                        throw new java.io.IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                }
            }
        }
    }

    /**
     * Writes only name/value pairs, with no object start or end, so the caller must open a JSON
     * object on the generator first and close it afterwards. Null fields are left out entirely
     * rather than written as JSON null.
     */
    public void writeJsonAttributes(final com.fasterxml.jackson.core.JsonGenerator jsonGenerator) throws java.io.IOException {
        if (_type != null)  {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (_id != null)  {
            jsonGenerator.writeStringField("_id", _id);
        }
        if (name != null)  {
            jsonGenerator.writeStringField("name", name);
        }
        if (shortName != null)  {
            jsonGenerator.writeStringField("short_name", shortName);
        }
        // An empty synonyms array still passes this null check, so it is written even though
        // primitiveAttributesMap would drop it.
        if (synonyms != null)  {
            jsonGenerator.writeFieldName("synonyms");
            FastJsonParser.serializeArray(jsonGenerator, this.synonyms);
        }
        if (number != null)  {
            jsonGenerator.writeStringField("number", number);
        }
        if (extId != null)  {
            jsonGenerator.writeStringField("ext_id", extId);
        }
        if (country != null)  {
            jsonGenerator.writeStringField("country", country);
        }
        if (teamId != null)  {
            jsonGenerator.writeStringField("team_id", teamId);
        }
        if (ownerId != null)  {
            jsonGenerator.writeStringField("owner_id", ownerId);
        }
    }

    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        // The tag set by the constructor is overwritten on the next line, so the copy gets exactly
        // this object's _type, null included.
        com.tickaroo.apimodel.android.Player copyObj = new com.tickaroo.apimodel.android.Player();

        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.setName(name);

        copyObj.setShortName(shortName);

        // Strings are immutable and shared; only the array is new, so editing the copy's array
        // leaves this player's array untouched. A null array skips this block and the copy keeps
        // its default null.
        if (synonyms != null) {
            java.lang.String[] copyArray = new java.lang.String[synonyms.length];
            for (int i = 0; i < synonyms.length; i++) {
                java.lang.String subValue = synonyms[i];
                copyArray[i] = subValue ;
            }
            copyObj.setSynonyms(copyArray);
        }

        copyObj.setNumber(number);

        copyObj.setExtId(extId);

        copyObj.setCountry(country);

        copyObj.setTeamId(teamId);

        copyObj.setOwnerId(ownerId);
        // Unchecked cast: the caller's choice of T is not verified here, so assigning the result
        // to an unrelated model type fails with ClassCastException at the call site.
        return (T) copyObj;
    }

    /**
     * Compares field by field and returns false at the first mismatch; two nulls count as equal.
     * The isInstance check lets Player subclasses through and rejects null, since isInstance(null)
     * is false.
     */
    @Override
    public boolean isEqualToObject(Object object) {
        if (this == object) {
            return true;
        } else if (!(getClass().isInstance(object))) {
            return false;
        }

        Player other = (Player) object;

        {
            java.lang.String value = _type;
            java.lang.String otherValue = other._type;
            // Null matches only null; otherwise String.equals decides, so for example "7" against
            // "07" is a mismatch.
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = _id;
            java.lang.String otherValue = other._id;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = name;
            java.lang.String otherValue = other.name;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = shortName;
            java.lang.String otherValue = other.shortName;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String[] value = synonyms;
            java.lang.String[] otherValue = other.synonyms;

            // A null array and an empty one are unequal here, even though primitiveAttributesMap
            // renders both as a missing key.
            if (value == null && otherValue != null) {
                    return false;
            } else if (value != null && otherValue == null) {
                    return false;
            } else if (value != null && otherValue != null){

                // The length check comes first so the loop below can read otherValue[i] without
                // running past its end. Position matters, so {"A","B"} and {"B","A"} differ.
                if (value.length != otherValue.length) {
                    return false;
                }

                for (int i = 0; i < value.length; i++) {
                    java.lang.String item = value[i];
                    java.lang.String itemsOther = otherValue[i];

                    if (((Object) item) instanceof com.tickaroo.sharedmodel.IModel) {
                         if (!  ((com.tickaroo.sharedmodel.IModel)((Object) item)).isEqualToObject(itemsOther)) {
                            return false;
                         }
                    } else {
                        if (item == null ? itemsOther != null : !item.equals(itemsOther)) {
                            return false;
                        }
                    }
                }
            }
        }

        {
            java.lang.String value = number;
            java.lang.String otherValue = other.number;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = extId;
            java.lang.String otherValue = other.extId;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = country;
            java.lang.String otherValue = other.country;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = teamId;
            java.lang.String otherValue = other.teamId;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = ownerId;
            java.lang.String otherValue = other.ownerId;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a HashMap, so key order is not kept, holding only non-null fields. Synonyms appear as
     * a new ArrayList, and only when the array has at least one entry. For example, name "Max"
     * with an empty synonyms array gives _type and name entries and no synonyms key.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();
        
        if (_type != null)  {
            map.put("_type", _type);
        }
        if (_id != null)  {
            map.put("_id", _id);
        }
        if (name != null)  {
            map.put("name", name);
        }
        if (shortName != null)  {
            map.put("short_name", shortName);
        }
        if (synonyms != null && synonyms.length > 0)  {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < this.synonyms.length; i++) {
                java.lang.String subValue = this.synonyms[i];
                // Entries, null ones included, are added as they are, so the list keeps the
                // array's length and order.
                list.add(subValue);
            }
            map.put("synonyms", list);
        }
        if (number != null)  {
            map.put("number", number);
        }
        if (extId != null)  {
            map.put("ext_id", extId);
        }
        if (country != null)  {
            map.put("country", country);
        }
        if (teamId != null)  {
            map.put("team_id", teamId);
        }
        if (ownerId != null)  {
            map.put("owner_id", ownerId);
        }
        return map;
    }

}
