/*
 * Models a team resource with _type, _id, name, name addition, a synonyms array, sportstype and
 * owner id, and moves it between parsed JSON fields, JSON output, deep copies, field comparisons
 * and a plain map. The parse, write and map methods share the same snake_case keys, so
 * writeJsonAttributes output fed back to updateJsonAttributes fills the same fields. _type and _id
 * are inherited, while the other fields are declared here with plain getters and setters. Synonyms
 * is the only array and the only field that each method handles element by element.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeam;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares five fields beyond those it inherits; when a field is added, every override below must
 * be extended with it, or the field will be dropped from parsing, output, copies, comparisons or
 * the map.
 */
public class Team extends com.tickaroo.apimodel.android.AbstractResource implements IParsableModel, ITeam {
    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::Team";
    protected String name;
    protected String nameAddition;
    /**
     * The setter stores and the getter returns this array itself, not a copy, so changes made
     * through either are seen by the team.
     */
    protected String[] synonyms;
    protected String sportstype;
    protected String ownerId;
    /**
     * Presetting _type to TypeName means a new team carries the tag even without a parsed _type.
     */
    public Team() {
        _type = Team.TypeName;
    }
        @Override
        public String getName() {
            return this.name;
        }
        @Override
        public void setName(String newName) {
            this.name = newName;
        }
        @Override
        public String getNameAddition() {
            return this.nameAddition;
        }
        @Override
        public void setNameAddition(String newNameAddition) {
            this.nameAddition = newNameAddition;
        }
        @Override
        public String[] getSynonyms() {
            return this.synonyms;
        }
        @Override
        public void setSynonyms(String[] newSynonyms) {
            this.synonyms = newSynonyms;
        }
        @Override
        public String getSportstype() {
            return this.sportstype;
        }
        @Override
        public void setSportstype(String newSportstype) {
            this.sportstype = newSportstype;
        }
        @Override
        public String getOwnerId() {
            return this.ownerId;
        }
        @Override
        public void setOwnerId(String newOwnerId) {
            this.ownerId = newOwnerId;
        }


