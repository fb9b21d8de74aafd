/*
 * Empty marker class; posting it makes DramaFragment reload slides and shows.
 */
package com.ixronex.app.view.homemodule.entity;

public class HomeEvent {
}
