/*
 * Holds a row with a title, subtitle and nested image, plus the inherited row fields _id, _delete,
 * _sort, _group, _col and a nested ref. It converts the row between parsed JSON fields, a Jackson
 * JsonGenerator, a plain map and deep copies. The two nested values, ref and image, are handled as
 * objects on every path: taken from objectValue when parsed, passed to
 * FastJsonParser.serializeObject when written, copied and compared through their own methods, and
 * turned into nested maps. Strings and objects are left out when null, while _delete and _col are
 * always written.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ITeamRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamRow extends AbstractRow implements IParsableModel, ITeamRow {

	public static final String TypeName = "Tik::ApiModel::TeamRow";
	public static final long serialVersionUID = 0L;

	protected String title;
	protected String subtitle;
	protected IImage image;

	public TeamRow() {

		this._type = TypeName;
	}

	public String getTitle() {

		return title;
	}

	public void setTitle(String title) {

		this.title = title;
	}

	public String getSubtitle() {

		return subtitle;
	}

	public void setSubtitle(String subtitle) {

		this.subtitle = subtitle;
	}

	public IImage getImage() {

		return image;
	}

	public void setImage(IImage image) {

		this.image = image;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean onJsonParser) throws IOException {

		for (ParsedField f : fields) {
			// Fields apply in list order, so a repeated name keeps its last value, and names that
			// never appear keep their current values.
			switch (f.name) {

			case "_type":
				this._type = f.stringValue;
				break;

			case "_id":
				this._id = f.stringValue;
				break;

			case "_delete":
				this._delete = f.booleanValue;
				break;

			case "_sort":
				this._sort = f.stringValue;
				break;

			case "_group":
				this._group = f.stringValue;
				break;

			case "_col":
				this._col = f.intValue;
				break;

			case "ref":
				// The cast throws ClassCastException if the parsed object is not an IAbstractRef;
				// the image case below follows the same rule with IImage.
				this.ref = (IAbstractRef) f.objectValue;
				break;

			case "title":
				this.title = f.stringValue;
				break;

			case "subtitle":
				this.subtitle = f.stringValue;
				break;

			case "image":
				this.image = (IImage) f.objectValue;
				break;

			// With onJsonParser false, unknown names are ignored so the remaining fields still
			// apply.
			default:
				if (onJsonParser == true) {
					throw new IOException("Unknown field " + f.name + " on type " + TypeName);
				}
				break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jGen) throws IOException {

		if (_type != null) jGen.writeStringField("_type", _type);
		if (_id != null) jGen.writeStringField("_id", _id);

		jGen.writeBooleanField("_delete", _delete);
		if (_sort != null) jGen.writeStringField("_sort", _sort);
		if (_group != null) jGen.writeStringField("_group", _group);

		jGen.writeNumberField("_col", _col);
		// JsonGenerator expects a field name before each value inside an object, so writeFieldName
		// has to come right before the nested object is serialized.
		if (ref != null) {
			jGen.writeFieldName("ref");
			FastJsonParser.serializeObject(jGen, ref);
		}
		if (title != null) jGen.writeStringField("title", title);
		if (subtitle != null) jGen.writeStringField("subtitle", subtitle);
		// The image is written the same way as ref, and only when it is non-null, so the key is
		// absent rather than null.
		if (image != null) {
			jGen.writeFieldName("image");
			FastJsonParser.serializeObject(jGen, image);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {

		TeamRow copyObj = new TeamRow();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		// A ref that is not an IModel is not copied, so the copy's ref stays null; image below
		// follows the same rule. Strings are shared, since they cannot change.
		if (this.ref != null) {
			if (this.ref instanceof IModel) {
				copyObj.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
			}
		}
		copyObj.setTitle(this.title);
		copyObj.setSubtitle(this.subtitle);
		if (this.image != null) {
			if (this.image instanceof IModel) {
				copyObj.setImage((IImage) ((IModel) this.image).deepCopy());
			}
		}

		return (T) copyObj;
	}

	/**
	 * Nested ref and image are compared through their own isEqualToObject rather than by
	 * reference. Two rows holding equal but separate images can therefore be equal. Null obj or a
	 * non-TeamRow gives false, and the chain stops at the first difference.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {

		boolean areEqual = true;
		if (this != obj) {
			if (getClass().isInstance(obj) == false) {
				areEqual = false;
			} else {
				TeamRow comparer = (TeamRow) obj;
				if (!((_type == null && comparer._type == null) || (_type != null && _type.equals(comparer._type)))) {
					areEqual = false;
				} else if (!((_id == null && comparer._id == null) || (_id != null && _id.equals(comparer._id)))) {
					areEqual = false;
				} else if (!(_delete == comparer._delete)) {
					areEqual = false;
				} else if (!((_sort == null && comparer._sort == null) || (_sort != null && _sort.equals(comparer._sort)))) {
					areEqual = false;
				} else if (!((_group == null && comparer._group == null) || (_group != null && _group.equals(comparer._group)))) {
					areEqual = false;
				} else if (!(_col == comparer._col)) {
					areEqual = false;
				} else if (!((ref == null && comparer.ref == null) || (ref != null && ref.isEqualToObject(comparer.ref)))) {
					areEqual = false;
				} else if (!((title == null && comparer.title == null) || (title != null && title.equals(comparer.title)))) {
					areEqual = false;
				} else if (!((subtitle == null && comparer.subtitle == null) || (subtitle != null && subtitle.equals(comparer.subtitle)))) {
					areEqual = false;
				} else if (!((image == null && comparer.image == null) || (image != null && image.isEqualToObject(comparer.image)))) {
					areEqual = false;
				}

			}
		}

		return areEqual;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {

		Map<String, Object> attributesMap = new HashMap<>();
		if (_type != null) attributesMap.put("_type", this._type);
		if (_id != null) attributesMap.put("_id", this._id);

		attributesMap.put("_delete", new Boolean(this._delete));
		if (_sort != null) attributesMap.put("_sort", this._sort);
		if (_group != null) attributesMap.put("_group", this._group);

		attributesMap.put("_col", new Integer(this._col));
		// Nested objects are stored as the maps their own primitiveAttributesMap returns, so ref
		// and image appear as maps rather than as model objects.
		if (ref != null) attributesMap.put("ref", ref.primitiveAttributesMap());
		if (title != null) attributesMap.put("title", this.title);
		if (subtitle != null) attributesMap.put("subtitle", this.subtitle);
		if (image != null) attributesMap.put("image", image.primitiveAttributesMap());

		return attributesMap;
	}
}
