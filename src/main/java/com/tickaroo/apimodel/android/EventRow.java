/*
 * Models one event row that carries a headline, title, text attributes, state, reporter, icon,
 * media, web embeds and meta text on top of the row data it inherits, and moves all of that
 * between parsed JSON fields, a Jackson JsonGenerator, plain maps and copies. Input enters through
 * updateJsonAttributes, which assigns each field by its JSON name, and writeJsonAttributes emits
 * the same key names in a fixed order. deepCopy and isEqualToObject walk the same inherited and
 * local fields in the same order, recursing into nested IModel values and array elements.
 * primitiveAttributesMap flattens the row into nested maps and lists of plain values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.apimodel.text.IAbstractAttribute;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row type tagged with TypeName. Every method below handles the inherited fields _type, _id,
 * _delete, _sort, _group, _col, ref, actions, appearance, menu and ticker before the fields
 * declared here, so a field added here must be added to all five methods to stay parsed, written,
 * copied, compared and mapped.
 */
@SuppressWarnings("all")
public class EventRow extends AbstractEventRow implements IParsableModel, IEventRow {
    /**
     * Tags each new row with TypeName, so a row built in code carries the same _type as one parsed
     * from JSON. A parsed _type field or the set_type call in deepCopy replaces it afterwards.
     */
    public EventRow() {
        _type = TypeName;
    }

    public static final long serialVersionUID = 0;

    /**
     * Set by the constructor and also written out as a literal in the strict-mode error message of
     * updateJsonAttributes, so changing the tag here leaves that message naming the old one.
     */
    public static final String TypeName = "Tik::ApiModel::EventRow";

