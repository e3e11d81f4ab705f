package com.pellador.room_escape_terror;

/**
 * Declared by MyGame; nothing creates or calls it.
 */
public class InfoScreen {
}
