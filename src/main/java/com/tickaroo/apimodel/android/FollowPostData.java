/*
 * Holds post data made of a reference type, a reference id and two flags, follow and
 * with_suggestions. It goes through the same parse, write, copy, compare and map cycle as the
 * action models, but of the inherited fields it handles only _type. The flags are primitives, so
 * they are always written and mapped, while null strings are left out.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IFollowPostData;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for {@link FollowPostData}
 */
public class FollowPostData extends AbstractPostData implements IParsableModel, IFollowPostData {
	public static final String TypeName = "Tik::ApiModel::FollowPostData";
	public static final long serialVersionUID = 0L;
	public FollowPostData() {
// The type name is preset so output carries _type without parsing; a parsed _type replaces it.
_type = TypeName;		}

	protected String reftype;
	public String getReftype() {
		return reftype;
	}

	public void setReftype(String reftype) {
		this.reftype = reftype;
	}

	protected String refid;
	public String getRefid() {
		return refid;
	}

	public void setRefid(String refid) {
		this.refid = refid;
	}

	protected boolean follow;
	public boolean getFollow() {
		return follow;
	}

	public void setFollow(boolean follow) {
		this.follow = follow;
	}

	protected boolean withSuggestions;
	public boolean getWithSuggestions() {
		return withSuggestions;
	}

	public void setWithSuggestions(boolean withSuggestions) {
		this.withSuggestions = withSuggestions;
	}

	/**
	 * Maps the JSON name with_suggestions onto withSuggestions, and every other known name matches
	 * its field. Any name not listed here, including _id, falls to the default branch and throws
	 * IOException when strict; fields before it stay applied.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for (ParsedField field : parsedFields) {
 			switch (field.name) {case "_type":
		 		_type = field.stringValue;
		 	break;
		 case "reftype":
		 		reftype = field.stringValue;
		 	break;
		 case "refid":
		 		refid = field.stringValue;
		 	break;
		 case "follow":
		 		follow = field.booleanValue;
		 	break;
		 case "with_suggestions":
		 		withSuggestions = field.booleanValue;
		 	break;
		default:
			if (strict) {
				throw new IOException("Unknown field " + field.name + " on type "+TypeName);
			}
			break;
 }
		}
	}

	/**
	 * Writes into an object the caller has opened; follow and with_suggestions appear even when
	 * false, strings only when non-null.
	 */
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
		if (_type != null) {
				jsonGenerator.writeStringField("_type", _type);
			}
		if (reftype != null) {
				jsonGenerator.writeStringField("reftype", reftype);
			}
		if (refid != null) {
				jsonGenerator.writeStringField("refid", refid);
			}
		jsonGenerator.writeBooleanField("follow", follow);
		jsonGenerator.writeBooleanField("with_suggestions", withSuggestions);
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Every field is a string or a primitive, so copying the values yields a fully independent
		// object with no recursion.
		FollowPostData copyObj = new FollowPostData();
		copyObj.set_type(_type);
		copyObj.setReftype(reftype);
		copyObj.setRefid(refid);
		copyObj.setFollow(follow);
		copyObj.setWithSuggestions(withSuggestions);
		return (T) copyObj;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean isEqualToObject(Object otherObject) {
		if (this == otherObject) return true;
 		if (!(getClass().isInstance(otherObject))) {
 			return false;
		}
		FollowPostData other = (FollowPostData) otherObject;
		{
		String this_val = _type;
		String other_val = other._type;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
	{
		String this_val = reftype;
		String other_val = other.reftype;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
	{
		String this_val = refid;
		String other_val = other.refid;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
	{
		boolean this_val = follow;
		boolean other_val = other.follow;
		if (this_val != other_val) {
			return false;
		}
		}
	{
		boolean this_val = withSuggestions;
		boolean other_val = other.withSuggestions;
		if (this_val != other_val) {
			return false;
		}
		}
		return true;
	}

	/**
	 * Null strings are omitted and both flags are always boxed in, so the map always has at least
	 * the follow and with_suggestions keys.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attributesMap = new HashMap<>();
 		if (_type != null) {
				attributesMap.put("_type", _type);
			}
 		if (reftype != null) {
				attributesMap.put("reftype", reftype);
			}
 		if (refid != null) {
				attributesMap.put("refid", refid);
			}
			attributesMap.put("follow", new Boolean(follow));
			attributesMap.put("with_suggestions", new Boolean(withSuggestions));
	 			return attributesMap;
	}

}
