/*
 * Abstract component type that combines the AppInitializer contract with entry points for
 * broadcast receiver injection and for building activity-retained and service components. Any
 * object of this type can therefore satisfy BaseApplication's cast to AppInitializer.
 */
package app.core;

import app.util.receiver.ReceiverInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseInitializable implements
        AppInitializer,
        ReceiverInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
}
