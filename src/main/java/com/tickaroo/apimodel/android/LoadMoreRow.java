/*
 * LoadMoreRow is a row with a title and a deep_ref reference, plus the row fields _id, _delete,
 * _sort, _group, _col and ref, which are used but not declared here. Scalar fields are handled as
 * in the other models. The two IAbstractRef fields, ref and deepRef, are nested objects, and each
 * operation delegates to them. Parsing receives them already built as objectValue, and writing
 * hands them to FastJsonParser.serializeObject. Copying calls their deepCopy, equality their
 * isEqualToObject, and the map embeds their own primitiveAttributesMap. The effect is that a whole
 * row tree is copied, compared or flattened recursively.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILoadMoreRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadMoreRow extends AbstractRow implements IParsableModel, ILoadMoreRow 
{
   public static final String TypeName = "Tik::ApiModel::LoadMoreRow";

   public static final long serialVersionUID = 0L;

	protected String title;
	/**
	 * A second nested reference next to the inherited ref. It is held as the IAbstractRef
	 * interface, so any implementation can sit here.
	 */
	protected IAbstractRef deepRef;

	public LoadMoreRow()
	{
		_type = TypeName;
	}	

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String value) {
		this.title = value;
	}

	@Override
	public IAbstractRef getDeepRef() {
		return deepRef;
	}

	@Override
	public void setDeepRef(IAbstractRef value) {
		this.deepRef = value;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException
	{
		// Known fields
		for (ParsedField modelField : parsedFields)
		{
			// Both "ref" and "deep_ref" arrive as already-parsed objects in objectValue. The cast
			// throws ClassCastException if the parser produced something that is not an
			// IAbstractRef.
			switch (modelField.name)
			{
		    case "_type": _type = modelField.stringValue;
		    		break;
		    case "_id": _id = modelField.stringValue;
		    		break;
		    case "_delete": _delete = modelField.booleanValue;
		    		break;
		    case "_sort": _sort = modelField.stringValue;
		    		break;
		    case "_group": _group = modelField.stringValue;
		    		break;
		    case "_col": _col = modelField.intValue;
		    		break;
		    case "ref": ref = (IAbstractRef)modelField.objectValue;
		    		break;
		    case "title": title = modelField.stringValue;
		    		break;
		    case "deep_ref": deepRef = (IAbstractRef)modelField.objectValue;
		    		break;
			// Strict mode rejects unknown names by throwing, after earlier fields in the list have
			// been applied.
			default: if (strict) throw new IOException("Unknown field " + modelField.name + " on type Tik::ApiModel::LoadMoreRow");
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException
	{
		// Known fields
		if (_type != null)
			jsonGen.writeStringField("_type", _type);
		if (_id != null)
			jsonGen.writeStringField("_id", _id);
		// _delete and _col are primitives, so they are always written, as false and 0 when unset.
		jsonGen.writeBooleanField("_delete", _delete);
		if (_sort != null)
			jsonGen.writeStringField("_sort", _sort);
		if (_group != null)
			jsonGen.writeStringField("_group", _group);
		jsonGen.writeNumberField("_col", _col);
		if (ref != null)
		{
			// The field name must be written first so the generator expects a value, which
			// serializeObject then writes as the nested JSON object.
			jsonGen.writeFieldName("ref");
			FastJsonParser.serializeObject(jsonGen, ref);
		}
		if (title != null)
			jsonGen.writeStringField("title", title);
		if (deepRef != null)
		{
			jsonGen.writeFieldName("deep_ref");
			FastJsonParser.serializeObject(jsonGen, deepRef);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		LoadMoreRow copyObj = new LoadMoreRow();
		
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		// ref is copied only when its object also implements IModel. Otherwise setRef is never
		// called on the copy, and the copy keeps whatever ref a new LoadMoreRow starts with.
		Object obj = ref;
		if (obj != null && obj instanceof IModel)
			copyObj.setRef(((IModel)ref).deepCopy());
		copyObj.setTitle(title);
		obj = deepRef;
		// deepRef follows the same rule: it is deep-copied through its own deepCopy only when it
		// is an IModel, so the copy does not share the nested object.
		if (obj != null && obj instanceof IModel)
			copyObj.setDeepRef(((IModel)deepRef).deepCopy());

		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj)
	{
		if (this == obj)
			return true;
		if (!(this.getClass().isInstance(obj)))
			return false;

		LoadMoreRow other = (LoadMoreRow) obj;
		String valueHolder = null;
		String otherValueHolder = null;
		// attributes
		valueHolder = _type;
		otherValueHolder = other._type;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		valueHolder = _id;
		otherValueHolder = other._id;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		if (_delete != other._delete)
			return false;
		valueHolder = _sort;
		otherValueHolder = other._sort;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		valueHolder = _group;
		otherValueHolder = other._group;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		if (_col != other._col)
			return false;
		// Nested refs are compared with their own isEqualToObject, so equality recurses into the
		// referenced objects. Both null counts as equal, and exactly one null counts as unequal.
		IAbstractRef refHolder = ref;
		IAbstractRef otherRefHolder = other.ref;
		if (refHolder == null && otherRefHolder != null)
			return false;
		if (refHolder != null && !(refHolder.isEqualToObject(otherRefHolder)))
			return false;
		valueHolder = title;
		otherValueHolder = other.title;
		if (valueHolder == null && otherValueHolder != null)
			return false;
		if (valueHolder != null && !(valueHolder.equals(otherValueHolder)))
			return false;
		// Reusing the same holders, deepRef is checked with the same null and recursive rules as
		// ref.
		refHolder = deepRef;
		otherRefHolder = other.deepRef;
		if (refHolder == null && otherRefHolder != null)
			return false;
		if (refHolder != null && !(refHolder.isEqualToObject(otherRefHolder)))
			return false;
		return true;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		Map<String, Object> map = new HashMap<String,Object>();
		if (_type != null)
			map.put("_type", _type);
		if (_id != null)
			map.put("_id", _id);
		map.put("_delete", new Boolean(_delete));
		if (_sort != null)
			map.put("_sort", _sort);
		if (_group != null)
			map.put("_group", _group);
		map.put("_col", new Integer( _col));
		// Each nested ref becomes its own map, so the result is a tree. For example, "ref" holds a
		// map that may in turn hold the ref's own keys such as "_type".
		if (ref != null)
			map.put("ref",ref.primitiveAttributesMap());
		if (title != null)
			map.put("title", title);
		if (deepRef != null)
			map.put("deep_ref",deepRef.primitiveAttributesMap());

		return map;
	}
}
