/*
 * Converts JSON between byte streams and model objects using Jackson's streaming API, with no
 * reflection. parse moves a parser onto the first token and hands it to parseObject. parseObject
 * gathers every name and value of one JSON object into a list of ParsedField entries, recursing
 * through parseObject and parseArray for nested objects and arrays. It then builds the model named
 * by the object's "_type" string and lets that model read the fields itself. Writing runs the
 * other way: serializeObject wraps each model's writeJsonAttributes in braces, and serializeArray
 * writes arrays of models, ints or strings.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FastJsonParser {

    /**
     * Shared by every parse and serialize call; each call creates its own parser or generator from
     * it, so no parsing state is kept here.
     */
    private static JsonFactory jsonFactory = new JsonFactory();

    public static  <T extends IModel> T parse(InputStream stream,Class<T> expectedClass) throws IOException {
        return parse(stream,expectedClass,false);
    }

    public static  <T extends IModel> T parse(InputStream stream,Class<T> expectedClass, boolean strict) throws IOException{
        JsonParser parser = jsonFactory.createParser(stream);
        // Moves onto the first token, because parseObject checks the current token rather than
        // reading a new one; input that starts with an array or a scalar fails there.
        parser.nextToken();
        IParsableModel parsedObject = parseObject(parser,strict);
        if(parsedObject != null){
            // expectedClass is never consulted and the cast is unchecked, so a model of another
            // class only fails where the caller uses the result.
            return (T)parsedObject;
        } else {
            throw new IOException("Object was not parsable");
        }
    }


    public static void serialize(OutputStream stream, IModel object) throws IOException {
        JsonGenerator generator = jsonFactory.createGenerator(stream, JsonEncoding.UTF8);
        serializeObject(generator, object);
        // Closing the generator flushes the buffered JSON to the stream; without this call the
        // output may be incomplete.
        generator.close();
    }

    /**
     * Reads tokens up to and including the END_OBJECT that matches the current START_OBJECT. Each
     * FIELD_NAME starts a fresh ParsedField, and the value that follows fills one slot of it
     * before it is appended, so the buffer keeps fields in document order, duplicates included.
     * For example, {"_type":"Tik::ApiModel::FaxRef","number":"5"} yields two fields, sets _type
     * from the first, and passes both fields to the model created for that name.
     */
    static IParsableModel parseObject(JsonParser parser, boolean strict) throws IOException {
        boolean isObject = true;
        List<ParsedField> lookaheadBuffer = new ArrayList<>();
        ParsedField currentField = new ParsedField();
        String _type = null;

        JsonToken token = parser.getCurrentToken();
        if(token != JsonToken.START_OBJECT){
            throw new IOException("Parse Error: Expecteding START_OBJECT");
        }

        while(isObject){
            token = parser.nextToken();
            switch (token){
                case START_OBJECT:
                    // The recursive call consumes the nested object through its END_OBJECT, so the
                    // next pass of the loop resumes at the following field of this object.
                    currentField.objectValue = parseObject(parser, strict);
                    lookaheadBuffer.add(currentField);
                    break;
                case END_OBJECT:
                    isObject = false;
                    break;
                case START_ARRAY:
                    currentField.listValue = parseArray(parser, strict);
                    lookaheadBuffer.add(currentField);
                    break;
                case END_ARRAY:
                    throw new IOException("Parse Error: Unexpected END_ARRAY");
                case FIELD_NAME:
                    currentField = new ParsedField();
                    currentField.name = parser.getCurrentName();
                    break;
                case VALUE_EMBEDDED_OBJECT:
                    throw new IOException("Parse Error: Unexpected VALUE_EMBEDDED_OBJECT");
                case VALUE_STRING:
                    currentField.stringValue = parser.getText();
                    lookaheadBuffer.add(currentField);
                    // Only a string value is taken as the type, so a non-string "_type" leaves
                    // _type null; if the name appears twice, the last value wins.
                    if(currentField.name.equals("_type")){
                        _type = currentField.stringValue;
                    }
                    break;
                case VALUE_NUMBER_INT:
                    currentField.intValue  = parser.getIntValue();
                    lookaheadBuffer.add(currentField);
                    break;
                case VALUE_NUMBER_FLOAT:
                    currentField.floatValue  = parser.getFloatValue();
                    lookaheadBuffer.add(currentField);
                    break;
                case VALUE_TRUE:
                    currentField.booleanValue  = true;
                    lookaheadBuffer.add(currentField);
                    break;
                case VALUE_FALSE:
                    currentField.booleanValue  = false;
                    lookaheadBuffer.add(currentField);
                    break;
                case VALUE_NULL:
                    currentField.objectValue = null;
                    lookaheadBuffer.add(currentField);
                    break;
            }
        }

        // Outside strict mode, a missing or unknown type returns null; parseArray then drops the
        // element, while a field of an enclosing object keeps null as its objectValue.
        IParsableModel model = null;
        if(_type != null){
            model = ObjectFactory.createByClassName(_type);
            if(model != null){
                // The model receives the whole buffer, including the "_type" entry, and decides
                // for itself which names it accepts.
                model.updateJsonAttributes(lookaheadBuffer, strict);
            } else {
                if(strict){
                    throw new IOException("Parse Error: Unknown type " + _type );
                }
            }
        } else {
            if(strict){
                throw new IOException("Parse Error: Missing _type");
            }
        }

        return model;
    }

    /**
     * Reads up to the END_ARRAY matching the current START_ARRAY and returns an untyped list of
     * models, strings, Integers, Doubles, Booleans and nulls; nested arrays and embedded objects
     * are rejected. For example, [1, 2.5, "a", null] gives the list 1, 2.5, "a", null.
     */
    static List parseArray(JsonParser parser, boolean strict) throws IOException {
        boolean isArray = true;
        List list = new ArrayList();

        JsonToken token = parser.getCurrentToken();
        if(token != JsonToken.START_ARRAY){
            throw new IOException("Parse Error: Expecteding START_ARRAY");
        }

        while(isArray){
            token = parser.nextToken();
            switch (token){
                case START_OBJECT:
                    IParsableModel obj = parseObject(parser, strict);
                    if(obj!= null){
                        list.add(obj);
                    }
                    break;
                case END_OBJECT:
                    throw new IOException("Parse Error: Unexpected END_OBJECT in Array");
                case START_ARRAY:
                    throw new IOException("Parse Error: Unexpected START_ARRAY in Array");
                case END_ARRAY:
                    isArray = false;
                    break;
                case FIELD_NAME:
                    throw new IOException("Parse Error: Unexpected FIELD_NAME in Array");
                case VALUE_EMBEDDED_OBJECT:
                    throw new IOException("Parse Error: Unexpected VALUE_EMBEDDED_OBJECT in Array");
                case VALUE_STRING:
                    list.add(parser.getText());
                    break;
                case VALUE_NUMBER_INT:
                    list.add(parser.getIntValue());
                    break;
                case VALUE_NUMBER_FLOAT:
                    // Array elements keep double precision, whereas object fields read their
                    // floats as float.
                    list.add(parser.getDoubleValue());
                    break;
                case VALUE_TRUE:
                    list.add(true);
                    break;
                case VALUE_FALSE:
                    list.add(false);
                    break;
                case VALUE_NULL:
                    list.add(null);
                    break;
            }
        }

        return list;
    }

    public static void serializeObject(JsonGenerator generator, IModel object) throws IOException {
        // Only IParsableModel instances can write their own attributes, so any other IModel is
        // rejected with an IOException.
        if(object instanceof IParsableModel){
            serializeObject(generator,(IParsableModel)object);
        } else {
            throw new IOException("Error: serializeObject called with object that does not implement " +
                    "IParsableModel");
        }
    }

    public static void serializeObject(JsonGenerator generator, IParsableModel object) throws IOException {
        // The model writes only its name/value pairs and the braces come from here, so the same
        // method serves both top-level and nested objects.
        generator.writeStartObject();
        object.writeJsonAttributes(generator);
        generator.writeEndObject();
    }

    public static void serializeArray(JsonGenerator generator,IModel[] objectArray) throws IOException {
        // Arrays.copyOf into an IParsableModel[] throws ArrayStoreException if any element does
        // not implement IParsableModel.
        serializeArray(generator,Arrays.copyOf(objectArray,objectArray.length, IParsableModel[].class));
    }

    public static void serializeArray(JsonGenerator generator,IParsableModel[] objectArray) throws IOException {
        generator.writeStartArray();
        for(IParsableModel object : objectArray){
            serializeObject(generator,object);
        }
        generator.writeEndArray();
    }

    public static void serializeArray(JsonGenerator generator,int[] ints) throws IOException {
        generator.writeStartArray();
        for(int i : ints){
            generator.writeNumber(i);
        }
        generator.writeEndArray();
    }

    public static void serializeArray(JsonGenerator generator,String[] strings) throws IOException {
        generator.writeStartArray();
        for(String s : strings){
            generator.writeString(s);
        }
        generator.writeEndArray();
    }

}
