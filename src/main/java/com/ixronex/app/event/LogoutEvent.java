/*
 * Event with no fields; its type alone is the whole message.
 */
package com.ixronex.app.event;

public class LogoutEvent {
}
