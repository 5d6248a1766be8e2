/*
 * Represents one profile row. Its own fields are a title, text, image, icon and an array of
 * profile header meta infos, added to the row fields inherited from AbstractRow (_type, _id,
 * _delete, _sort, _group, _col, ref). updateJsonAttributes fills all of these from parsed JSON.
 * writeJsonAttributes writes every field itself without calling a parent. deepCopy,
 * isEqualToObject and primitiveAttributesMap each cover the inherited fields as well as the row's
 * own. Meta info elements are typed as IProfileHeaderMetaInfo, so ProfileHeaderMetaInfo and
 * ProfileHeaderAttributeMetaInfo objects can sit in one array.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.apimodel.IProfileRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileRow extends AbstractRow implements IParsableModel, IProfileRow {
	public static final long serialVersionUID = 0L;
	/**
	 * The constructor stores this name in _type, and the strict-mode error quotes the same name.
	 */
	public static final String TypeName = "Tik::ApiModel::ProfileRow";

	protected String title;
	
	@Override
	public String getTitle() { return title; }
	@Override
	public void setTitle(String value) { title = value; }

	protected String text;
	
	@Override
	public String getText() { return text; }
	@Override
	public void setText(String value) { text = value; }

	protected IImage image;
	
	@Override
	public IImage getImage() { return image; }
	@Override
	public void setImage(IImage value) { image = value; }

	protected String icon;
	
	@Override
	public String getIcon() { return icon; }
	@Override
	public void setIcon(String value) { icon = value; }

	/**
	 * Null means no meta infos. Elements may be any IProfileHeaderMetaInfo, and null elements are
	 * carried through deepCopy and comparison.
	 */
	protected IProfileHeaderMetaInfo[] metaInfos;
	
	@Override
	public IProfileHeaderMetaInfo[] getMetaInfos() { return metaInfos; }
	@Override
	public void setMetaInfos(IProfileHeaderMetaInfo[] value) { metaInfos = value; }

	/**
	 * A parsed _type field replaces the default set here.
	 */
	public ProfileRow() {
		_type = TypeName;
	}
	
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictModeEnabled) throws IOException {
		// Fields are applied in list order, so a repeated name keeps its last value. Names absent
		// from the list leave the current value in place.
		for (ParsedField field : parsedFields) {
			switch (field.name) {
				case "title": {
					title = field.stringValue;
					break;
				}
				case "text": {
					text = field.stringValue;
					break;
				}
				case "image": {
					image = (IImage) field.objectValue;
					break;
				}
				case "icon": {
					icon = field.stringValue;
					break;
				}
				case "meta_infos": {
					// The array is sized to the list so toArray can fill it directly. Every list
					// element must be an IProfileHeaderMetaInfo, or toArray throws
					// ArrayStoreException.
					metaInfos = new IProfileHeaderMetaInfo[field.listValue.size()];
					field.listValue.toArray(metaInfos);
					break;
				}
				// The inherited row fields are matched in this inner switch, inline, rather than
				// by a call to a parent method.
				default: {
					switch (field.name) {
						case "_type": {
							_type = field.stringValue;
							break;
						}
						case "_id": {
							_id = field.stringValue;
							break;
						}
						case "_delete": {
							// _delete is read from booleanValue and _col from intValue, unlike the
							// other fields, which come from stringValue or objectValue.
							_delete = field.booleanValue;
							break;
						}
						case "_sort": {
							_sort = field.stringValue;
							break;
						}
						case "_group": {
							_group = field.stringValue;
							break;
						}
						case "_col": {
							_col = field.intValue;
							break;
						}
						case "ref": {
							ref = (IAbstractRef) field.objectValue;
							break;
						}
						default: {
							// With strict mode off, an unknown name is skipped. With it on, the
							// exception ends the loop, and fields earlier in the list stay
							// assigned.
							if (strictModeEnabled) {
								throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ProfileRow");
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		// The order of output is _type, _id, _delete, _sort, _group, _col, ref, then title, text,
		// image, icon, meta_infos. Nullable fields are omitted when null.
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (_id != null) {
			generator.writeStringField("_id", _id);
		}
		// _delete has no null check and is always written, and _col below is handled the same way.
		// A row that never set either still outputs their current values.
		generator.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			generator.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			generator.writeStringField("_group", _group);
		}
		generator.writeNumberField("_col", _col);
		if (ref != null) {
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator, ref);
		}
		if (title != null) {
			generator.writeStringField("title", title);
		}
		if (text != null) {
			generator.writeStringField("text", text);
		}
		if (image != null) {
			generator.writeFieldName("image");
			FastJsonParser.serializeObject(generator, image);
		}
		if (icon != null) {
			generator.writeStringField("icon", icon);
		}
		// Only a null array omits the key. Otherwise the field name is followed by the array as
		// written by FastJsonParser.serializeArray.
		if (metaInfos != null) {
			generator.writeFieldName("meta_infos");
			FastJsonParser.serializeArray(generator, metaInfos);
		}		
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		ProfileRow copyObj = new ProfileRow();
		// The inherited row fields are copied through their setters before the nested objects are
		// handled.
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		IAbstractRef refValue = ref;
		if (refValue != null && refValue instanceof IModel) {
			copyObj.setRef((IAbstractRef)((IModel)refValue).deepCopy());
		}
		copyObj.setTitle(title);
		copyObj.setText(text);
		IImage imageValue = image;
		// An image that is an IModel gets its own deep copy, so the copy does not share it with
		// this row.
		if (imageValue != null && imageValue instanceof IModel) {
			copyObj.setImage((IImage)((IModel)imageValue).deepCopy());
		}
		copyObj.setIcon(icon);
		// The array is new, and meta info elements that are models are deep-copied as well.
		IProfileHeaderMetaInfo[] array0 = metaInfos;
		if (array0 != null) {
			IProfileHeaderMetaInfo[] copyArray0 = new IProfileHeaderMetaInfo[array0.length];
			for (int i0 = 0; i0 < array0.length; i0++) {
				IProfileHeaderMetaInfo subValue0 = array0[i0];
				// A null element fails the instanceof test and stays null at the same index in the
				// new array.
				if (subValue0 instanceof IModel) {
					copyArray0[i0] = (IProfileHeaderMetaInfo)((IModel)subValue0).deepCopy();
				} else {
					copyArray0[i0] = (IProfileHeaderMetaInfo)subValue0;
				}
			}
			copyObj.setMetaInfos(copyArray0);
		}
		return (T)copyObj;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isEqualToObject(Object obj) {
		// An object equals itself. Anything that is not an instance of this runtime class, null
		// included, is unequal.
		boolean result = true;
		if (this != obj) {
			if (!getClass().isInstance(obj)) {
				result = false;
			} else {
				ProfileRow objObj = (ProfileRow)obj;
				{
					// Twelve fields are compared in a chain, each only if all earlier ones
					// matched: _type, _id, _delete, _sort, _group, _col, ref, title, text, image,
					// icon, metaInfos. For the nullable fields, two nulls count as equal.
					String attribute0 = _type;
					String objAttribute0 = objObj._type;
					if (attribute0 == null && objAttribute0 != null) {
						result = false;
					} else if (attribute0 != null && !attribute0.equals(objAttribute0)) {
						result = false;
					} else {
						String attribute1 = _id;
						String objAttribute1 = objObj._id;
						if (attribute1 == null && objAttribute1 != null) {
							result = false;
						} else if (attribute1 != null && !attribute1.equals(objAttribute1)) {
							result = false;
						} else {
							// _delete and _col are compared with != directly, with no null checks.
							boolean attribute2 = _delete;
							boolean objAttribute2 = objObj._delete;
							if (attribute2 != objAttribute2) {
								result = false;
							} else {
								String attribute3 = _sort;
								String objAttribute3 = objObj._sort;
								if (attribute3 == null && objAttribute3 != null) {
									result = false;
								} else if (attribute3 != null && !attribute3.equals(objAttribute3)) {
									result = false;
								} else {
									String attribute4 = _group;
									String objAttribute4 = objObj._group;
									if (attribute4 == null && objAttribute4 != null) {
										result = false;
									} else if (attribute4 != null && !attribute4.equals(objAttribute4)) {
										result = false;
									} else {
										int attribute5 = _col;
										int objAttribute5 = objObj._col;
										if (attribute5 != objAttribute5) {
											result = false;
										} else {
											IAbstractRef attribute6 = ref;
											IAbstractRef objAttribute6 = objObj.ref;
											if (attribute6 == null && objAttribute6 != null) {
												result = false;
											} else if (attribute6 != null && !attribute6.isEqualToObject(objAttribute6)) {
												result = false;
											} else {
												String attribute7 = title;
												String objAttribute7 = objObj.title;
												if (attribute7 == null && objAttribute7 != null) {
													result = false;
												} else if (attribute7 != null && !attribute7.equals(objAttribute7)) {
													result = false;
												} else {
													String attribute8 = text;
													String objAttribute8 = objObj.text;
													if (attribute8 == null && objAttribute8 != null) {
														result = false;
													} else if (attribute8 != null && !attribute8.equals(objAttribute8)) {
														result = false;
													} else {
														// ref and image are compared with their own
														// isEqualToObject, so nested objects are compared by
														// content rather than identity.
														IImage attribute9 = image;
														IImage objAttribute9 = objObj.image;
														if (attribute9 == null && objAttribute9 != null) {
															result = false;
														} else if (attribute9 != null && !attribute9.isEqualToObject(objAttribute9)) {
															result = false;
														} else {
															String attribute10 = icon;
															String objAttribute10 = objObj.icon;
															if (attribute10 == null && objAttribute10 != null) {
																result = false;
															} else if (attribute10 != null && !attribute10.equals(objAttribute10)) {
																result = false;
															} else {
																IProfileHeaderMetaInfo[] array11 = metaInfos;
																IProfileHeaderMetaInfo[] objArray11 = objObj.metaInfos;
																// Exactly one null array means unequal. Two null
																// arrays are equal and skip the element loop.
																if ((array11 == null && objArray11 != null) || (array11 != null && objArray11 == null)) {
																	result = false;
																} else if (array11 != null && objArray11 != null) { 
																	if (array11.length != objArray11.length) {
																		result = false;
																	} else {
																		for (int i11 = 0; i11 < array11.length; i11++) {
																			IProfileHeaderMetaInfo subAttr11 = array11[i11];
																			IProfileHeaderMetaInfo subObjAttr11 = objArray11[i11];
																			// Model elements are compared with isEqualToObject,
																			// and other elements with equals or a null check.
																			// With arrays [a, b] and [a, c], the loop breaks at
																			// index 1 and the result is false.
																			if (subAttr11 instanceof IModel) {
																				if (!((IModel)subAttr11).isEqualToObject(subObjAttr11)) {
																					result = false;
																					break;
																				}
																			} else {
																				if (subAttr11 == null ? subObjAttr11 != null : !subAttr11.equals(subObjAttr11)) {
																					result = false;
																					break;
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
		// Nullable fields that are null get no entry, so a missing key means null.
		HashMap<String, Object> result = new HashMap<String, Object>();

		if (_type != null) {
			result.put("_type", _type);
		}
		if (_id != null) {
			result.put("_id", _id);
		}
		// _delete and _col are always put as boxed values, so every row's map contains at least
		// these two keys.
		result.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			result.put("_sort", _sort);
		}
		if (_group != null) {
			result.put("_group", _group);
		}
		result.put("_col", new Integer(_col));
		if (ref != null) {
			result.put("ref", ((IAbstractRef)ref).primitiveAttributesMap());
		}
		if (title != null) {
			result.put("title", title);
		}
		if (text != null) {
			result.put("text", text);
		}
		if (image != null) {
			result.put("image", ((IImage)image).primitiveAttributesMap());
		}
		if (icon != null) {
			result.put("icon", icon);
		}
		IProfileHeaderMetaInfo[] array11 = metaInfos;
		// An empty meta info array is left out like null, so a row with zero meta infos has no
		// meta_infos key. Two elements give a two-entry list in array order.
		if (array11 != null && array11.length > 0) {
			ArrayList<Object> list11 = new ArrayList<Object>();
			for (int i11 = 0; i11 < array11.length; i11++) {
				IProfileHeaderMetaInfo subValue11 = array11[i11];
				// Model elements go in as their primitiveAttributesMap, like ref and image.
				if (subValue11 instanceof IModel) {
					list11.add(((IModel)subValue11).primitiveAttributesMap());
				} else {
					list11.add(subValue11);
				}
			}
			result.put("meta_infos", list11);
		}
		return result;
	}

}
