/*
 * Static helpers for a collector: three converters turn appliance text flags into booleans, and a
 * mismatch check compares which resource ids each high availability appliance reports. The check
 * reads two maps keyed by appliance IP, one holding each appliance's set of unique resource ids
 * and one holding its resource list. It attaches a high_availability_configuration_mismatch event,
 * in place, to resources in the second map that are not present on every peer.
 */
package com.garterel.citrix.netscaler;

import com.garterel.citrix.netscaler.definitions.HighAvailabilitySystemDefinition;
import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.InvalidValueException;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CollectionHelper {
    /**
     * Matches ignoring case, so "YES" gives true; every other value, including "y", gives false,
     * and a null argument throws NullPointerException.
     */
    public static boolean yesNoToBoolean( final String inputString ){
        return inputString.equalsIgnoreCase( "yes" );
    }

    /**
     * Same rule as yesNoToBoolean: only "enabled" in any case gives true, so "disabled" and
     * unknown values alike give false.
     */
    public static boolean enabledDisabledToBoolean( final String inputString ){
        return inputString.equalsIgnoreCase( "enabled" );
    }

    /**
     * Only "on" in any case gives true; any other text gives false and null throws.
     */
    public static boolean onOffToBoolean( final String inputString ){
        return inputString.equalsIgnoreCase( "on" );
    }

    /**
     * Every ordered pair of distinct appliance IPs is compared, so a difference is reported from
     * each side that holds the extra id: with A holding {x, y} and B holding {x}, resource y on A
     * is marked, and if B alone held z, z on B would be marked too. An id missing from two peers
     * is handled once per peer. Precondition: output has a list for every IP key in
     * ipToUniqueResourceIds, and matching resources are ExUnoResource instances.
     */
    public static void detectHighAvailabilityConfigurationMismatch(final HashMap<String, HashSet<String>> ipToUniqueResourceIds, final HashMap<String, ArrayList<IResource>> output, final String resourceType ){
        if( resourceType.isEmpty() ) {
            ExUnoLogger.error("A resource type needs to specified when calling this method, CollectionHelper.detectHighAvailabilityConfigurationMismatch()!");
            return;
        }

        for ( Map.Entry<String, HashSet<String>> entry : ipToUniqueResourceIds.entrySet() ) {
            for( Map.Entry<String, HashSet<String>> innerEntry : ipToUniqueResourceIds.entrySet() ) {
                // Skips comparing an appliance with itself; keys are matched ignoring case.
                if( innerEntry.getKey().equalsIgnoreCase( entry.getKey() ) ) continue;

                // Copying keeps removeAll from emptying the caller's set, which later pairs still
                // read.
                HashSet<String> entriesInSetOne = new HashSet<>( entry.getValue() );

                entriesInSetOne.removeAll( innerEntry.getValue() );

                if ( entriesInSetOne.size() == 0 ) continue;

                // unique resource id contained in set one, but not set two
                for ( String uniqueResourceIdMissingFromOtherAppliance : entriesInSetOne ) {
                    for( IResource resource : output.get( entry.getKey() ) ) {
                        if( !resource.getUniqueId().equalsIgnoreCase( uniqueResourceIdMissingFromOtherAppliance ) ) continue;

                        // Resources of another type can share the id, so this filter keeps the
                        // event on the type this call was asked to check.
                        if( !resource.getType().equalsIgnoreCase( resourceType ) ) {
                            ExUnoLogger.debug( "The type <" + resource.getType() + "> does not match the type of resource we are looking for, <" + resourceType + ">.  Ignoring resource with id: <" + resource.getUniqueId() + ">." );
                            continue;
                        }

                        ExUnoLogger.debug( "<" + resource.getTypeLabel() + "> with name <" + resource.getName() + "> and id <" + resource.getUniqueId() + "> only exists on Appliance with IP <" + entry.getKey() + ">!" );

                        // The cast fails with ClassCastException for any other IResource
                        // implementation.
                        ExUnoResource exUnoResource = ( ExUnoResource ) resource;

                        try {
                            ResourceDefinition highAvailabilityDef = HighAvailabilitySystemDefinition.getResourceDefinition();

                            exUnoResource.addEvent(highAvailabilityDef.getEventDefinition( "high_availability_configuration_mismatch" ).toEvent( resource.getTypeLabel() + " resource with name <" + exUnoResource.getName() + "> does not exist on all Appliances in the High Availability configuration." ) );
                            // Only the first resource of the type with a matching id is marked;
                            // every catch below also ends the search.
                            break;
                        } catch( DuplicateEntryException e ) {
                            ExUnoLogger.error( "Duplicate definition entry in HighAvailabilitySystemDefiniton: " + e.getMessage(), e );
                            break;
                        } catch( DefinitionNotFoundException e ) {
                            ExUnoLogger.debug( "Unable to find event definition high_availability_configuration_mismatch: " + e.getMessage() );
                            break;
                        } catch( InvalidValueException e ) {
                            ExUnoLogger.debug( "Unable to create event high_availability_configuration_mismatch: " + e.getMessage() );
                            break;
                        }
                    }
                }
            }
        }
    }
}
