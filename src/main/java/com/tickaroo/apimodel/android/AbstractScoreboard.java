/*
 * Models a scoreboard carrying a menu, a ref, an id, an owner, a sport type string, a start time,
 * a state, an affiliations array and a group string, beside the _type tag. updateJsonAttributes
 * maps JSON names onto these fields, with "starts_at" as the one name that differs from its field.
 * writeJsonAttributes, deepCopy, isEqualToObject and primitiveAttributesMap then visit the fields
 * in one fixed order. Nested objects are delegated to their own IModel methods, the affiliations
 * array is handled element by element, and null references are left out of JSON and map output.
 * Only startsAt is a primitive, so it is always written.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractScoreboard extends ApiObject implements IParsableModel, IAbstractScoreboard, IMenuable, IReferable
{
    /**
     * Default _type set by the constructor, and also named in the strict-mode error for unknown
     * fields.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractScoreboard";
	
    public static final long serialVersionUID = 0L;
	
	
	
	
	
	protected IMenu menu;
	
	protected IAbstractRef ref;
	
	protected String _id;
	
	protected IOwner owner;
	
	protected String sportstype;
	
	/**
	 * A primitive int, so it is 0 on a new instance, has no absent state, and 0 is written out
	 * like any other value.
	 */
	protected int startsAt;
	
	protected IAbstractState state;
	
	/**
	 * Null until set or parsed; an empty array is still written to JSON but is left out of
	 * primitiveAttributesMap.
	 */
	protected IAffiliation[] affiliations;
	
	protected String group;
	
	
	
	public AbstractScoreboard() {
		this._type = TypeName;
	}
	
	
	/**
	 * @return IMenu
	 */
	@Override
	public IMenu getMenu() {
		return menu;
	}
	
	/**
	 * @param menu IMenu Default: null
	 */
	@Override
	public void setMenu(IMenu menu) {
		this.menu = menu;
	}
	
	/**
	 * @return IAbstractRef
	 */
	@Override
	public IAbstractRef getRef() {
		return ref;
	}
	
	/**
	 * @param ref IAbstractRef Default: null
	 */
	@Override
	public void setRef(IAbstractRef ref) {
		this.ref = ref;
	}
	
	/**
	 * Uniquely identifies an object.
	 * @return String
	 */
	@Override
	public String get_id() {
		return _id;
	}
	
	/**
	 * Uniquely identifies an object.
	 * @param _id String Default: null
	 */
	@Override
	public void set_id(String _id) {
		this._id = _id;
	}
	
	/**
	 * An object's owner
	 * @return IOwner
	 */
	@Override
	public IOwner getOwner() {
		return owner;
	}
	
	/**
	 * An object's owner
	 * @param owner IOwner Default: null
	 */
	@Override
	public void setOwner(IOwner owner) {
		this.owner = owner;
	}
	
	/**
	 * Type of Sport
	 * @return String
	 */
	@Override
	public String getSportstype() {
		return sportstype;
	}
	
	/**
	 * Type of Sport
	 * @param sportstype String Default: null
	 */
	@Override
	public void setSportstype(String sportstype) {
		this.sportstype = sportstype;
	}
	
	/**
	 * Scoreboard event start in posix timestamp
	 * @return Integer
	 */
	@Override
	public int getStartsAt() {
		return startsAt;
	}
	
	/**
	 * Scoreboard event start in posix timestamp
	 * @param startsAt Integer Default: 0
	 */
	@Override
	public void setStartsAt(int startsAt) {
		this.startsAt = startsAt;
	}
	
	/**
	 * An objects state
	 * @return IAbstractState
	 */
	@Override
	public IAbstractState getState() {
		return state;
	}
	
	/**
	 * An objects state
	 * @param state IAbstractState Default: null
	 */
	@Override
	public void setState(IAbstractState state) {
		this.state = state;
	}
	
	/**
	 * @return IAffiliation[]
	 */
	@Override
	public IAffiliation[] getAffiliations() {
		return affiliations;
	}
	
	/**
	 * @param affiliations IAffiliation[] Default: null
	 */
	@Override
	public void setAffiliations(IAffiliation[] affiliations) {
		this.affiliations = affiliations;
	}
	
	/**
	 * Grouping on couritemode
	 * @return String
	 */
	@Override
	public String getGroup() {
		return group;
	}
	
	/**
	 * Grouping on couritemode
	 * @param group String Default: null
	 */
	@Override
	public void setGroup(String group) {
		this.group = group;
	}
	
	
	
	
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isStrict) throws IOException {
		
		// Entries apply in order, so a repeated name leaves the last value; the object casts throw
		// ClassCastException when the parsed value has another type.
		for (ParsedField field : parsedFields)
		{
				switch (field.name)
				{
				case "_type":
							this._type = field.stringValue;
							break;
				case "menu":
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
				case "starts_at":
							this.startsAt = field.intValue;
							break;
				case "state":
							this.state = (IAbstractState)field.objectValue;
							break;
				case "affiliations":
							// Copies the list into a typed array of the same size; a list element
							// that is not an IAffiliation makes toArray throw ArrayStoreException.
							this.affiliations = new IAffiliation[field.listValue.size()];
							field.listValue.toArray(this.affiliations);
							break;
				case "group":
							this.group = field.stringValue;
							break;
					
				// In strict mode any name outside the ten cases above throws, after the earlier
				// entries have already been applied.
				default:
					if (isStrict)
					{
						throw new IOException("Unknown field "+field.name+" on type "+TypeName);
					}
					else
					{
						// Unknown fields are ignored in non-strict mode
						continue;
					}
				};
		}		
		
	}
    
    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
    	
        if (this._type != null)
        	generator.writeStringField("_type", this._type );
        
        // Each nested object is written only when non-null, as its field name followed by the
        // object FastJsonParser produces.
        if (this.menu != null)
        {
        	generator.writeFieldName("menu");
        	FastJsonParser.serializeObject(generator, menu);
        }
        
        if (this.ref != null)
        {
        	generator.writeFieldName("ref");
        	FastJsonParser.serializeObject(generator, ref);
        }
        
        if (this._id != null)
        	generator.writeStringField("_id", this._id );
        
        if (this.owner != null)
        {
        	generator.writeFieldName("owner");
        	FastJsonParser.serializeObject(generator, owner);
        }
        
        if (this.sportstype != null)
        	generator.writeStringField("sportstype", this.sportstype );
        // Written unconditionally, so a scoreboard with no start time set still outputs starts_at
        // as 0.
        generator.writeNumberField("starts_at", this.startsAt);
        
        if (this.state != null)
        {
        	generator.writeFieldName("state");
        	FastJsonParser.serializeObject(generator, state);
        }
        
        if (this.affiliations != null)
        {
        	generator.writeFieldName("affiliations");
        	// An empty array is written here, even though primitiveAttributesMap drops it.
        	FastJsonParser.serializeArray(generator, affiliations);
        }
        
        if (this.group != null)
        	generator.writeStringField("group", this.group );
        
    }
	
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		
		AbstractScoreboard copyObj = new AbstractScoreboard();
		
		
		copyObj.set_type(this._type);
		
		// Menu, ref, owner and state follow one pattern: a value that implements IModel is
		// replaced in the copy by its own deepCopy result.
		if (menu != null)
		{
			if (this.menu instanceof IModel)
			{
				IModel copyOfSubModel = (IModel) this.menu;
				copyOfSubModel = copyOfSubModel.deepCopy();
				copyObj.setMenu((IMenu)copyOfSubModel);
			}
		}
		
		if (ref != null)
		{
			if (this.ref instanceof IModel)
			{
				IModel copyOfSubModel = (IModel) this.ref;
				copyOfSubModel = copyOfSubModel.deepCopy();
				copyObj.setRef((IAbstractRef)copyOfSubModel);
			}
		}
		
		// Strings are immutable and the start time is an int, so plain assignment gives the copy
		// independent values.
		copyObj.set_id(this._id);
		
		if (owner != null)
		{
			if (this.owner instanceof IModel)
			{
				IModel copyOfSubModel = (IModel) this.owner;
				copyOfSubModel = copyOfSubModel.deepCopy();
				copyObj.setOwner((IOwner)copyOfSubModel);
			}
		}
		
		copyObj.setSportstype(this.sportstype);
		copyObj.setStartsAt(this.startsAt);
		
		if (state != null)
		{
			if (this.state instanceof IModel)
			{
				IModel copyOfSubModel = (IModel) this.state;
				copyOfSubModel = copyOfSubModel.deepCopy();
				copyObj.setState((IAbstractState)copyOfSubModel);
			}
		}
		
		// The copy gets a new array of the same length, with IModel elements deep-copied and other
		// elements, nulls included, shared; a null array stays null. Example: two IModel
		// affiliations yield a new two-element array holding two new copies.
		if (affiliations != null)
            {
				IAffiliation[] copyArray = new IAffiliation[this.affiliations.length];
				int index = 0;
				for (IAffiliation subValue : this.affiliations)
				{
					IAffiliation subCopy = subValue instanceof IModel ? (IAffiliation)((IModel)subValue).deepCopy() : subValue;
					copyArray[index++] = subCopy;
				}
                copyObj.setAffiliations(copyArray);
            }
            else
            copyObj.setAffiliations(this.affiliations);
		copyObj.setGroup(this.group);
		
		
		
		
		return (T)copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj)
		{
			return true;
		}
		
		// isInstance accepts subclasses and rejects null; fields are then compared in declaration
		// order, and the first mismatch returns false.
		if (!this.getClass().isInstance(obj))
		{
			return false;
		}
		
		AbstractScoreboard other = (AbstractScoreboard)obj;
		
		/* Compare primitive fields */
		String val;
		String otherVal;
		
		
		// A string pair is equal when both are null or equals() holds.
		val = this._type;
		otherVal = other._type;
		if (val == null && otherVal != null)
		{
			return false;
		}
	
		if (val != null && !val.equals(otherVal))
		{
			return false;
		}
		
		// Nested objects are skipped when both are null, unequal when only this side is null, and
		// otherwise decided by this side's isEqualToObject; ref, owner and state use the same
		// pattern.
		if (this.menu != null || other.menu != null)
		{
			if(this.menu == null && other.menu != null){
				return false;
			}
			if (this.menu != null && !this.menu.isEqualToObject(other.menu))
			{
				return false;
			}
		}
		if (this.ref != null || other.ref != null)
		{
			if(this.ref == null && other.ref != null){
				return false;
			}
			if (this.ref != null && !this.ref.isEqualToObject(other.ref))
			{
				return false;
			}
		}
		
		val = this._id;
		otherVal = other._id;
		if (val == null && otherVal != null)
		{
			return false;
		}
	
		if (val != null && !val.equals(otherVal))
		{
			return false;
		}
		
		if (this.owner != null || other.owner != null)
		{
			if(this.owner == null && other.owner != null){
				return false;
			}
			if (this.owner != null && !this.owner.isEqualToObject(other.owner))
			{
				return false;
			}
		}
		
		val = this.sportstype;
		otherVal = other.sportstype;
		if (val == null && otherVal != null)
		{
			return false;
		}
	
		if (val != null && !val.equals(otherVal))
		{
			return false;
		}
		if (this.startsAt != other.startsAt)
		{
			return false;
		}
		
		if (this.state != null || other.state != null)
		{
			if(this.state == null && other.state != null){
				return false;
			}
			if (this.state != null && !this.state.isEqualToObject(other.state))
			{
				return false;
			}
		}
		
	    IAffiliation[] array = this.affiliations;
		IAffiliation[] otherArray = other.affiliations;
		if (array == null && otherArray != null){
			return false;
		}
	    
		if (array != null && otherArray == null){
			return false;
		}
	
	    // Arrays must have equal length, and elements are then paired by index: IModel ones go
	    // through isEqualToObject, others through equals, and a null element matches only null.
	    // Example: lengths 2 and 3 return false before any element is examined.
	    if (array != null && otherArray != null)
	    {
	    	int arrayLen = array.length;
	        int otherLen = otherArray.length;
	        if (arrayLen != otherLen){
	        	return false;
	        }
	        int index = 0;
	        for (IAffiliation v : array)
	        {
	            IAffiliation val1 = v;
	            IAffiliation otherVal1 = otherArray[index++];
	            if (val1 instanceof IModel){
	                if (!((IModel)val1).isEqualToObject(otherVal1)){
	                	return false;
	                }
	            } else if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)){
	            	return false;
	            }
	        }
	    }
		val = this.group;
		otherVal = other.group;
		if (val == null && otherVal != null)
		{
			return false;
		}
	
		if (val != null && !val.equals(otherVal))
		{
			return false;
		}
		
		
		
		
		return true;
	}
	
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		Map<String, Object> attributesMap = new HashMap<String, Object>();
		
		if (this._type != null)
			attributesMap.put("_type", this._type);
		if (this.menu != null)
		{
			// Nested objects are stored as their own attribute maps, not as the objects
			// themselves.
			attributesMap.put("menu", this.menu.primitiveAttributesMap());
		}
		if (this.ref != null)
		{
			attributesMap.put("ref", this.ref.primitiveAttributesMap());
		}
		if (this._id != null)
			attributesMap.put("_id", this._id);
		if (this.owner != null)
		{
			attributesMap.put("owner", this.owner.primitiveAttributesMap());
		}
		if (this.sportstype != null)
			attributesMap.put("sportstype", this.sportstype);
		// Boxed and always present, so the map has starts_at even when every other field is null.
		attributesMap.put("starts_at", new Integer(this.startsAt));
		
		if (this.state != null)
		{
			attributesMap.put("state", this.state.primitiveAttributesMap());
		}
		
		IAffiliation[]
		array = this.affiliations;
		
		// Empty and null arrays both leave out the affiliations key; non-IModel elements, nulls
		// included, are added as they are.
		if (array != null && array.length > 0){
		List<Object> subList = new ArrayList<Object>();
		for (IAffiliation subValue : array){
		IAffiliation value = subValue;
		subList.add(value instanceof IModel ? ((IModel)value).primitiveAttributesMap() : value);
		}
		attributesMap.put("affiliations", subList);
		}
		if (this.group != null)
			attributesMap.put("group", this.group);
		
		
		
		
		return attributesMap;
	}
	
}
