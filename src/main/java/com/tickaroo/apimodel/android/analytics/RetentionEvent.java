/*
 * Models one analytics retention event as a mutable bean that adds a reference and two integer
 * counters to the common event fields inherited from Event. updateJsonAttributes fills fields from
 * already-parsed name/value pairs. writeJsonAttributes emits them again under the same snake_case
 * names, and primitiveAttributesMap returns the same data as a plain map. deepCopy and
 * isEqualToObject walk the same field list, so a field added to the class must be added to all
 * five methods to stay in step.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.analytics.IRetentionEvent;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetentionEvent extends Event implements IParsableModel, IRetentionEvent {

	public static final long serialVersionUID = 0;

	/**
	 * The constructor writes this into _type, and updateJsonAttributes quotes it in its
	 * unknown-field error.
	 */
	public static final String TypeName = "Tik::ApiModel::Analytics::RetentionEvent";

	/**
	 * Serialized as a nested value under "ref". It is the only field whose copying and comparison
	 * are handed to the referenced object instead of being done here.
	 */
	protected IAbstractRef ref;
	/**
	 * These counters are primitives that default to 0, so unlike the string fields they always
	 * appear in the JSON output and in the attribute map.
	 */
	protected int inc;
	protected int total;

	/**
	 * Konstruktor. Setzt den _type attribut.
	 */
	public RetentionEvent() {
		super();
		// Every new instance gets its type tag before any parsing. A "_type" entry in parsed input
		// later replaces it, and input without one leaves it as set here.
		_type = TypeName;

	}

	@Override
	public IAbstractRef getRef() {
		return ref;
	}

	@Override
	public void setRef(IAbstractRef ref) {
		this.ref = ref;
	}

	@Override
	public int getInc() {
		return inc;
	}

	@Override
	public void setInc(int inc) {
		this.inc = inc;
	}

	@Override
	public int getTotal() {
		return total;
	}

	@Override
	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Applies parsed fields in list order, so a name that appears twice keeps its last value, and
	 * fields absent from the list keep what they held before. An unrecognized name throws an
	 * IOException when failOnUnknown is true, and fields applied earlier in the loop stay applied.
	 * Otherwise the unrecognized name is skipped and the remaining fields are still read.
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
			case "ref":
				// The cast throws ClassCastException if the parser produced an object that is not
				// an IAbstractRef. A null objectValue clears ref.
				ref = (IAbstractRef) parsedField.objectValue;
				break;
			case "inc":
				inc = parsedField.intValue;
				break;
			case "total":
				total = parsedField.intValue;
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
	 * Writes name/value pairs into a JSON object the caller has already started, because Jackson's
	 * field writers need an open object. It neither opens nor closes that object. String fields
	 * and ref are left out when null, but the int fields are always written, so an event that
	 * never received "inc" still emits "inc":0.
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

		// The name is written here, and writing the value is left to
		// FastJsonParser.serializeObject.
		if (ref != null) {
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator, ref);
		}

		generator.writeNumberField("inc", inc);

		generator.writeNumberField("total", total);

	}

	/**
	 * Builds a new instance through the setters. Strings are shared, which Java string
	 * immutability makes harmless. ref is copied only when it implements IModel, and otherwise the
	 * copy keeps a null ref. The unchecked cast lets the caller choose T, so assigning the result
	 * to an unrelated model type fails with ClassCastException at the call site.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		RetentionEvent copyObj = new RetentionEvent();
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
		if (ref != null && ref instanceof IModel) {
			copyObj.setRef((IAbstractRef) ((IModel) ref).deepCopy());
		}
		copyObj.setInc(inc);
		copyObj.setTotal(total);

		return (T) copyObj;

	}

	/**
	 * Returns true at once for the same instance, and false for null or any object that is not an
	 * instance of this object's runtime class. It then compares field by field and stops at the
	 * first difference. Two null strings count as equal and a null on one side as unequal, so
	 * clientId null against "a" returns false. Ints are compared by value, and ref by the
	 * referenced object's own isEqualToObject.
	 */
	@Override
	public boolean isEqualToObject(final Object object) {
		if (this != object) {
			if (!this.getClass().isInstance(object)) {
				return false;
			}
			RetentionEvent comparable = (RetentionEvent) object;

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

			// ref
			IAbstractRef thisConstrainedValue = ref;
			IAbstractRef otherConstrainedValue = comparable.ref;
			if (thisConstrainedValue == null && otherConstrainedValue != null) {
				return false;
			}
			if (thisConstrainedValue != null && !thisConstrainedValue.isEqualToObject(otherConstrainedValue)) {
				return false;
			}

			// inc
			thisValue = inc;
			otherValue = comparable.inc;
			if (thisValue != otherValue) {
				return false;
			}

			// total
			thisValue = total;
			otherValue = comparable.total;
			if (thisValue != otherValue) {
				return false;
			}

		}

		return true;
	}

	/**
	 * Collects the same data as writeJsonAttributes into a fresh HashMap keyed by the JSON names,
	 * so iteration order does not follow field order. Null strings and a null ref add no key, ints
	 * are always boxed in, and ref becomes a nested map from its own primitiveAttributesMap.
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

		if (ref != null) {
			map.put("ref", ref.primitiveAttributesMap());
		}

		map.put("inc", new Integer(inc));

		map.put("total", new Integer(total));

		return map;
	}
}
