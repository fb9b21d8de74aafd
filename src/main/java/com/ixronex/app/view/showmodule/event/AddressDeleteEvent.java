/*
 * Event with no fields, so its type alone is the message.
 */
package com.ixronex.app.view.showmodule.event;

public class AddressDeleteEvent {
}
