/*
 * Holds the title, subtitle and ref shared by profile header meta info entries. It fills these
 * from ParsedField lists, writes them as JSON through a Jackson generator, and supports deep
 * copying, field-by-field comparison and export to a map. ProfileHeaderAttributeMetaInfo extends
 * it and calls its writeJsonAttributes so that these fields are written before the subclass's own.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileHeaderMetaInfo extends ApiObject implements IParsableModel, IProfileHeaderMetaInfo, IReferable {
	public static final long serialVersionUID = 0L;
	/**
	 * The constructor stores this name in _type, and the strict-mode error quotes the same name.
	 */
	public static final String TypeName = "Tik::ApiModel::ProfileHeaderMetaInfo";

	/**
	 * A nested reference object rather than a string. It is written, copied, compared and exported
	 * as a nested structure.
	 */
	protected IAbstractRef ref;
	
	@Override
	public IAbstractRef getRef() { return ref; }
	@Override
	public void setRef(IAbstractRef value) { ref = value; }

	protected String title;
	
	@Override
	public String getTitle() { return title; }
	@Override
	public void setTitle(String value) { title = value; }

	protected String subtitle;
	
	@Override
	public String getSubtitle() { return subtitle; }
	@Override
	public void setSubtitle(String value) { subtitle = value; }

	/**
	 * A parsed _type field replaces the default set here.
	 */
	public ProfileHeaderMetaInfo() {
		_type = TypeName;
	}
	
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictModeEnabled) throws IOException {
		// A later entry with the same name overwrites an earlier one, and a name missing from the
		// list keeps the field's current value.
		for (ParsedField field : parsedFields) {
			switch (field.name) {
				case "_type": {
					_type = field.stringValue;
					break;
				}
				case "ref": {
					ref = (IAbstractRef) field.objectValue;
					break;
				}
				case "title": {
					title = field.stringValue;
					break;
				}
				case "subtitle": {
					subtitle = field.stringValue;
					break;
				}
				default: {
					// With strict mode off, unknown names are ignored. With it on, the IOException
					// ends the loop, and fields assigned earlier in the list stay set.
					if (strictModeEnabled) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ProfileHeaderMetaInfo");
					}
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		// Null fields produce no key at all, so a reader sees a missing key rather than a JSON
		// null.
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (ref != null) {
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator, ref);
		}
		if (title != null) {
			generator.writeStringField("title", title);
		}
		if (subtitle != null) {
			generator.writeStringField("subtitle", subtitle);
		}		
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		ProfileHeaderMetaInfo copyObj = new ProfileHeaderMetaInfo();
		copyObj.set_type(_type);
		// Strings are shared because they are immutable. Only a ref that is an IModel is
		// deep-copied, which gives the copy its own ref object.
		IAbstractRef refValue = ref;
		if (refValue != null && refValue instanceof IModel) {
			copyObj.setRef((IAbstractRef)((IModel)refValue).deepCopy());
		}
		copyObj.setTitle(title);
		copyObj.setSubtitle(subtitle);
		return (T)copyObj;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean result = true;
		// Comparison order is _type, ref, title, subtitle, and each check runs only when the
		// earlier ones matched. Two nulls count as equal, and ref is compared by its own
		// isEqualToObject.
		if (this != obj) {
			if (!getClass().isInstance(obj)) {
				result = false;
			} else {
				ProfileHeaderMetaInfo objObj = (ProfileHeaderMetaInfo)obj;
				{
					String attribute0 = _type;
					String objAttribute0 = objObj._type;
					if (attribute0 == null && objAttribute0 != null) {
						result = false;
					} else if (attribute0 != null && !attribute0.equals(objAttribute0)) {
						result = false;
					} else {
						IAbstractRef attribute1 = ref;
						IAbstractRef objAttribute1 = objObj.ref;
						if (attribute1 == null && objAttribute1 != null) {
							result = false;
						} else if (attribute1 != null && !attribute1.isEqualToObject(objAttribute1)) {
							result = false;
						} else {
							String attribute2 = title;
							String objAttribute2 = objObj.title;
							if (attribute2 == null && objAttribute2 != null) {
								result = false;
							} else if (attribute2 != null && !attribute2.equals(objAttribute2)) {
								result = false;
							} else {
								String attribute3 = subtitle;
								String objAttribute3 = objObj.subtitle;
								if (attribute3 == null && objAttribute3 != null) {
									result = false;
								} else if (attribute3 != null && !attribute3.equals(objAttribute3)) {
									result = false;
								}
							}
						}
					}
				}
			}
		}
		return result;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Holds only non-null fields. The ref is converted to its own primitiveAttributesMap, so
		// the result nests maps instead of holding the ref object.
		HashMap<String, Object> result = new HashMap<String, Object>();

		if (_type != null) {
			result.put("_type", _type);
		}
		if (ref != null) {
			result.put("ref", ((IAbstractRef)ref).primitiveAttributesMap());
		}
		if (title != null) {
			result.put("title", title);
		}
		if (subtitle != null) {
			result.put("subtitle", subtitle);
		}
		return result;
	}

}
