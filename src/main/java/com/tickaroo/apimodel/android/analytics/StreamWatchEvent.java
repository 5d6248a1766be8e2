/*
 * Holds one stream watch analytics record, a stream id plus a watch event kind, on top of the
 * client, session, user-agent and timestamp fields inherited from Event. It moves that record
 * between parsed JSON fields, a Jackson generator, a plain map and copies. updateJsonAttributes
 * reads the same snake_case keys that writeJsonAttributes and primitiveAttributesMap emit.
 * deepCopy and isEqualToObject walk the same field set, so a member added to the class has to be
 * added to all five of these methods to keep copies, equality and output complete.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IStreamWatchEvent;
import com.tickaroo.apimodel.analytics.StreamWatchEventType;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StreamWatchEvent
		extends Event
		implements IParsableModel, IStreamWatchEvent
{

	// Special class members.
	public static final long serialVersionUID = 0L;
	/**
	 * Type tag kept in _type and named in strict-mode parse errors; a freshly built object writes
	 * this value as "_type".
	 */
	public static final String TypeName = "Tik::ApiModel::Analytics::StreamWatchEvent";

	// Class members.
	protected String streamId;
	/**
	 * Held as the type object, not its string; JSON and the map carry it through getInternalValue,
	 * and parsing rebuilds it with fromInternalValue.
	 */
	protected StreamWatchEventType event;

	/**
	 * Presetting _type gives every new instance its tag before any parse, so serialising it, or
	 * parsing input that lacks a "_type" field, still yields the tag; a parsed "_type" field
	 * replaces it.
	 */
	public StreamWatchEvent() {
		_type = TypeName;
		// Type is final and can be set here already.
	}

	// Accessors for (stream_id).
	public String getStreamId() {
		return this.streamId;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	// Accessors for (event).
	public StreamWatchEventType getEvent() {
		return this.event;
	}

	public void setEvent(StreamWatchEventType event) {
		this.event = event;
	}


	/*
	 IParsableModel Implementation
	*/

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict)
			throws IOException
	{
		// Fields are applied in list order onto the current state. A name that appears twice keeps
		// its last value, and any member with no field in the list is left untouched, so calling
		// this on a populated object merges rather than resets.
		for (ParsedField field : fields) {
			switch (field.name) {
				case "_type":
					_type = field.stringValue;
					break;
				case "client_id":
					clientId = field.stringValue;
					break;
				case "device_id":
					deviceId = field.stringValue;
					break;
				case "session_id":
					sessionId = field.stringValue;
					break;
				case "ts":
					ts = field.intValue;
					break;
				case "ts_ms":
					tsMs = field.intValue;
					break;
				case "ua_location":
					uaLocation = field.stringValue;
					break;
				case "ua_locale":
					uaLocale = field.stringValue;
					break;
				case "ua_referer":
					uaReferer = field.stringValue;
					break;
				case "ingest_ts":
					ingestTs = field.intValue;
					break;
				case "ingest_ts_ms":
					ingestTsMs = field.intValue;
					break;
				case "ingest_referer":
					ingestReferer = field.stringValue;
					break;
				case "ingest_useragent":
					ingestUseragent = field.stringValue;
					break;
				case "stream_id":
					streamId = field.stringValue;
					break;
				case "event":
					// The incoming string is mapped back to the event type here; the result for an
					// unrecognised or null string is decided by fromInternalValue.
					event = StreamWatchEventType.fromInternalValue(field.stringValue);
					break;
				default:
					// In non-strict mode unknown names are skipped. In strict mode the first
					// unknown name throws, and fields earlier in the list have already been
					// assigned, so the object is left partly updated.
					if (strict) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);
					}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator)
			throws IOException
	{
		// Null strings and a null event are omitted, while the four timestamps are always written.
		// For example, a new object with only stream id "abc" set writes _type, ts 0, ts_ms 0,
		// ingest_ts 0, ingest_ts_ms 0 and stream_id "abc".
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
		if (streamId != null) {
			generator.writeStringField("stream_id", streamId);
		}
		if (event != null) {
			// The internal value string is written, which is the form updateJsonAttributes passes
			// to fromInternalValue.
			generator.writeStringField("event", event.getInternalValue());
		}
	}

	/*
	 IModel Implementation
	*/

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		StreamWatchEvent copyObj = new StreamWatchEvent();

		// The copy starts from the constructor's tag, but this line overwrites it with this
		// object's _type, even when that is null.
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
		copyObj.setStreamId(streamId);
		// Can be set directly as it is immutable.
		copyObj.setEvent(event);

		// The cast is unchecked; the caller picks T, and a T that StreamWatchEvent cannot be
		// assigned to fails with ClassCastException where the result is assigned.
		return (T)copyObj;
	}

	@Override
	public boolean isEqualToObject(Object o) {
		boolean result;

		// Same reference gives true at once. Otherwise o must be an instance of this object's
		// runtime class or a subclass, and fields are then compared in nesting order, stopping at
		// the first mismatch.
		if (this == o) {
			result = true;
		} else if (!getClass().isInstance(o)) {
			result = false;
		} else {
			StreamWatchEvent other = (StreamWatchEvent)o;

			String val = _type;
			String otherVal = other._type;
			// Strings count as equal when both are null or equals() holds; null against non-null
			// in either direction gives false. Each later string check resets result to true
			// before testing its own pair.
			result = true;
			if (val == null && otherVal != null) {
				result = false;
			} else if (val != null && !val.equals(otherVal)) {
				result = false;
			} else {
		
				val = clientId;
				otherVal = other.clientId;
				result = true;
				if (val == null && otherVal != null) {
					result = false;
				} else if (val != null && !val.equals(otherVal)) {
					result = false;
				} else {
		
					val = deviceId;
					otherVal = other.deviceId;
					result = true;
					if (val == null && otherVal != null) {
						result = false;
					} else if (val != null && !val.equals(otherVal)) {
						result = false;
					} else {
		
						val = sessionId;
						otherVal = other.sessionId;
						result = true;
						if (val == null && otherVal != null) {
							result = false;
						} else if (val != null && !val.equals(otherVal)) {
							result = false;
						} else {
							// Timestamps are compared with !=, so ts and ts_ms must match exactly.
							if (ts != other.ts) {
								result = false;
							} else {
		
								if (tsMs != other.tsMs) {
									result = false;
								} else {
		
									val = uaLocation;
									otherVal = other.uaLocation;
									result = true;
									if (val == null && otherVal != null) {
										result = false;
									} else if (val != null && !val.equals(otherVal)) {
										result = false;
									} else {
		
										val = uaLocale;
										otherVal = other.uaLocale;
										result = true;
										if (val == null && otherVal != null) {
											result = false;
										} else if (val != null && !val.equals(otherVal)) {
											result = false;
										} else {
		
											val = uaReferer;
											otherVal = other.uaReferer;
											result = true;
											if (val == null && otherVal != null) {
												result = false;
											} else if (val != null && !val.equals(otherVal)) {
												result = false;
											} else {
												if (ingestTs != other.ingestTs) {
													result = false;
												} else {
		
													if (ingestTsMs != other.ingestTsMs) {
														result = false;
													} else {
		
														val = ingestReferer;
														otherVal = other.ingestReferer;
														result = true;
														if (val == null && otherVal != null) {
															result = false;
														} else if (val != null && !val.equals(otherVal)) {
															result = false;
														} else {
		
															val = ingestUseragent;
															otherVal = other.ingestUseragent;
															result = true;
															if (val == null && otherVal != null) {
																result = false;
															} else if (val != null && !val.equals(otherVal)) {
																result = false;
															} else {
		
																val = streamId;
																otherVal = other.streamId;
																result = true;
																if (val == null && otherVal != null) {
																	result = false;
																} else if (val != null && !val.equals(otherVal)) {
																	result = false;
																} else {
		
																	// The event is compared by reference, not equals(),
																	// so it matches only when both sides hold the same
																	// instance, which deepCopy keeps by sharing it.
																	if (event != other.event) {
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
							}
						}
					}
				}
			}
		}

		// True only if every field down the chain matched, since each mismatch sets false and
		// skips the deeper checks.
		return result;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		// Keys mirror the JSON names, but HashMap keeps no insertion order; null strings and a
		// null event get no entry at all rather than a null value.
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
		// Timestamps are boxed as Integer and always present, so a zero ts still appears under
		// "ts" with value 0.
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
		if (streamId != null) {
			map.put("stream_id", streamId);
		}
		if (event != null) {
			// The event's internal value string is stored, not the type object, so map consumers
			// see the same value as the JSON output.
			map.put("event", event.getInternalValue());
		}

		return map;
	}
}
