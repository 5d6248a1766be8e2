/*
 * Models a row whose id, delete flag, sort and group strings, column number and nested
 * IAbstractRef are read from parsed JSON fields. The same fields are written to a JsonGenerator,
 * deep-copied, compared and flattened into a map. JSON names match the field names exactly,
 * including the leading underscores. Strings and the ref are dropped from output when null, while
 * _delete and _col are primitives and are always emitted. The constructor presets _type to
 * TypeName.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IRefreshable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractRow extends ApiObject implements IParsableModel, IAbstractRow, IRefreshable, IReferable
{
    public static final String TypeName = "Tik::ApiModel::AbstractRow";
	
    public static final long serialVersionUID = 0L;
	
	
	
	
	
	protected String _id;
	
	/**
	 * A primitive with no null state: if no "_delete" field is parsed, the current value (false on
	 * a new instance) is kept, and it is always written out.
	 */
	protected boolean _delete;
	
	protected String _sort;
	
	protected String _group;
	
	/**
	 * Like _delete, this is always written and mapped, and it is 0 on a new instance.
	 */
	protected int _col;
	
	/**
	 * Nested reference, handled through its own isEqualToObject and primitiveAttributesMap, and
	 * through deepCopy when it is an IModel.
	 */
	protected IAbstractRef ref;
	
	
	
	public AbstractRow() {
		this._type = TypeName;
	}
	
	
	/**
	 * @return String
	 */
	@Override
	public String get_id() {
		return _id;
	}
	
	/**
	 * @param _id String Default: null
	 */
	@Override
	public void set_id(String _id) {
		this._id = _id;
	}
	/**
	 * @return Boolean
	 */
	@Override
	public boolean get_delete() {
		return _delete;
	}
	
	/**
	 * @param _delete Boolean Default: false
	 */
	@Override
	public void set_delete(boolean _delete) {
		this._delete = _delete;
	}
	/**
	 * @return String
	 */
	@Override
	public String get_sort() {
		return _sort;
	}
	
	/**
	 * @param _sort String Default: null
	 */
	@Override
	public void set_sort(String _sort) {
		this._sort = _sort;
	}
	/**
	 * @return String
	 */
	@Override
	public String get_group() {
		return _group;
	}
	
	/**
	 * @param _group String Default: null
	 */
	@Override
	public void set_group(String _group) {
		this._group = _group;
	}
	/**
	 * @return Integer
	 */
	@Override
	public int get_col() {
		return _col;
	}
	
	/**
	 * @param _col Integer Default: 0
	 */
	@Override
	public void set_col(int _col) {
		this._col = _col;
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
	
	
	
	
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isStrict) throws IOException {
		
		// Entries apply in list order, so a repeated name keeps the last value.
		for (ParsedField field : parsedFields)
		{
				switch (field.name)
				{
				case "_type":
							this._type = field.stringValue;
							break;
				case "_id":
							this._id = field.stringValue;
							break;
				case "_delete":
							this._delete = field.booleanValue;
							break;
				case "_sort":
							this._sort = field.stringValue;
							break;
				case "_group":
							this._group = field.stringValue;
							break;
				case "_col":
							this._col = field.intValue;
							break;
				case "ref":
							// The cast throws ClassCastException if the parsed object is not an
							// IAbstractRef.
							this.ref = (IAbstractRef)field.objectValue;
							break;
					
				// In strict mode any other name throws an IOException, after the earlier entries
				// in the list have already been applied.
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
        
        if (this._id != null)
        	generator.writeStringField("_id", this._id );
        // Written without a null check because a boolean always has a value; the same holds for
        // _col below.
        generator.writeBooleanField("_delete", this._delete);
        
        if (this._sort != null)
        	generator.writeStringField("_sort", this._sort );
        
        if (this._group != null)
        	generator.writeStringField("_group", this._group );
        generator.writeNumberField("_col", this._col);
        
        if (this.ref != null)
        {
        	generator.writeFieldName("ref");
        	// The nested ref is serialized as an object value right after its field name.
        	FastJsonParser.serializeObject(generator, ref);
        }
        
    }
	
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		
		AbstractRow copyObj = new AbstractRow();
		
		
		// Strings are immutable, so sharing their references is enough for the copy.
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		
		// A ref that implements IModel is replaced in the copy by its own deepCopy result.
		if (ref != null)
		{
			if (this.ref instanceof IModel)
			{
				IModel copyOfSubModel = (IModel) this.ref;
				copyOfSubModel = copyOfSubModel.deepCopy();
				copyObj.setRef((IAbstractRef)copyOfSubModel);
			}
		}
		
		
		
		
		
		return (T)copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj)
		{
			return true;
		}
		
		// isInstance admits subclasses of AbstractRow and rejects null.
		if (!this.getClass().isInstance(obj))
		{
			return false;
		}
		
		AbstractRow other = (AbstractRow)obj;
		
		/* Compare primitive fields */
		String val;
		String otherVal;
		
		
		
		
		// Each string pair is equal when both are null or equals() holds; a null on only one side
		// returns false.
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
		boolean val_b;
		boolean otherVal_b;
		val_b = this._delete;
		otherVal_b = other._delete;
		if (val_b != otherVal_b)
		{
			return false;
		}
		val = this._sort;
		otherVal = other._sort;
		if (val == null && otherVal != null)
		{
			return false;
		}
	
		if (val != null && !val.equals(otherVal))
		{
			return false;
		}
		val = this._group;
		otherVal = other._group;
		if (val == null && otherVal != null)
		{
			return false;
		}
	
		if (val != null && !val.equals(otherVal))
		{
			return false;
		}
		if (this._col != other._col)
		{
			return false;
		}
		
		
		// Skipped when both refs are null; a null ref here against a non-null one is unequal, and
		// otherwise this ref's isEqualToObject decides.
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
		
		
		
		
		return true;
	}
	
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		Map<String, Object> attributesMap = new HashMap<String, Object>();
		
		if (this._type != null)
			attributesMap.put("_type", this._type);
		if (this._id != null)
			attributesMap.put("_id", this._id);
		// Primitives are boxed and always present, so even a row whose nullable fields are all
		// null maps to these two keys.
		attributesMap.put("_delete", new Boolean(this._delete));
		if (this._sort != null)
			attributesMap.put("_sort", this._sort);
		if (this._group != null)
			attributesMap.put("_group", this._group);
		attributesMap.put("_col", new Integer(this._col));
		
		
		if (this.ref != null)
		{
			// The ref is stored as its own nested attribute map, not as the ref object.
			attributesMap.put("ref", this.ref.primitiveAttributesMap());
		}
		
		
		return attributesMap;
	}
	
}
