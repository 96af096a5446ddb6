package com.garterel.citrix.netscaler.org.slf4j.helpers;

import com.garterel.citrix.netscaler.org.slf4j.Logger;
import com.garterel.citrix.netscaler.org.slf4j.LoggerFactory;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * An abstract class that implements the {@link Logger} interface.
 *
 *
 */
abstract class NamedLoggerBase implements Logger, Serializable {

  /**
   * Fixed so that serialized loggers stay readable across builds; changing it breaks
   * deserialization of existing streams.
   */
  private static final long serialVersionUID = 7535258609338176893L;

  protected String name;

  public String getName() {
    return name;
  }  

  /**
   * Replaces the deserialized object with the logger currently registered under the same name.
   * Only the name has to survive serialization.
   */
  protected Object readResolve() throws ObjectStreamException {
    // using the name to look up the logger ensures that logger substitution 
    // is not circumvented by the deserialization process
    return LoggerFactory.getLogger(getName());
  }

}
