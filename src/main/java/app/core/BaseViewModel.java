/*
 * Abstract component type that joins the injectors for both messaging services, a generic service
 * and the popup player. It declares no members of its own.
 */
package app.core;

import app.push.FCMMessagingServiceInjector;
import app.push.FCMRegistrationIntentServiceInjector;
import app.player.popup.PopupPlayerInjector;
import app.service.ServiceInjector;

public abstract class BaseViewModel implements
        FCMMessagingServiceInjector,
        FCMRegistrationIntentServiceInjector,
        ServiceInjector,
        PopupPlayerInjector,
        dagger.hilt.internal.GeneratedComponent {
}