    /**
     * Fields are set in list order, so the last duplicate of a key wins; an unknown key throws
     * IOException only in strict mode.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException {
        for (ParsedField attr : attributes) {
            switch (attr.name) {
				case "_type":
					_type = attr.stringValue;
					break;
				case "_id":
					_id = attr.stringValue;
					break;
				case "name":
					name = attr.stringValue;
					break;
				case "name_addition":
					nameAddition = attr.stringValue;
					break;
				// The array takes the list's exact size; a non-String element makes toArray throw
				// ArrayStoreException.
				case "synonyms":
                            synonyms = new String[attr.listValue.size()];
                            attr.listValue.toArray(synonyms);
					break;
				case "sportstype":
					sportstype = attr.stringValue;
					break;
				case "owner_id":
					ownerId = attr.stringValue;
					break;
                // Unknown keys are skipped in lenient mode, so payloads that carry extra fields
                // still parse.
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + attr.name + " on type " + TypeName);
                    }
                    continue;
            }
        }
    }

    /**
     * Writes each non-null field; an empty synonyms array is still written because only null is
     * tested.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator g) throws IOException {
        if (_type != null) {
            g.writeStringField("_type", _type);
        }
        if (_id != null) {
                g.writeStringField("_id", _id);
        }
        if (name != null) {
                g.writeStringField("name", name);
        }
        if (nameAddition != null) {
                g.writeStringField("name_addition", nameAddition);
        }
        if (synonyms != null) {
				g.writeFieldName("synonyms");
				FastJsonParser.serializeArray(g, synonyms);
        }
        if (sportstype != null) {
                g.writeStringField("sportstype", sportstype);
        }
        if (ownerId != null) {
                g.writeStringField("owner_id", ownerId);
        }
    }

    /**
     * Strings are shared because they are immutable, but synonyms gets a new array, so later
     * element writes to either object's array do not reach the other; a null array stays null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        Team copyObj = new Team();
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.setName(this.name);
        copyObj.setNameAddition(this.nameAddition);
        if (this.synonyms != null) {
            String[] newArr = new String[this.synonyms.length];

            for (int iter = 0; iter < this.synonyms.length; iter++) {
                newArr[iter] = this.synonyms[iter];
            }
            copyObj.setSynonyms(newArr);
        } else {
            copyObj.setSynonyms(this.synonyms);
        }
        copyObj.setSportstype(this.sportstype);
        copyObj.setOwnerId(this.ownerId);
        return (T) copyObj;
    }

    /**
     * Compares _type, _id, name, nameAddition, synonyms, sportstype and ownerId in that order and
     * stops at the first mismatch. A null argument, or one that is not an instance of this class,
     * is unequal. Strings match by equals, with null matching only null.
     */
    @Override
    public boolean isEqualToObject(Object o) {
        boolean equal = true;

        if (this != o) {
            if (!(getClass().isInstance(o))) {
                equal = false;
            } else {
                Team obj = (Team) o;
                String typeValue = _type;
                String otherTypeValue = obj._type;

                if ((typeValue == null && otherTypeValue != null) || (typeValue != null && !typeValue.equals(otherTypeValue))) {
                    equal = false;
                } else {
                    String idValue = _id;
                    String otherIdValue = obj._id;

                    if ((idValue == null && otherIdValue != null) || (idValue != null && !idValue.equals(otherIdValue))) {
                        equal = false;
                    } else {
                        String nameValue = this.name;
                        String otherNameValue = obj.name;

                        if ((nameValue == null && otherNameValue != null) || (nameValue != null && !nameValue.equals(otherNameValue))) {
                            equal = false;
                        } else {
                            String nameAdditionValue = this.nameAddition;
                            String otherNameAdditionValue = obj.nameAddition;

                            if ((nameAdditionValue == null && otherNameAdditionValue != null) || (nameAdditionValue != null && !nameAdditionValue.equals(otherNameAdditionValue))) {
                                equal = false;
                            } else {
                                String[] synonymsValue = this.synonyms;
                                String[] otherSynonymsValue = obj.synonyms;

                                // A null synonyms array matches only null, so null and an empty
                                // array differ; when both are null the loop is skipped and
                                // sportstype is checked next.
                                if ((synonymsValue == null && otherSynonymsValue != null) || (synonymsValue != null && otherSynonymsValue == null)) {
                                    equal = false;
                                } else {
                                    if (synonymsValue != null && otherSynonymsValue != null) {
                                        // Different lengths fail at once; equal lengths are
                                        // compared by index, so ["A","B"] against ["B","A"] fails
                                        // at index 0 because order counts.
                                        if (synonymsValue.length != otherSynonymsValue.length) {
                                        return false;
                                        }

                                        for (int iter = 0; iter < synonymsValue.length; iter++) {
                                            String synonym = synonymsValue[iter];
                                            String otherSynonym = otherSynonymsValue[iter];

                                            if ((Object) synonym instanceof IModel) {
                                                if (!((IModel) (Object) synonym).isEqualToObject(otherSynonym)) {
                                                    return false;
                                                }
                                            } else if (synonym == null ? otherSynonym != null : !synonym.equals(otherSynonym)) {
                                                return false;
                                            }
                                        }
                                    }

                                    String sportstypeValue = this.sportstype;
                                    String otherSportstypeValue = obj.sportstype;

                                    if ((sportstypeValue == null && otherSportstypeValue != null) || (sportstypeValue != null && !sportstypeValue.equals(otherSportstypeValue))) {
                                        equal = false;
                                    } else {
                                        String ownerIdValue = this.ownerId;
                                        String otherOwnerIdValue = obj.ownerId;

                                        if ((ownerIdValue == null && otherOwnerIdValue != null) || (ownerIdValue != null && !ownerIdValue.equals(otherOwnerIdValue))) {
                                            equal = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return equal;
    }
    /**
     * Adds only non-null fields under the JSON keys. Synonyms is added as a new list in index
     * order and, unlike in writeJsonAttributes, is left out when its array is empty.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<>();

        if (this._type != null) {
            map.put("_type", this._type);
        }
                if (this._id != null) {
                    map.put("_id", this._id);
                }
                if (this.name != null) {
                    map.put("name", this.name);
                }
                if (this.nameAddition != null) {
                    map.put("name_addition", this.nameAddition);
                }
                if (this.synonyms != null && this.synonyms.length > 0) {
                List<String> list = new ArrayList<String>();
            for (int iter = 0; iter < this.synonyms.length; iter++) {
                String value = this.synonyms[iter];
                list.add(value);
            }
                    map.put("synonyms", list);
                }
                if (this.sportstype != null) {
                    map.put("sportstype", this.sportstype);
                }
                if (this.ownerId != null) {
                    map.put("owner_id", this.ownerId);
                }
        return map;
    }
	
}
