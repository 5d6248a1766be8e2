/*
 * Holds the data of a slideshow row: tracking, id, sync state, share data, a player, video
 * alternatives, a url, a ticker and an event, on top of the inherited row attributes _type,
 * _delete, _sort, _group, _col and ref. Data comes in through updateJsonAttributes as a list of
 * parsed name/value fields and goes out through writeJsonAttributes to a Jackson generator, under
 * the same snake_case keys (for example share_data_url for shareDataUrl). deepCopy,
 * isEqualToObject and primitiveAttributesMap walk the same set of fields in the same order,
 * recursing into nested models. A new field has to be added to all five of these methods for
 * parsing, writing, copying, comparing and map export to stay in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.apimodel.media.IAbstractPlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Slideshow row is a row which points to a slideshow.
 * </p>
 */
@SuppressWarnings("all")
public class SlideshowRow extends AbstractRow implements IParsableModel, com.tickaroo.apimodel.ISlideshowRow, com.tickaroo.apimodel.ITrackable, com.tickaroo.apimodel.ISyncable, com.tickaroo.apimodel.IShareable, com.tickaroo.apimodel.IPlayable {
    /**
     * The constructor stores this name in _type, and the strict-parse error message uses it to
     * name the type that rejected a field.
     */
    public static final String TypeName = "Tik::ApiModel::SlideshowRow";

    public static final long serialVersionUID = 0;

    protected com.tickaroo.apimodel.ITrackAction trackable;

    protected String _id;

    protected com.tickaroo.apimodel.ISyncState sync;

    protected com.tickaroo.apimodel.IShareData share;

    protected String shareDataUrl;

    protected com.tickaroo.apimodel.media.IAbstractPlayer player;

    protected String playerUrl;

    /**
     * As a primitive, an unset value reads as false, and it is always written to JSON and to the
     * attribute map, unlike the nullable fields.
     */
    protected boolean isPlayable;

    /**
     * Ordered list of video alternatives: it is filled from a parsed list, copied element by
     * element in deepCopy and compared pairwise by index in isEqualToObject.
     */
    protected com.tickaroo.apimodel.IVideoAlternative[] video;

    protected String url;

    protected com.tickaroo.apimodel.IRowTicker ticker;

    protected com.tickaroo.apimodel.IEventRow event;

    public SlideshowRow() {
        // A fresh row already carries its type name even if it is never parsed; a parsed "_type"
        // field later overwrites it.
        this._type = TypeName;
    }

    @Override
    public com.tickaroo.apimodel.ITrackAction getTrackable() {
        return trackable;
    }

    @Override
    public void setTrackable(com.tickaroo.apimodel.ITrackAction trackable) {
        this.trackable = trackable;
    }

    @Override
    public String get_id() {
        return _id;
    }

    @Override
    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public com.tickaroo.apimodel.ISyncState getSync() {
        return sync;
    }

    @Override
    public void setSync(com.tickaroo.apimodel.ISyncState sync) {
        this.sync = sync;
    }

    @Override
    public com.tickaroo.apimodel.IShareData getShare() {
        return share;
    }

    @Override
    public void setShare(com.tickaroo.apimodel.IShareData share) {
        this.share = share;
    }

    @Override
    public String getShareDataUrl() {
        return shareDataUrl;
    }

    @Override
    public void setShareDataUrl(String shareDataUrl) {
        this.shareDataUrl = shareDataUrl;
    }

    @Override
    public com.tickaroo.apimodel.media.IAbstractPlayer getPlayer() {
        return player;
    }

    @Override
    public void setPlayer(com.tickaroo.apimodel.media.IAbstractPlayer player) {
        this.player = player;
    }

    @Override
    public String getPlayerUrl() {
        return playerUrl;
    }

    @Override
    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    @Override
    public boolean getIsPlayable() {
        return isPlayable;
    }

    @Override
    public void setIsPlayable(boolean isPlayable) {
        this.isPlayable = isPlayable;
    }

    @Override
    public com.tickaroo.apimodel.IVideoAlternative[] getVideo() {
        // Returns the stored array itself, not a copy, so a caller that changes its elements
        // changes this row.
        return video;
    }

