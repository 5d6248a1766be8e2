/*
 * Models an analytics event for loading a shared event, adding ticker and sharing identifiers, a
 * load type, a load reason and a found-content flag to the common event fields inherited from
 * Event. Data enters as parsed name/value pairs through updateJsonAttributes. It leaves through
 * writeJsonAttributes or primitiveAttributesMap under the same snake_case names. The two enum
 * fields cross that boundary as internal strings, converted by fromInternalValue on the way in and
 * getInternalValue on the way out. deepCopy and isEqualToObject walk the same field list as the
 * serializers, so a new field has to be added to each of these methods.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.ISharedEventLoadEvent;
import com.tickaroo.apimodel.analytics.LoadReason;
import com.tickaroo.apimodel.analytics.LoadType;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedEventLoadEvent extends Event implements IParsableModel, ISharedEventLoadEvent {

	public static final long serialVersionUID = 0;

	/**
	 * Serves as the initial _type and appears in the message of the unknown-field exception.
	 */
	public static final String TypeName = "Tik::ApiModel::Analytics::SharedEventLoadEvent";

	protected String tickerId;
	protected String sharingId;
	/**
	 * Kept as enum constants in memory but exchanged as strings: parsing converts with
	 * fromInternalValue and writing uses getInternalValue.
	 */
	protected LoadType loadtype;
	protected LoadReason loadreason;
	/**
	 * A primitive, so it defaults to false and is always serialized, even when the input never
	 * carried "found_content".
	 */
	protected boolean foundContent;

	/**
	 * Konstruktor. Setzt den _type attribut.
	 */
	public SharedEventLoadEvent() {
		super();
		// Sets the type tag before any parsing; a parsed "_type" entry replaces it.
		_type = TypeName;

	}

	@Override
	public String getTickerId() {
		return tickerId;
	}

	@Override
	public void setTickerId(String tickerId) {
		this.tickerId = tickerId;
	}

	@Override
	public String getSharingId() {
		return sharingId;
	}

	@Override
	public void setSharingId(String sharingId) {
		this.sharingId = sharingId;
	}

	@Override
	public LoadType getLoadtype() {
		return loadtype;
	}

	@Override
	public void setLoadtype(LoadType loadtype) {
		this.loadtype = loadtype;
	}

	@Override
	public LoadReason getLoadreason() {
		return loadreason;
	}

	@Override
	public void setLoadreason(LoadReason loadreason) {
		this.loadreason = loadreason;
	}

	@Override
	public boolean getFoundContent() {
		return foundContent;
	}

	@Override
	public void setFoundContent(boolean foundContent) {
		this.foundContent = foundContent;
	}

	/**
	 * Applies parsed fields in list order, so the last occurrence of a name wins, and fields
	 * absent from the list keep their current values. An unknown name throws IOException only when
	 * failOnUnknown is true, after earlier entries in the list have already been applied.
	 * Otherwise unknown names are ignored.
	 */
	@Override
	public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean failOnUnknown)
			throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
			case "_type":
				_type = parsedField.stringValue;
				break;
			case "client_id":
				clientId = parsedField.stringValue;
				break;
			case "device_id":
				deviceId = parsedField.stringValue;
				break;
			case "session_id":
				sessionId = parsedField.stringValue;
				break;
			case "ts":
				ts = parsedField.intValue;
				break;
			case "ts_ms":
				tsMs = parsedField.intValue;
				break;
			case "ua_location":
				uaLocation = parsedField.stringValue;
				break;
			case "ua_locale":
				uaLocale = parsedField.stringValue;
				break;
			case "ua_referer":
				uaReferer = parsedField.stringValue;
				break;
			case "ingest_ts":
				ingestTs = parsedField.intValue;
				break;
			case "ingest_ts_ms":
				ingestTsMs = parsedField.intValue;
				break;
			case "ingest_referer":
				ingestReferer = parsedField.stringValue;
				break;
			case "ingest_useragent":
				ingestUseragent = parsedField.stringValue;
				break;
			case "ticker_id":
				tickerId = parsedField.stringValue;
				break;
			case "sharing_id":
				sharingId = parsedField.stringValue;
				break;
			case "loadtype":
				// Only the string slot of the parsed field is read, so the enum is looked up from
				// its internal string form. What an unrecognized string yields is decided by
				// fromInternalValue.
				loadtype = LoadType.fromInternalValue(parsedField.stringValue);
				break;
			case "loadreason":
				loadreason = LoadReason.fromInternalValue(parsedField.stringValue);
				break;
			case "found_content":
				foundContent = parsedField.booleanValue;
				break;
			default:
				if (failOnUnknown) {
					throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
				}
				break;
			}

		}
	}

	/**
	 * Emits the fields into a JSON object the caller has opened and will close, since Jackson's
	 * field writers need an open object. Null strings and null enums are skipped, but the int
	 * fields and found_content are always written. For example, an instance with a null loadtype
	 * and foundContent false writes no "loadtype" key but does write "found_content":false.
	 */
	@Override
	public void writeJsonAttributes(final JsonGenerator generator) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (clientId != null) {
			generator.writeStringField("client_id", clientId);
		}
		if (deviceId != null) {
			generator.writeStringField("device_id", deviceId);
		}
		if (sessionId != null) {
			generator.writeStringField("session_id", sessionId);
		}

		generator.writeNumberField("ts", ts);

		generator.writeNumberField("ts_ms", tsMs);

		if (uaLocation != null) {
			generator.writeStringField("ua_location", uaLocation);
		}
		if (uaLocale != null) {
			generator.writeStringField("ua_locale", uaLocale);
		}
		if (uaReferer != null) {
			generator.writeStringField("ua_referer", uaReferer);
		}

		generator.writeNumberField("ingest_ts", ingestTs);

		generator.writeNumberField("ingest_ts_ms", ingestTsMs);

		if (ingestReferer != null) {
			generator.writeStringField("ingest_referer", ingestReferer);
		}
		if (ingestUseragent != null) {
			generator.writeStringField("ingest_useragent", ingestUseragent);
		}
		if (tickerId != null) {
			generator.writeStringField("ticker_id", tickerId);
		}
		if (sharingId != null) {
			generator.writeStringField("sharing_id", sharingId);
		}
		if (loadtype != null) {
			// The enum is written as its internal string, the same form that updateJsonAttributes
			// reads back.
			generator.writeStringField("loadtype", loadtype.getInternalValue());
		}
		if (loadreason != null) {
			generator.writeStringField("loadreason", loadreason.getInternalValue());
		}

		generator.writeBooleanField("found_content", foundContent);

	}

	/**
	 * Copies every field through the setters into a new instance. Strings and enum constants are
	 * shared rather than duplicated, and no nested model object exists here that would need its
	 * own deepCopy. The unchecked cast lets the caller choose T, so assigning the result to an
	 * unrelated model type fails with ClassCastException at the call site.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		SharedEventLoadEvent copyObj = new SharedEventLoadEvent();
		copyObj.set_type(_type);
		copyObj.setClientId(clientId);
		copyObj.setDeviceId(deviceId);
		copyObj.setSessionId(sessionId);
		copyObj.setTs(ts);
		copyObj.setTsMs(tsMs);
		copyObj.setUaLocation(uaLocation);
		copyObj.setUaLocale(uaLocale);
		copyObj.setUaReferer(uaReferer);
		copyObj.setIngestTs(ingestTs);
		copyObj.setIngestTsMs(ingestTsMs);
		copyObj.setIngestReferer(ingestReferer);
		copyObj.setIngestUseragent(ingestUseragent);
		copyObj.setTickerId(tickerId);
		copyObj.setSharingId(sharingId);
		copyObj.setLoadtype(loadtype);
		copyObj.setLoadreason(loadreason);
		copyObj.setFoundContent(foundContent);

		return (T) copyObj;

	}

	/**
	 * Returns true for the same instance and false for null or an object that is not an instance
	 * of this object's runtime class. It then compares fields in declaration order and returns
	 * false at the first difference. Strings are compared null-safely: tickerId "t1" against null
	 * fails because "t1".equals(null) is false, while two nulls pass. Ints and the flag are
	 * compared by value.
	 */
	@Override
	public boolean isEqualToObject(final Object object) {
		if (this != object) {
			if (!this.getClass().isInstance(object)) {
				return false;
			}
			SharedEventLoadEvent comparable = (SharedEventLoadEvent) object;

			// _type
			String thisSingleValue = _type;
			String otherSingleValue = comparable._type;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// clientId
			thisSingleValue = clientId;
			otherSingleValue = comparable.clientId;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// deviceId
			thisSingleValue = deviceId;
			otherSingleValue = comparable.deviceId;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// sessionId
			thisSingleValue = sessionId;
			otherSingleValue = comparable.sessionId;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// ts
			int thisValue = ts;
			int otherValue = comparable.ts;
			if (thisValue != otherValue) {
				return false;
			}

			// tsMs
			thisValue = tsMs;
			otherValue = comparable.tsMs;
			if (thisValue != otherValue) {
				return false;
			}

			// uaLocation
			thisSingleValue = uaLocation;
			otherSingleValue = comparable.uaLocation;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// uaLocale
			thisSingleValue = uaLocale;
			otherSingleValue = comparable.uaLocale;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// uaReferer
			thisSingleValue = uaReferer;
			otherSingleValue = comparable.uaReferer;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// ingestTs
			thisValue = ingestTs;
			otherValue = comparable.ingestTs;
			if (thisValue != otherValue) {
				return false;
			}

			// ingestTsMs
			thisValue = ingestTsMs;
			otherValue = comparable.ingestTsMs;
			if (thisValue != otherValue) {
				return false;
			}

			// ingestReferer
			thisSingleValue = ingestReferer;
			otherSingleValue = comparable.ingestReferer;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// ingestUseragent
			thisSingleValue = ingestUseragent;
			otherSingleValue = comparable.ingestUseragent;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// tickerId
			thisSingleValue = tickerId;
			otherSingleValue = comparable.tickerId;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// sharingId
			thisSingleValue = sharingId;
			otherSingleValue = comparable.sharingId;
			if (thisSingleValue == null && otherSingleValue != null) {
				return false;
			}
			if (thisSingleValue != null && !thisSingleValue.equals(otherSingleValue)) {
				return false;
			}

			// loadtype
			if (loadtype != comparable.loadtype) {
				return false;
			}

			// loadreason
			if (loadreason != comparable.loadreason) {
				return false;
			}

			// foundContent
			boolean thisBool = foundContent;
			boolean otherBool = comparable.foundContent;
			if (thisBool != otherBool) {
				return false;
			}

		}

		return true;
	}

	/**
	 * Builds the same data as writeJsonAttributes in a fresh HashMap with unspecified order. Enums
	 * are stored as their internal strings and left out when null, and found_content is always
	 * present as a boxed Boolean.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", _type);
		}
		if (clientId != null) {
			map.put("client_id", clientId);
		}
		if (deviceId != null) {
			map.put("device_id", deviceId);
		}
		if (sessionId != null) {
			map.put("session_id", sessionId);
		}

		map.put("ts", new Integer(ts));

		map.put("ts_ms", new Integer(tsMs));

		if (uaLocation != null) {
			map.put("ua_location", uaLocation);
		}
		if (uaLocale != null) {
			map.put("ua_locale", uaLocale);
		}
		if (uaReferer != null) {
			map.put("ua_referer", uaReferer);
		}

		map.put("ingest_ts", new Integer(ingestTs));

		map.put("ingest_ts_ms", new Integer(ingestTsMs));

		if (ingestReferer != null) {
			map.put("ingest_referer", ingestReferer);
		}
		if (ingestUseragent != null) {
			map.put("ingest_useragent", ingestUseragent);
		}
		if (tickerId != null) {
			map.put("ticker_id", tickerId);
		}
		if (sharingId != null) {
			map.put("sharing_id", sharingId);
		}
		if (loadtype != null) {
			map.put("loadtype", loadtype.getInternalValue());
		}
		if (loadreason != null) {
			map.put("loadreason", loadreason.getInternalValue());
		}

		map.put("found_content", new Boolean(foundContent));

		return map;
	}
}
