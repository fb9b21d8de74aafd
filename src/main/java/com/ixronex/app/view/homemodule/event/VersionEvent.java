/*
 * Declares no fields or methods, so instances carry only their type.
 */
package com.ixronex.app.view.homemodule.event;

public class VersionEvent {
}
