package com.tickaroo.sharedmodel.parser;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.sharedmodel.IModel;

import java.io.IOException;
import java.util.List;

/**
 * A model that reads its fields from the parser's buffered fields and writes them to a generator.
 */
public interface IParsableModel extends IModel {

    void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException;

    void writeJsonAttributes(JsonGenerator generator) throws IOException;
}
