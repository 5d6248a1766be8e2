package com.tickaroo.apimodel.android.media;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.media.IImagePlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable model class for image optimized player
 *
 * @see IImagePlayer
 */
public class ImagePlayer extends AbstractPlayer implements IParsableModel, IImagePlayer {

	public final static String TypeName = "Tik::ApiModel::Media::ImagePlayer";
	public final static long serialVersionUID = 0L;

	public ImagePlayer() {
		super();
		// This overwrites the tag set by super(), so instances serialize with the ImagePlayer type
		// name.
		_type = "Tik::ApiModel::Media::ImagePlayer";
	}

	/**
	 * optimized url
	 */
	protected java.lang.String url;

	/**
	 * Get url
	 *
	 * @return url
	 */
	@Override
	public java.lang.String getUrl() {
		return url;
	}


	/**
	 * Set url
	 *
	 * @param url The value to set
	 */
	@Override
	public void setUrl(final java.lang.String url) {
		this.url = url;
	}

	@Override
	public void updateJsonAttributes(
			List<ParsedField> parsedFields,
			final boolean failOnUnknownProperties
	) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			// The _type case is repeated here instead of delegating to the parent. A field added
			// to the parent must also be added to this switch.
			switch (parsedField.name) {
				case "_type":
					_type = parsedField.stringValue;
					break;
				case "url":
					// If the list holds "url" twice, the later entry wins.
					url = parsedField.stringValue;
					break;
				default:
					if (failOnUnknownProperties) {
						throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::Media::ImagePlayer");
					} else {
						continue;
					}
			}
		}
	}

	@Override
	public void writeJsonAttributes(final JsonGenerator generator) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		// A null url is omitted, so parsing this output back leaves url null.
		if (url != null) {
			generator.writeStringField("url", url);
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
		final ImagePlayer copyObj = new ImagePlayer();
		copyObj.set_type(this._type);
		// Strings are immutable, so sharing the url reference gives the copy no shared mutable
		// state.
		copyObj.setUrl(this.url);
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
		// This uses the runtime class, so a plain AbstractPlayer never equals an ImagePlayer, even
		// with the same _type.
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		final ImagePlayer compared = (ImagePlayer) other;
		Object current = this._type;
		Object otherValue = compared._type;

		if (current == null && otherValue != null) {
			return false;
		} else if (current != null && !current.equals(otherValue)) {
			return false;
		}

		current = this.url;
		otherValue = compared.url;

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
		// The keys match the JSON field names.
		if (url != null) {
			map.put("url", url);
		}

		return map;
	}

}
