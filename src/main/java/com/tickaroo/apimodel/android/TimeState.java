/*
 * Holds a time state of _type, activestate, an int ts and a today flag. It reads these from parsed
 * fields, writes them to Jackson or a map, and copies and compares them field by field.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeState extends AbstractState implements IParsableModel, ITimeState {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::TimeState";

	protected int ts;

	protected boolean today;

	public TimeState() {
		_type = TypeName;
	}

	public int getTs() {
		return ts;
	}

	public void setTs(int ts) {
		this.ts = ts;
	}

	public boolean getToday() {
		return today;
	}

	public void setToday(boolean today) {
		this.today = today;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for (ParsedField f : fields) {
			// Only these four names are recognised; any other name is skipped, or throws an
			// IOException naming the field when strict is set.
			switch (f.name) {
			case "_type":
				_type = f.stringValue;
				break;
			case "activestate":
				// The string is turned into an ActiveState by fromInternalValue and turned back
				// with getInternalValue when written, so JSON and the map carry the internal
				// string form.
				activestate = ActiveState.fromInternalValue(f.stringValue);
				break;
			case "ts":
				ts = f.intValue;
				break;
			case "today":
				today = f.booleanValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + f.name + " on type " + TypeName);
				}
				break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jg) throws IOException {
		// Only attributes are written, so an object must already be open on jg; activestate is
		// left out when null, while ts and today always appear.
		if (_type != null) {
			jg.writeStringField("_type", _type);
		}
		if (activestate != null) {
			jg.writeStringField("activestate", activestate.getInternalValue());
		}
		jg.writeNumberField("ts", ts);
		jg.writeBooleanField("today", today);
	}

	@SuppressWarnings({ "unchecked", "ALL" })
	@Override
	public <T extends IModel> T deepCopy() {
		TimeState deepCopyObj = new TimeState();
		deepCopyObj.set_type(_type);
		// The activestate value is shared with the copy, not duplicated.
		deepCopyObj.setActivestate(activestate);
		deepCopyObj.setTs(ts);
		deepCopyObj.setToday(today);

		return (T) deepCopyObj;
	}

	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) {
			return true;
		}
		if (!getClass().isInstance(object)) {
			return false;
		}
		final TimeState other = (TimeState) object;
		{
			String v1 = _type;
			String v2 = other._type;
			if (v1 == null && v2 != null) {
				return false;
			} else if (v1 != null && !v1.equals(v2)) {
				return false;
			}
		}
		// activestate is compared by reference with !=, not with equals.
		if (activestate != other.activestate) {
			return false;
		}
		if (ts != other.ts) {
			return false;
		}
		if (today != other.today) {
			return false;
		}
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		final Map<String, Object> values = new HashMap<String, Object>();
		if (_type != null) {
			values.put("_type", _type);
		}
		if (activestate != null) {
			values.put("activestate", activestate.getInternalValue());
		}
		values.put("ts", new Integer(ts));
		values.put("today", new Boolean(today));

		return values;
	}

}
