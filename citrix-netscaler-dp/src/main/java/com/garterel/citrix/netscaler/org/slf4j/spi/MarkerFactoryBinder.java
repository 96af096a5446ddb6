package com.garterel.citrix.netscaler.org.slf4j.spi;

import com.garterel.citrix.netscaler.org.slf4j.IMarkerFactory;

/**
 * The binding of {@link MarkerFactory} class with an actual instance of
 * {@link IMarkerFactory} is performed using information returned by this
 * class.
 * 
 *
 */
public interface MarkerFactoryBinder {
	
    /**
     * Return the instance of {@link IMarkerFactory} that {@link MarkerFactory} class is
     * bound with.
     * 
     * @return the IMarkerFactory instance in use
     */
    IMarkerFactory getMarkerFactory();

    /**
     * Returns the class name of the IMarkerFactory this binder means to provide, which can differ
     * from what getMarkerFactory actually yields if binding failed.
     */
    public String getMarkerFactoryClassStr();

}
