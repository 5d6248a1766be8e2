package com.tickaroo.apimodel.android.media;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.apimodel.ad.IAbstractVideoAd;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.apimodel.media.IVideoPlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable model class for video player data
 *
 * @see IVideoPlayer
 */
public class VideoPlayer extends AbstractPlayer implements IParsableModel, IVideoPlayer {

	public final static String TypeName = "Tik::ApiModel::Media::VideoPlayer";
	public final static long serialVersionUID = 0L;

	public VideoPlayer() {
		super();
		// This overwrites the tag set by super(), so instances serialize with the VideoPlayer type
		// name.
		_type = "Tik::ApiModel::Media::VideoPlayer";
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

	/**
	 * This is read from and written to the JSON key "cover".
	 */
	protected java.lang.String cover;

	/**
	 * Get cover
	 *
	 * @return cover
	 */
	@Override
	public java.lang.String getCover() {
		return cover;
	}


	/**
	 * Set cover
	 *
	 * @param cover The value to set
	 */
	@Override
	public void setCover(final java.lang.String cover) {
		this.cover = cover;
	}

	/**
	 * video data
	 */
	protected IVideoAlternative[] video;

	/**
	 * Get video
	 *
	 * @return video
	 */
	@Override
	public IVideoAlternative[] getVideo() {
		return video;
	}


	/**
	 * Set video
	 *
	 * @param video The value to set
	 */
	@Override
	public void setVideo(final IVideoAlternative[] video) {
		this.video = video;
	}

	/**
	 * used video ad
	 */
	protected IAbstractVideoAd ad;

	/**
	 * Get ad
	 *
	 * @return ad
	 */
	@Override
	public IAbstractVideoAd getAd() {
		return ad;
	}


	/**
	 * Set ad
	 *
	 * @param ad The value to set
	 */
	@Override
	public void setAd(final IAbstractVideoAd ad) {
		this.ad = ad;
	}

	/**
	 * tracking information
	 */
	protected ITrackAction trackPlay;

	/**
	 * Get trackPlay
	 *
	 * @return trackPlay
	 */
	@Override
	public ITrackAction getTrackPlay() {
		return trackPlay;
	}


	/**
	 * Set trackPlay
	 *
	 * @param trackPlay The value to set
	 */
	@Override
	public void setTrackPlay(final ITrackAction trackPlay) {
		this.trackPlay = trackPlay;
	}

	@Override
	public void updateJsonAttributes(
			List<ParsedField> parsedFields,
			final boolean failOnUnknownProperties
	) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			// The JSON key "track_play" maps to the field trackPlay. The parser, writer and
			// primitive map all use the underscored key and must change together.
			switch (parsedField.name) {
				case "_type":
					_type = parsedField.stringValue;
					break;
				case "url":
					url = parsedField.stringValue;
					break;
				case "cover":
					cover = parsedField.stringValue;
					break;
				case "video":
					// The array is sized to the list so toArray fills it in place. A "video" field
					// needs a non-null listValue, and its elements must be IVideoAlternative, or
					// toArray throws ArrayStoreException.
					video = new IVideoAlternative[parsedField.listValue.size()];
					parsedField.listValue.toArray(video);
					break;
				case "ad":
					// This throws ClassCastException if the parsed object is not an
					// IAbstractVideoAd.
					ad = (IAbstractVideoAd) parsedField.objectValue;
					break;
				case "track_play":
					trackPlay = (ITrackAction) parsedField.objectValue;
					break;
				default:
					if (failOnUnknownProperties) {
						throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::Media::VideoPlayer");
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
		if (url != null) {
			generator.writeStringField("url", url);
		}
		if (cover != null) {
			generator.writeStringField("cover", cover);
		}
		// Arrays and nested objects are written by FastJsonParser after their field name. An empty
		// video array is still written, unlike in primitiveAttributesMap.
		if (video != null) {
			generator.writeFieldName("video");
			FastJsonParser.serializeArray(generator,video);
		}
		if (ad != null) {
			generator.writeFieldName("ad");
			FastJsonParser.serializeObject(generator, ad);
		}
		if (trackPlay != null) {
			generator.writeFieldName("track_play");
			FastJsonParser.serializeObject(generator, trackPlay);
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
		final VideoPlayer copyObj = new VideoPlayer();
		copyObj.set_type(this._type);
		copyObj.setUrl(this.url);
		copyObj.setCover(this.cover);
		if (video != null) {
			IVideoAlternative[] copyArray = new IVideoAlternative[video.length];
			// The loop deep-copies elements that are IModels.
			for (int i = 0; i < video.length; i++) {
				IVideoAlternative subValue = video[i];
				copyArray[i] = subValue instanceof IModel ? (IVideoAlternative)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setVideo(copyArray);
		}
		IAbstractVideoAd obj1 = ad;
		// ad and trackPlay are deep-copied only when they are IModel. Otherwise the copy's field
		// stays null.
		if (obj1 != null && obj1 instanceof IModel) {
			copyObj.setAd(obj1.<IAbstractVideoAd> deepCopy());
		}
		ITrackAction obj2 = trackPlay;
		if (obj2 != null && obj2 instanceof IModel) {
			copyObj.setTrackPlay(obj2.<ITrackAction> deepCopy());
		}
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
		if (!(this.getClass().isInstance(other))) {
			return false;
		}
		final VideoPlayer compared = (VideoPlayer) other;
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

		current = this.cover;
		otherValue = compared.cover;

		if (current == null && otherValue != null) {
			return false;
		} else if (current != null && !current.equals(otherValue)) {
			return false;
		}

		Object objectCurrent1 = this.video;
		Object otherObject1 = compared.video;
		// A null array differs from any non-null one, including an empty one.
		if (objectCurrent1 == null && otherObject1 != null) {
			return false;
		} else if (objectCurrent1 != null && otherObject1 == null) {
			return false;
		}
		if (objectCurrent1 != null && otherObject1 != null) {
			IVideoAlternative[] currentArray1 = (IVideoAlternative[]) objectCurrent1;
			IVideoAlternative[] otherArray1 = (IVideoAlternative[]) otherObject1;
			if (currentArray1.length != otherArray1.length) {
				return false;
			}
			for (int i = 0; i < currentArray1.length; i++) {
				IVideoAlternative val1 = currentArray1[i];
				IVideoAlternative otherVal1 = otherArray1[i];
				// IModel elements are compared with isEqualToObject and others with equals,
				// position by position. The same elements in a different order are not equal.
				if (val1 instanceof IModel) {
					if (!((IModel) val1).isEqualToObject(otherVal1)) {
						return false;
					}
					continue;
				}
				if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
					return false;
				}
			}
		}
		IAbstractVideoAd val2 = ad;
		IAbstractVideoAd otherVal2 = compared.ad;

		// The nested ad and trackPlay are compared through their own isEqualToObject, not by
		// reference.
		if (val2 == null && otherVal2 != null) {
			return false;
		} else if (val2 != null && !val2.isEqualToObject(otherVal2)) {
			return false;
		}

		ITrackAction val3 = trackPlay;
		ITrackAction otherVal3 = compared.trackPlay;

		if (val3 == null && otherVal3 != null) {
			return false;
		} else if (val3 != null && !val3.isEqualToObject(otherVal3)) {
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
		if (url != null) {
			map.put("url", url);
		}
		if (cover != null) {
			map.put("cover", cover);
		}
		IVideoAlternative[] array1 = video;
		// An empty video array is left out just like null, so the map cannot tell the two apart.
		if (array1 != null && array1.length > 0) {
			// Elements that are IModels are converted to maps as ad and trackPlay are.
			ArrayList<Object> list = new ArrayList<>();
			for (int i = 0; i < array1.length; i++) {
				IVideoAlternative subValue = array1[i];
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("video", list);
		}
		if (ad != null) {
			map.put("ad", ad.primitiveAttributesMap());
		}
		if (trackPlay != null) {
			map.put("track_play", trackPlay.primitiveAttributesMap());
		}

		return map;
	}
}