    protected String headline;
    protected String title;
    /**
     * Read and written under the JSON key attrs. updateJsonAttributes replaces the whole array on
     * each assignment instead of appending to it.
     */
    protected IAbstractAttribute[] attrs;
    /**
     * Read from a parsed object and written through FastJsonParser; deepCopy copies it only when
     * it is an IModel, and the same rule holds for reporter.
     */
    protected IAbstractState state;
    protected IOwner reporter;
    protected String icon;
    protected IRowMediaItem[] media;
    /**
     * Read and written under the JSON key web_embeds, not under the Java field name.
     */
    protected IRowWebEmbedItem[] webEmbeds;
    /**
     * Read and written under the JSON key meta_text.
     */
    protected String metaText;

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public void setHeadline(String headline) {
        this.headline = headline;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its elements changes
     * this row and whatever writeJsonAttributes emits next; call deepCopy to get an independent
     * row.
     */
    @Override
    public IAbstractAttribute[] getAttrs() {
        return attrs;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array also change this row.
     */
    @Override
    public void setAttrs(IAbstractAttribute[] attrs) {
        this.attrs = attrs;
    }

    @Override
    public IAbstractState getState() {
        return state;
    }

    @Override
    public void setState(IAbstractState state) {
        this.state = state;
    }

    @Override
    public IOwner getReporter() {
        return reporter;
    }

    @Override
    public void setReporter(IOwner reporter) {
        this.reporter = reporter;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public IRowMediaItem[] getMedia() {
        return media;
    }

    @Override
    public void setMedia(IRowMediaItem[] media) {
        this.media = media;
    }

    @Override
    public IRowWebEmbedItem[] getWebEmbeds() {
        return webEmbeds;
    }

    @Override
    public void setWebEmbeds(IRowWebEmbedItem[] webEmbeds) {
        this.webEmbeds = webEmbeds;
    }

    @Override
    public String getMetaText() {
        return metaText;
    }

    @Override
    public void setMetaText(String metaText) {
        this.metaText = metaText;
    }

    /**
     * Applies each parsed field in list order by matching its JSON name. A name that appears twice
     * keeps the later value, and fields missing from the list keep their current values, so
     * calling this on a populated row merges into it instead of resetting it. Strings, booleans,
     * ints and nested objects come from the matching typed slot of ParsedField, and list values
     * are copied into new arrays.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_type": {
                    // A parsed _type replaces the TypeName set by the constructor, even when it
                    // names a different tag.
                    _type = field.stringValue;
                    break;
                }
                case "_id": {
                    _id = field.stringValue;
                    break;
                }
                case "_delete": {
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
                    // The cast throws ClassCastException if the parser stored an object of another
                    // type under this name, and the loop stops there with earlier fields already
                    // assigned.
                    ref = (IAbstractRef) field.objectValue;
                    break;
                }
                case "actions": {
                    // toArray fills this exactly sized array in list order. An element that is not
                    // an IAbstractAction raises ArrayStoreException, and an empty list gives an
                    // empty array, not null. The other list-valued fields follow the same pattern.
                    actions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(actions);
                    break;
                }
                case "appearance": {
                    appearance = new String[field.listValue.size()];
                    field.listValue.toArray(appearance);
                    break;
                }
                case "menu": {
                    menu = (IMenu) field.objectValue;
                    break;
                }
                case "ticker": {
                    ticker = (IRowTicker) field.objectValue;
                    break;
                }
                case "headline": {
                    headline = field.stringValue;
                    break;
                }
                case "title": {
                    title = field.stringValue;
                    break;
                }
                case "attrs": {
                    attrs = new IAbstractAttribute[field.listValue.size()];
                    field.listValue.toArray(attrs);
                    break;
                }
                case "state": {
                    state = (IAbstractState) field.objectValue;
                    break;
                }
                case "reporter": {
                    reporter = (IOwner) field.objectValue;
                    break;
                }
                case "icon": {
                    icon = field.stringValue;
                    break;
                }
                case "media": {
                    media = new IRowMediaItem[field.listValue.size()];
                    field.listValue.toArray(media);
                    break;
                }
                // Only the key web_embeds reaches this branch; a field spelled webEmbeds falls
                // through to the default branch.
                case "web_embeds": {
                    webEmbeds = new IRowWebEmbedItem[field.listValue.size()];
                    field.listValue.toArray(webEmbeds);
                    break;
                }
                // Only the key meta_text reaches this branch; metaText is treated as an unknown
                // name.
                case "meta_text": {
                    metaText = field.stringValue;
                    break;
                }
                // Unknown names throw only in strict mode, and fields applied earlier in the same
                // call stay set. Without strict mode they are skipped silently.
                default: {
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::EventRow");
                    }
                }
            }
        }
    }

    /**
     * Writes name and value pairs only, with no enclosing braces, so the caller must already have
     * started a JSON object and must close it afterwards. Null references are left out, while the
     * primitive fields are always written.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (_type != null) {
            generator.writeStringField("_type", _type);
        }
        if (_id != null) {
            generator.writeStringField("_id", _id);
        }
        // _delete is a primitive, so it is written even when false, and every output carries an
        // explicit deletion flag.
        generator.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            generator.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            generator.writeStringField("_group", _group);
        }
        // _col is written on every call, including when it holds 0.
        generator.writeNumberField("_col", _col);
        if (ref != null) {
            generator.writeFieldName("ref");
            FastJsonParser.serializeObject(generator, ref);
        }
        // A non-null empty array still gets its field name written here, whereas
        // primitiveAttributesMap leaves empty arrays out of its map.
        if (actions != null) {
            generator.writeFieldName("actions");
            FastJsonParser.serializeArray(generator, actions);
        }
        if (appearance != null) {
            generator.writeFieldName("appearance");
            FastJsonParser.serializeArray(generator, appearance);
        }
        if (menu != null) {
            generator.writeFieldName("menu");
            FastJsonParser.serializeObject(generator, menu);
        }
        if (ticker != null) {
            generator.writeFieldName("ticker");
            FastJsonParser.serializeObject(generator, ticker);
        }
        if (headline != null) {
            generator.writeStringField("headline", headline);
        }
        if (title != null) {
            generator.writeStringField("title", title);
        }
        if (attrs != null) {
            generator.writeFieldName("attrs");
            FastJsonParser.serializeArray(generator, attrs);
        }
        if (state != null) {
            generator.writeFieldName("state");
            FastJsonParser.serializeObject(generator, state);
        }
        if (reporter != null) {
            generator.writeFieldName("reporter");
            FastJsonParser.serializeObject(generator, reporter);
        }
        if (icon != null) {
            generator.writeStringField("icon", icon);
        }
        if (media != null) {
            generator.writeFieldName("media");
            FastJsonParser.serializeArray(generator, media);
        }
        // The key web_embeds matches the parser's key, so a written row reads back into the same
        // field.
        if (webEmbeds != null) {
            generator.writeFieldName("web_embeds");
            FastJsonParser.serializeArray(generator, webEmbeds);
        }
        if (metaText != null) {
            generator.writeStringField("meta_text", metaText);
        }
    }

    /**
     * Builds a new EventRow and copies every field. Strings and primitives are copied by value or
     * by shared reference, which is enough because strings are immutable. Nested objects and array
     * elements are copied through their own deepCopy when they are IModel instances.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        EventRow copyObj = new EventRow();
        // Replaces the TypeName set by the constructor, so a source whose _type is null or a
        // different tag keeps that value in the copy.
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.set_delete(_delete);
        copyObj.set_sort(_sort);
        copyObj.set_group(_group);
        copyObj.set_col(_col);
        // A ref is copied only when it is an IModel. Any other non-null ref is never set, so the
        // copy keeps whatever ref the new row had after construction.
        IAbstractRef refToCopy = ref;
        if (refToCopy != null && refToCopy instanceof IModel) {
            copyObj.setRef((IAbstractRef) refToCopy.deepCopy());
        }
        // The field is read into a local once, so the null check, the length and the loop all use
        // the same array.
        IAbstractAction[] actionsToCopy = actions;
        if (actionsToCopy != null) {
            // A new array of the same length keeps the copy from sharing array storage with the
            // source. Elements that are not IModel instances, null included since null fails
            // instanceof, are placed in it as the same reference.
            IAbstractAction[] copyArray = new IAbstractAction[actionsToCopy.length];
            for (int i = 0; i < actionsToCopy.length; i++) {
                IAbstractAction subValue = actionsToCopy[i];
                copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setActions(copyArray);
        }
        String[] appearanceToCopy = appearance;
        if (appearanceToCopy != null) {
            // Strings are immutable, so a new array holding the same references is already
            // independent of the source.
            String[] copyArray = new String[appearanceToCopy.length];
            for (int i = 0; i < appearanceToCopy.length; i++) {
                String subValue = appearanceToCopy[i];
                copyArray[i] = subValue;
            }
            copyObj.setAppearance(copyArray);
        }
        IMenu menuToCopy = menu;
        // Same rule as ref: menu, ticker, state and reporter are copied only when they are IModel
        // instances.
        if (menuToCopy != null && menuToCopy instanceof IModel) {
            copyObj.setMenu((IMenu) menuToCopy.deepCopy());
        }
        IRowTicker tickerToCopy = ticker;
        if (tickerToCopy != null && tickerToCopy instanceof IModel) {
            copyObj.setTicker((IRowTicker) tickerToCopy.deepCopy());
        }
        // Strings are shared directly because they cannot be changed.
        copyObj.setHeadline(headline);
        copyObj.setTitle(title);
        IAbstractAttribute[] attrsToCopy = attrs;
        if (attrsToCopy != null) {
            IAbstractAttribute[] copyArray = new IAbstractAttribute[attrsToCopy.length];
            for (int i = 0; i < attrsToCopy.length; i++) {
                IAbstractAttribute subValue = attrsToCopy[i];
                copyArray[i] = subValue instanceof IModel ? (IAbstractAttribute)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setAttrs(copyArray);
        }
        IAbstractState stateToCopy = state;
        if (stateToCopy != null && stateToCopy instanceof IModel) {
            copyObj.setState((IAbstractState) stateToCopy.deepCopy());
        }
        IOwner reporterToCopy = reporter;
        if (reporterToCopy != null && reporterToCopy instanceof IModel) {
            copyObj.setReporter((IOwner) reporterToCopy.deepCopy());
        }
        copyObj.setIcon(icon);
        IRowMediaItem[] mediaToCopy = media;
        if (mediaToCopy != null) {
            IRowMediaItem[] copyArray = new IRowMediaItem[mediaToCopy.length];
            for (int i = 0; i < mediaToCopy.length; i++) {
                IRowMediaItem subValue = mediaToCopy[i];
                copyArray[i] = subValue instanceof IModel ? (IRowMediaItem)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setMedia(copyArray);
        }
        IRowWebEmbedItem[] webEmbedsToCopy = webEmbeds;
        if (webEmbedsToCopy != null) {
            IRowWebEmbedItem[] copyArray = new IRowWebEmbedItem[webEmbedsToCopy.length];
            for (int i = 0; i < webEmbedsToCopy.length; i++) {
                IRowWebEmbedItem subValue = webEmbedsToCopy[i];
                copyArray[i] = subValue instanceof IModel ? (IRowWebEmbedItem)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setWebEmbeds(copyArray);
        }
        copyObj.setMetaText(metaText);
        // The unchecked cast lets the caller receive the copy as whatever IModel type it expects.
        // Assigning it to an unrelated type fails with ClassCastException at the call site, not
        // here.
        return (T) copyObj;
    }

    /**
     * Compares fields in declaration order and stops at the first difference by breaking out of
     * the labeled block cont with result false. Reaching the end of the block leaves result true.
     */
    @Override
    public boolean isEqualToObject(Object o) {
        boolean result = true;
        cont:
        {
            if (this == o) {
                result = true;
                break cont;
            }
            // isInstance is false for null, so a null argument is unequal. It is true for any
            // subclass of this object's runtime class, so an EventRow can report equal to a
            // subclass instance, while the same call made on the subclass instance returns false
            // for a plain EventRow.
            if (getClass().isInstance(o) == false) {
                result = false;
                break cont;
            }
            EventRow other = (EventRow) o;
            // Strings are equal when both are null or equals holds. For example, _type "A" against
            // null fails the second test because "A".equals(null) is false, and null against "A"
            // fails the first test.
            String value = _type;
            String otherValue = other._type;
            if ((value == null && otherValue != null)) {
                result = false;
                break cont;
            } else {
                if ((value != null && value.equals(otherValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            value = _id;
            otherValue = other._id;
            if ((value == null && otherValue != null)) {
                result = false;
                break cont;
            } else {
                if ((value != null && value.equals(otherValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            if (_delete != other._delete) {
                result = false;
                break cont;
            }
            value = _sort;
            otherValue = other._sort;
            if ((value == null && otherValue != null)) {
                result = false;
                break cont;
            } else {
                if ((value != null && value.equals(otherValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            value = _group;
            otherValue = other._group;
            if ((value == null && otherValue != null)) {
                result = false;
                break cont;
            } else {
                if ((value != null && value.equals(otherValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            if (_col != other._col) {
                result = false;
                break cont;
            }
            IAbstractRef refValue = ref;
            IAbstractRef otherRefValue = other.ref;
            if ((refValue == null && otherRefValue != null)) {
                result = false;
                break cont;
            } else {
                // A nested object delegates to its own isEqualToObject and passes the other side
                // even when that side is null; two null refs count as equal.
                if ((refValue != null && refValue.isEqualToObject(otherRefValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            IAbstractAction[] actionArray = actions;
            IAbstractAction[] otherActionArray = other.actions;
            // Arrays are equal when both are null, or when both are non-null with the same length
            // and pairwise equal elements. For example, [a, b] against [a] fails on length 2
            // against 1 before any element is compared.
            if ((actionArray == null && otherActionArray != null) || (actionArray != null && otherActionArray == null)) {
                result = false;
                break cont;
            } else {
                if (actionArray != null && otherActionArray != null) {
                    if (actionArray.length != otherActionArray.length) {
                        result = false;
                        break cont;
                    } else {
                        for (int i = 0; i < actionArray.length; i++) {
                            IAbstractAction actionValue = actionArray[i];
                            IAbstractAction otherActionValue = otherActionArray[i];
                            // IModel elements use isEqualToObject and other elements use equals,
                            // and two nulls at the same index count as equal.
                            if (actionValue instanceof IModel) {
                                if (((IModel) actionValue).isEqualToObject(otherActionValue) == false) {
                                    result = false;
                                    break cont;
                                }
                            } else {
                                if (actionValue == null ? otherActionValue != null : actionValue.equals(otherActionValue) == false) {
                                    result = false;
                                    break cont;
                                }
                            }
                        }
                    }
                }
            }
            String[] appearanceArray = appearance;
            String[] otherAppearanceArray = other.appearance;
            if ((appearanceArray == null && otherAppearanceArray != null) || (appearanceArray != null && otherAppearanceArray == null)) {
                result = false;
                break cont;
            } else {
                if (appearanceArray != null && otherAppearanceArray != null) {
                    if (appearanceArray.length != otherAppearanceArray.length) {
                        result = false;
                        break cont;
                    } else {
                        for (int i = 0; i < appearanceArray.length; i++) {
                            String appearanceValue = appearanceArray[i];
                            String otherAppearanceValue = otherAppearanceArray[i];
                            // A String is never an IModel, so each appearance entry is compared
                            // with equals.
                            if ((Object) appearanceValue instanceof IModel) {
                                if (((IModel) (Object) appearanceValue).isEqualToObject(otherAppearanceValue) == false) {
                                    result = false;
                                    break cont;
                                }
                            } else {
                                if (appearanceValue == null ? otherAppearanceValue != null : appearanceValue.equals(otherAppearanceValue) == false) {
                                    result = false;
                                    break cont;
                                }
                            }
                        }
                    }
                }
            }
            IMenu menuValue = menu;
            IMenu otherMenuValue = other.menu;
            if ((menuValue == null && otherMenuValue != null)) {
                result = false;
                break cont;
            } else {
                if ((menuValue != null && menuValue.isEqualToObject(otherMenuValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            IRowTicker tickerValue = ticker;
            IRowTicker otherTickerValue = other.ticker;
            if ((tickerValue == null && otherTickerValue != null)) {
                result = false;
                break cont;
            } else {
                if ((tickerValue != null && tickerValue.isEqualToObject(otherTickerValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            // headline, title, icon and metaText use the same null-aware String test as the
            // inherited string fields.
            String stringValue = headline;
            String otherStringValue = other.headline;
            if ((stringValue == null && otherStringValue != null)) {
                result = false;
                break cont;
            } else {
                if ((stringValue != null && stringValue.equals(otherStringValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            stringValue = title;
            otherStringValue = other.title;
            if ((stringValue == null && otherStringValue != null)) {
                result = false;
                break cont;
            } else {
                if ((stringValue != null && stringValue.equals(otherStringValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            IAbstractAttribute[] attrArray = attrs;
            IAbstractAttribute[] otherAttrArray = other.attrs;
            if ((attrArray == null && otherAttrArray != null) || (attrArray != null && otherAttrArray == null)) {
                result = false;
                break cont;
            } else {
                if (attrArray != null && otherAttrArray != null) {
                    if (attrArray.length != otherAttrArray.length) {
                        result = false;
                        break cont;
                    } else {
                        for (int i = 0; i < attrArray.length; i++) {
                            IAbstractAttribute attrValue = attrArray[i];
                            IAbstractAttribute otherAttrValue = otherAttrArray[i];
                            if (attrValue instanceof IModel) {
                                if (((IModel) attrValue).isEqualToObject(otherAttrValue) == false) {
                                    result = false;
                                    break cont;
                                }
                            } else {
                                if (attrValue == null ? otherAttrValue != null : attrValue.equals(otherAttrValue) == false) {
                                    result = false;
                                    break cont;
                                }
                            }
                        }
                    }
                }
            }
            IAbstractState stateValue = state;
            IAbstractState otherStateValue = other.state;
            if ((stateValue == null && otherStateValue != null)) {
                result = false;
                break cont;
            } else {
                if ((stateValue != null && stateValue.isEqualToObject(otherStateValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            IOwner reporterValue = reporter;
            IOwner otherReporterValue = other.reporter;
            if ((reporterValue == null && otherReporterValue != null)) {
                result = false;
                break cont;
            } else {
                if ((reporterValue != null && reporterValue.isEqualToObject(otherReporterValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            stringValue = icon;
            otherStringValue = other.icon;
            if ((stringValue == null && otherStringValue != null)) {
                result = false;
                break cont;
            } else {
                if ((stringValue != null && stringValue.equals(otherStringValue) == false)) {
                    result = false;
                    break cont;
                }
            }
            IRowMediaItem[] mediaArray = media;
            IRowMediaItem[] otherMediaArray = other.media;
            if ((mediaArray == null && otherMediaArray != null) || (mediaArray != null && otherMediaArray == null)) {
                result = false;
                break cont;
            } else {
                if (mediaArray != null && otherMediaArray != null) {
                    if (mediaArray.length != otherMediaArray.length) {
                        result = false;
                        break cont;
                    } else {
                        for (int i = 0; i < mediaArray.length; i++) {
                            IRowMediaItem mediaValue = mediaArray[i];
                            IRowMediaItem otherMediaValue = otherMediaArray[i];
                            if (mediaValue instanceof IModel) {
                                if (((IModel) mediaValue).isEqualToObject(otherMediaValue) == false) {
                                    result = false;
                                    break cont;
                                }
                            } else {
                                if (mediaValue == null ? otherMediaValue != null : mediaValue.equals(otherMediaValue) == false) {
                                    result = false;
                                    break cont;
                                }
                            }
                        }
                    }
                }
            }
            IRowWebEmbedItem[] webEmbedArray = webEmbeds;
            IRowWebEmbedItem[] otherWebEmbedArray = other.webEmbeds;
            if ((webEmbedArray == null && otherWebEmbedArray != null) || (webEmbedArray != null && otherWebEmbedArray == null)) {
                result = false;
                break cont;
            } else {
                if (webEmbedArray != null && otherWebEmbedArray != null) {
                    if (webEmbedArray.length != otherWebEmbedArray.length) {
                        result = false;
                        break cont;
                    } else {
                        for (int i = 0; i < webEmbedArray.length; i++) {
                            IRowWebEmbedItem webEmbedValue = webEmbedArray[i];
                            IRowWebEmbedItem otherWebEmbedValue = otherWebEmbedArray[i];
                            if (webEmbedValue instanceof IModel) {
                                if (((IModel) webEmbedValue).isEqualToObject(otherWebEmbedValue) == false) {
                                    result = false;
                                    break cont;
                                }
                            } else {
                                if (webEmbedValue == null ? otherWebEmbedValue != null : webEmbedValue.equals(otherWebEmbedValue) == false) {
                                    result = false;
                                    break cont;
                                }
                            }
                        }
                    }
                }
            }
            stringValue = metaText;
            otherStringValue = other.metaText;
            if ((stringValue == null && otherStringValue != null)) {
                result = false;
                break cont;
            } else {
                if ((stringValue != null && stringValue.equals(otherStringValue) == false)) {
                    result = false;
                    break cont;
                }
            }
        }
        return result;
    }

    /**
     * Builds a new HashMap of plain values keyed by the JSON names, with null fields left out;
     * being a HashMap, its key iteration order is unspecified.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (_id != null) {
            map.put("_id", _id);
        }
        // Primitives are boxed and always stored, so even an empty row's map holds at least
        // _delete and _col.
        map.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            map.put("_sort", _sort);
        }
        if (_group != null) {
            map.put("_group", _group);
        }
        map.put("_col", new Integer(_col));
        if (ref != null) {
            // Nested single objects are turned into their own maps, and so are array elements that
            // are IModels.
            map.put("ref", ref.primitiveAttributesMap());
        }
        IAbstractAction[] actionArray = actions;
        // An empty array is left out just like null, so a reader of the map cannot tell the two
        // apart. Each element becomes its own map when it is an IModel and is added unchanged
        // otherwise, null elements included.
        if (actionArray != null && actionArray.length > 0) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < actionArray.length; i++) {
                IAbstractAction subValue = actionArray[i];
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("actions", list);
        }
        String[] appearanceArray = appearance;
        // The strings go into a new list, so a change to the returned list leaves the row's array
        // unchanged.
        if (appearanceArray != null && appearanceArray.length > 0) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < appearanceArray.length; i++) {
                String subValue = appearanceArray[i];
                list.add(subValue);
            }
            map.put("appearance", list);
        }
        if (menu != null) {
            // Single nested values such as menu, ticker, state and reporter are mapped by a direct
            // call, with no IModel check like the one applied to array elements.
            map.put("menu", menu.primitiveAttributesMap());
        }
        if (ticker != null) {
            map.put("ticker", ticker.primitiveAttributesMap());
        }
        if (headline != null) {
            map.put("headline", headline);
        }
        if (title != null) {
            map.put("title", title);
        }
        IAbstractAttribute[] attrArray = attrs;
        if (attrArray != null && attrArray.length > 0) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < attrArray.length; i++) {
                IAbstractAttribute subValue = attrArray[i];
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("attrs", list);
        }
        if (state != null) {
            map.put("state", state.primitiveAttributesMap());
        }
        if (reporter != null) {
            map.put("reporter", reporter.primitiveAttributesMap());
        }
        if (icon != null) {
            map.put("icon", icon);
        }
        IRowMediaItem[] mediaArray = media;
        if (mediaArray != null && mediaArray.length > 0) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < mediaArray.length; i++) {
                IRowMediaItem subValue = mediaArray[i];
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("media", list);
        }
        IRowWebEmbedItem[] webEmbedArray = webEmbeds;
        if (webEmbedArray != null && webEmbedArray.length > 0) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < webEmbedArray.length; i++) {
                IRowWebEmbedItem subValue = webEmbedArray[i];
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("web_embeds", list);
        }
        if (metaText != null) {
            map.put("meta_text", metaText);
        }
        return map;
    }
}
