/*
 * Models a titled scoreboard, adding a title to the fields it inherits from AbstractScoreboard
 * (menu, ref, _id, owner, sportstype, starts_at, state, affiliations and group), and converts it
 * between parsed JSON fields, JSON output, a deep copy and a map of plain values. The keys that
 * writeJsonAttributes emits are the same ones that updateJsonAttributes recognises. deepCopy,
 * isEqualToObject and primitiveAttributesMap follow one pattern: strings and starts_at are handled
 * directly, while menu, ref, owner, state and IModel affiliations are passed to those objects' own
 * copy, comparison or map methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TitleScoreboard extends AbstractScoreboard implements IParsableModel, ITitleScoreboard
{
    public static final long serialVersionUID = 0L;
    /**
     * The display title is the only field this class adds. When it is null it is omitted from the
     * JSON and from the map, and it equals only another null.
     */
    protected String title;
    /**
     * Type tag assigned to _type in the constructor and used in the strict-mode error message.
     */
    public static final String TypeName = "Tik::ApiModel::TitleScoreboard";

    public TitleScoreboard()
    {
        super();
        // Assigned after super() so it overrides any _type set by AbstractScoreboard's
        // constructor; a parsed "_type" field can still replace it.
        this._type = TitleScoreboard.TypeName;;
    }

    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITitleScoreboard#getTitle()
     */
    public String getTitle()
    {
        return title;
    }

    /* (non-Javadoc)
     * @see com.tickaroo.apimodel.ITitleScoreboard#setTitle(java.lang.String)
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Applies the fields in list order, with later repeats of a name overwriting earlier ones;
     * fields not in the list keep their current values. Object-valued cases cast objectValue to
     * the expected interface, so a value of the wrong kind throws ClassCastException.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean isStrict) throws IOException
    {
        for(ParsedField field: fields)
        {
            switch (field.name) 
            {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "menu":
                    // Object fields take objectValue as it is, so a parsed null clears the field.
                    this.menu = (IMenu)field.objectValue;
                    break;
                case "ref":
                    this.ref = (IAbstractRef)field.objectValue;
                    break;
                case "_id":
                    this._id = field.stringValue;
                    break;
                case "owner":
                    this.owner = (IOwner)field.objectValue;
                    break;
                case "sportstype":
                    this.sportstype = field.stringValue;
                    break;
                // starts_at is read from intValue, so this key only changes the field when it is
                // present.
                case "starts_at":
                    this.startsAt = field.intValue;
                    break;
                case "state":
                    this.state = (IAbstractState)field.objectValue;
                    break;
                case "affiliations":
                    // A fresh array replaces the old one, and List.toArray throws
                    // ArrayStoreException if an element is not an IAffiliation.
                    this.affiliations = new IAffiliation[field.listValue.size()];
                    field.listValue.toArray(this.affiliations);
                    break;
                case "group":
                    this.group = field.stringValue;
                    break;
                case "title":
                    this.title = field.stringValue;
                    break;
                default:
                    // Unknown names are ignored unless isStrict is set; in strict mode the first
                    // unknown name throws, and the fields applied before it stay set.
                    if (isStrict)
                    {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Emits attributes only, so the caller must open and close the enclosing JSON object. Null
     * references are skipped rather than written as JSON null, while starts_at is written
     * unconditionally.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException
    {
        if (this._type != null)
        {
            jsonGenerator.writeStringField("_type", this._type);
        }
        if (this.menu != null)
        {
            jsonGenerator.writeFieldName("menu");
            // Nested objects are handed to FastJsonParser.serializeObject right after their field
            // name is written.
            FastJsonParser.serializeObject(jsonGenerator, this.menu);
        }
        if (this.ref != null)
        {
            jsonGenerator.writeFieldName("ref");
            FastJsonParser.serializeObject(jsonGenerator, this.ref);
        }
        if (this._id != null)
        {
            jsonGenerator.writeStringField("_id", this._id);
        }
        if (this.owner != null)
        {
            jsonGenerator.writeFieldName("owner");
            FastJsonParser.serializeObject(jsonGenerator, this.owner);
        }
        if (this.sportstype != null)
        {
            jsonGenerator.writeStringField("sportstype", this.sportstype);
        }
        jsonGenerator.writeNumberField("starts_at", this.startsAt);
        if (this.state != null)
        {
            jsonGenerator.writeFieldName("state");
            FastJsonParser.serializeObject(jsonGenerator, this.state);
        }
        if (this.affiliations != null)
        {
            jsonGenerator.writeFieldName("affiliations");
            // Empty affiliation arrays are still written here, whereas primitiveAttributesMap
            // leaves them out.
            FastJsonParser.serializeArray(jsonGenerator, this.affiliations);
        }
        if (this.group != null)
        {
            jsonGenerator.writeStringField("group", this.group);
        }
        if (this.title != null)
        {
            jsonGenerator.writeStringField("title", this.title);
        }
    }

    /**
     * Creates a new TitleScoreboard and copies each field: strings and starts_at are assigned as
     * they are, the affiliations array is rebuilt, and menu, ref, owner and state are deep-copied
     * only when they are IModel instances; otherwise they are not set on the copy. The cast to T
     * is unchecked, so a mismatched expected type fails at the caller.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy()
    {
        TitleScoreboard copyObj = new TitleScoreboard();
        copyObj.set_type(this._type);
        {
            IMenu obj = this.menu;
            if ((obj != null) && (obj instanceof IModel)) 
            {
                copyObj.setMenu((IMenu) ((IModel) obj).deepCopy());
            }
        }
        {
            IAbstractRef obj = this.ref;
            if ((obj != null) && (obj instanceof IModel)) 
            {
                copyObj.setRef((IAbstractRef) ((IModel) obj).deepCopy());
            }
        }
        copyObj.set_id(this._id);
        {
            IOwner obj = this.owner;
            if ((obj != null) && (obj instanceof IModel)) 
            {
                copyObj.setOwner((IOwner) ((IModel) obj).deepCopy());
            }
        }
        copyObj.setSportstype(this.sportstype);
        copyObj.setStartsAt(this.startsAt);
        {
            IAbstractState obj = this.state;
            if ((obj != null) && (obj instanceof IModel)) 
            {
                copyObj.setState((IAbstractState) ((IModel) obj).deepCopy());
            }
        }
        {
            IAffiliation[] array = this.affiliations;
            if (array != null)
            {
                IAffiliation copyArray[] = new IAffiliation[array.length];
                for (int i = 0; i < array.length; i++)
                {
                    IAffiliation subValue = array[i];
                    {
                        // IModel affiliations are cloned through their own deepCopy; other
                        // entries, and nulls, are shared by reference with the source.
                        copyArray[i] = subValue instanceof IModel ? (IAffiliation)((IModel)subValue).deepCopy() : subValue;
                    }
                }
                copyObj.setAffiliations(copyArray);
            }
        }
        copyObj.setGroup(this.group);
        copyObj.setTitle(this.title);
        return (T)copyObj;
    }

    /**
     * Returns true at once for the same instance, and false for null or for an object that is
     * neither this class nor a subclass of it. Fields are checked in declaration order, and each
     * block runs only while all earlier ones matched, so the first difference decides the result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean isEqualToObject(Object other)
    {
        boolean objectEquality = false;
        if (this == other)
            objectEquality = true;
        else if(this.getClass().isInstance(other))
        {
            objectEquality = true;
            TitleScoreboard otherTitleScoreboard = (TitleScoreboard) other;
            {
                String val = this._type;
                String otherVal = otherTitleScoreboard._type;
                if (val == null)
                {
                    if (otherVal != null) 
                    {
                        objectEquality = false;
                    }
                }
                else if (!val.equals(otherVal))
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                IMenu val = this.menu;
                IMenu otherVal = otherTitleScoreboard.menu;
                // Object fields compare through this side's isEqualToObject; both null is a match,
                // one null is not.
                if ((val != null))
                {
                    if (otherVal == null) 
                    {
                        objectEquality = false;
                    } 
                    else if (!val.isEqualToObject(otherVal))
                    {
                            objectEquality = false;
                    }
                } else if ((otherVal != null)) 
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                IAbstractRef val = this.ref;
                IAbstractRef otherVal = otherTitleScoreboard.ref;
                if ((val != null))
                {
                    if (otherVal == null) 
                    {
                        objectEquality = false;
                    } 
                    else if (!val.isEqualToObject(otherVal))
                    {
                            objectEquality = false;
                    }
                } else if ((otherVal != null)) 
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                String val = this._id;
                String otherVal = otherTitleScoreboard._id;
                if (val == null)
                {
                    if (otherVal != null) 
                    {
                        objectEquality = false;
                    }
                }
                else if (!val.equals(otherVal))
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                IOwner val = this.owner;
                IOwner otherVal = otherTitleScoreboard.owner;
                if ((val != null))
                {
                    if (otherVal == null) 
                    {
                        objectEquality = false;
                    } 
                    else if (!val.isEqualToObject(otherVal))
                    {
                            objectEquality = false;
                    }
                } else if ((otherVal != null)) 
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                String val = this.sportstype;
                String otherVal = otherTitleScoreboard.sportstype;
                if (val == null)
                {
                    if (otherVal != null) 
                    {
                        objectEquality = false;
                    }
                }
                else if (!val.equals(otherVal))
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                int val = this.startsAt;
                int otherVal = otherTitleScoreboard.startsAt;
                if (val != otherVal)
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                IAbstractState val = this.state;
                IAbstractState otherVal = otherTitleScoreboard.state;
                if ((val != null))
                {
                    if (otherVal == null) 
                    {
                        objectEquality = false;
                    } 
                    else if (!val.isEqualToObject(otherVal))
                    {
                            objectEquality = false;
                    }
                } else if ((otherVal != null)) 
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                IAffiliation[] array = this.affiliations;
                IAffiliation[] otherArray = otherTitleScoreboard.affiliations;
                // Null and empty arrays differ, and equal lengths are required before any element
                // is compared.
                if ((array == null) && (otherArray != null)) 
                {
                    objectEquality = false;
                }
                else if ((array != null) && (otherArray == null))
                {
                    objectEquality = false;
                }
                else if ((array != null) && (otherArray != null))
                {
                    if (array.length != otherArray.length) 
                    {
                        objectEquality = false;
                    }
                    else
                    {
                        for (int i = 0; i < array.length; i++) 
                        {
                            IAffiliation val = array[i];
                            IAffiliation otherVal = otherArray[i];
                            // IModel elements use isEqualToObject and others a null-safe equals;
                            // for example, [x, null] against [x, null] matches, while [x, null]
                            // against [x, y] fails at index 1.
                            if (val instanceof IModel)
                            {
                                if (!((IModel)val).isEqualToObject(otherVal)) 
                                {
                                    objectEquality = false;
                                    break;
                                }
                            } else if (val == null ? otherVal != null : !val.equals(otherVal))
                            {
                                objectEquality = false;
                                break;
                            }
                        }
                    }
                }
            }

            if (objectEquality == true)
            {
                String val = this.group;
                String otherVal = otherTitleScoreboard.group;
                if (val == null)
                {
                    if (otherVal != null) 
                    {
                        objectEquality = false;
                    }
                }
                else if (!val.equals(otherVal))
                {
                    objectEquality = false;
                }
            }

            if (objectEquality == true)
            {
                String val = this.title;
                String otherVal = otherTitleScoreboard.title;
                if (val == null)
                {
                    if (otherVal != null) 
                    {
                        objectEquality = false;
                    }
                }
                else if (!val.equals(otherVal))
                {
                    objectEquality = false;
                }
            }
        }

        return objectEquality;
    }

    /**
     * Builds a HashMap keyed by the JSON names, so iteration order is not defined; null values are
     * left out and starts_at is always added as a boxed value.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap()
    {
        Map<String, Object> primitiveAttributesMap = new HashMap<String, Object>();
        if (this._type != null)
        {
            primitiveAttributesMap.put("_type", this._type);
        }
        if (this.menu != null)
        {
            // Nested objects contribute their own attribute maps, so the result is a tree of maps,
            // lists and plain values.
            primitiveAttributesMap.put("menu", this.menu.primitiveAttributesMap());
        }
        if (this.ref != null)
        {
            primitiveAttributesMap.put("ref", this.ref.primitiveAttributesMap());
        }
        if (this._id != null)
        {
            primitiveAttributesMap.put("_id", this._id);
        }
        if (this.owner != null)
        {
            primitiveAttributesMap.put("owner", this.owner.primitiveAttributesMap());
        }
        if (this.sportstype != null)
        {
            primitiveAttributesMap.put("sportstype", this.sportstype);
        }
        primitiveAttributesMap.put("starts_at", new Integer(this.startsAt)) ;
        if (this.state != null)
        {
            primitiveAttributesMap.put("state", this.state.primitiveAttributesMap());
        }
        // Null and empty affiliation arrays are both left out, so the two look the same in this
        // map.
        if (this.affiliations != null && this.affiliations.length > 0)
        {
            // Affiliations that are IModels become nested maps, like menu, ref, owner and state
            // above.
            List<Object> subValues = new ArrayList<Object>();
            for (int i = 0; i < this.affiliations.length; i++) 
            {
                IAffiliation subValue = this.affiliations[i];
                subValues.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            primitiveAttributesMap.put("affiliations", subValues);
        }
        if (this.group != null)
        {
            primitiveAttributesMap.put("group", this.group);
        }
        if (this.title != null)
        {
            primitiveAttributesMap.put("title", this.title);
        }

        return primitiveAttributesMap;
    }
}
