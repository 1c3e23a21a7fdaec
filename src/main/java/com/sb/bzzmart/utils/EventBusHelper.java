/*
 * Broadcasts a payload-free add-to-cart event to every subscriber on the default EventBus.
 */
package com.sb.bzzmart.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static class AddCartEvent {
    }

    public static void sendAddCartEvent() {
        EventBus.getDefault().post(new AddCartEvent());
    }
}
