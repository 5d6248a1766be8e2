/*
 * Represents a profile header meta info entry that adds an appearance array, an attribute type and
 * an icon to the title, subtitle and ref kept by ProfileHeaderMetaInfo. Parsed JSON fields come in
 * through updateJsonAttributes, and writeJsonAttributes sends them back out through a Jackson
 * generator. deepCopy, isEqualToObject and primitiveAttributesMap provide copying, content
 * comparison and export to plain maps. updateJsonAttributes, deepCopy, isEqualToObject and
 * primitiveAttributesMap handle the inherited fields directly rather than through the parent.
 * writeJsonAttributes is the exception: it leaves the inherited fields to super.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IProfileHeaderAttributeMetaInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileHeaderAttributeMetaInfo extends ProfileHeaderMetaInfo
		implements IParsableModel, IProfileHeaderAttributeMetaInfo, IAppearable {
	public static final long serialVersionUID = 0L;
	/**
	 * The constructor stores this name in _type, and the strict-mode unknown-field error quotes
	 * the same name.
	 */
	public static final String TypeName = "Tik::ApiModel::ProfileHeaderAttributeMetaInfo";

	/**
	 * Null means no appearance is set. writeJsonAttributes leaves it out, and
	 * primitiveAttributesMap also leaves out an empty array.
	 */
	protected String[] appearance;
	
	@Override
	public String[] getAppearance() { return appearance; }
	@Override
	public void setAppearance(String[] value) { appearance = value; }

	protected String attributeType;
	
	@Override
	public String getAttributeType() { return attributeType; }
	@Override
	public void setAttributeType(String value) { attributeType = value; }

	protected String icon;
	
	@Override
	public String getIcon() { return icon; }
	@Override
	public void setIcon(String value) { icon = value; }

	/**
	 * A parsed _type field later replaces the default set here.
	 */
	public ProfileHeaderAttributeMetaInfo() {
		_type = TypeName;
	}
	
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictModeEnabled) throws IOException {
		// Fields are applied in list order, so a name that occurs twice keeps its last value.
		// Names absent from the list leave the current value untouched.
		for (ParsedField field : parsedFields) {
			switch (field.name) {
				case "appearance": {
					// Sizing the array to the list lets toArray fill it in place. The list
					// elements must be Strings, because toArray into a String[] throws
					// ArrayStoreException for other element types.
					appearance = new String[field.listValue.size()];
					field.listValue.toArray(appearance);
					break;
				}
				case "attribute_type": {
					attributeType = field.stringValue;
					break;
				}
				case "icon": {
					icon = field.stringValue;
					break;
				}
				// Names not declared on this class fall through to the inherited fields, which are
				// matched here inline instead of calling the parent's updateJsonAttributes.
				default: {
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
							// With strict mode off, an unknown name is skipped. With it on, the
							// exception stops the loop, and fields earlier in the list stay
							// assigned.
							if (strictModeEnabled) {
								throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ProfileHeaderAttributeMetaInfo");
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		// The parent writes _type, ref, title and subtitle first, so this class's fields follow
		// them in the output. Null fields produce no key at all.
		super.writeJsonAttributes(generator);
		
		if (appearance != null) {
			generator.writeFieldName("appearance");
			FastJsonParser.serializeArray(generator, appearance);
		}
		if (attributeType != null) {
			generator.writeStringField("attribute_type", attributeType);
		}
		if (icon != null) {
			generator.writeStringField("icon", icon);
		}		
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		ProfileHeaderAttributeMetaInfo copyObj = new ProfileHeaderAttributeMetaInfo();
		copyObj.set_type(_type);
		IAbstractRef refValue = ref;
		// A ref that is an IModel gets its own deep copy, so later changes to the copy's ref do
		// not reach this object.
		if (refValue != null && refValue instanceof IModel) {
			copyObj.setRef((IAbstractRef)((IModel)refValue).deepCopy());
		}
		copyObj.setTitle(title);
		copyObj.setSubtitle(subtitle);
		// The copy gets a new array holding the same String references. Strings are immutable, so
		// sharing the elements is enough.
		String[] array0 = appearance;
		if (array0 != null) {
			String[] copyArray0 = new String[array0.length];
			for (int i0 = 0; i0 < array0.length; i0++) {
				String subValue0 = array0[i0];
				copyArray0[i0] = (String)subValue0;
			}
			copyObj.setAppearance(copyArray0);
		}
		copyObj.setAttributeType(attributeType);
		copyObj.setIcon(icon);
		return (T)copyObj;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean result = true;
		// An object equals itself at once. A null or other-class argument fails isInstance; note
		// that isInstance also admits subclasses of this runtime class.
		if (this != obj) {
			if (!getClass().isInstance(obj)) {
				result = false;
			} else {
				ProfileHeaderAttributeMetaInfo objObj = (ProfileHeaderAttributeMetaInfo)obj;
				{
					// Fields are compared in a chain, each only if all earlier ones matched:
					// _type, ref, title, subtitle, appearance, attributeType, icon. Two nulls
					// count as equal, and a non-null value is compared with equals or
					// isEqualToObject.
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
								} else {
									String[] array6 = appearance;
									String[] objArray6 = objObj.appearance;
									// The arrays match when both are null, or when they have equal
									// length and pairwise equal elements. For example, {"a","b"}
									// against {"a","c"} fails at index 1, and the loop breaks
									// there.
									if ((array6 == null && objArray6 != null) || (array6 != null && objArray6 == null)) {
										result = false;
									} else if (array6 != null && objArray6 != null) { 
										if (array6.length != objArray6.length) {
											result = false;
										} else {
											for (int i6 = 0; i6 < array6.length; i6++) {
												String subAttr6 = array6[i6];
												String subObjAttr6 = objArray6[i6];
												if ((Object)subAttr6 instanceof IModel) {
													if (!((IModel)(Object)subAttr6).isEqualToObject(subObjAttr6)) {
														result = false;
														break;
													}
												} else {
													if (subAttr6 == null ? subObjAttr6 != null : !subAttr6.equals(subObjAttr6)) {
														result = false;
														break;
													}
												}
											}
										}
									}
									// The array check is not nested like the others, so this guard
									// is what keeps attributeType and icon from being compared
									// once result is already false.
									if (result) {
										String attribute6 = attributeType;
										String objAttribute6 = objObj.attributeType;
										if (attribute6 == null && objAttribute6 != null) {
											result = false;
										} else if (attribute6 != null && !attribute6.equals(objAttribute6)) {
											result = false;
										} else {
											String attribute7 = icon;
											String objAttribute7 = objObj.icon;
											if (attribute7 == null && objAttribute7 != null) {
												result = false;
											} else if (attribute7 != null && !attribute7.equals(objAttribute7)) {
												result = false;
											}
										}
									}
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
		// Only non-null values become entries, so a missing key means null. The ref is stored as
		// its own nested map.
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
		String[] array0 = appearance;
		// An empty appearance array is left out just like null, so both produce no appearance key.
		// A non-empty array becomes an ArrayList in array order.
		if (array0 != null && array0.length > 0) {
			ArrayList<Object> list0 = new ArrayList<Object>();
			for (int i0 = 0; i0 < array0.length; i0++) {
				String subValue0 = array0[i0];
				list0.add(subValue0);
			}
			result.put("appearance", list0);
		}
		if (attributeType != null) {
			result.put("attribute_type", attributeType);
		}
		if (icon != null) {
			result.put("icon", icon);
		}
		return result;
	}

}