    @Override
    public void setVideo(com.tickaroo.apimodel.IVideoAlternative[] video) {
        // Keeps the caller's array reference; later changes to that array show up in this row.
        this.video = video;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public com.tickaroo.apimodel.IRowTicker getTicker() {
        return ticker;
    }

    @Override
    public void setTicker(com.tickaroo.apimodel.IRowTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public com.tickaroo.apimodel.IEventRow getEvent() {
        return event;
    }

    @Override
    public void setEvent(com.tickaroo.apimodel.IEventRow event) {
        this.event = event;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        // Fields are applied in list order, so a repeated name wins with its last value: [url="a",
        // url="b"] leaves url as "b". Fields missing from the list keep their current values, so
        // the method can also patch an existing row.
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                _type = field.stringValue;
                break;
                case "_delete":
                _delete = field.booleanValue;
                break;
                case "_sort":
                _sort = field.stringValue;
                break;
                case "_group":
                _group = field.stringValue;
                break;
                case "_col":
                _col = field.intValue;
                break;
                case "ref":
                // The object value is cast to the field's interface; a parsed object of any other
                // type raises ClassCastException and stops the update partway, with earlier fields
                // already applied.
                ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
                break;
                case "trackable":
                trackable = (com.tickaroo.apimodel.ITrackAction) field.objectValue;
                break;
                case "_id":
                _id = field.stringValue;
                break;
                case "sync":
                sync = (com.tickaroo.apimodel.ISyncState) field.objectValue;
                break;
                case "share":
                share = (com.tickaroo.apimodel.IShareData) field.objectValue;
                break;
                case "share_data_url":
                shareDataUrl = field.stringValue;
                break;
                case "player":
                player = (com.tickaroo.apimodel.media.IAbstractPlayer) field.objectValue;
                break;
                case "player_url":
                playerUrl = field.stringValue;
                break;
                case "is_playable":
                isPlayable = field.booleanValue;
                break;
                case "video":
                // With the array sized exactly to the list, toArray fills it in place and keeps
                // the list's order; an empty list gives an empty array, not null.
                video = new com.tickaroo.apimodel.IVideoAlternative[field.listValue.size()];
                field.listValue.toArray(video);
                break;
                case "url":
                url = field.stringValue;
                break;
                case "ticker":
                ticker = (com.tickaroo.apimodel.IRowTicker) field.objectValue;
                break;
                case "event":
                event = (com.tickaroo.apimodel.IEventRow) field.objectValue;
                break;
                default:
                // In lenient mode an unknown name is skipped silently; in strict mode the first
                // unknown name aborts with IOException, leaving fields before it already set.
                if (strict) throw new IOException("Unknown field " + field.name + " on type " + TypeName);
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        // Writes attribute pairs only, so the caller must already have opened the enclosing JSON
        // object and must close it afterwards. Null strings and objects are left out, while the
        // booleans and _col are written on every call.
        if (_type != null) generator.writeStringField("_type", _type);
        // Because _delete is primitive it is always emitted, so a parse-then-write round trip adds
        // "_delete": false even when the input had no such key.
        generator.writeBooleanField("_delete", _delete);
        if (_sort != null) generator.writeStringField("_sort", _sort);
        if (_group != null) generator.writeStringField("_group", _group);
        // _col is always written as a number, 0 when it was never set.
        generator.writeNumberField("_col", _col);
        if (ref != null) {
            generator.writeFieldName("ref");
            // Nested models are written by FastJsonParser after the field name, so each must
            // produce exactly one JSON value there.
            FastJsonParser.serializeObject(generator, ref);
        }
        if (trackable != null) {
            generator.writeFieldName("trackable");
            FastJsonParser.serializeObject(generator, trackable);
        }
        if (_id != null) generator.writeStringField("_id", _id);
        if (sync != null) {
            generator.writeFieldName("sync");
            FastJsonParser.serializeObject(generator, sync);
        }
        if (share != null) {
            generator.writeFieldName("share");
            FastJsonParser.serializeObject(generator, share);
        }
        if (shareDataUrl != null) generator.writeStringField("share_data_url", shareDataUrl);
        if (player != null) {
            generator.writeFieldName("player");
            FastJsonParser.serializeObject(generator, player);
        }
        if (playerUrl != null) generator.writeStringField("player_url", playerUrl);
        // Always emitted, false by default, for the same reason as _delete.
        generator.writeBooleanField("is_playable", isPlayable);
        if (video != null) {
            generator.writeFieldName("video");
            // An empty array is still written here as an empty JSON array, whereas
            // primitiveAttributesMap drops it.
            FastJsonParser.serializeArray(generator, video);
        }
        if (url != null) generator.writeStringField("url", url);
        if (ticker != null) {
            generator.writeFieldName("ticker");
            FastJsonParser.serializeObject(generator, ticker);
        }
        if (event != null) {
            generator.writeFieldName("event");
            FastJsonParser.serializeObject(generator, event);
        }
    }

    @SuppressWarnings("unchecked")

    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        // Builds a new row field by field. Strings and primitives are assigned directly, which is
        // enough since Java strings are immutable. A nested object is deep-copied only when it is
        // an IModel; when a nested value is not an IModel, no setter runs and the copy's field
        // stays null.
        SlideshowRow copyObj = new SlideshowRow();
        copyObj.set_type(_type);
        copyObj.set_delete(_delete);
        copyObj.set_sort(_sort);
        copyObj.set_group(_group);
        copyObj.set_col(_col);
        {
            com.tickaroo.apimodel.IAbstractRef obj = ref;
            // The null check comes first so deepCopy is never called on a missing value; a null
            // field simply stays null in the copy.
            if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {
                copyObj.setRef((com.tickaroo.apimodel.IAbstractRef) obj.deepCopy());
            }
        }
        {
            com.tickaroo.apimodel.ITrackAction obj = trackable;
            if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {
                copyObj.setTrackable((com.tickaroo.apimodel.ITrackAction) obj.deepCopy());
            }
        }
        copyObj.set_id(_id);
        {
            com.tickaroo.apimodel.ISyncState obj = sync;
            if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {
                copyObj.setSync((com.tickaroo.apimodel.ISyncState) obj.deepCopy());
            }
        }
        {
            com.tickaroo.apimodel.IShareData obj = share;
            if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {
                copyObj.setShare((com.tickaroo.apimodel.IShareData) obj.deepCopy());
            }
        }
        copyObj.setShareDataUrl(shareDataUrl);
        {
            com.tickaroo.apimodel.media.IAbstractPlayer obj = player;
            if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {
                copyObj.setPlayer((com.tickaroo.apimodel.media.IAbstractPlayer) obj.deepCopy());
            }
        }
        copyObj.setPlayerUrl(playerUrl);
        copyObj.setIsPlayable(isPlayable);
        if (video != null) {
            // A new array is allocated so the copy never shares the array with this row. IModel
            // elements are deep-copied; other elements are shared by reference, and null elements
            // stay null because instanceof is false for null.
            com.tickaroo.apimodel.IVideoAlternative[] copyArray = new com.tickaroo.apimodel.IVideoAlternative[video.length];

            for (int i = 0; i < video.length; i++) {
                com.tickaroo.apimodel.IVideoAlternative subValue = video[i];
                copyArray[i] = subValue instanceof IModel ? (com.tickaroo.apimodel.IVideoAlternative)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setVideo(copyArray);
        } else {
            // video is null on this branch, so the copy's video is null as well.
            copyObj.setVideo(video);
        }
        copyObj.setUrl(url);
        {
            com.tickaroo.apimodel.IRowTicker obj = ticker;
            if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {
                copyObj.setTicker((com.tickaroo.apimodel.IRowTicker) obj.deepCopy());
            }
        }
        {
            com.tickaroo.apimodel.IEventRow obj = event;
            if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {
                copyObj.setEvent((com.tickaroo.apimodel.IEventRow) obj.deepCopy());
            }
        }
        // The cast to T is unchecked; if the caller expects an unrelated type, the
        // ClassCastException appears at the caller's assignment, not here.
        return (T)copyObj;
    }

    @Override
    public boolean isEqualToObject(Object o) {
        // Same instance short-circuits to true without comparing fields.
        if (this == o) return true;
        // isInstance accepts this class and its subclasses and returns false for null, so a null
        // argument yields false before any field is read.
        if (!(getClass().isInstance(o))) return false;
        SlideshowRow other = (SlideshowRow) o;
        {
            String val = _type;
            String otherVal = other._type;
            // Strings match when both are null or equal; a null on one side only fails, whichever
            // side it is on.
            if (val == null && otherVal != null) return false;
            if (val != null && !val.equals(otherVal)) return false;
        }
        if (_delete != other._delete) return false;
        {
            String val = _sort;
            String otherVal = other._sort;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.equals(otherVal)) return false;
        }
        {
            String val = _group;
            String otherVal = other._group;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.equals(otherVal)) return false;
        }
        if (_col != other._col) return false;
        {
            IAbstractRef val = ref;
            IAbstractRef otherVal = other.ref;
            if (val == null && otherVal != null) return false;
            // Nested models are compared with their own isEqualToObject, so equality recurses
            // through the whole tree rather than using reference identity.
            if (val != null && !val.isEqualToObject(otherVal)) return false;
        }
        {
            ITrackAction val = trackable;
            ITrackAction otherVal = other.trackable;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.isEqualToObject(otherVal)) return false;
        }
        {
            String val = _id;
            String otherVal = other._id;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.equals(otherVal)) return false;
        }
        {
            ISyncState val = sync;
            ISyncState otherVal = other.sync;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.isEqualToObject(otherVal)) return false;
        }
        {
            IShareData val = share;
            IShareData otherVal = other.share;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.isEqualToObject(otherVal)) return false;
        }
        {
            String val = shareDataUrl;
            String otherVal = other.shareDataUrl;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.equals(otherVal)) return false;
        }
        {
            IAbstractPlayer val = player;
            IAbstractPlayer otherVal = other.player;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.isEqualToObject(otherVal)) return false;
        }
        {
            String val = playerUrl;
            String otherVal = other.playerUrl;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.equals(otherVal)) return false;
        }
        if (isPlayable != other.isPlayable) return false;
        {
            IVideoAlternative[] val = video;
            IVideoAlternative[] otherVal = other.video;
            // Both null counts as equal; exactly one null does not.
            if (val == null && otherVal != null || (val != null && otherVal == null)) return false;
            if (val != null && otherVal != null) {
                // Arrays of different length differ even if one is a prefix of the other;
                // otherwise elements are compared by index, so the same alternatives in another
                // order are not equal.
                if (val.length != otherVal.length) return false;
                for (int i = 0; i < val.length; i++) {
                    IVideoAlternative i_val = val[i];
                    IVideoAlternative i_otherVal = otherVal[i];
                    // An IModel element decides through isEqualToObject, and a null i_otherVal
                    // then fails its isInstance check.
                    if (i_val instanceof IModel) {
                        if (!((IModel) i_val).isEqualToObject(i_otherVal)) return false;
                    } else {
                        // Non-model elements use equals, and a null element matches only a null
                        // element at the same index.
                        if (i_val == null ? i_otherVal != null : !i_val.equals(i_otherVal)) return false;
                    }
                }
            }
        }
        {
            String val = url;
            String otherVal = other.url;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.equals(otherVal)) return false;
        }
        {
            IRowTicker val = ticker;
            IRowTicker otherVal = other.ticker;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.isEqualToObject(otherVal)) return false;
        }
        {
            IEventRow val = event;
            IEventRow otherVal = other.event;
            if (val == null && otherVal != null) return false;
            if (val != null && !val.isEqualToObject(otherVal)) return false;
        }

        // Only reached when every field has matched.
        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Exports the row as a HashMap keyed by the JSON names, so key order is not defined.
        // Nested models become nested maps through their own primitiveAttributesMap, null strings
        // and objects are left out, and booleans and _col are always present as boxed values.
        Map<String, Object> map = new java.util.HashMap<String, Object>();
        if (_type != null) map.put("_type", _type);
        map.put("_delete", _delete);
        if (_sort != null) map.put("_sort", _sort);
        if (_group != null) map.put("_group", _group);
        // _col is boxed to an Integer, 0 when unset.
        map.put("_col", _col);
        if (ref != null) map.put("ref", ref.primitiveAttributesMap());
        if (trackable != null) map.put("trackable", trackable.primitiveAttributesMap());
        if (_id != null) map.put("_id", _id);
        if (sync != null) map.put("sync", sync.primitiveAttributesMap());
        if (share != null) map.put("share", share.primitiveAttributesMap());
        if (shareDataUrl != null) map.put("share_data_url", shareDataUrl);
        if (player != null) map.put("player", player.primitiveAttributesMap());
        if (playerUrl != null) map.put("player_url", playerUrl);
        // Always present, like _delete.
        map.put("is_playable", isPlayable);
        // An empty array is omitted just like null, so this map does not tell them apart. Elements
        // that are IModels are turned into maps, like the other nested fields.
        if (video != null && video.length > 0) {
            List<Object> list = new java.util.ArrayList<Object>();
            for (int i = 0; i < video.length; i++) {
                IVideoAlternative subValue = video[i];
                // Elements that are not IModels are put into the list as they are, and null
                // elements stay as null entries.
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("video", list);
        }
        if (url != null) map.put("url", url);
        if (ticker != null) map.put("ticker", ticker.primitiveAttributesMap());
        if (event != null) map.put("event", event.primitiveAttributesMap());
        // The map is new on each call, so changing it does not affect this row, though non-model
        // video elements inside it are the row's own objects.
        return map;
    }
}
