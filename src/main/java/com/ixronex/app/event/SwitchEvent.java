/*
 * Declares SwitchEvent, a class with no fields or methods.
 */
package com.ixronex.app.event;

public class SwitchEvent {
}
