/*
 * Gson serializer that writes each Date as a millisecond-precision timestamp string rendered in
 * UTC, whatever the JVM default zone is.
 */
package com.bellerel.desktop.config2;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateJsonSerializer implements JsonSerializer<Date> {

  private final DateFormat dateFormat;

  public DateJsonSerializer(){

    // The pattern has no zone designator, so readers must assume UTC; epoch 0 becomes
    // "1970-01-01T00:00:00.000".
    dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }
  /**
   * Synchronized because SimpleDateFormat keeps mutable state and this one formatter serves every
   * call on the instance.
   */
  @Override
  public synchronized JsonElement serialize(Date date, Type type,
                                            JsonSerializationContext jsonSerializationContext) {
    return new JsonPrimitive(dateFormat.format(date));
  }
}
