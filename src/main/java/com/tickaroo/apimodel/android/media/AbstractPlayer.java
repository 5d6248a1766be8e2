package com.tickaroo.apimodel.android.media;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.apimodel.media.IAbstractPlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable model class for abstract player
 *
 * @see IAbstractPlayer
 */
public class AbstractPlayer extends ApiObject implements IParsableModel, IAbstractPlayer {

	public final static String TypeName = "Tik::ApiModel::Media::AbstractPlayer";
	public final static long serialVersionUID = 0L;

	public AbstractPlayer() {
		// Every constructor sets _type to its own type name, so a new instance always carries a
		// type tag. Subclasses overwrite it after calling super().
		_type = "Tik::ApiModel::Media::AbstractPlayer";
	}

	@Override
	public void updateJsonAttributes(
			List<ParsedField> parsedFields,
			final boolean failOnUnknownProperties
	) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			// Only _type is recognised here. Any other name throws when failOnUnknownProperties is
			// true and is skipped otherwise.
			switch (parsedField.name) {
				case "_type":
					_type = parsedField.stringValue;
					break;
				default:
					if (failOnUnknownProperties) {
						throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::Media::AbstractPlayer");
					} else {
						continue;
					}
			}
		}
	}

	@SuppressWarnings("unused")
	@Override
	public void writeJsonAttributes(final JsonGenerator generator) throws IOException {
		// A null field is left out of the output rather than written as JSON null.
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
	}

	/**
	 * Creates a deep copy of this.
	 *
	 * @return The deep copy
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		final AbstractPlayer copyObj = new AbstractPlayer();
		copyObj.set_type(this._type);
		return (T) copyObj;
	}

	/**
	 * Compares this to a foreign object to check for equality
	 *
	 * @param other The other object to check for equality
	 * @return If the other object is equal to this
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean isEqualToObject(final Object other) {
		if (this == other) {
			// Cheap referential equality
			return true;
		}
		// This accepts this class and its subclasses, and only _type is compared. A subclass
		// instance with the same _type therefore counts as equal.
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		final AbstractPlayer compared = (AbstractPlayer) other;
		Object current = this._type;
		Object otherValue = compared._type;

		// Two nulls are equal, but null against a value is not.
		if (current == null && otherValue != null) {
			return false;
		} else if (current != null && !current.equals(otherValue)) {
			return false;
		}


		return true;
	}

	/**
	 * Returns a map with primitive values of this object
	 *
	 * @return The map with primitives
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Assemble the primitive values map
		final HashMap<String, Object> map = new HashMap<>();
		if (_type != null) {
			map.put("_type", _type);
		}

		return map;
	}
}
