/*
 * Contract for building one SampleInfo from a ParseContext and a JSON object; JSONException
 * propagates to the caller.
 */
package app.codec;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.ParseContext;

public interface SampleParser {
    SampleInfo parse(ParseContext source, JSONObject json) throws JSONException;
}
