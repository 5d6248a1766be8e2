/*
 * Holds a scoreboard with two opponents and a main score on top of the inherited menu, reference,
 * id, owner, sports type, start value, state, affiliations and group fields. It converts the
 * scoreboard between parsed JSON fields, JSON output, deep copies, equality checks and plain maps.
 * Every method walks the same fields in the same order, and the JSON names starts_at and
 * main_score map to startsAt and mainScore. Nested objects are delegated: they are written through
 * FastJsonParser and copied, compared and mapped through their own methods. Affiliations is the
 * only field held as an array, and it gets its own element handling.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.ISimpleScoreboard;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleScoreboard extends AbstractScoreboard implements IParsableModel, ISimpleScoreboard {

    /**
     * Written as _type by the constructor and quoted in the strict-mode parse error.
     */
    public final static String TypeName = "Tik::ApiModel::SimpleScoreboard";
    public final static long serialVersionUID = 0;

    protected IOpponent opponent1;

    protected IOpponent opponent2;

    protected IScore mainScore;

    /**
     * Each new scoreboard starts with _type set to TypeName; deepCopy then passes the source's
     * _type to set_type.
     */
    public SimpleScoreboard() {
        this._type = TypeName;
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

    public IScore getMainScore() {
        return mainScore;
    }

    public void setMainScore(IScore mainScore) {
        this.mainScore = mainScore;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {

        for (ParsedField field : fields) {
            switch (field.name) {
	    		case "_type":
		            _type = field.stringValue;
		            break;
                case "menu":
                    menu = (IMenu)field.objectValue;
                    break;
                case "ref":
                    ref = (IAbstractRef)field.objectValue;
                    break;
                case "_id":
                    _id = field.stringValue;
                    break;
                case "owner":
                    owner = (IOwner)field.objectValue;
                    break;
                case "sportstype":
                    sportstype = field.stringValue;
                    break;
                case "starts_at":
                    // Taken from intValue into the primitive startsAt; without a starts_at field
                    // the value stays as it was.
                    startsAt = field.intValue;
                    break;
                case "state":
                    state = (IAbstractState)field.objectValue;
                    break;
                case "affiliations":
                    // Builds a fresh array sized to the list and copies the elements in order: a
                    // list of 3 gives an array of length 3, and an empty list gives an empty
                    // array. An element that is not an IAffiliation makes toArray throw
                    // ArrayStoreException, and a null listValue throws NullPointerException.
                    affiliations = new IAffiliation[field.listValue.size()];
                    field.listValue.toArray(affiliations);
                    break;
                case "group":
                    group = field.stringValue;
                    break;
                case "opponent1":
                    opponent1 = (IOpponent)field.objectValue;
                    break;
                case "opponent2":
                    opponent2 = (IOpponent)field.objectValue;
                    break;
                case "main_score":
                    mainScore = (IScore)field.objectValue;
                    break;

                default:
                    if (strict) {
                        // The message names the offending key, so a stray "foo" gives "Unknown
                        // field foo on type Tik::ApiModel::SimpleScoreboard".
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::SimpleScoreboard");
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
    	if (this._type != null) {
            generator.writeStringField("_type", this._type);
    	}
        
        if (this.menu != null) {
            generator.writeFieldName("menu");
            FastJsonParser.serializeObject(generator, this.menu);
        }

        if (this.ref != null) {
            generator.writeFieldName("ref");
            FastJsonParser.serializeObject(generator, this.ref);
        }

        if (this._id != null) {
            generator.writeStringField("_id", this._id);
        }

        if (this.owner != null) {
            generator.writeFieldName("owner");
            FastJsonParser.serializeObject(generator, this.owner);
        }

        if (this.sportstype != null) {
            generator.writeStringField("sportstype", this.sportstype);
        }

        // startsAt is a primitive int, so starts_at is always written, even on a scoreboard that
        // never parsed one.
        generator.writeNumberField("starts_at", this.startsAt);

        if (this.state != null) {
            generator.writeFieldName("state");
            FastJsonParser.serializeObject(generator, this.state);
        }

        if (this.affiliations != null) {
            generator.writeFieldName("affiliations");
            FastJsonParser.serializeArray(generator, this.affiliations);
        }

        if (this.group != null) {
            generator.writeStringField("group", this.group);
        }

        if (this.opponent1 != null) {
            generator.writeFieldName("opponent1");
            FastJsonParser.serializeObject(generator, this.opponent1);
        }

        if (this.opponent2 != null) {
            generator.writeFieldName("opponent2");
            FastJsonParser.serializeObject(generator, this.opponent2);
        }

        // main_score is the JSON name for mainScore, matching the case that reads it in
        // updateJsonAttributes.
        if (this.mainScore != null) {
            generator.writeFieldName("main_score");
            FastJsonParser.serializeObject(generator, this.mainScore);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        SimpleScoreboard copyObj = new SimpleScoreboard();
    	
    	// set_type receives the source's _type unchanged, so a source whose parsed _type was null
    	// yields a copy with null as well.
    	copyObj.set_type(this._type);
    	

        IMenu obj0 = this.menu;
        if (obj0 != null && obj0 instanceof IModel) {
            copyObj.setMenu((IMenu) obj0.deepCopy());

        }

        IAbstractRef obj1 = this.ref;
        if (obj1 != null && obj1 instanceof IModel) {
            copyObj.setRef((IAbstractRef) obj1.deepCopy());

        }
        copyObj.set_id(this._id);

        IOwner obj2 = this.owner;
        if (obj2 != null && obj2 instanceof IModel) {
            copyObj.setOwner((IOwner) obj2.deepCopy());

        }
        copyObj.setSportstype(this.sportstype);

        copyObj.setStartsAt(this.startsAt);

        IAbstractState obj4 = this.state;
        if (obj4 != null && obj4 instanceof IModel) {
            copyObj.setState((IAbstractState) obj4.deepCopy());

        }

        // New array; affiliation objects that are IModels are deep-copied, so changing one in
        // the copy leaves this object alone.
        IAffiliation[] objArr5 = this.affiliations;
        if (objArr5 != null) {
            IAffiliation[] copyArray = new IAffiliation[objArr5.length];
            for (int i = 0; i < objArr5.length; i++) {
                IAffiliation subValue = objArr5[i];

                // A null element is not an IModel, so it is stored as null; other non-IModel
                // elements are shared with this object.
                copyArray[i] = subValue instanceof IModel ? (IAffiliation)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setAffiliations(copyArray);
        }

        copyObj.setGroup(this.group);

        IOpponent obj7 = this.opponent1;
        if (obj7 != null && obj7 instanceof IModel) {
            copyObj.setOpponent1((IOpponent) obj7.deepCopy());

        }

        IOpponent obj8 = this.opponent2;
        if (obj8 != null && obj8 instanceof IModel) {
            copyObj.setOpponent2((IOpponent) obj8.deepCopy());

        }

        IScore obj9 = this.mainScore;
        if (obj9 != null && obj9 instanceof IModel) {
            copyObj.setMainScore((IScore) obj9.deepCopy());

        }

        return (T)copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!getClass().isInstance(obj)) {
            return false;
        }
        
        SimpleScoreboard other = (SimpleScoreboard) obj;

        String val0 = this._type;
        String otherObj0 = other._type;
        if (val0 == null && otherObj0 != null) {
            return false;
        }
        else if (val0 != null && !val0.equals(otherObj0)) {
            return false;
        }

        IMenu val1 = this.menu;
        IMenu otherObj1 = other.menu;
        if (val1 == null && otherObj1 != null) {
            return false;
        }
        else if (val1 != null && !val1.isEqualToObject(otherObj1)) {
            return false;
        }

        IAbstractRef val2 = this.ref;
        IAbstractRef otherObj2 = other.ref;
        if (val2 == null && otherObj2 != null) {
            return false;
        }
        else if (val2 != null && !val2.isEqualToObject(otherObj2)) {
            return false;
        }

        String val3 = this._id;
        String otherObj3 = other._id;
        if (val3 == null && otherObj3 != null) {
            return false;
        }
        else if (val3 != null && !val3.equals(otherObj3)) {
            return false;
        }

        IOwner val4 = this.owner;
        IOwner otherObj4 = other.owner;
        if (val4 == null && otherObj4 != null) {
            return false;
        }
        else if (val4 != null && !val4.isEqualToObject(otherObj4)) {
            return false;
        }

        String val5 = this.sportstype;
        String otherObj5 = other.sportstype;
        if (val5 == null && otherObj5 != null) {
            return false;
        }
        else if (val5 != null && !val5.equals(otherObj5)) {
            return false;
        }

        // Primitive, so compared by value with no null handling.
        int val6 = this.startsAt;
        int otherObj6 = other.startsAt;
        if (val6 != otherObj6) {
            return false;
        }

        IAbstractState val7 = this.state;
        IAbstractState otherObj7 = other.state;
        if (val7 == null && otherObj7 != null) {
            return false;
        }
        else if (val7 != null && !val7.isEqualToObject(otherObj7)) {
            return false;
        }

        // Two null arrays are equal and a single null is not. Otherwise the lengths must match
        // before any element is read: [a, b] against [a, b, c] returns false at once.
        IAffiliation[] arr8 = this.affiliations;
        IAffiliation[] otherArr8 = other.affiliations;
        if (arr8 == null && otherArr8 != null) {
            return false;
        }
        else if (arr8 != null && otherArr8 == null) {
            return false;
        } else  if (arr8 != null) {
            if (arr8.length != otherArr8.length) {
                return false;
            }

            for(int i = 0; i < arr8.length; i++) {
                IAffiliation val8 = arr8[i];
                IAffiliation otherObj8 = otherArr8[i];
                // IModel elements use isEqualToObject and other elements use equals, while two
                // null elements at the same index count as equal.
                if (val8 instanceof IModel) {
                    if (!((IModel)val8).isEqualToObject(otherObj8)) {
                        return false;
                    }
                }
                else if (val8 == null ? otherObj8 != null : !val8.equals(otherObj8)) {
                    return false;
                }
            }
        }

        String val9 = this.group;
        String otherObj9 = other.group;
        if (val9 == null && otherObj9 != null) {
            return false;
        }
        else if (val9 != null && !val9.equals(otherObj9)) {
            return false;
        }

        IOpponent val10 = this.opponent1;
        IOpponent otherObj10 = other.opponent1;
        if (val10 == null && otherObj10 != null) {
            return false;
        }
        else if (val10 != null && !val10.isEqualToObject(otherObj10)) {
            return false;
        }

        IOpponent val11 = this.opponent2;
        IOpponent otherObj11 = other.opponent2;
        if (val11 == null && otherObj11 != null) {
            return false;
        }
        else if (val11 != null && !val11.isEqualToObject(otherObj11)) {
            return false;
        }

        IScore val12 = this.mainScore;
        IScore otherObj12 = other.mainScore;
        if (val12 == null && otherObj12 != null) {
            return false;
        }
        else if (val12 != null && !val12.isEqualToObject(otherObj12)) {
            return false;
        }


        return true;

        
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();
    	if (_type != null) {
            map.put("_type", _type);
        }
        

        if (menu != null) {
            map.put("menu", menu.primitiveAttributesMap());
        }

        if (ref != null) {
            map.put("ref", ref.primitiveAttributesMap());
        }

        if (_id != null) {
            map.put("_id", _id);
        }

        if (owner != null) {
            map.put("owner", owner.primitiveAttributesMap());
        }

        if (sportstype != null) {
            map.put("sportstype", sportstype);
        }

        // Always present, boxed as an Integer, because startsAt cannot be null.
        map.put("starts_at", new Integer(startsAt));

        if (state != null) {
            map.put("state", state.primitiveAttributesMap());
        }

        IAffiliation[] objArr5 = affiliations;
        // An empty array is left out here, although writeJsonAttributes still writes it as [].
        // Elements that are IModels are turned into maps.
        if (objArr5 != null && objArr5.length > 0) {
            List<Object> subList = new ArrayList<Object>();
            for (int i = 0; i < objArr5.length; i++) {
                IAffiliation subValue = objArr5[i];

                // Non-IModel elements, null included, are added to the list unchanged, so the list
                // length always equals the array length.
                subList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("affiliations", subList);
        }

        if (group != null) {
            map.put("group", group);
        }

        if (opponent1 != null) {
            map.put("opponent1", opponent1.primitiveAttributesMap());
        }

        if (opponent2 != null) {
            map.put("opponent2", opponent2.primitiveAttributesMap());
        }

        if (mainScore != null) {
            map.put("main_score", mainScore.primitiveAttributesMap());
        }

        return map;

    }
}
