/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.syrerix.videobilibiliplayer.event;

public class RestCurrentEvent {
}
